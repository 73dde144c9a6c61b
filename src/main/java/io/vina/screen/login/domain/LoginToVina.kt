/*
 * Turns a Facebook login into an app session. It copies the profile fields, the Facebook token and
 * user id, and the device id into a new Session, sends it through Service.createSession, and maps
 * the reply into a LoginResponse with the user and auth token. A failure while building the
 * session, or a missing field in the reply, reaches the subscriber as an error instead of being
 * thrown.
 */
package io.vina.screen.login.domain

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.vina.api.Service
import io.vina.model.Session
import io.vina.screen.login.model.FacebookLoginResponse
import io.vina.screen.login.model.LoginResponse
import io.vina.shared.provider.DeviceIdProvider
import javax.inject.Inject
import ru.noties.debug.Debug.d
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class LoginToVina @Inject constructor(
        private val deviceIdProvider: DeviceIdProvider,
        private val service: Service) {

    fun withFacebookResponse(facebookLoginResponse: FacebookLoginResponse) : Single<LoginResponse> {

        d("LoginClient.login(facebookLoginResponse: %s", facebookLoginResponse)

        val session = Session()
        // Any exception here, for example from getDeviceId, is returned as an error Single rather
        // than thrown to the caller.
        try {
            session.firstName = facebookLoginResponse.firstName
            session.lastName = facebookLoginResponse.lastName
            session.gender = facebookLoginResponse.gender
            session.email = facebookLoginResponse.email
            session.facebookAuthToken = facebookLoginResponse.accessToken.token
            session.facebookUid = facebookLoginResponse.accessToken.userId
            session.deviceId = deviceIdProvider.getDeviceId()

        } catch (e : Exception) {

            return Single.error(e)
        }

        return service.createSession(session).map { apiSession ->

            d("LoginClient.login received ApiSession: %s", apiSession)

            // A null user or token throws inside map, which fails the Single.
            val user = apiSession.user ?: throw Exception("No User present in Session response.")
            val authToken = apiSession.authToken ?: throw Exception("No Token present in Session response.")

            return@map LoginResponse(user, authToken)

        }.subscribeOn(Schedulers.io())

    }
}
