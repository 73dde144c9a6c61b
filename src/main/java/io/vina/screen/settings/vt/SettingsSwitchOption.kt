/*
 * Switch-style option that passes all four constructor values unchanged to the checkbox option.
 */
package io.vina.screen.settings.vt

import io.reactivex.subjects.BehaviorSubject

class SettingsSwitchOption(
    id: Long,
    label: String,
    state: Boolean,
    stateChanged: BehaviorSubject<Boolean>
) : SettingsCheckboxOption(id, label, state, stateChanged)
