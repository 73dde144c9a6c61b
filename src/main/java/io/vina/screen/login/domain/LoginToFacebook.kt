/*
 * Supplies a Facebook access token as an RxJava Single, reusing the token already held by
 * FacebookAccessToken and otherwise launching the SDK login from the activity. requestToken
 * registers a FacebookCallback on the CallbackManager to settle the Single, registers the
 * controller for the request code, then starts the login. The result only arrives after the host
 * passes the activity result through onActivityResult into that same CallbackManager. On cancel or
 * error it logs out of Facebook before failing the Single.
 */
package io.vina.screen.login.domain

import android.app.Activity
import android.content.Intent
import com.bluelinelabs.conductor.Controller
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.Single
import io.vina.screen.login.model.FacebookAccessToken
import javax.inject.Inject
import ru.noties.debug.Debug.d
import ru.noties.debug.Debug.e
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.dagger.FacebookPermissions
import studio.welvador.lib.dagger.FacebookRequestCode

@ControllerScope
class LoginToFacebook @Inject constructor(
        private val activity: Activity,
        private val controller: Controller,
        private val loginManager: LoginManager,
        private val accessToken: FacebookAccessToken,
        private val callbackManager: CallbackManager,
        @FacebookRequestCode private val requestCode: Int,
        @FacebookPermissions private val permissions: List<String>) {

    fun login() : Single<AccessToken> {

        // If a token already exists, no callback is registered and no login screen appears.
        accessToken.currentAccessToken?.let {
            return Single.just(it)
        }

        return requestToken()
    }

    /**
     * The controller's own onActivityResult must call this, or the callback never fires and the
     * Single never completes; the Boolean is whatever the CallbackManager reports.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) : Boolean {
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun requestToken() : Single<AccessToken> {

        // The body runs on each subscription, so each subscriber registers a new callback and
        // launches a new login.
        return Single.create { emitter ->

            d("Registering Callback.")
            loginManager.registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    d()
                    // A null result is treated as a failure with the generic message rather than
                    // emitting no token.
                    if (result == null) {
                        emitter.onError(FacebookException(FACEBOOK_EXCEPTION_MESSAGE))
                    } else {
                        emitter.onSuccess(result.accessToken)
                    }
                }

                override fun onCancel() {
                    d()
                    // Logging out clears the SDK's login state, so a later login() finds no stale
                    // token and asks again.
                    loginManager.logOut()
                    emitter.onError(LoginCancelledException())
                }

                override fun onError(error: FacebookException?) {
                    e(error)
                    loginManager.logOut()
                    emitter.onError(error ?: FacebookException(FACEBOOK_EXCEPTION_MESSAGE))
                }
            })

            // Both registrations come before the launch so the returned activity result can reach
            // the callback.
            controller.registerForActivityResult(requestCode)
            loginManager.logInWithReadPermissions(activity, permissions)
        }
    }

    /**
     * Lets subscribers tell a user cancel apart from a FacebookException.
     */
    class LoginCancelledException : Exception("Login was cancelled.")

    private companion object {
        const val FACEBOOK_EXCEPTION_MESSAGE = "Unknown error occurred during Facebook login."
    }
}
