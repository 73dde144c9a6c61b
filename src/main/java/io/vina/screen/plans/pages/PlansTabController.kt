/*
 * Shows one plans tab, picked by a PlansPage name stored in its arguments. On attach it subscribes
 * to the view model's state stream for that page and passes mapPlans, so the discover page groups
 * plans by query and the other pages group them by date. Each emitted state redraws the same
 * RecyclerListView with loading rows, the page's empty rows, or one list item per PlanItem. The
 * dependency component is taken from the parent PlansController, so this controller must be hosted
 * inside one.
 */
package io.vina.screen.plans.pages

import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.base.RecyclerListView
import io.vina.base.VinaVMController
import io.vina.extensions.sealed
import io.vina.model.Plan
import io.vina.screen.plans.PlansController
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.dagger.PlansComponent
import io.vina.extensions.State

const val plansTabKey = "plans-tab-cache-key"


class PlansTabController(
    args: Bundle? = null
) : VinaVMController<ActivityComponent, PlansComponent, PlansTabViewModel>(args) {

    override val layoutId: Int = R.layout.screen_plans_recycler

    /**
     * Fails fast when the parent is not a PlansController or has no component.
     */
    override fun createControllerComponent(activityComponent: ActivityComponent): PlansComponent =
            (parentController as? PlansController)?.plansComponent
                    ?: throw IllegalStateException("Bad component in PlansTabController")

    override fun onInject(component: PlansComponent) { component.inject(this) }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The arguments must hold a PlansPage constant name under plansTabKey, because valueOf
        // throws for any other name.
        val cacheKey = PlansPage.valueOf(args.getString(plansTabKey))
        // bindToLifecycle ties the subscription to this view, so it is disposed when the view
        // detaches.
        viewModel.dataObservable(cacheKey, { plans -> mapPlans(plans, cacheKey) })
                .bindToLifecycle(view)
                .subscribe {
                    when (it) {
                        is State.Initial -> showLoading(view)
                        is State.Loading -> showLoading(view)
                        is State.Success -> showPlans(view, it.value, cacheKey)
                        is State.Error -> showError(view, cacheKey)
                    }.sealed
                }
    }

    fun showLoading(view: View) {
        view.findViewById<RecyclerListView>(R.id.plans_list)
                .show(viewModel.loadingView())
    }

    fun showError(view: View, cacheKey: PlansPage) {
        view.findViewById<RecyclerListView>(R.id.plans_list)
                .show(viewModel.emptyView(cacheKey))
    }

    fun showPlans(view: View, plans: List<PlanItem>, cacheKey: PlansPage) {
        val plansList = view.findViewById<RecyclerListView>(R.id.plans_list)
        // An empty success falls back to the same empty rows as an error, so a tab with no plans
        // never shows a blank list.
        val itemViews = if (plans.isNotEmpty()) {
            plans.map {
                when(it) {
                    is PlanItem.RsvpYes -> viewModel.itemViews.planView(it.plan, cacheKey)
                    is PlanItem.RsvpNo -> viewModel.itemViews.rsvpView(it.plan, cacheKey)
                    is PlanItem.RsvpCancel -> viewModel.itemViews.rsvpNoView(it.plan, cacheKey, viewModel.repository)
                    is PlanItem.Title -> viewModel.itemViews.sectionTitle(it.title)
                    is PlanItem.ResourceTitle -> viewModel.itemViews.sectionTitle(it.title)
                }
            }
        } else {
            viewModel.emptyView(cacheKey)
        }
        plansList.show(itemViews)
    }

    /**
     * Only DISCOVER uses query grouping, and every other page goes through the date partitioner.
     */
    fun mapPlans(plans: List<Plan>, cacheKey: PlansPage) = when (cacheKey) {
        PlansPage.DISCOVER -> viewModel.groupPlansByQuery(plans)
        else -> viewModel.groupPlansByDate(plans)
    }
}
