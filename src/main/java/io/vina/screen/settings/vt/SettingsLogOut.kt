/*
 * Settings row with no fields; its class alone selects the log-out row.
 */
package io.vina.screen.settings.vt

class SettingsLogOut : SettingsItem()
