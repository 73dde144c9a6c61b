/*
 * Base for settings rows that show one label from a string resource.
 */
package io.vina.screen.settings.vt

import android.support.annotation.StringRes

open class SettingsLinkItem(@StringRes val textResource: Int) : SettingsItem()
