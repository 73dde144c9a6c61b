/*
 * Wraps the Facebook SDK's global current access token as an injectable property; each read and
 * write goes straight to AccessToken's static methods.
 */
package io.vina.screen.login.model

import com.facebook.AccessToken
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope

@ApplicationScope
class FacebookAccessToken @Inject constructor() {

    var currentAccessToken: AccessToken?
        get() = AccessToken.getCurrentAccessToken()

        set(accessToken) {
            AccessToken.setCurrentAccessToken(accessToken)
        }
}
