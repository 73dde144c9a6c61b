/*
 * Fetches matches from the API service once, as a Single emitting a list of users.
 */
package io.vina.screen.chat.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.User
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class GetMatches @Inject constructor(
  private val service: Service
){
  fun get(): Single<List<User>> = service.getMatches()
}
