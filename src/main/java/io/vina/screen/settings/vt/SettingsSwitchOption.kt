package io.vina.screen.settings.vt

import io.reactivex.subjects.BehaviorSubject

/**
 * Same data and change stream as a checkbox option. Only the row layout differs.
 */
class SettingsSwitchOption(
    identity: Long,
    title: String,
    checked: Boolean,
    changed: BehaviorSubject<Boolean>
) : SettingsCheckboxOption(identity, title, checked, changed)
