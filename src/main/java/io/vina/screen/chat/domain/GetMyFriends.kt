/*
 * Fetches friendship records from the API service once, as a Single emitting one list; no
 * scheduler is applied here.
 */
package io.vina.screen.chat.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.Friendships
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class GetMyFriends @Inject constructor(
  private val service: Service
){
  fun get(): Single<List<Friendships>> = service.getMyFriends()
}
