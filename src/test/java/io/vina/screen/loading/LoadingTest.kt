package io.vina.screen.loading

import android.content.Context
import android.view.View
import android.widget.ImageView
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.screen.profile.ProfileActivity
import io.vina.screen.stack.StackHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class LoadingTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /**
   * A person's profile, opened from their card, holds the loading screen until it is read, each
   * time with the image after the last one shown (LoadingType's order, kept in the loading
   * preference); the profile replaces it.
   */
  @Test
  fun theLoadingScreenShowsTheNextImageWhileAProfileLoads() {
    val me = StackHost.newcomer("fb-loading-ada", "Ada")
    StackHost.person("fb-loading-bea", "Bea")
    val stack = StackHost.signIn(me)
    AppHost.until("Bea's card") { StackHost.cardNames(stack) == listOf("Bea") }
    StackHost.tapCard(stack)
    val opened = shadowOf(stack).nextStartedActivity
    val types = LoadingType.values()
    val last = stack.getSharedPreferences("pref_loading_type", Context.MODE_PRIVATE).getInt("hey", 0)
    val shown = types.map {
      val profile = Robolectric.buildActivity(ProfileActivity::class.java, opened).setup().get()
      val image = profile.findViewById<View>(R.id.profile_loading).findViewById<ImageView>(R.id.loading_image_view).drawable
      AppHost.until("Bea's profile") { !AppHost.shown(profile, R.id.profile_loading) }
      assertTrue(AppHost.texts(profile).any { it.startsWith("Bea") })
      profile.finish()
      shadowOf(image).createdFromResId
    }
    assertEquals(types.indices.map { types[(last + 1 + it) % types.size].loadingResId }, shown)
  }
}
