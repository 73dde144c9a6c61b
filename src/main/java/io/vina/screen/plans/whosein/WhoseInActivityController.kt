/*
 * Controller for the who's-in list. On attach it sets up the toolbar with back navigation and a
 * title, then shows a loading row. It then asks the view model for plan items built from the rsvps
 * string and the PlansPage passed in args, and puts them in the same list. Because
 * createControllerComponent returns the activity component itself, onInject injects the resource
 * provider from that component. The subscription is bound to the view's lifecycle, and errors are
 * only logged.
 */
package io.vina.screen.plans.whosein

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.RecyclerListView
import io.vina.base.VinaVMController
import io.vina.base.showStatic
import io.vina.extensions.safeLog
import io.vina.screen.plans.PlansPage
import io.vina.shared.provider.ResourceProvider
import javax.inject.Inject

class WhoseInActivityController(args: Bundle? = null)
    : VinaVMController
<WhoseInActivityComponent, WhoseInActivityComponent, WhoseInViewModel>(args) {

    @Inject
    lateinit var resource: ResourceProvider

    override val layoutId = R.layout.screen_plan_whosein

    override fun onInject(component: WhoseInActivityComponent) {
        component.inject(this)
    }

    override fun createControllerComponent(activityComponent: WhoseInActivityComponent): WhoseInActivityComponent {
        return activityComponent
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        val loadingPlan = listOf(R.layout.item_loading.showStatic())
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener {
                activity?.finish()
            }
        }

        view.findViewById<TextView>(R.id.toolbar_title).apply {
            text = resource.string.get(R.string.new_plan_title_people)
        }

        // Both args must be present. The cache value must exactly match a PlansPage constant name,
        // or valueOf throws.
        val rsvps = args.getString(whoseinActivityKey)
        val context = args.getString(whoseinActivityCache)
        val plansPage: PlansPage = PlansPage.valueOf(context)
        // The loading placeholder stays until the view model emits; each emission replaces the
        // whole list content.
        view.findViewById<RecyclerListView>(R.id.plan_whosein_list).show(loadingPlan)
        val viewModel: WhoseInViewModel = viewModel

        viewModel.getPlanItems(plansPage, rsvps)
                .bindToLifecycle(view)
                .subscribe(
                        {
                            view.findViewById<RecyclerListView>(R.id.plan_whosein_list).show(it)
                        },
                        { it.safeLog() }
                )
    }


}
