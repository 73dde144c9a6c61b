/*
 * Mutable holder for a reverse-geocoded place, filled by LocationGeocoder; every field is nullable
 * because any part of the address may be missing from the geocoding result.
 */
package io.vina.service.location

class LocationAddress {

    var latitude: Double? = null
    var longitude: Double? = null
    var country: String? = null
    var state: String? = null
    var city: String? = null
    var neighborhood: String? = null
    var zip: String? = null
    var address: String? = null

    override fun toString(): String {
        return "LocationAddress(latitude=$latitude, longitude=$longitude, country=$country, state=$state, city=$city, neighborhood=$neighborhood, zip=$zip, address=$address)"
    }
}
