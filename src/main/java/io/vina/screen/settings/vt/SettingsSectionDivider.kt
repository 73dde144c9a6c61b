/*
 * Settings row with no fields; its class alone selects the section divider.
 */
package io.vina.screen.settings.vt

class SettingsSectionDivider : SettingsItem()
