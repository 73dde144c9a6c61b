package io.vina.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.shown
import io.vina.host.AppHost.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class PermissionsTest {
  companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

  private fun inviteFromProfile(activity: Activity) {
    activity.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    until("the profile's invite button") { shown(activity, R.id.vt_account_header_invite) }
    activity.findViewById<View>(R.id.vt_account_header_invite).performClick()
    AppHost.idle()
  }

  /**
   * The system's answer to the app's last permission request: the app's screen asks through its
   * fragment, which Android turns into the permission dialog's activity; its result is the answer.
   */
  private fun answer(activity: Activity, granted: Boolean) {
    val asked = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
    val permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
    assertEquals(listOf(Manifest.permission.READ_CONTACTS), permissions.toList())
    if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
    AppHost.idle()
  }

  /**
   * Without the contacts permission, inviting from the profile shows the rights screen; its
   * button asks the system; a refusal keeps the person there, a grant opens the contacts list.
   */
  @Test fun refusedContactsStayOnTheRightsScreenGrantedOpenTheList() {
    val activity = AppHost.home(mapOf("id" to "fb-perm-fay", "first_name" to "Fay"))
    shadowOf(activity.application).denyPermissions(Manifest.permission.READ_CONTACTS)
    inviteFromProfile(activity)
    until("the rights screen") { shown(activity, R.id.invite_next) }

    activity.findViewById<View>(R.id.invite_next).performClick()
    AppHost.idle()
    answer(activity, granted = false)
    assert(shown(activity, R.id.invite_next))
    assertFalse(shown(activity, R.id.recycler))

    activity.findViewById<View>(R.id.invite_next).performClick()
    AppHost.idle()
    answer(activity, granted = true)
    until("the contacts list") { shown(activity, R.id.recycler) }
  }

  /** With the permission already granted, invite goes straight to the contacts list. */
  @Test fun grantedContactsOpenTheListAtOnce() {
    val activity = AppHost.home(mapOf("id" to "fb-perm-gus", "first_name" to "Gus"))
    shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
    inviteFromProfile(activity)
    until("the contacts list") { shown(activity, R.id.recycler) }
    assertFalse(shown(activity, R.id.invite_next))
  }
}
