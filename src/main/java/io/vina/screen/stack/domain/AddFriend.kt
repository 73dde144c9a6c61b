/*
 * Adds a friend optimistically. The local friends store is updated before the server call, and the
 * local entry is removed if the chain fails.
 */
package io.vina.screen.stack.domain

import io.vina.api.Service
import io.vina.model.Friendship
import io.vina.model.User
import io.vina.screen.login.domain.FriendsRepository
import io.vina.service.user.UserService
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ControllerScope
class AddFriend @Inject constructor(
        val service: Service,
        val rxSchedulers: RxSchedulers,
        val friends: FriendsRepository,
        val userService: UserService) {

    /**
     * Create a friendship; the user is dropped from the friends again if the request fails.
     */
    fun add(user: User) {
        // Runs before the request so the friend is present locally at once; the error handler
        // passed to subscribe undoes it.
        friends.update(user)
        val friendship = Friendship().apply {
            friendId = user.id
        }
        service.addFriend(friendship)
                .doOnSuccess { updatedUser -> friends.updateWithFriendship(updatedUser) }
                .flatMapCompletable { userService.updateCurrentUser { it.vinasCount = it.vinasCount + 1 }.onErrorComplete() }
                .compose(rxSchedulers.fromIoToMainForCompletable())
                .subscribe({}, { friends.remove(user) })
    }
}
