/*
 * Fetches the signed-in Facebook user's location name with a Graph API request for "me" and wraps
 * it in an RxJava Single. request() hands the work to LocationCallable, so the blocking
 * executeAndWait call runs only when the Single is subscribed, on the subscriber's thread. A Graph
 * error or a missing location object ends in an IllegalStateException, which the Single delivers
 * as onError.
 */
package io.vina.service.location

import android.os.Bundle

import com.crashlytics.android.Crashlytics
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse

import io.reactivex.Single
import io.vina.model.FacebookLocation

import java.util.concurrent.Callable

import ru.noties.debug.Debug

import timber.log.Timber

class FacebookLocationRequest {

    fun request(): Single<FacebookLocation> {
        return Single.fromCallable(LocationCallable())
    }

    private class LocationCallable : Callable<FacebookLocation> {

        override fun call(): FacebookLocation {
            // Uses the access token currently stored by the Facebook SDK.
            val request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me", null)
            val params = Bundle()
            params.putString("fields", "id,name,location")
            request.parameters = params

            val response = request.executeAndWait()
            return parseLocation(response)
        }

        private fun parseLocation(response: GraphResponse): FacebookLocation {
            if (response.error != null) {
                Debug.i("Error executing facebook location request, error: %s", response.error)
                Crashlytics.logException(response.error!!.exception)
                // Throwing here makes the Single fail; the Graph error itself goes only to the
                // logs and Crashlytics.
                throw IllegalStateException()
            }

            if (response?.jsonArray != null) {
                Timber.e("FACEBOOK JSON: " + response.jsonArray.toString())
            }

            val json = response.jsonObject
            Timber.e("FACEBOOK JSON: " + json.toString())
            // optJSONObject gives null when "location" is absent or not an object, and that case
            // leads to the throw below.
            val location = json?.optJSONObject("location")

            Debug.i("Received facebook json: `%s`, location: `%s`", json, location)
            if (location == null) {
                throw IllegalStateException("Did not receive a location from facebook")
            }

            val facebookLocation = FacebookLocation()
            // Only the location's name is copied; any other location fields in the response are
            // ignored.
            facebookLocation.name = location.optString("name")

            return facebookLocation
        }
    }
}
