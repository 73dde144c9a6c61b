/*
 * Settings row with no fields; its class alone selects the section footer.
 */
package io.vina.screen.settings.vt

class SettingsSectionFooter : SettingsItem()
