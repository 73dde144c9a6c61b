/*
 * Runs the step-by-step new-plan screen from a NewPlanStateHolder. On attach it subscribes to the
 * holder's state stream. Each emitted state picks that step's child controller and toolbar title
 * and replaces the child router's root, so what is on screen follows the state rather than a back
 * stack. System back and the toolbar arrow either step back through the holder or close the
 * activity. The resource and state fields are lateinit, so onInject must have run before onAttach
 * or handleBack reads them.
 */
package io.vina.screen.plans.newplan

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.VinaController
import io.vina.screen.plans.newplan.datetime.NewPlanDateController
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder
import io.vina.screen.plans.newplan.goal.NewPlanGoalController
import io.vina.screen.plans.newplan.people.NewPlanPeopleController
import io.vina.screen.plans.newplan.place.NewPlanPlaceController
import io.vina.screen.plans.newplan.sent.NewPlanSentController
import io.vina.screen.plans.newplan.summary.NewPlanSummaryController
import io.vina.shared.provider.ResourceProvider
import io.vina.shared.view.centeredDialog
import javax.inject.Inject

class NewPlanActivityController(args: Bundle? = null) : VinaController<NewPlanActivityComponent, NewPlanActivityComponent>(args) {

    @Inject
    lateinit var resource: ResourceProvider

    @Inject
    lateinit var state: NewPlanStateHolder

    override val layoutId = R.layout.screen_plan_content

    /**
     * Built on first access from the current view's content frame, so it needs an attached view.
     * It is first read inside the state subscription, and the lazy value is then kept for this
     * controller's lifetime.
     */
    val childRouter: Router by lazy {
        getChildRouter(view?.findViewById<FrameLayout>(R.id.content) as ViewGroup)
    }

    override fun onInject(component: NewPlanActivityComponent) {
        component.inject(this)
    }

    /**
     * Returns the activity component itself, so this controller and the activity share the same
     * ActivityScope bindings.
     */
    override fun createControllerComponent(activityComponent: NewPlanActivityComponent): NewPlanActivityComponent {
        return activityComponent
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        view.findViewById<TextView>(R.id.toolbar_title).text = resource.string.get(R.string.new_plan_title)

        // bindToLifecycle(view) ends the subscription when the view detaches. As an example, a
        // WithDate emission shows NewPlanPlaceController under the place title.
        state.observable.bindToLifecycle(view)
                .subscribe { planState ->
                    val controller = when (planState) {
                        is NewPlanState.Initial -> NewPlanGoalController()
                        is NewPlanState.WithGoal -> NewPlanDateController()
                        is NewPlanState.WithDate -> NewPlanPlaceController()
                        is NewPlanState.WithPlace -> NewPlanPeopleController(args)
                        is NewPlanState.WithInvites -> NewPlanSummaryController()
                        is NewPlanState.Sent -> NewPlanSentController()
                    }
                    // Sent reuses the summary title, so the last two steps share one heading.
                    view.findViewById<TextView>(R.id.toolbar_title).text = resource.string.get(when (planState) {
                        is NewPlanState.Initial -> R.string.new_plan_title_goal
                        is NewPlanState.WithGoal -> R.string.new_plan_title_datetime
                        is NewPlanState.WithDate -> R.string.new_plan_title_place
                        is NewPlanState.WithPlace -> R.string.new_plan_title_people
                        is NewPlanState.WithInvites -> R.string.new_plan_title_summary
                        is NewPlanState.Sent -> R.string.new_plan_title_summary
                    })

                    view.findViewById<Toolbar>(R.id.toolbar).apply {
                        navigationIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_back_black_24dp)
                        setNavigationOnClickListener {
                            // planState is captured for each emission. From the first step or
                            // after sending, the arrow closes at once; every other step asks for
                            // confirmation first.
                            when (planState) {
                                is NewPlanState.Sent, is NewPlanState.Initial -> activity?.finish()
                                else -> showCancelConfirmationDialog(view.context)
                            }
                        }
                    }

                    // setRoot replaces the child stack, so each step change drops the previous
                    // step's controller instead of stacking on it.
                    childRouter.setRoot(RouterTransaction.with(controller))
                }
    }

    /**
     * Back leaves the controller only when the holder says the flow should finish. Otherwise the
     * holder handles it, and true marks the event as consumed.
     */
    override fun handleBack(): Boolean {
        return if (state.shouldFinish()) {
            super.handleBack()
        } else {
            state.handleBack()
            true
        }
    }

    internal fun showCancelConfirmationDialog(context: Context) {
        context.centeredDialog(
                context.getString(R.string.new_plan_dialog_cancel_title),
                context.getString(R.string.new_plan_dialog_cancel_message),
                {
                    activity?.finish()
                    // Resetting to Initial means the holder no longer keeps the abandoned plan's
                    // progress.
                    state.update { NewPlanState.Initial() }
                })
                .show()
    }

}
