/*
 * Settings row data holding a phone prefix and number; either may be null.
 */
package io.vina.screen.settings.vt

class SettingsPhoneInput(
    val prefix: String?,
    val number: String?
) : SettingsItem()
