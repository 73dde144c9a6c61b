/*
 * Controller-scoped subcomponent that injects MyVinasActivityController and MyVinasController.
 * Controllers injected from one instance share its ControllerScope bindings.
 */
package io.vina.screen.myvinas.dagger

import dagger.Subcomponent

import io.vina.screen.myvinas.MyVinasActivityController
import io.vina.screen.myvinas.MyVinasController

import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface MyVinasComponent {

    fun inject(controller: MyVinasActivityController)

    fun inject(controller: MyVinasController)

}
