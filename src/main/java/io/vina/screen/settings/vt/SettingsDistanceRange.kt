/*
 * Item holding a distance in miles and a subject for its changes.
 */
package io.vina.screen.settings.vt

import io.reactivex.subjects.BehaviorSubject

class SettingsDistanceRange(var miles: Int, val changed: BehaviorSubject<Int>) : SettingsItem()
