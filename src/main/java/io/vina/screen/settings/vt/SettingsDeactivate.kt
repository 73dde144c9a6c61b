/*
 * Marker item for the deactivate row; it carries no data.
 */
package io.vina.screen.settings.vt

class SettingsDeactivate : SettingsItem()
