package io.vina.screen.account.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.fasterxml.jackson.databind.ObjectMapper
import com.theartofdev.edmodo.cropper.CropImageActivity
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.until
import io.vina.screen.account.AccountScreens
import io.vina.screen.account.edit.instagram.InstagramConnectActivity
import io.vina.screen.profile.ProfileActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class AccountEditTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /** The edit screen openEdit opened, to take it through its lifecycle as a device does. */
  private lateinit var editScreen: org.robolectric.android.controller.ActivityController<AccountEditActivity>

  /** [edit] covered by the screen [start] opens, then uncovered: stopped while it is up, restarted before [result]. */
  private fun covered(start: () -> Unit, result: () -> Unit) {
    start()
    editScreen.pause().stop()
    editScreen.restart()
    result()
    editScreen.resume()
    AppHost.idle()
  }

  /** The edit screen, reached as a person goes: account tab, edit, my profile, its edit button. */
  private fun openEdit(uid: String, name: String, picture: Boolean = true): Activity {
    // a member as the server made them at their first sign-in: their sign-in profile picture, if any, is their photo
    AccountScreens.vinaCommunity()
    val profile = mapOf("id" to uid, "first_name" to name) +
        (if (picture) mapOf("picture" to mapOf("data" to mapOf("url" to "${server.url}files/$uid.png"))) else emptyMap())
    server.signIn.profile = profile
    AccountScreens.session(uid, name)
    AppHost.member(profile)
    val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()
    AppHost.signIn(home, profile)
    until("the home screen") { home.findViewById<View>(R.id.bottomNavigation)?.isShown == true }
    shadowOf(home).clearNextStartedActivities()
    AccountScreens.openAccount(home)
    home.findViewById<View>(R.id.vt_settings_header_edit).performClick()
    val mine = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    until("the edit button") { mine.findViewById<View>(R.id.my_profile_edit)?.isShown == true }
    mine.findViewById<View>(R.id.my_profile_edit).performClick()
    editScreen = Robolectric.buildActivity(AccountEditActivity::class.java, shadowOf(mine).nextStartedActivity).setup()
    val edit = editScreen.get()
    until("the edit rows") { edit.findViewById<View>(R.id.status_input)?.isShown == true }
    AppHost.idle() // the tap's debounce lets the next tap through
    return edit
  }

  /** The input of the segment titled [title]. */
  private fun segment(activity: Activity, title: String): EditText {
    val content = activity.findViewById<ViewGroup>(R.id.content)
    return (0 until content.childCount).map { content.getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.segment_title)?.text?.toString() == title }
        .findViewById(R.id.segment_input)
  }

  private fun attributes(uid: String) =
    server.list("users").single { it.path("attributes").path("facebook_uid").asText() == uid }.path("attributes")

  @Test
  fun editedFieldsAreSavedOnTheServer() {
    val edit = openEdit("fb-edit-uma", "Uma")
    edit.findViewById<EditText>(R.id.status_input).setText("Out hiking")
    segment(edit, "Work").setText("Baker")
    edit.findViewById<View>(R.id.profile_save).performClick()

    until("the profile on the server") { attributes("fb-edit-uma").path("work").asText() == "Baker" }
    assertEquals("Out hiking", attributes("fb-edit-uma").path("status").asText())
    until("the edit screen closes") { edit.isFinishing }
  }

  /** Without a photo of her own, she saves her edits without picking one. */
  @Test
  fun aMemberWithoutAPhotoSavesHerEditsWithoutPickingOne() {
    val edit = openEdit("fb-edit-zoe", "Zoe", picture = false)
    edit.findViewById<EditText>(R.id.status_input).setText("New in town")
    edit.findViewById<View>(R.id.profile_save).performClick()

    until("the profile on the server") { attributes("fb-edit-zoe").path("status").asText() == "New in town" }
    until("the edit screen closes") { edit.isFinishing }
  }

  /**
   * A picked image goes through the cropper; saving uploads it (POST photos) as her current photo,
   * with the work she typed before picking it.
   */
  @Test
  fun aPickedAndCroppedPhotoIsUploaded() {
    val edit = openEdit("fb-edit-vic", "Vic")
    val picked = File(edit.cacheDir, "picked.png")
    picked.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    segment(edit, "Work").setText("Florist")
    lateinit var pick: org.robolectric.shadows.ShadowActivity.IntentForResult
    covered({ edit.findViewById<View>(R.id.profile_picture).performClick(); pick = shadowOf(edit).nextStartedActivityForResult }) {
      assertEquals(Intent.ACTION_PICK, pick.intent.action)
      shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    val crop = shadowOf(edit).nextStartedActivityForResult
    lateinit var cropper: Activity
    covered({ cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get() }) {
      AccountScreens.tap(cropper, "OK")
      shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }
    val before = server.list("photos").size
    edit.findViewById<View>(R.id.profile_save).performClick()

    until("the photo on the server") { server.list("photos").size > before }
    val id = AppHost.userId("fb-edit-vic")
    val photo = server.list("photos").last()
    assertEquals(id, photo.path("attributes").path("user_id").asText())
    until("the photo's file on the server") { server.files[photo.path("id").asText()]?.isNotEmpty() == true }
    until("the edit screen closes") { edit.isFinishing }
    assertEquals("Florist", attributes("fb-edit-vic").path("work").asText())
    val user = ObjectMapper().readTree(AccountScreens.call("GET", "users/$id"))
    assertEquals(photo.path("id").asText(), user.path("data").path("relationships").path("current_photo").path("data").path("id").asText())
  }

  /**
   * Instagram's sign-in page, in the connect screen's web view, sends it back to the redirect
   * address with a token: the account's photos show, and saving keeps the link on the server.
   */
  @Test
  fun aConnectedInstagramShowsItsPhotosAndIsSaved() {
    server.create("instagram_accounts", mapOf("access_token" to "ig-token-wes", "username" to "wes"), id = "ig-wes")
    server.create("instagram_media", mapOf("uid" to "ig-wes", "image_url" to "${server.url}files/ig-wes-1.png"))
    val edit = openEdit("fb-edit-wes", "Wes")
    edit.findViewById<View>(R.id.connect).performClick()
    val connect = Robolectric.buildActivity(InstagramConnectActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
    val web = connect.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
    assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://api.instagram.com/oauth/authorize/"))
    editScreen.pause().stop() // under the connect screen, where the token arrives
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, connect.getString(R.string.instagram_redirect_uri) + "#access_token=ig-token-wes")
    assertTrue(connect.isFinishing)
    editScreen.restart().resume()

    until("the Instagram photo") { AppHost.shown(edit, R.id.vt_profile_instagram_photo) }
    edit.findViewById<View>(R.id.profile_save).performClick()
    until("the link on the server") { attributes("fb-edit-wes").path("instagram_uid").asText() == "ig-wes" }
    assertEquals("ig-token-wes", attributes("fb-edit-wes").path("instagram_auth_token").asText())
  }
}
