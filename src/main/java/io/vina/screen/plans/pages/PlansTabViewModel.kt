/*
 * Gives the plans tab its data stream and ready-made list rows. dataObservable reads the page's
 * cache through the repository, applies the caller's mapper to success payloads and moves delivery
 * through the schedulers transformer. The two grouping functions turn raw plans into PlanItem
 * rows, and date grouping is handed to PlansPartitioner. emptyView and loadingView wrap
 * PlanItemViews factories.
 */
package io.vina.screen.plans.pages

import io.reactivex.Observable
import io.vina.R
import io.vina.base.ListItem
import io.vina.extensions.and
import io.vina.extensions.mapSuccess
import io.vina.extensions.State
import io.vina.model.Plan
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.pages.domain.PlanItemViews
import io.vina.screen.plans.pages.domain.PlansPartitioner
import io.vina.screen.plans.repository.PlansRepository
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope class PlansTabViewModel @Inject constructor(
    val itemViews: PlanItemViews,
    val repository: PlansRepository,
    private val schedulers: RxSchedulers,
    private val partitioner: PlansPartitioner
) : RxViewModel() {

    fun dataObservable(
        cacheKey: PlansPage,
        mapper: (List<Plan>) -> List<PlanItem>
    ): Observable<State<List<PlanItem>>> = repository.getCache(cacheKey).fetch()
            .map { it.mapSuccess(mapper) }
            .compose(schedulers.fromIoToMain())

    /**
     * This when is exhaustive over PlansPage, so a new page constant will not compile until it
     * gets an empty view here.
     */
    fun emptyView(cacheKey: PlansPage): List<ListItem> = when (cacheKey) {
        PlansPage.DISCOVER -> itemViews.emptyDiscover()
        PlansPage.MY -> itemViews.emptyMy()
        PlansPage.HOSTING -> itemViews.emptyHosting()
    }

    fun loadingView(): List<ListItem> = itemViews.plansLoading()

    fun groupPlansByDate(plans: List<Plan>): List<PlanItem> = partitioner.partitionPlans(plans)

    fun groupPlansByQuery(plans: List<Plan>): List<PlanItem> {
        // groupBy keeps queries in the order in which their first plan appears, and that order
        // fixes the order of sections in the flattened result.
        val grouped = plans.groupBy { it.query }
            .filterValues { it.isNotEmpty() }
            .mapValues {
                val query = it.key
                val queryPlans = it.value
                val currentUserId = partitioner.currentUserId
                // Unreplied invitations get a resource title followed by rows sorted by time. For
                // example, plans at 18:00 and 09:00 come out 09:00 first, and each row is RsvpYes
                // if the current user has RSVPed, otherwise RsvpNo.
                if (query == "with_unreplied_invitation_for") {
                    PlanItem.ResourceTitle(R.string.plans_query_with_invitation_unreplied) and
                            queryPlans.sortedBy(Plan::selectedTime)
                                    .map {
                                        if (it.rsvped(currentUserId)) PlanItem.RsvpYes(it)
                                        else PlanItem.RsvpNo(it)
                                    }
                } else {
                    partitioner.partitionPlans(queryPlans)
                }
            }
        return grouped.flatMap { it.value }
    }

}
