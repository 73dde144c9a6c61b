/*
 * Controller-scoped Dagger subcomponent, with no modules, that injects into a LoadingController.
 */
package io.vina.screen.loading

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
internal interface LoadingSubcomponent {

    fun inject(loadingController: LoadingController)

}
