/*
 * Link row item whose label is the FAQ string resource.
 */
package io.vina.screen.settings.vt

import io.vina.R

class SettingsFaq : SettingsLinkItem(R.string.settings_faq)
