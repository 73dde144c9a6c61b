/*
 * Settings item with no data for the location-request row.
 */
package io.vina.screen.settings.vt

class SettingsLocationRequest : SettingsItem()
