/*
 * Link item labelled with the contact-us string resource.
 */
package io.vina.screen.settings.vt

import io.vina.R

class SettingsContactUs : SettingsLinkItem(R.string.settings_contact_us)
