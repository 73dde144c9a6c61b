/*
 * Builds the ordered list of settings-screen rows from a User, a location permission state and a
 * set of subjects. The public items call joins four section builders in a fixed order: location,
 * age range, distance range and general settings. Each section opens with a SettingsSectionHeader
 * and closes with a SettingsSectionFooter. Every row takes its starting value from a User field,
 * most of them nullable with a default, and each interactive row is handed one of the StateChanged
 * subjects; this class never emits to or subscribes to those subjects itself. The only state kept
 * between calls is the injected context and phoneUtil.
 */
package io.vina.screen.settings

import android.content.Context

import com.google.i18n.phonenumbers.PhoneNumberUtil

import io.reactivex.subjects.BehaviorSubject
import io.vina.R
import io.vina.model.User
import io.vina.model.UserLocation
import io.vina.permissions.PermissionRequest
import io.vina.screen.settings.vt.SettingsAgeRangeSlider
import io.vina.screen.settings.vt.SettingsCheckboxOption
import io.vina.screen.settings.vt.SettingsContactUs
import io.vina.screen.settings.vt.SettingsDeactivate
import io.vina.screen.settings.vt.SettingsDistanceRange
import io.vina.screen.settings.vt.SettingsEditMyProfile
import io.vina.screen.settings.vt.SettingsEmailInput
import io.vina.screen.settings.vt.SettingsFaq
import io.vina.screen.settings.vt.SettingsItem
import io.vina.screen.settings.vt.SettingsLocation
import io.vina.screen.settings.vt.SettingsLocationMissing
import io.vina.screen.settings.vt.SettingsLocationNever
import io.vina.screen.settings.vt.SettingsLocationRequest
import io.vina.screen.settings.vt.SettingsLocationUpdate
import io.vina.screen.settings.vt.SettingsLogOut
import io.vina.screen.settings.vt.SettingsPhoneInput
import io.vina.screen.settings.vt.SettingsSectionDivider
import io.vina.screen.settings.vt.SettingsSectionFooter
import io.vina.screen.settings.vt.SettingsSectionHeader
import io.vina.screen.settings.vt.SettingsSectionInnerHeader
import io.vina.screen.settings.vt.SettingsSwitchOption

import java.util.Locale

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import studio.welvador.lib.dagger.ControllerScope

import timber.log.Timber

/**
 * Built by injection with a Context that is used only to resolve string resources for labels and
 * headers; phoneUtil is field-injected after construction, so it is set only once injection has
 * run.
 */
