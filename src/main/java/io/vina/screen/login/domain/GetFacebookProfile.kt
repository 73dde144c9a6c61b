/*
 * Wraps the Facebook Graph "me" request in an RxJava Single that emits a FacebookLoginResponse
 * built from the access token and the returned profile JSON. withToken creates the request. Its
 * callback sends Graph errors to the emitter's onError and passes any other response on to
 * onMeRequestResponse. The injected bundle sets which profile fields the request asks for.
 */
package io.vina.screen.login.domain

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.vina.screen.login.model.FacebookLoginResponse
import org.json.JSONObject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.dagger.FacebookParameters
import javax.inject.Inject

@ControllerScope
class GetFacebookProfile @Inject constructor(
    @FacebookParameters private val fieldsBundle: Bundle
) {

    fun withToken(accessToken: AccessToken): Single<FacebookLoginResponse> =
            Single.create<FacebookLoginResponse> { emitter ->
                meRequest(accessToken, emitter::onSuccess, emitter::onError).executeAsync()
            }.subscribeOn(Schedulers.io())

    private fun meRequest(
            accessToken: AccessToken,
            onSuccess: (FacebookLoginResponse) -> Unit,
            onError: (Throwable) -> Unit
    ): GraphRequest {
        Debug.d()
        return GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
            when {
                // The Graph error's own exception goes to the subscriber unchanged.
                response.error != null -> onError(response.error.exception)
                else -> onMeRequestResponse(accessToken, jsonObject, response, onSuccess, onError)
            }
        }.apply {
            parameters = fieldsBundle
        }
    }

    private fun onMeRequestResponse(
        accessToken: AccessToken,
        jsonObject: JSONObject,
        graphResponse: GraphResponse,
        onSuccess: (FacebookLoginResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Debug.d("json: %s, response: %s.", jsonObject, graphResponse)

        graphResponse.error?.let {
            Debug.e(it)
            onError(FacebookException(it.errorMessage))
            return
        }

        // Any exception thrown while building the response reaches the subscriber as an error
        // instead of escaping the SDK callback.
        try {
            onSuccess(FacebookLoginResponse(accessToken, jsonObject))
        } catch (e: Exception) {
            onError(e)
        }
    }
}
