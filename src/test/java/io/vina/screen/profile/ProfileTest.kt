/*
 * Drives the profile screen end to end with Robolectric against the shared server. StackHost seeds
 * the viewer and the people on the stack, then signs the viewer in; a tap on the single card
 * records a started intent. Each test builds ProfileActivity from that intent and polls with until
 * for the server's data to show. The tests check that the add, hey and edit actions reach the
 * server or start the right screen, that the profile shows again after a stop and restart, and
 * that a seeded image is loaded into the Instagram preview.
 */
package io.vina.screen.profile

import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.fasterxml.jackson.databind.node.ObjectNode
import io.vina.screen.account.edit.AccountEditActivity
import io.vina.screen.profile.instagram.InstagramPreviewActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.until
import io.vina.screen.stack.StackHost
import io.vina.screen.stack.StackHost.cardNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class ProfileTest {
  companion object {
    /**
     * Starts the shared server once for the class; the distinct uids keep each test's people apart
     * on it.
     */
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun aTappedCardOpensTheProfileWhereThePersonCanBeAddedAsAFriend() {
    val lia = StackHost.newcomer("fb-profile-lia", "Lia")
    val max = StackHost.person("fb-profile-max", "Max", status = "Climbing on Sundays")
    val activity = StackHost.signIn(lia)
    // Waiting until the stack holds exactly the one seeded person makes the next tap land on that
    // card.
    until("Max's card") { cardNames(activity) == listOf("Max") }

    StackHost.tapCard(activity)
    // Robolectric does not launch the started activity, so the test takes its intent, checks the
    // target class and builds the screen itself.
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
    val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    until("Max's profile") { "Climbing on Sundays" in AppHost.texts(profile) }

    profile.findViewById<View>(R.id.profile_actions_add).performClick()
    AppHost.idle()
    // Passes only once a friendship exists whose user_id is the viewer and whose friend
    // relationship points at the other person.
    until("the friendship on the server") { server.list("friendships").any {
      it.path("attributes").path("user_id").asText() == lia.path("id").asText() &&
          it.path("relationships").path("friend").path("data").path("id").asText() == max.path("id").asText() } }
  }

  /**
   * A card's profile shows the person's communities; when another screen covers it and it comes
   * back (stopped, restarted), the profile is shown again with its community rows.
   */
  @Test
  fun theProfileShowsItsCommunitiesAgainAfterTheScreenIsStoppedAndRestarted() {
    val sia = StackHost.newcomer("fb-profile-sia", "Sia")
    StackHost.person("fb-profile-tom", "Tom")
    val activity = StackHost.signIn(sia)
    until("Tom's card") { cardNames(activity) == listOf("Tom") }
    StackHost.tapCard(activity)
    // The controller is kept, not just the activity, so the lifecycle can be driven by hand below.
    val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
    until("Tom's communities") { "Runners" in AppHost.texts(profile.get()) }

    // pause and stop, then restart and resume, replay the order Android uses when another screen
    // covers this one and then goes away.
    profile.pause().stop()
    AppHost.idle()
    profile.restart().resume()
    AppHost.idle()
    // On failure the message lists every text that was shown. profile_layout must be visible, and
    // both the greeting and the community must be present again.
    assertTrue(AppHost.texts(profile.get()).toString(), AppHost.shown(profile.get(), R.id.profile_layout) &&
        "Hi, I'm Tom" in AppHost.texts(profile.get()) && "Runners" in AppHost.texts(profile.get()))
  }

  /** On a card's profile the stack's options show: hey swipes the card right, a like on the server. */
  @Test
  fun heyOnACardsProfileLikesThePerson() {
    val ned = StackHost.newcomer("fb-profile-ned", "Ned")
    val ola = StackHost.person("fb-profile-ola", "Ola")
    val activity = StackHost.signIn(ned)
    until("Ola's card") { cardNames(activity) == listOf("Ola") }
    StackHost.tapCard(activity)
    val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    until("the hey button") { profile.findViewById<View>(R.id.hey_button)?.isShown == true }

    profile.findViewById<View>(R.id.hey_button).performClick()
    AppHost.later(1000) // the hey overlay fades in, then the card leaves
    // Checked right after the delay above: the profile closes by itself once hey is tapped.
    assertTrue(profile.isFinishing)
    // match may return null, hence the safe calls; path on a missing Jackson node gives a missing
    // node, whose asBoolean is false, so the poll keeps waiting until liked is true.
    until("the like on the server") { StackHost.match(ned, ola)?.path("attributes")?.path("liked")?.asBoolean() == true }
  }

  /** My own profile, from the account's edit button, offers to edit it (not hey or skip). */
  @Test
  fun myOwnProfileOffersToEditIt() {
    val activity = AppHost.home(mapOf("id" to "fb-profile-pia", "first_name" to "Pia"))
    // Drops whatever home started while loading, so the next started intent is the one from the
    // edit button.
    shadowOf(activity).clearNextStartedActivities()
    activity.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    until("the account's edit button") { activity.findViewById<View>(R.id.vt_settings_header_edit)?.isShown == true }
    activity.findViewById<View>(R.id.vt_settings_header_edit).performClick()
    val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    until("the edit button") { profile.findViewById<View>(R.id.my_profile_edit)?.isShown == true }
    // findViewById gives null only when no such view is in the hierarchy, so the hey button is
    // absent from one's own profile, not merely hidden.
    assertEquals(null, profile.findViewById<View>(R.id.hey_button))

    profile.findViewById<View>(R.id.my_profile_edit).performClick()
    assertEquals(AccountEditActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
  }

  /**
   * A person who shows their Instagram has its photos on their profile, read from the Instagram
   * stand-in with their token; a photo opens the preview, which shows it.
   */
  @Test
  fun instagramPhotosShowOnTheProfileAndOpenThePreview() {
    val quin = StackHost.newcomer("fb-profile-quin", "Quin")
    val rae = StackHost.person("fb-profile-rae", "Rae")
    (rae.path("attributes") as ObjectNode).put("show_instagram", true).put("instagram_uid", "ig-rae").put("instagram_auth_token", "ig-token-rae")
    // Encodes a 40 by 30 PNG in memory, so the width checked at the end proves the decoded image
    // is this file.
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
    server.files["ig-rae-1.png"] = png.toByteArray()
    // The image URL points at the server's files path, where the bytes were stored on the line
    // above.
    val url = "${server.url}files/ig-rae-1.png"
    // The account's access_token matches the person's token and its id matches their
    // instagram_uid; the media row is linked to it through uid.
    server.create("instagram_accounts", mapOf("access_token" to "ig-token-rae", "username" to "rae"), id = "ig-rae")
    server.create("instagram_media", mapOf("uid" to "ig-rae", "image_url" to url))
    val activity = StackHost.signIn(quin)
    until("Rae's card") { cardNames(activity) == listOf("Rae") }
    StackHost.tapCard(activity)
    val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    until("Rae's Instagram photo") { profile.findViewById<View>(R.id.vt_profile_instagram_photo)?.isShown == true }

    profile.findViewById<View>(R.id.vt_profile_instagram_photo).performClick()
    val intent = shadowOf(profile).nextStartedActivity
    assertEquals(InstagramPreviewActivity::class.java.name, intent.component!!.className)
    val preview = Robolectric.buildActivity(InstagramPreviewActivity::class.java, intent).setup().get()
    val image = preview.findViewById<SubsamplingScaleImageView>(R.id.image_popup)
    // Picasso's dispatcher batches its results after a delay: the clock moves on
    until("the photo in the preview") { AppHost.later(250); image.hasImage() || preview.isFinishing }
    // The poll above also stops when the preview finishes, so this separates a closed preview from
    // a loaded image.
    assertFalse("the preview closed: the photo did not load", preview.isFinishing)
    // sWidth is the source image's width, which must be the 40 encoded above.
    assertEquals(40, image.sWidth)
  }
}
