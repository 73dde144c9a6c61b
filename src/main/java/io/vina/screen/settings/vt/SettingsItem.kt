/*
 * Open base type that each settings row item here extends.
 */
package io.vina.screen.settings.vt

open class SettingsItem
