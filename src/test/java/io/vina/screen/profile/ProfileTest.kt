package io.vina.screen.profile

import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.until
import io.vina.screen.stack.StackHost
import io.vina.screen.stack.StackHost.cardNames
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class ProfileTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun aTappedCardOpensTheProfileWhereThePersonCanBeAddedAsAFriend() {
    val lia = StackHost.newcomer("fb-profile-lia", "Lia")
    val max = StackHost.person("fb-profile-max", "Max", status = "Climbing on Sundays")
    val activity = StackHost.signIn(lia)
    until("Max's card") { cardNames(activity) == listOf("Max") }

    StackHost.tapCard(activity)
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
    val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    until("Max's profile") { "Climbing on Sundays" in AppHost.texts(profile) }

    profile.findViewById<View>(R.id.profile_actions_add).performClick()
    AppHost.idle()
    until("the friendship on the server") { server.list("friendships").any {
      it.path("attributes").path("user_id").asText() == lia.path("id").asText() &&
          it.path("relationships").path("friend").path("data").path("id").asText() == max.path("id").asText() } }
  }
}
