/*
 * Checks that a member who is shown the location request gets it in place of the card stack. The
 * test waits for the request view, checks that the rationale text shows and that no stack view
 * exists, then taps the request. It then checks that the activity started is the system permission
 * request, asking for fine location alone.
 */
package io.vina.screen.stack

import android.Manifest
import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class StackLocationTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun aMemberWithoutALocationIsAskedForItInsteadOfTheStack() {
    val activity = AppHost.home(mapOf("id" to "fb-loc-kim", "first_name" to "Kim"))
    AppHost.until("the location screen") { activity.findViewById<View>(R.id.stack_location_request)?.isShown == true }
    assertTrue(activity.getString(R.string.cards_stack_location_rationale_request) in AppHost.texts(activity))
    // findViewById returning null means the stack view is not in the hierarchy at all, not merely
    // hidden.
    assertTrue(activity.findViewById<View>(R.id.stack) == null)

    activity.findViewById<View>(R.id.stack_location_request).performClick()
    AppHost.idle()
    // Requesting a permission starts an activity for result, and Robolectric records it instead of
    // showing a dialog, so the request can be read back from the shadow.
    val request = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
    assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
        request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
  }
}
