/*
 * Caches the user's friendships app-wide in a BehaviorSubject that starts as Empty and is filled
 * by a network download. Callers subscribe through fetch(), which starts the first download, and
 * refresh forces another one. update, updateWithFriendship and remove edit the cached list locally
 * and re-emit it. They leave an Empty cache unchanged but still re-emit it.
 */
package io.vina.screen.login.domain

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.vina.api.Service
import io.vina.extensions.safeLog
import io.vina.model.Friendships
import io.vina.model.Maybe
import io.vina.model.User
import io.vina.model.empty
import io.vina.model.just
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ApplicationScope
class FriendsRepository @Inject constructor(val service: Service, val schedulers: RxSchedulers) {

    val data = BehaviorSubject.createDefault<Maybe<List<Friendships>>>(empty())

    fun load() {
        // Download only when nothing has been loaded yet
        data.take(1).subscribe(Consumer {
            if (it is Maybe.Empty) download()
        }, ::safeLog)
    }

    fun refresh() = download()

    fun fetch(): BehaviorSubject<Maybe<List<Friendships>>> {
        load()
        return data
    }

    fun update(user: User) {
        // value is never null because the subject is created with a default.
        var friends = data.value!!
        if (friends is Maybe.Just) {
            var friendships = friends.data
            // Adds the user only when no friendship already has that friend id, so repeated calls
            // add no duplicates.
            if (friendships.none { it.friend?.id == user.id }) {
                val friendship = Friendships()
                friendship.friend = user
                friendships = friendships + friendship
            }
            friends = Maybe.Just(friendships)
        }
        data.onNext(friends)
    }

    fun updateWithFriendship(friendship: Friendships) {
        var friends = data.value!!
        if (friends is Maybe.Just) {
            val friendshipList = friends.data.map {
                if (it.friend?.id == friendship.friend?.id) {
                    friendship
                } else {
                    it
                }
            }
            friends = Maybe.Just(friendshipList)
        }
        data.onNext(friends)
    }

    fun remove(user: User) {
        var friends = data.value!!
        if (friends is Maybe.Just) {
            val friendshipList = friends.data.filter {
                it.friend?.id != user.id
            }
            friends = Maybe.Just(friendshipList)
        }
        data.onNext(friends)
    }

    private fun download() {
        service.getMyFriends()
                .onErrorReturn { emptyList() }
                .compose(schedulers.fromIoToMainForSingle())
                .subscribe({ data.onNext(just(it)) }) { data.onNext(empty()) }
    }
}
