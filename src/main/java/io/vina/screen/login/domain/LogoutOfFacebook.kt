/*
 * Wraps LoginManager.logOut so screens can end the Facebook login through an injected dependency.
 */
package io.vina.screen.login.domain

import com.facebook.login.LoginManager
import javax.inject.Inject
import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
class LogoutOfFacebook @Inject constructor(private val loginManager: LoginManager) {

    fun logout() {
        loginManager.logOut()
    }
}
