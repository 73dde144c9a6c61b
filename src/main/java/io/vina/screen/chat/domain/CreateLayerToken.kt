/*
 * Asks the service for a Layer identity token for a user id and nonce, and emits only the token
 * string, using the shared schedulers transformer.
 */
package io.vina.screen.chat.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.LayerIdentity
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers

@ApplicationScope
class CreateLayerToken @Inject constructor(
  private val service: Service,
  private val rxSchedulers: RxSchedulers
) {
  fun forUserId(userId: String, withNonce: String): Single<String> {
    return service.createLayerIdentityToken(
      LayerIdentity(userId, withNonce)
    ).map {
      // A null token is emitted as an empty string rather than as an error, so callers must check
      // for it.
      it.token ?: ""
    }.compose(rxSchedulers.fromIoToMainForSingle())
  }
}
