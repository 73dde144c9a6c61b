package io.vina.screen.settings.vt

import io.reactivex.subjects.BehaviorSubject

/**
 * identity is used as the list item id, and checked follows the checkbox.
 */
open class SettingsCheckboxOption(val identity: Long, val title: String, var checked: Boolean,
                             val changed: BehaviorSubject<Boolean>) : SettingsItem()
