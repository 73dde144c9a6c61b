/*
 * Shows the confirmation screen after a new plan is sent. On attach it refreshes the MY and
 * HOSTING plan caches, then waits for the shared state holder to emit a Sent state and wires the
 * edit, invite and share buttons to that plan. The done button is wired at once, without waiting
 * for any state. On destroy the shared state is set back to Initial.
 */
package io.vina.screen.plans.newplan.sent

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder
import io.vina.screen.plans.planShareLink
import io.vina.screen.plans.plansPageScrollEvent
import io.vina.screen.plans.invite.PlanInviteActivity
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.plans.rspv.RsvpActivity
import io.vina.shared.provider.ResourceProvider
import io.vina.shared.showSharePicker

import javax.inject.Inject

class NewPlanSentController : VinaController<NewPlanActivityComponent, NewPlanActivityComponent>() {

  @Inject
  lateinit var state: NewPlanStateHolder

  @Inject
  lateinit var resource: ResourceProvider

  @Inject
  lateinit var repository: PlansRepository

  override val layoutId: Int = R.layout.screen_plan_sent

  override fun onInject(component: NewPlanActivityComponent) = component.inject(this)

  override fun createControllerComponent(activityComponent: NewPlanActivityComponent): NewPlanActivityComponent = activityComponent

  override fun onAttach(view: View) {
    super.onAttach(view)

    // Both caches refresh on every attach, before any Sent state arrives.
    repository.getCache(PlansPage.MY).refresh()
    repository.getCache(PlansPage.HOSTING).refresh()

    // Only Sent states pass this filter. The plan is taken from each one, and the three buttons
    // are bound again on every Sent emission. The subscription ends with the view's lifecycle.
    state.observable.ofType(NewPlanState.Sent::class.java).bindToLifecycle(view).subscribe { (plan) ->

      view.findViewById<TextView>(R.id.plan_create_sent_edit).setOnClickListener(object : DebouncingOnClickListener() {

        override fun doClick(view: View) {
          // This screen's activity finishes before RsvpActivity starts, with the plan id and the
          // HOSTING category as extras.
          activity?.finish()
          activity?.let {
            with(Intent(it, RsvpActivity::class.java)) {
              putExtra("rsvp-id", plan.id())
              putExtra("rsvp-plan-category", PlansPage.HOSTING.name)
              it.startActivity(this)
            }
          }
        }
      })

      view.findViewById<LinearLayout>(R.id.plan_create_sent_invite).setOnClickListener(object : DebouncingOnClickListener() {

        override fun doClick(view: View) {
          activity?.let {
            // Unlike edit, invite opens on top without finishing this activity.
            with(Intent(it, PlanInviteActivity::class.java)) {
              putExtra("plan-invite-id-key", plan.id())
              putExtra("plan-invite-cache-key", PlansPage.HOSTING.name)
              it.startActivity(this)
            }
          }
        }
      })

      view.findViewById<LinearLayout>(R.id.plan_create_sent_share).setOnClickListener(object : DebouncingOnClickListener() {

        override fun doClick(view: View) {
          activity?.let {
            it.showSharePicker(planShareLink(plan), resource.string[R.string.plans_share_title],
                resource.string[R.string.plans_share_title])
          }
        }
      })
    }

    // Bound outside the subscription, so done works even if no Sent state ever arrives. It emits
    // MY on the scroll event after finishing.
    view.findViewById<TextView>(R.id.plan_create_sent_done).setOnClickListener(object : DebouncingOnClickListener() {

      override fun doClick(view: View) {
        activity?.finish()
        plansPageScrollEvent.onNext(PlansPage.MY)
      }
    })
  }

  override fun onDestroy() {
    // The reset runs before super.onDestroy.
    state.update { NewPlanState.Initial() }
    super.onDestroy()
  }
}
