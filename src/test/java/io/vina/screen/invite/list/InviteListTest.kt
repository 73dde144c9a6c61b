package io.vina.screen.invite.list

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import io.vina.screen.invite.InviteHost
import io.vina.host.AppHost.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class InviteListTest {
  companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

  @After fun clear() = InviteHost.DeviceContacts.rows.clear()

  /**
   * Ann's address book holds Bea, Cal and Dee (no phone); the server already holds Bea among her
   * contacts, and Eve with only an email (who matches no device contact). The list shows Cal only;
   * tapping him saves him on the server and the list empties; Done leads back to the account.
   */
  @Test fun deviceContactsNotOnTheServerAreListedAndAnInviteIsSaved() {
    InviteHost.deviceContact(1, "Bea", "Ash", "+15550001111")
    InviteHost.deviceContact(2, "Cal", "Birch", "+15550002222")
    InviteHost.deviceContact(3, "Dee", "Cedar", null)
    val activity = AppHost.home(mapOf("id" to "fb-inv-ann", "first_name" to "Ann"))
    val ann = server.list("users").single { it.path("attributes").path("facebook_uid").asText() == "fb-inv-ann" }.path("id").asText()
    server.create("contacts", mapOf("user_id" to ann, "phone" to "15550001111", "first_name" to "Bea"))
    server.create("contacts", mapOf("user_id" to ann, "first_name" to "Eve", "email" to "eve@example.com"))
    shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)

    InviteHost.openInvites(activity)
    until("Cal in the list") { "Cal" in texts(activity) }
    assertFalse(texts(activity).toString(), "Bea" in texts(activity) || "Dee" in texts(activity))

    val recycler = activity.findViewById<android.view.ViewGroup>(R.id.recycler)
    recycler.getChildAt(0).performClick()
    fun anns() = server.list("contacts").filter { it.path("attributes").path("user_id").asText() == ann }
    until("the invite on the server") { anns().size == 3 }
    val saved = anns().last().path("attributes")
    assertEquals("15550002222", saved.path("phone").asText())
    assertEquals("Cal", saved.path("first_name").asText())
    assertTrue(saved.path("app_invitation_sent_at").asLong() > 0)
    until("the empty list") { shown(activity, R.id.emptyLayout) }
    assertTrue(activity.getString(R.string.my_vinas_contacts_empty_no_more) in texts(activity))

    // Done leads back to the account
    activity.findViewById<android.view.View>(R.id.finish).performClick()
    until("the account") { shown(activity, R.id.vt_account_header_invite) && !shown(activity, R.id.finish) }
  }

  /** Once the last contact is invited, the empty state covers the list: a tap where his row was doesn't reach it. */
  @Test fun theEmptyStateCoversTheListOnceTheLastContactIsInvited() {
    InviteHost.deviceContact(4, "Eli", "Dale", "+15550004444")
    val activity = AppHost.home(mapOf("id" to "fb-inv-fay", "first_name" to "Fay"))
    shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
    InviteHost.openInvites(activity)
    until("Eli in the list") { "Eli" in texts(activity) }

    val row = activity.findViewById<ViewGroup>(R.id.recycler).getChildAt(0)
    AppHost.tap(row)
    until("the empty list") { shown(activity, R.id.emptyLayout) }
    val at = IntArray(2).also { row.getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
      activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + row.width / 2f, at[1] + row.height / 2f, 0))
    }
    assertFalse("the invited row takes a tap", row.isPressed)
  }
}
