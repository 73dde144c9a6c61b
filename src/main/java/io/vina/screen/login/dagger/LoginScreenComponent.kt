/*
 * Declares the controller-scoped Dagger subcomponent that injects LoginScreenModule bindings into
 * a LoginController.
 */
package io.vina.screen.login.dagger

import dagger.Subcomponent
import io.vina.screen.login.LoginController
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent(modules = [LoginScreenModule::class])
interface LoginScreenComponent {
    fun injectLoginController(loginController: LoginController)
}
