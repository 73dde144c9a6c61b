/*
 * Reverse-geocodes a latitude and longitude into a LocationAddress by calling an HTTP geocoding
 * endpoint and mapping its JSON with Jackson. geocode() wraps a GeocodeCallable in a Single, so
 * the blocking OkHttp call and the parsing run only on subscription, on the subscriber's thread.
 * The private Results, Result and AddressComponent classes mirror only the response parts that are
 * read, and ignoreUnknown lets every other field pass. A component's types decide which address
 * field it fills, and the first match across all results wins.
 */
package io.vina.service.location

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Single
import io.vina.shared.empty

import java.util.Locale
import java.util.concurrent.Callable

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.dagger.LocationHttp
import studio.welvador.lib.dagger.LocationJson

@ControllerScope
class LocationGeocoder @Inject constructor(
    @LocationHttp private val client: OkHttpClient,
    @LocationJson private val json: ObjectMapper
) {

    /**
     * Each call builds a new callable, so each subscription sends its own request.
     */
    fun geocode(latitude: Double, longitude: Double): Single<LocationAddress> {
        return Single.fromCallable(GeocodeCallable(client, json, latitude, longitude))
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private class Results {

        @JsonProperty
        var results: List<Result>? = null
        @JsonProperty
        var status: String? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private class Result {

        @JsonProperty("address_components")
        var addressComponents: List<AddressComponent>? = null
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private class AddressComponent {

        @JsonProperty("long_name")
        var longName: String? = null
        @JsonProperty
        var types: List<String>? = null
    }

    /**
     * Carries the coordinates so they can be sent in the query and copied into the result
     * unchanged.
     */
    private class GeocodeCallable(
        private val client: OkHttpClient,
        private val json: ObjectMapper,
        private val latitude: Double,
        private val longitude: Double
    ) : Callable<LocationAddress> {

        override fun call(): LocationAddress {
            val request = Request.Builder()
                .get()
                .url(buildUrl(latitude, longitude, Locale.getDefault().language))
                .build()
            val response: Response = client.newCall(request).execute()

            // A missing body leaves input null and goes straight to the exception below.
            val input = response.body()?.byteStream()

            if (input != null) {
                val results: Results? = json.readValue(input, Results::class.java)
                val addressComponents: List<Result>? = results?.results
                val status = results?.status

                // Success needs the status to be exactly "OK" and a results list that empty() does
                // not flag; any other status falls through to the throw.
                if (status == "OK" && !addressComponents.empty()) {
                    return extractLocationAddress(addressComponents!!)
                }
            }

            // Every failure path ends here, so subscribers get onError rather than a partly filled
            // address.
            throw IllegalStateException("Cannot geocode location")
        }

        /**
         * The system property vina.geocoder, when set, replaces the geocoding service's URL.
         */
        private fun buildUrl(latitude: Double, longitude: Double, language: String): String {
            return System.getProperty("vina.geocoder", "https://maps.googleapis.com/maps/api/geocode/json") +
                "?latlng=$latitude,$longitude" +
                "&sensor=true" +
                "&language=$language" +
                "&key=YOUR_GOOGLE_API_KEY"
        }

        private fun extractLocationAddress(results: List<Result>): LocationAddress {
            val components: MutableList<AddressComponent> = mutableListOf()

            // Flattens the components of every result into one list and keeps the service's result
            // order.
            results
                .filterNot { it.addressComponents.empty() }
                .forEach { components.addAll(it.addressComponents!!) }

            val validatedComponents = components.filterNot { it.types.empty() }

            val address = LocationAddress()
            // find scans in list order, so with results A then B, a country present in both comes
            // from A.
            address.country = find(components, "country")
            address.state = find(components, "administrative_area_level_1")
            address.city = find(components, "locality")
            // Falls back to a sublocality component when none carries the neighborhood type.
            address.neighborhood =
                find(components, "neighborhood") ?:
                    find(components, "sublocality")
            address.zip = find(components, "postal_code")
            // The coordinates come from the request, not the response, so they stay exactly as
            // passed to geocode().
            address.latitude = latitude
            address.longitude = longitude
            return address
        }

        /**
         * Returns the long name of the first component whose types contain the given type, or null
         * if none matches.
         */
        private fun find(components: List<AddressComponent>, type: String): String? {
            return components
                .firstOrNull { it.types!!.contains(type) }
                ?.longName
        }
    }
}
