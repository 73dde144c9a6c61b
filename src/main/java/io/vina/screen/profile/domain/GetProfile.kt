/*
 * Fetches a user by id from the API service as a Single; fromId passes the id straight through to
 * service.getUser.
 */
package io.vina.screen.profile.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.User
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class GetProfile @Inject constructor(
    private val service: Service
) {

    fun fromId(userId: String): Single<User> {
        return getUser(userId)
    }

    private fun getUser(userId: String): Single<User> {
        return service.getUser(userId)
    }
}
