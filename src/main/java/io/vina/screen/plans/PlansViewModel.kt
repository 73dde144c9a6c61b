/*
 * Forwards page refresh requests to the repository cache for that page; one instance is created
 * per controller scope.
 */
package io.vina.screen.plans

import io.vina.screen.plans.repository.PlansRepository
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope
class PlansViewModel @Inject constructor(
    private val repository: PlansRepository
) : RxViewModel() {
    fun refreshPage(page: PlansPage) {
        repository.getCache(page).refresh()
    }
}
