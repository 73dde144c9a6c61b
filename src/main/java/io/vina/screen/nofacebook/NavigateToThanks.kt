/*
 * Replaces the top controller on the injected controller's router with the thanks screen, so the
 * replaced screen leaves the back stack.
 */
package io.vina.screen.nofacebook

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.screen.nofacebookthanks.NoFacebookThanksController
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class NavigateToThanks @Inject constructor(private val controller: Controller) {

    fun go() {
        controller.router.replaceTopController(RouterTransaction.with(NoFacebookThanksController()))
    }
}
