/*
 * Hosts the plans screen. On every attach it sets up the toolbar menu, whose new-plan item opens
 * NewPlanActivity, and sets the pager adapter once. It then links the TabLayout and ViewPager in
 * both directions and subscribes to two shared events: a scroll event moves the pager to the
 * page's ordinal, and a refresh event is passed to the view model. The page index from the args is
 * applied only on the first attach. The file also builds the invite text used for sharing.
 */
package io.vina.screen.plans

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.base.VinaVMController
import io.vina.extensions.event
import io.vina.extensions.safeLog
import io.vina.model.Plan
import io.vina.screen.plans.dagger.PlansComponent
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.root.TaggedController

/**
 * A shared stream; a posted PlansPage is passed to PlansViewModel.refreshPage while the view is
 * attached.
 */
val plansRefreshedEvent = event<PlansPage>()

/**
 * A shared stream; a posted PlansPage selects the pager page at its ordinal.
 */
val plansPageScrollEvent = event<PlansPage>()

class PlansController(
    args: Bundle? = null
) : VinaVMController<ActivityComponent, PlansComponent, PlansViewModel>(args), TaggedController {

    companion object {
        const val TAG = "io.vina.screen.plans.PlansController"
    }

    override val tag: String
        = TAG

    lateinit var plansComponent: PlansComponent

    val adapter by lazy(LazyThreadSafetyMode.NONE) { PlansAdapter(this) }

    // Set on the first attach so later re-attaches don't override the page the user has chosen.
    private var initialPageApplied = false

    override val layoutId = R.layout.screen_plans

    override fun createControllerComponent(activityComponent: ActivityComponent): PlansComponent {
        plansComponent = activityComponent.plansComponent()
        return plansComponent
    }

    override fun onInject(component: PlansComponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        with(view.findViewById<Toolbar>(R.id.toolbar)) {
            menu.clear()
            inflateMenu(R.menu.menu_plan)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.new_plan -> activity?.let { it.startActivity(Intent(it, NewPlanActivity::class.java)) }
                }
                true
            }
        }

        val pager = view.findViewById<ViewPager>(R.id.pager).apply {
            // Setting the adapter again would move the pager back to the first page.
            if (this.adapter == null) this.adapter = this@PlansController.adapter
        }

        view.findViewById<TabLayout>(R.id.tab_layout).apply {
            // Clearing before adding stops listeners from piling up, since onAttach runs again on
            // every re-attach.
            pager.clearOnPageChangeListeners()
            pager.addOnPageChangeListener(CustomTabLayout(this))
        }

        // Cleared for the same reason, so only one tab-selected listener drives the pager.
        view.findViewById<TabLayout>(R.id.tab_layout).clearOnTabSelectedListeners()
        view.findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    view.findViewById<ViewPager>(R.id.pager).setCurrentItem(tab.position, true)
                }
            }
        )

        // bindToLifecycle(view) ends the subscription when the view goes away.
        plansPageScrollEvent.bindToLifecycle(view).subscribe {
            view.findViewById<ViewPager>(R.id.pager).setCurrentItem(it.ordinal)
        }

        plansRefreshedEvent.bindToLifecycle(view).subscribe({
            viewModel.refreshPage(it)
        }, { safeLog(it) })

        // Select the page passed in args after a short delay
        if (!initialPageApplied) {
            initialPageApplied = true
            // When plansPageKey is missing, index 0 selects DISCOVER.
            view.postDelayed(
                { view.findViewById<ViewPager>(R.id.pager).setCurrentItem(args.getInt(plansPageKey, 0)) },
                200
            )
        }
    }
}

/**
 * Read in onAttach as an int pager index, matching PlansPage ordinals.
 */
const val plansPageKey = "plans-page-key"

/**
 * Appends the plan's shareUrl to the end of a fixed invitation text.
 */
fun planShareLink(plan: Plan) = planShareLink(plan.shareUrl)

private fun planShareLink(shareUrl: String?) =
    "Hey! You're invited to join my plans on Hey! VINA. Not on VINA yet? Download the app and log in now ! $shareUrl"
