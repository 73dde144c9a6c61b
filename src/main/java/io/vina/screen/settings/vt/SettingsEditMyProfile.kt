/*
 * Link row item whose label is the edit-profile string resource.
 */
package io.vina.screen.settings.vt

import io.vina.R

class SettingsEditMyProfile : SettingsLinkItem(R.string.settings_edit_profile)
