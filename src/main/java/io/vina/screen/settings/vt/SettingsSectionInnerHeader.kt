/*
 * Settings row data carrying the non-null title of an inner section header.
 */
package io.vina.screen.settings.vt

class SettingsSectionInnerHeader(val title: String) : SettingsItem()
