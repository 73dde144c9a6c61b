/*
 * Calls the service for mutual Facebook users on Vina and composes the schedulers' IO-to-main
 * Single transformer. It is bound once per controller scope.
 */
package io.vina.screen.myvinas.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.User

import javax.inject.Inject

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class GetFacebookVinas @Inject constructor(
        val service: Service,
        val schedulers: RxSchedulers
) {

    fun get(): Single<List<User>> = service.getUsersMutualFacebookOnVina()
            .compose(schedulers.fromIoToMainForSingle())

}
