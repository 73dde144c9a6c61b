/*
 * Dagger subcomponent in controller scope that fills MainController's injected fields.
 */
package io.vina.screen.root

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
interface MainSubcomponent {
    fun inject(controller: MainController)
}
