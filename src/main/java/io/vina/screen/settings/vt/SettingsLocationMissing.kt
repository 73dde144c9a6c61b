/*
 * Missing-location item; its never flag picks the rationale text.
 */
package io.vina.screen.settings.vt

class SettingsLocationMissing(val never:Boolean) : SettingsItem()
