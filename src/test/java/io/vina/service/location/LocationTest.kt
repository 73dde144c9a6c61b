/*
 * Drives the location flow from the stack's location screen through the system permission answer
 * to a location saved on the server. Setup registers two known places for the stub geocoder,
 * points the app's Play location service binding at a stub, and sets a GPS fix. allowLocation then
 * taps the request and answers it the way the system does. The locations helper reads back the
 * member's saved rows as text, so the tests compare plain strings.
 */
package io.vina.service.location

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.shown
import io.vina.host.AppHost.server
import io.vina.host.AppHost.until
import io.vina.shared.notifications.PushTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.PlayLocationService

@RunWith(AndroidHost::class)
class LocationTest {
  companion object {
    @JvmStatic @BeforeClass fun server() {
      AppHost.useServer()
      // The two places lie far apart, so the nearest one to a fix is never in doubt.
      place(30.2672, -97.7431, "Downtown" to "neighborhood", "Austin" to "locality", "Texas" to "administrative_area_level_1", "United States" to "country")
      place(29.7604, -95.3698, "Midtown" to "neighborhood", "Houston" to "locality", "Texas" to "administrative_area_level_1", "United States" to "country")
    }

    /** A place the geocoder knows at [lat], [lng], with its address components (name to type). */
    fun place(lat: Double, lng: Double, vararg components: Pair<String, String>) = server.create("places", mapOf("lat" to lat, "lng" to lng,
        "address_components" to components.map { (name, type) -> mapOf("long_name" to name, "types" to listOf(type, "political")) }))

    /** The device: Play services with its location service, and a GPS fix at [lat], [lng]. */
    fun device(activity: Activity, lat: Double, lng: Double) {
      PushTest.playServicesInstalled()
      val app = activity.application
      // Binding an intent with this action and package connects to the stub service, so the app
      // gets its location from the stub and not from Play services.
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
          Intent(PlayLocationService.ACTION).setPackage(PlayLocationService.PACKAGE),
          ComponentName(PlayLocationService.PACKAGE, "GoogleLocationManagerService"), PlayLocationService(app))
      fix(activity, lat, lng)
    }

    /** The device's GPS fix moves to [lat], [lng]. */
    fun fix(activity: Activity, lat: Double, lng: Double) = shadowOf(activity.application.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })

    /** From home, a member without a location taps "Allow location"; the system answers. */
    fun allowLocation(fb: String, granted: Boolean): Activity {
      val activity = AppHost.home(mapOf("id" to fb, "first_name" to "Lou"))
      // The fix at 30.2701, -97.7405 is about 0.003 degrees from the first place in each axis,
      // against 0.51 and 2.37 degrees from the second, so the first place is nearest.
      device(activity, 30.2701, -97.7405)
      until("the location screen") { shown(activity, R.id.stack_location_request) }
      activity.findViewById<View>(R.id.stack_location_request).performClick()
      AppHost.idle()
      val asked = shadowOf(activity).nextStartedActivityForResult.intent
      // The shadow grants the permission only when the answer is a grant, so permission checks
      // agree with the result delivered below.
      if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
      // The result carries one name and one result in matching order, the extras a permission
      // answer holds.
      shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
          .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
          .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
              intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
      AppHost.idle()
      return activity
    }
  }

  private fun locations(fb: String): List<Map<String, Any?>> {
    // The member is found by facebook_uid, and first throws if the server has no such user.
    val user = server.list("users").first { it.path("attributes").path("facebook_uid").asText() == fb }.path("id").asText()
    return server.list("locations").filter { it.path("attributes").path("user_id").asText() == user }
        .map { it.path("attributes").fields().asSequence().associate { (k, v) -> k to v.asText() } }
  }

  /**
   * The device's location, once the person allows it, becomes theirs on the server with the
   * address of the nearest place the geocoder knows; then the card stack shows.
   */
  @Test fun anAllowedLocationIsGeocodedAndSavedThenTheStackShows() {
    val activity = allowLocation("fb-loc-lou", granted = true)
    until("the card stack") { shown(activity, R.id.stack) }
    // single fails unless exactly one location was saved for the member.
    val location = locations("fb-loc-lou").single()
    // The address fields come from the nearer known place, while the coordinates are those of the
    // device fix itself, not of the place.
    assertEquals(listOf("Austin", "Downtown", "Texas", "United States", "30.2701", "-97.7405"),
        listOf("city", "neighborhood", "state", "country", "latitude", "longitude").map { location[it] })
  }

  /** Refused, the screen says location is off and offers the app settings instead of asking. */
  @Test fun aRefusedLocationLeadsToTheAppSettings() {
    val activity = allowLocation("fb-loc-rae", granted = false)
    assertTrue(activity.getString(R.string.cards_stack_location_rationale_never) in AppHost.texts(activity))
    // After a refusal the request button is hidden, so the screen does not ask again.
    assertFalse(shown(activity, R.id.stack_location_request))
    activity.findViewById<View>(R.id.stack_location_never).performClick()
    // The settings screen is started through the application, so it is read from the application's
    // shadow and not the activity's.
    assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)
    // A refused permission leaves no location row for the member.
    assertTrue(locations("fb-loc-rae").isEmpty())
  }
}
