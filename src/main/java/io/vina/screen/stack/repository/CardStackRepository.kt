/*
 * Keeps the latest card-stack state in a BehaviorSubject that starts as State.Initial and exposes
 * it read-only as cards. fetchDeck pushes the GetCardStack result, or a State.Error on failure,
 * into that subject, while clear and fakeLoading push Initial or Loading directly.
 */
package io.vina.screen.stack.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.extensions.State
import io.vina.model.Card
import io.vina.screen.stack.domain.GetCardStack
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope

@ApplicationScope
class CardStackRepository @Inject constructor(
    private val getDeck: GetCardStack
) {

    private val cache = BehaviorSubject.createDefault<State<Pair<MutableList<Card>, Int>>>(State.Initial)
    val cards: Observable<State<Pair<MutableList<Card>, Int>>> = cache.hide()!!

    /**
     * Starts a fetch and returns the shared stream, so a new subscriber first gets the current
     * cached state and then any later updates.
     */
    fun refreshedDeck() =
            fetchDeck().let { cards }

    fun fetchDeck() {
        getDeck.get().subscribe(
                { cache.onNext(it) },
                { cache.onNext(State.Error(it)) }
        )
    }

    fun clear() {
        cache.onNext(State.Initial)
    }

    fun fakeLoading() {
        cache.onNext(State.Loading)
    }
}
