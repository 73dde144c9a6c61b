/*
 * Loads the current user's card stack as a stream of states. It emits loading first, then either
 * success with the filtered cards and the match count, or an error state. refreshEvent is an
 * application-scoped subject that callers can emit into or observe.
 */
package io.vina.screen.stack.domain

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.vina.api.Service
import io.vina.extensions.error
import io.vina.extensions.loading
import io.vina.extensions.State
import io.vina.extensions.success
import io.vina.model.Card
import io.vina.model.CardType
import io.vina.repository.user.UserPreference
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ApplicationScope
class GetCardStack @Inject constructor(
        private val userPreference: UserPreference,
        private val service: Service,
        private val rxSchedulers: RxSchedulers
) {
    val refreshEvent: PublishSubject<Unit> = PublishSubject.create()

    fun get(): Observable<State<Pair<MutableList<Card>, Int>>> {
        val user = userPreference.get()
        val id = user?.id
        // Without a stored user id the stream fails outright with no loading state, whereas a
        // failed request becomes an error state.
        return if (id != null) {
            service.getStack(id)
                    .toObservable()
                    .map { cardStack ->
                        success(Pair((cardStack.cards?.filter {
                            // Age and Emoji cards are dropped. A null list becomes empty and a
                            // null matchCount becomes 0, so one Age card plus one other card with
                            // no count yields that other card paired with 0.
                            val type = it.type
                            type != CardType.Age && type != CardType.Emoji
                        }?.toMutableList() ?: mutableListOf()), cardStack.matchCount ?: 0)) as State<Pair<MutableList<Card>, Int>>
                    }
                    .startWith(loading())
                    .onErrorReturn { error(it) }
                    .compose(rxSchedulers.fromIoToMain())
        } else Observable.error(Exception("No current User."))
    }
}
