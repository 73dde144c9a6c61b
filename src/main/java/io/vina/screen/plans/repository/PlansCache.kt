/*
 * Keeps a list of plans as a single state in a behavior subject that starts at State.Initial and
 * is replaced whole by downloads and local edits. A download calls the provider, switches through
 * the schedulers' IO-to-main transform and pushes a loading state, then a success or error state.
 * Readers see only the hidden observable or findPlan, so every change reaches current subscribers.
 * clear followed by fetch starts a new download.
 */
package io.vina.screen.plans.repository

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.vina.extensions.State
import io.vina.extensions.error
import io.vina.extensions.loading
import io.vina.extensions.mapSuccess
import io.vina.extensions.safeLog
import io.vina.extensions.success
import io.vina.model.Plan
import io.vina.model.empty
import io.vina.model.just
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.rx.update

class PlansCache(
        private val provider: () -> Observable<List<Plan>>,
        val schedulers: RxSchedulers
) {

    /**
     * Starting at Initial makes the first fetch download; each new subscriber first receives the
     * latest state.
     */
    private val cache = BehaviorSubject.createDefault<State<List<Plan>>>(State.Initial)

    val observable: Observable<State<List<Plan>>> = cache.hide()

    fun fetch(): Observable<State<List<Plan>>> {
        // take(1) reads the current state once and completes, so repeated fetch calls download
        // only while the state is still Initial.
        cache.take(1).subscribe {
            if (it == State.Initial) download()
        }
        return observable
    }

    fun refresh() {
        download()
    }

    /**
     * Retrieves a [Plan] from the cache by id. This method is lazy - the actual emission of the
     * [Plan] will only occur if and when the returned [Observable] is subscribed to; the cache
     * does not have to actively subscribe to it.
     */
    fun findPlan(planId: String): Observable<io.vina.model.Maybe<Plan>> = cache
            .flatMapMaybe { state ->
                when (state) {
                    is State.Success -> Maybe.just(try {
                        // first throws when no plan has this id, and the catch turns that into an
                        // empty result.
                        just(state.value.first { it.id() == planId })
                    } catch (e: Exception) {
                        empty()
                    })
                    else -> Maybe.never()
                }
            }

    /**
     * Initial or Loading becomes a one-plan success, which a running download's result later
     * overwrites.
     */
    fun updatePlan(plan: Plan): Disposable = cache.update { state ->
        when (state) {
            is State.Initial -> success(listOf(plan))
            is State.Loading -> success(listOf(plan))
            is State.Success -> success(
                    state.value.map { if (it.id() == plan.id()) plan else it }
            )
            else -> state
        }
    }

    fun deletePlan(plan: Plan): Disposable = cache.update { state ->
        when (state) {
            is State.Success -> success(state.value.filter { it.id() != plan.id() })
            else -> state
        }
    }

    fun clear() {
        cache.onNext(State.Initial)
    }

    fun insertPlan(plan: Plan): Disposable = cache.update {
        it.mapSuccess { plans ->
            if (plans.any { it.id() == plan.id() }) {
                plans
            } else {
                plans + plan
            }
        }
    }

    /**
     * Example: with [a, b], a plan with b's id gives [a, plan]; an unknown id gives [a, b, plan].
     */
    fun insertOrUpdate(plan: Plan): Disposable = cache.update {
        it.mapSuccess { plans ->
            when {
                plans.none { it.id() == plan.id() } -> plans + plan
                else -> plans.map { if (it.id() == plan.id()) plan else it }
            }
        }
    }

    private fun download() {
        provider()
                .compose(schedulers.fromIoToMain())
                .map { success(it) }
                .onErrorReturn { error(it) }
                .startWith(loading())
                .subscribe(cache::onNext, ::safeLog)
    }

}
