/*
 * Settings item carrying whether the profile is currently hidden.
 */
package io.vina.screen.settings.vt

class SettingsHideProfile(val hidden: Boolean) : SettingsItem()
