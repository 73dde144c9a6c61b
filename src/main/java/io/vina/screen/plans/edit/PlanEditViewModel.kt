/*
 * Holds the plan being edited and sends edits to the server. getPlan loads the plan from the
 * page's cache and records each emission in a BehaviorSubject. planUpdate mutates that cached plan
 * and updatePlan later reads it, so getPlan must emit before either has a plan to act on. Saving
 * and deleting call the server first and change the local repository only after success.
 */
package io.vina.screen.plans.edit

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.model.Maybe
import io.vina.model.Plan
import io.vina.model.empty
import io.vina.model.just
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlansInteractor
import io.vina.screen.plans.newplan.domain.PlanPlace
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.plans.rspv.planDeletedEvent
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.rx.update
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope
class PlanEditViewModel @Inject constructor(
        val repository: PlansRepository,
        val plans: PlansInteractor,
        val schedulers: RxSchedulers
) : RxViewModel() {

    /**
     * Retains the latest lookup result, so later subscribers and updatePlan see it.
     */
    private val innerPlanCache = BehaviorSubject.create<Maybe<Plan>>()

    private val innerLocationEvent = PublishSubject.create<PlanPlace>()

    val planCache: Observable<Maybe<Plan>>
        get() = innerPlanCache.hide()

    val locationUpdate: Observable<PlanPlace>
        get() = innerLocationEvent.hide()

    fun getPlan(page: PlansPage, planId: String): Observable<Maybe<Plan>> = repository
            .getCache(page)
            .findPlan(planId)
            .doOnNext {
                innerPlanCache.onNext(it)
            }

    fun newPlace(place: PlanPlace) {
        innerLocationEvent.onNext(place)
    }

    /**
     * Runs f on the same Plan instance held in the cache and re-emits it. An Empty value stays
     * Empty and f is not called.
     */
    fun planUpdate(f: Plan.() -> Unit): Disposable = innerPlanCache.update { old ->
        when (old) {
            is Maybe.Empty -> empty()
            is Maybe.Just -> {
                val plan = old.data
                f(plan)
                just(plan)
            }
        }
    }

    fun deletePlan(plan: Plan): Completable = plans.deletePlan(plan.id())
            .compose(schedulers.fromIoToMainForCompletable())
            .doOnComplete {
                // Runs only after the server delete completes. On failure the local copy stays and
                // planDeletedEvent is not fired.
                repository.deletePlanLocally(plan)
                planDeletedEvent.onNext(Unit)
            }

    fun updatePlan(): Completable =
            innerPlanCache
                    .take(1)
                    .flatMapCompletable {
                        when (it) {
                            is Maybe.Just -> {
                                val plan = it.data
                                plans.updatePlan(plan).doOnComplete {
                                    repository.updatePlan(plan)
                                }
                            }
                            is Maybe.Empty -> Completable.complete()
                        }
                    }
                    .compose(schedulers.fromIoToMainForCompletable())
}
