/*
 * Settings row data carrying the non-null title of a section header.
 */
package io.vina.screen.settings.vt

class SettingsSectionHeader(
    val title: String
) : SettingsItem()
