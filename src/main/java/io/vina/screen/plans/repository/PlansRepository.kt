/*
 * Keeps one PlansCache per PlansPage, created on first request with a loader that calls that
 * page's endpoint, and pushes plan changes into those caches. A single plan is fetched with its
 * comments and delivered on the main thread, then written into every cache or into one page's
 * cache. Hiding a plan removes it from all caches at once and puts it back into the MY page on
 * error. Calls keyed by page do nothing and return null until getCache has created that page's
 * cache.
 */
package io.vina.screen.plans.repository

import io.reactivex.Single
import io.vina.extensions.safeLog
import io.vina.model.Plan
import io.vina.model.User
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlanCommentsInteractor
import io.vina.screen.plans.domain.PlansInteractor
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers

@ApplicationScope
class PlansRepository @Inject constructor(
        private val plans: PlansInteractor,
        private val comments: PlanCommentsInteractor,
        private val schedulers: RxSchedulers) {

    /**
     * Holds only caches already created through getCache; it is a plain HashMap, so access is not
     * synchronized.
     */
    val caches: HashMap<PlansPage, PlansCache> = java.util.HashMap<PlansPage, PlansCache>()

    fun getCache(key: PlansPage): PlansCache =
        caches.getOrPut(key) {
            // The loader is a lambda, so the request runs only when the cache asks for data.
            PlansCache({ plans.requestForKey(key.endpoint) }, schedulers)
        }

    fun updatePlan(plan: Plan) {
        // Every existing cache gets the change, whichever pages the plan appears on.
        caches.forEach {
            it.value.updatePlan(plan)
        }
    }

    fun clearAll() {
        caches.forEach {
            it.value.clear()
        }
    }

    fun refresh(key: PlansPage) = caches[key]?.refresh()

    fun insertPlan(key: PlansPage, plan: Plan) = caches[key]?.insertPlan(plan)

    fun insertOrUpdatePlan(key: PlansPage, plan: Plan) = caches[key]?.insertOrUpdate(plan)

    fun updatePlanWithComments(planId: String) {
        getPlanWithComments(planId).subscribe({
            it?.let { updatePlan(it) }
        }, { safeLog(it) })
    }

    fun insertFetchedPlan(planId: String, page: PlansPage) {
        getPlanWithComments(planId).subscribe({
            it?.let { insertOrUpdatePlan(page, it) }
        }, { safeLog(it) })
    }

    /**
     * Comments are requested only after the plan request succeeds. A null body still fetches
     * comments, then the Single fails because RxJava 2 cannot emit null.
     */
    fun getPlanWithComments(planId: String): Single<Plan?> {
        return plans.plan(planId)
                .flatMap { planR ->
                    comments.getComments(planId).map {
                        val plan = planR.body()
                        plan?.comments = it
                        plan
                    }
                }
                .compose(schedulers.fromIoToMainForSingle())
    }

    fun hidePlan(plan: Plan, user: User) {
        plans.hidePlan(plan, user)
                .compose(schedulers.fromIoToMainForCompletable())
                .doOnSubscribe { deletePlanLocally(plan) }
                .doOnError { insertOrUpdatePlan(PlansPage.MY, plan) }
                .subscribe({ /* Success */ }, { safeLog(it) })
    }

    fun deletePlanLocally(plan: Plan) {
        caches.forEach { it.value.deletePlan(plan) }
    }

    fun deletePlanLocally(key: PlansPage, plan: Plan) = caches[key]?.deletePlan(plan)
}
