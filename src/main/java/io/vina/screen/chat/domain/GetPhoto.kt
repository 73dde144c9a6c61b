/*
 * Loads a user's photos from the API service and composes the Single with the IO-to-main
 * transformer from RxSchedulers before returning it.
 */
package io.vina.screen.chat.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.Photo
import io.vina.model.User
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ControllerScope
class GetPhoto @Inject constructor(
  private val service: Service,
  private val rxSchedulers: RxSchedulers
){
  fun get(user: User): Single<List<Photo>> {
    // A null user id is sent as an empty string.
    return service.getPhoto(user.id?: "")
      .compose(rxSchedulers.fromIoToMainForSingle())
  }
}
