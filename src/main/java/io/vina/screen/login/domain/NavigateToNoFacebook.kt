/*
 * Pushes a new NoFacebookController onto the injected controller's router, so the current screen
 * stays beneath it on the back stack.
 */
package io.vina.screen.login.domain

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.screen.nofacebook.NoFacebookController
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class NavigateToNoFacebook @Inject constructor(private val controller: Controller) {

    fun go() {
        controller.router.pushController(RouterTransaction.with(NoFacebookController()))
    }
}
