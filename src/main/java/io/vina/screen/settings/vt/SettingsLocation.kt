/*
 * Settings item with neighborhood, city and city name, each nullable.
 */
package io.vina.screen.settings.vt

class SettingsLocation(
        val neighborhood: String?,
        val city: String?,
        val cityName: String?
) : SettingsItem()
