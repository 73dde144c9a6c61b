/*
 * Checks the contacts-permission screen reached from the account's invite row. A refusal keeps the
 * person on that screen, and a later grant opens the contacts list. answer taps allow, confirms
 * that the request asks only for READ_CONTACTS, and sets the shadow permission state. It then
 * feeds back a result shaped like the system dialog's. The permission state is set before the
 * result arrives, so any permission check the app makes then agrees with the answer.
 */
package io.vina.screen.invite.rights

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.until
import io.vina.screen.invite.InviteHost
import io.vina.host.AppHost.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class InviteRightsTest {
  companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

  /** Taps the rights screen's allow button and answers the system's permission dialog. */
  private fun answer(activity: Activity, grant: Boolean) {
    activity.findViewById<android.view.View>(R.id.invite_next).performClick()
    AppHost.idle()
    // Robolectric records the permission dialog as an activity started for result; reading it here
    // takes it off the queue.
    val request = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals(listOf(Manifest.permission.READ_CONTACTS),
        request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
    if (grant) shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
    else shadowOf(activity.application).denyPermissions(Manifest.permission.READ_CONTACTS)
    // The result code is always RESULT_OK; grant or refusal is carried only by the results array.
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.READ_CONTACTS))
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
    AppHost.idle()
  }

  /**
   * Without the contacts permission the invite row opens the rights screen; refused, the person
   * stays there (asked no more); allowed on a second try, the contacts list opens.
   */
  @Test fun theRightsScreenAsksForContactsAndOpensTheListOnlyWhenAllowed() {
    val activity = AppHost.home(mapOf("id" to "fb-inv-rae", "first_name" to "Rae"))
    // Denied up front, so the invite row leads to the rights screen and not straight to the list.
    shadowOf(activity.application).denyPermissions(Manifest.permission.READ_CONTACTS)
    // The device's address book, empty.
    Robolectric.setupContentProvider(InviteHost.DeviceContacts::class.java, ContactsContract.AUTHORITY)
    InviteHost.openInvites(activity)
    until("the rights screen") { shown(activity, R.id.invite_next) }

    answer(activity, grant = false)
    assertTrue(shown(activity, R.id.invite_next))
    assertFalse(shown(activity, R.id.recycler))
    // No further request was started after the refusal, so the app did not ask again on its own.
    assertEquals(null, shadowOf(activity).nextStartedActivityForResult)

    answer(activity, grant = true)
    // With no address-book rows, the opened list shows its Done button together with the empty
    // layout.
    until("the contacts list") { shown(activity, R.id.finish) && shown(activity, R.id.emptyLayout) }
    assertFalse(shown(activity, R.id.invite_next))
  }
}
