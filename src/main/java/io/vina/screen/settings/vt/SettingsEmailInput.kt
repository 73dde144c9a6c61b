/*
 * Settings item holding the current email, which may be null.
 */
package io.vina.screen.settings.vt

class SettingsEmailInput(val current: String?) : SettingsItem()
