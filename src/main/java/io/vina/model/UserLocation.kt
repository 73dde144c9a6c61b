/*
 * Models a user's location as a JSON:API "locations" resource, mapping snake_case attribute names
 * onto camelCase properties and ignoring unknown attributes. Every field is nullable, so a payload
 * that sends only some attributes still deserializes. displayLocation is derived from city and
 * state on each read. The companion object also exposes two integer constants.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("locations")
@JsonIgnoreProperties(ignoreUnknown = true)
class UserLocation : Resource() {

    @JsonProperty
    var latitude: Double? = null

    @JsonProperty
    var longitude: Double? = null

    @JsonProperty
    var country: String? = null

    @JsonProperty
    var state: String? = null

    @JsonProperty
    var city: String? = null

    @JsonProperty("postal_code")
    var postalCode: String? = null

    @JsonProperty
    var neighborhood: String? = null

    @JsonProperty
    var address: String? = null

    @JsonProperty("show_neighborhood")
    var showNeighborhood: Boolean? = null

    @JsonProperty("current_location")
    var currentLocation: String? = null

    @JsonProperty("facebook_location")
    var facebookLocation: String? = null

    @JsonProperty("current_location_type_id")
    var currentLocationTypeId: Int? = null

    /**
     * Worked cases: city "Austin" and state "TX" give "Austin, TX", state alone gives "TX", and
     * city alone gives the city. With neither set it returns an empty string, never null.
     */
    val displayLocation: String
        get() {
            if (state != null) {
                if (city != null) {
                    return "${city}, $state"
                }
                return "$state"
            }
            return city ?: ""
        }

    /**
     * Prints only the location attributes listed here and nothing inherited from Resource.
     */
    override fun toString(): String {
        return "UserLocation(latitude=$latitude, longitude=$longitude, country=$country, state=$state, city=$city, postalCode=$postalCode, neighborhood=$neighborhood, address=$address, showNeighborhood=$showNeighborhood, currentLocation=$currentLocation, facebookLocation=$facebookLocation, currentLocationTypeId=$currentLocationTypeId)"
    }


    companion object {
        const val FACEBOOK_LOCATION = 1
        const val CURRENT_LOCATION = 2
    }

}
