package io.vina.screen.settings.vt

import io.reactivex.subjects.BehaviorSubject

/**
 * id is used as the list item id, and state follows the checkbox.
 */
open class SettingsCheckboxOption(val id: Long, val label: String, var state: Boolean,
                             val stateChanged: BehaviorSubject<Boolean>) : SettingsItem()
