/*
 * Removes a friendship on the server, then refreshes the local friends store and decrements the
 * current user's vinas count. A failure anywhere in that chain calls friends.update with the
 * friend.
 */
package io.vina.screen.stack.domain

import io.reactivex.Completable
import io.vina.api.Service
import io.vina.model.Friendships
import io.vina.screen.chat.domain.MatchesRepository
import io.vina.screen.login.domain.FriendsRepository
import io.vina.service.user.UserService
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ControllerScope
class RemoveFriend @Inject constructor(
        val service: Service,
        val rxSchedulers: RxSchedulers,
        val friends: FriendsRepository,
        val userService: UserService,
        val matchesRepository: MatchesRepository
    )
{
    /**
     * Remove a friendship; the friend is put back if the request fails.
     */
    fun remove(friendship: Friendships) {
        val id = friendship.id
        val friend = friendship.friend
        // A friendship missing its id or its friend is ignored and no request is made.
        if (id != null && friend != null) {
            service.removeFriend(id)
                    .andThen(Completable.fromAction { friends.refresh() })
                    .andThen(userService.updateCurrentUser { it.vinasCount = it.vinasCount - 1 })
                .compose(rxSchedulers.fromIoToMainForCompletable())
                    .subscribe({}, { friends.update(friend) })
        }
    }
}
