/*
 * Fetches and saves contacts through the Service. Each call runs on the IO scheduler and delivers
 * its result on the main thread. A successful save updates the friends repository and then runs
 * the caller's callback. A failed save only prints its stack trace.
 */
package io.vina.screen.list.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.VinaContact
import io.vina.screen.login.domain.FriendsRepository
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.rx.update
import javax.inject.Inject

@ControllerScope
class RemoteContacts @Inject
constructor(
        val service: Service,
        val schedulers: RxSchedulers,
        val friendsRepo: FriendsRepository
) {

    fun get(): Single<List<VinaContact>> {
        return service.getContact().compose(schedulers.fromIoToMainForSingle())
    }

    // The save is subscribed here, so callers get no handle to it. complete runs only on success,
    // and the default callback does nothing.
    fun save(contact: VinaContact, complete: () -> Unit = { }) {
        service.saveContact(contact)
                .compose(schedulers.fromIoToMainForCompletable())
                .subscribe({
                    friendsRepo.data.update { it }
                    complete()
                }, { it.printStackTrace() })
    }

}
