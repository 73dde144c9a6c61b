package io.vina.screen.invite.share

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.until
import io.vina.screen.invite.InviteHost
import io.vina.host.AppHost.shown
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidHost::class)
class InviteShareTest {
  companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

  private val store = "https://play.google.com/store/apps/details?id=io.vina"

  /**
   * Skipping the contacts permission leads to the share screen: SMS carries the store link,
   * Facebook opens its sharer with it, copy puts it on the clipboard;
   * a target no app handles gets a toast; Done leads back to the account.
   */
  @Test fun theShareScreenHandsTheStoreLinkToEachTarget() {
    val activity = AppHost.home(mapOf("id" to "fb-inv-sam", "first_name" to "Sam"))
    shadowOf(activity.application).denyPermissions(Manifest.permission.READ_CONTACTS)
    InviteHost.openInvites(activity)
    until("the rights screen") { shown(activity, R.id.invite_skip) }
    activity.findViewById<View>(R.id.invite_skip).performClick()
    until("the share screen") { shown(activity, R.id.smsTextWiew) }

    activity.findViewById<View>(R.id.smsTextWiew).performClick()
    AppHost.idle()
    val sms = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, sms.action)
    assertEquals("sms:", sms.dataString)
    assertEquals(store, sms.getStringExtra("sms_body"))

    activity.findViewById<View>(R.id.facebookImageView).performClick()
    AppHost.idle()
    assertEquals("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dio.vina",
        shadowOf(activity).nextStartedActivity.dataString)

    activity.findViewById<View>(R.id.linkTextWiew).performClick()
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    assertEquals(store, clipboard.primaryClip!!.getItemAt(0).text.toString())
    assertEquals(activity.getString(R.string.clipboard_text_copied), ShadowToast.getTextOfLatestToast())
    AppHost.idle()

    // no app for a target: a toast says so
    shadowOf(activity.application).checkActivities(true)
    activity.findViewById<View>(R.id.whatsappTextWiew).performClick()
    AppHost.idle()
    shadowOf(activity.application).checkActivities(false)
    assertEquals(activity.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast())

    // Done leads back to the account
    activity.findViewById<View>(R.id.finish).performClick()
    until("the account") { shown(activity, R.id.vt_account_header_invite) && !shown(activity, R.id.smsTextWiew) }
  }

  /** The account tab's share row: SMS carries the invitation's title and its SMS link. */
  @Test fun theAccountsShareRowSendsTheInvitationText() {
    val activity = AppHost.home(mapOf("id" to "fb-inv-tia", "first_name" to "Tia"))
    activity.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    until("the account") { shown(activity, R.id.settings_recycler_view) && shown(activity, R.id.vt_account_header_invite) }
    val recycler = activity.findViewById<RecyclerView>(R.id.settings_recycler_view)
    recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
    // the second share row starts with SMS (the share types in their order, four a row)
    until("the share rows") { recycler.findViewById<View>(R.id.vt_settings_share_row_first)?.isShown == true }
    val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.findViewById<View>(R.id.vt_settings_share_row_first) != null }
    rows.last().findViewById<View>(R.id.vt_settings_share_row_first).performClick()
    AppHost.idle()
    val sms = shadowOf(activity).nextStartedActivity
    assertEquals("sms:", sms.dataString)
    assertEquals(activity.getString(R.string.dialog_share_title_prefill) + " https://invite.sample-app.example/text", sms.getStringExtra("sms_body"))
  }
}
