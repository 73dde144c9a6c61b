/*
 * Calls SettingsItemsCreator directly with a User, a permission state and a stub of its
 * StateChanged callbacks, then inspects the list of items it returns. locationRows reduces the
 * location section to short strings, so the rows that each permission state gives can be compared
 * as one list. The other tests read the age slider, distance bar and phone input items to see how
 * stored values are kept within the bars, defaulted, and parsed with libphonenumber.
 */
package io.vina.screen.settings

import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.subjects.BehaviorSubject
import io.vina.host.AndroidHost
import io.vina.model.User
import io.vina.model.UserLocation
import io.vina.permissions.PermissionRequest.State
import io.vina.screen.settings.vt.SettingsAgeRangeSlider
import io.vina.screen.settings.vt.SettingsCheckboxOption
import io.vina.screen.settings.vt.SettingsDistanceRange
import io.vina.screen.settings.vt.SettingsItem
import io.vina.screen.settings.vt.SettingsLocation
import io.vina.screen.settings.vt.SettingsLocationMissing
import io.vina.screen.settings.vt.SettingsLocationNever
import io.vina.screen.settings.vt.SettingsLocationRequest
import io.vina.screen.settings.vt.SettingsLocationUpdate
import io.vina.screen.settings.vt.SettingsPhoneInput
import io.vina.screen.settings.vt.SettingsSectionHeader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The rules of the settings list: which rows each permission state gives, and how stored values show. */
@RunWith(AndroidHost::class)
class SettingsItemsCreatorTest {

  /**
   * Every call returns a new, empty BehaviorSubject, so nothing pushed through them is observed;
   * these tests look only at the built items.
   */
  private object Subjects : SettingsItemsCreator.StateChanged {
    override fun locationPermission() = BehaviorSubject.create<State>()
    override fun locationUseFacebook() = BehaviorSubject.create<Boolean>()
    override fun locationShowNeighborhood() = BehaviorSubject.create<Boolean>()
    override fun locationUseCurrent() = BehaviorSubject.create<Boolean>()
    override fun ageRange() = BehaviorSubject.create<Pair<Int, Int>>()
    override fun ageRangeForever21() = BehaviorSubject.create<Boolean>()
    override fun ageRangeNotAGirl() = BehaviorSubject.create<Boolean>()
    override fun ageRangeWhoIsCounting() = BehaviorSubject.create<Boolean>()
    override fun ageRangeUnspecified() = BehaviorSubject.create<Boolean>()
    override fun distanceRange() = BehaviorSubject.create<Int>()
    override fun emailNewMatches() = BehaviorSubject.create<Boolean>()
    override fun emailPlans() = BehaviorSubject.create<Boolean>()
    override fun emailMessages() = BehaviorSubject.create<Boolean>()
    override fun emailUpdates() = BehaviorSubject.create<Boolean>()
    override fun emailNewsletter() = BehaviorSubject.create<Boolean>()
    override fun accountHide() = BehaviorSubject.create<Boolean>()
  }

  /**
   * The creator gets the libphonenumber instance before items builds the phone row with it.
   */
  private fun items(user: User, state: State) = SettingsItemsCreator(RuntimeEnvironment.getApplication())
      .apply { phoneUtil = PhoneNumberUtil.getInstance() }
      .items(user, Subjects, state)

  /** The location section's rows, between its header and the age range's header, by kind. */
  private fun locationRows(items: List<SettingsItem>) = items.drop(1).takeWhile { it !is SettingsSectionHeader }.dropLast(1).map {
    // Any other kind of item shows as its class name, so an unexpected row makes the list differ.
    when (it) {
      is SettingsLocation -> "location ${it.city}"
      is SettingsLocationMissing -> "missing never=${it.never}"
      is SettingsCheckboxOption -> "${it.label}=${it.state}"
      is SettingsLocationUpdate -> "update"
      is SettingsLocationRequest -> "request"
      is SettingsLocationNever -> "never"
      else -> it.javaClass.simpleName
    }
  }

  @Test
  fun theLocationRowsFollowThePermissionAndTheStoredLocation() {
    val located = User().apply {
      // currentLocationTypeId 2 with showNeighborhood true gives the neighbourhood checkbox,
      // ticked; the location row shows currentLocation, not city.
      location = UserLocation().apply { currentLocation = "Austin, TX"; city = "Austin"; currentLocationTypeId = 2; showNeighborhood = true }
    }
    assertEquals(listOf("location Austin, TX", "Show my neighborhood=true", "update"), locationRows(items(located, State.GRANTED)))
    // a location from the sign-in service (type 1) has no neighbourhood to show
    located.location!!.currentLocationTypeId = 1
    assertEquals(listOf("location Austin, TX", "update"), locationRows(items(located, State.GRANTED)))
    // without the permission a stored location is not shown
    assertEquals(listOf("missing never=false", "request"), locationRows(items(located, State.DENIED)))
    // With nothing stored, MUST_REQUEST gives the same rows as DENIED: a missing row and a request
    // row.
    assertEquals(listOf("missing never=false", "request"), locationRows(items(User(), State.MUST_REQUEST)))
    // NEVER marks the missing row and offers the never row instead of a request.
    assertEquals(listOf("missing never=true", "never"), locationRows(items(User(), State.NEVER)))
    // Granted but with nothing stored, the missing row is followed by the update row.
    assertEquals(listOf("missing never=false", "update"), locationRows(items(User(), State.GRANTED)))
  }

  @Test
  fun storedValuesShowWithinTheBarsAndWithDefaults() {
    // Ages 0 and 150 lie outside the bar and show as its ends, 20 and 70; a radius of 80 shows
    // unchanged.
    val wide = items(User().apply { minimumAge = 0; maximumAge = 150; matchRadius = 80 }, State.GRANTED)
    val age = wide.filterIsInstance<SettingsAgeRangeSlider>().single()
    assertEquals(20 to 70, age.from to age.to)
    assertEquals(80, wide.filterIsInstance<SettingsDistanceRange>().single().miles)

    // A fresh User gives the defaults: the full 20 to 70 bar and 25 miles.
    val none = items(User(), State.GRANTED)
    val defaults = none.filterIsInstance<SettingsAgeRangeSlider>().single()
    assertEquals(20 to 70, defaults.from to defaults.to)
    assertEquals(25, none.filterIsInstance<SettingsDistanceRange>().single().miles)

    // Ages inside the bar show exactly as stored.
    val narrow = items(User().apply { minimumAge = 30; maximumAge = 40 }, State.GRANTED).filterIsInstance<SettingsAgeRangeSlider>().single()
    assertEquals(30 to 40, narrow.from to narrow.to)
  }

  @Test
  fun aPhoneShowsAsCountryCodeAndNumberAndAnUnreadableOneAsStored() {
    // The phone row's prefix and number for one stored phone string.
    fun phone(stored: String?) = items(User().apply { phone = stored }, State.GRANTED).filterIsInstance<SettingsPhoneInput>().single()
      .let { it.prefix to it.number }
    // An international number splits into its country code and its national number, with the
    // spaces gone.
    assertEquals("44" to "7700900123", phone("+44 7700 900123"))
    // A number without a country code is read in the default region, which gives 1 here.
    assertEquals("1" to "2015550123", phone("(201) 555-0123"))
    // Text that cannot be parsed gets an empty prefix and shows as stored.
    assertEquals("" to "call me", phone("call me"))
    // With no phone, the prefix is empty and the number is null.
    assertEquals("" to null, phone(null))
  }
}
