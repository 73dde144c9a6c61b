/*
 * Keeps one app-wide NewPlanState in a BehaviorSubject that starts at Initial, so new observers
 * get the current step at once; callers change it through update or handleBack.
 */
package io.vina.screen.plans.newplan.domain

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.update

@ApplicationScope
class NewPlanStateHolder @Inject constructor() {
    private val state: BehaviorSubject<NewPlanState> = BehaviorSubject.createDefault(NewPlanState.Initial())

    val observable: Observable<NewPlanState> = state.hide()

    fun update(u: (NewPlanState) -> NewPlanState) = state.update(u)

    fun handleBack() = state.update { it.back() }

    /**
     * Check this before calling handleBack, because back() throws on Initial and on Sent.
     */
    fun shouldFinish() = state.value is NewPlanState.Initial || state.value is NewPlanState.Sent
}