@ControllerScope
class SettingsItemsCreator @Inject constructor(
        val context: Context
) {
    /**
     * Fallbacks for null User fields; the two age bounds also clamp stored values, as ageRange
     * shows.
     */
    companion object {
        /**
         * Used as the slider value in miles when matchRadius is null.
         */
        const val DEF_DISTANCE = 25
        const val DEF_MIN_AGE = 20
        const val DEF_MAX_AGE = 70
    }

    /**
     * Each method that items uses is called once per build of its row, and the subject it returns
     * is passed to that row unchanged; ageRange carries a (from, to) pair and distanceRange a
     * single Int.
     */
    interface StateChanged {
        fun locationPermission(): BehaviorSubject<PermissionRequest.State>
        fun locationUseFacebook(): BehaviorSubject<Boolean>
        fun locationShowNeighborhood(): BehaviorSubject<Boolean>
        fun locationUseCurrent(): BehaviorSubject<Boolean>

        fun ageRange(): BehaviorSubject<Pair<Int, Int>>
        fun ageRangeForever21(): BehaviorSubject<Boolean>
        fun ageRangeNotAGirl(): BehaviorSubject<Boolean>
        fun ageRangeWhoIsCounting(): BehaviorSubject<Boolean>
        fun ageRangeUnspecified(): BehaviorSubject<Boolean>

        fun distanceRange(): BehaviorSubject<Int>

        fun emailNewMatches(): BehaviorSubject<Boolean>
        fun emailPlans(): BehaviorSubject<Boolean>
        fun emailMessages(): BehaviorSubject<Boolean>
        fun emailUpdates(): BehaviorSubject<Boolean>
        fun emailNewsletter(): BehaviorSubject<Boolean>

        fun accountHide(): BehaviorSubject<Boolean>
    }

    /**
     * If this is still uninitialized when preparePhoneInput runs, the lateinit access throws
     * inside that try, so the raw-phone fallback row is used.
     */
    @Inject
    lateinit var phoneUtil: PhoneNumberUtil

    /**
     * Returns a new list on every call, with new row objects appended section by section in this
     * order, so a rebuild after a User or permission change never reuses rows.
     */
    fun items(
            user: User,
            stateChange: StateChanged,
            locationPermissionState: PermissionRequest.State
    ): List<SettingsItem> = mutableListOf<SettingsItem>()
            .apply {
                // Location.
                addAll(location(user, stateChange, locationPermissionState))

                // Age range.
                addAll(ageRange(user, stateChange))

                // Distance range.
                addAll(distanceRange(user, stateChange))

                // Settings (email/phone, edit my profile, FAQ, contact us, hide, deactivate, log out).
                addAll(settings(user, stateChange))
            }

    /**
     * The first row depends on both the stored location and the permission, and the later rows
     * depend on the permission alone, except the neighborhood checkbox, which also needs the
     * location type. For example, GRANTED with a null user.location yields header,
     * SettingsLocationMissing(false), SettingsLocationUpdate, footer.
     */
    private fun location(
            user: User,
            stateChange: StateChanged,
            state: PermissionRequest.State
    ) = mutableListOf<SettingsItem>()
            .apply {
                add(SettingsSectionHeader(context.getString(R.string.settings_section_header_location)))

                // Location.
                val location = user.location

                // Fall back to missing location unless the permission is granted, so the location is only
                // shown when the user has actually granted the permission.
                if (location != null && state == PermissionRequest.State.GRANTED) {
                    // The three values are copied from the stored location unchanged;
                    // currentLocation is passed as city and city as cityName.
                    add(SettingsLocation(
                            neighborhood = location.neighborhood,
                            city = location.currentLocation,
                            cityName = location.city
                    ))
                } else {
                    // The flag is true only for NEVER, so a granted user without a stored
                    // location, or one in MUST_REQUEST, DENIED or RATIONALE, gets false.
                    add(SettingsLocationMissing(state == PermissionRequest.State.NEVER))
                }

                // Show neighborhood (only if current location type is 2).
                val (isCurrentLocation, showNeighborhood) = location
                        ?.let {
                            // The pair is (type matches, type matches and showNeighborhood is
                            // exactly true), so a null showNeighborhood reads as unchecked.
                            val isType2 = it.currentLocationTypeId == UserLocation.CURRENT_LOCATION
                            isType2 to (isType2 && it.showNeighborhood == true)
                        }
                        ?: false to false

                // Depending on permission state fill the rest (if you have permission) or prompt to enable
                // it (if you lack permission).
                when (state) {
                    PermissionRequest.State.GRANTED -> {

                        // A granted user whose stored type does not match
                        // UserLocation.CURRENT_LOCATION gets only the update row here.
                        if (isCurrentLocation) {
                            // Show my neighborhood.
                            add(SettingsCheckboxOption(
                                    id = R.string.settings_location_option_show_my_neighborhood.toLong(),
                                    label = context.getString(R.string.settings_location_option_show_my_neighborhood),
                                    state = showNeighborhood,
                                    stateChanged = stateChange.locationShowNeighborhood()
                            ))
                        }

                        // Self-update triggers.
                        add(SettingsLocationUpdate())
                    }
                    // These three states share one request row and differ only in the
                    // missing-location row above, which is false for all of them.
                    PermissionRequest.State.MUST_REQUEST,
                    PermissionRequest.State.DENIED,
                    PermissionRequest.State.RATIONALE -> {
                        // Self-update requests to wake up the enable permission flow.
                        add(SettingsLocationRequest())
                    }
                    PermissionRequest.State.NEVER -> {
                        // Cannot enable permission (user checked never prompt again on system screen).
                        add(SettingsLocationNever())
                    }
                }

                // Section finished.
                add(SettingsSectionFooter())
            }

    private fun ageRange(user: User, stateChange: StateChanged) = mutableListOf<SettingsItem>()
            .apply {
                add(SettingsSectionHeader(context.getString(R.string.settings_section_header_age_range)))

                // Stored bounds are clamped toward the defaults and null falls back to them. For
                // example, minimumAge 18 and maximumAge 85 give from 20 and to 70, while
                // minimumAge 30 with a null maximumAge gives 30 and 70.
                add(SettingsAgeRangeSlider(
                        from = user.minimumAge?.let { max(it, DEF_MIN_AGE) } ?: DEF_MIN_AGE,
                        to = user.maximumAge?.let { min(it, DEF_MAX_AGE) } ?: DEF_MAX_AGE,
                        changed = stateChange.ageRange()
                ))

                // The four options below default to unchecked when their User flag is null, unlike
                // the email opt-ins, which default to checked.
                add(SettingsSectionInnerHeader(context.getString(R.string.settings_age_range_customize_header)))

                // The id is the label's string resource id widened to Long, so the ids of these
                // options stay distinct because each label uses a different resource.
                add(SettingsCheckboxOption(
                        id = R.string.settings_age_range_customize_forever_21.toLong(),
                        label = context.getString(R.string.settings_age_range_customize_forever_21),
                        state = user.showAgeForever21 ?: false,
                        stateChanged = stateChange.ageRangeForever21()
                ))

                add(SettingsCheckboxOption(
                        id = R.string.settings_age_range_customize_not_a_girl.toLong(),
                        label = context.getString(R.string.settings_age_range_customize_not_a_girl),
                        state = user.showAgeNotYetAWoman ?: false,
                        stateChanged = stateChange.ageRangeNotAGirl()
                ))

                add(SettingsCheckboxOption(
                        id = R.string.settings_age_range_customize_who_is_counting.toLong(),
                        label = context.getString(R.string.settings_age_range_customize_who_is_counting),
                        state = user.showAgeWhosCounting ?: false,
                        stateChanged = stateChange.ageRangeWhoIsCounting()
                ))

                add(SettingsCheckboxOption(
                        id = R.string.settings_age_range_customize_unspecified.toLong(),
                        label = context.getString(R.string.settings_age_range_customize_unspecified),
                        state = user.showAgeUnspecified ?: false,
                        stateChanged = stateChange.ageRangeUnspecified()
                ))

                add(SettingsSectionFooter())
            }

    private fun distanceRange(user: User, stateChange: StateChanged) = mutableListOf<SettingsItem>()
            .apply {
                add(SettingsSectionHeader(context.getString(R.string.settings_section_header_distance_range)))

                // matchRadius is passed through as is, with no clamping; only null falls back to
                // DEF_DISTANCE.
                add(SettingsDistanceRange(
                        miles = user.matchRadius ?: DEF_DISTANCE,
                        changed = stateChange.distanceRange()
                ))

                add(SettingsSectionFooter())
            }

    /**
     * Parses the stored phone with the device locale's country as the default region, so a number
     * written without an international prefix is read as local to that country.
     */
    private fun preparePhoneInput(user: User) =
            try {
                val phone = phoneUtil.parse(user.phone, Locale.getDefault().country)
                // countryCode and nationalNumber are numeric, so the prefix has no plus sign and
                // any leading zeros of the national number are lost; a parsed country code of 44
                // gives the prefix "44".
                SettingsPhoneInput(
                        prefix = phone.countryCode.toString(),
                        number = phone.nationalNumber.toString()
                )
            } catch (e: Exception) {
                // Any exception, a parse failure included, is logged here, and the row falls back
                // to an empty prefix with the stored phone text unchanged, so the list is still
                // built.
                Timber.e(e, "Unable to prepare phone input for user!")
                SettingsPhoneInput(
                        prefix = "",
                        number = user.phone
                )
            }

    private fun settings(user: User, stateChange: StateChanged) = mutableListOf<SettingsItem>()
            .apply {
                // Header.
                add(SettingsSectionHeader(context.getString(R.string.settings_section_header_settings)))

                // Email - subsection.
                add(SettingsSectionInnerHeader(context.getString(R.string.settings_my_email_header)))
                // The stored email is shown as is, with no formatting or checking.
                add(SettingsEmailInput(user.email))
                // Each option reads the flag it saves; null counts as opted in.
                add(SettingsCheckboxOption(
                        id = R.string.settings_my_email_new_matches.toLong(),
                        label = context.getString(R.string.settings_my_email_new_matches),
                        state = user.inappOptin ?: true,
                        stateChanged = stateChange.emailNewMatches()
                ))
                add(SettingsCheckboxOption(
                        id = R.string.settings_my_email_plans.toLong(),
                        label = context.getString(R.string.settings_my_email_plans),
                        state = user.plansOptin ?: true,
                        stateChanged = stateChange.emailPlans()
                ))
                add(SettingsCheckboxOption(
                        id = R.string.settings_my_email_messages.toLong(),
                        label = context.getString(R.string.settings_my_email_messages),
                        state = user.messagesOptin ?: true,
                        stateChanged = stateChange.emailMessages()
                ))
                add(SettingsCheckboxOption(
                        id = R.string.settings_my_email_updates.toLong(),
                        label = context.getString(R.string.settings_my_email_updates),
                        state = user.marketingOptin ?: true,
                        stateChanged = stateChange.emailUpdates()
                ))
                add(SettingsCheckboxOption(
                        id = R.string.settings_my_email_newsletter.toLong(),
                        label = context.getString(R.string.settings_my_email_newsletter),
                        state = user.newsletterOptin ?: true,
                        stateChanged = stateChange.emailNewsletter()
                ))

                // Phone - subsection.
                add(SettingsSectionInnerHeader(context.getString(R.string.settings_my_phone_header)))
                add(preparePhoneInput(user))

                // Divider.
                add(SettingsSectionDivider())

                // This row and the FAQ and contact rows take no User data, so they are identical
                // on every build.
                add(SettingsEditMyProfile())

                add(SettingsFaq())
                add(SettingsContactUs())

                // The switch shows the inverse of visible: true gives off, false gives on, and
                // null gives off, the same as a visible profile.
                add(SettingsSwitchOption(
                        id = R.string.settings_hide_profile.toLong(),
                        label = context.getString(R.string.settings_hide_profile),
                        state = user.visible?.let { !it } ?: false,
                        stateChanged = stateChange.accountHide()
                ))
                // Deactivate sits with the hide switch, before the last divider, which sets log
                // out apart from the rest.
                add(SettingsDeactivate())

                // Divider.
                add(SettingsSectionDivider())

                // Log out is the last row before the footer, so it is the final item in the list
                // that items returns.
                add(SettingsLogOut())

                // Section finished.
                add(SettingsSectionFooter())
            }

}
