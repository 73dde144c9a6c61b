/*
 * Settings item for a divider row; it carries no data.
 */
package io.vina.screen.settings.vt

class SettingsDivider : SettingsItem()
