/*
 * List item carrying an age range and a subject for its changes.
 */
package io.vina.screen.settings.vt

import io.reactivex.subjects.BehaviorSubject

class SettingsAgeRangeSlider(var from: Int, var to: Int, val changed: BehaviorSubject<Pair<Int, Int>>) : SettingsItem()
