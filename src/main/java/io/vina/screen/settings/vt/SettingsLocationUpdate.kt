/*
 * Settings item with no data for the location-update row.
 */
package io.vina.screen.settings.vt

class SettingsLocationUpdate : SettingsItem()
