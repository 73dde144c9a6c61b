/*
 * Requests the users returned by the service's mutual-Facebook call. The resulting Single is
 * passed through the shared schedulers' Single transformer, and there is one instance per
 * controller scope.
 */
package io.vina.screen.invite.facebook.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.User
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class FacebookContacts @Inject constructor(
        val service: Service,
        val schedulers: RxSchedulers) {

    /**
     * The class keeps no result of its own between calls.
     */
    fun get(): Single<List<User>> {
        return service.getUsersMutualFacebookOnVina()
                .compose(schedulers.fromIoToMainForSingle())
    }
}
