/*
 * Runs the place step of creating a plan: it shows the chosen activity and dates, lets the user
 * pick a place, and saves that place back into the shared plan state. Whenever the state holder
 * reports a `WithDate` state, its fields fill the labels, and any place it already holds is pushed
 * into `placePicked`. The place picker's result also goes into `placePicked`, whose subscriber
 * redraws the button, the place label and the save action. Saving turns the shared state into
 * `WithPlace`, and the picker result only arrives after `registerForActivityResult` has run in
 * `onAttach`.
 */
package io.vina.screen.plans.newplan.place

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.BehaviorSubject
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.beVisible
import io.vina.extensions.safeLog
import io.vina.extensions.visibleIf
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder
import io.vina.screen.plans.newplan.domain.PlanPlace
import io.vina.shared.provider.ResourceProvider
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.screen_plan_place.view.*
import studio.welvador.lib.rx.update
import timber.log.Timber

/**
 * The same request code starts the picker and is matched in `onActivityResult`, so the two uses
 * must agree.
 */
private const val newPlanPickerRequest = 847463264

class NewPlanPlaceController : VinaController<NewPlanActivityComponent, NewPlanActivityComponent>() {

  @Inject lateinit var dateFormatter: PlansDateFormatter
  @Inject lateinit var state: NewPlanStateHolder
  @Inject lateinit var resource: ResourceProvider

  /**
   * Starts as None so the first subscription shows the select label at once; being a
   * BehaviorSubject, it replays the latest choice to later subscriptions.
   */
  private val placePicked = BehaviorSubject.createDefault<PlacePicked>(PlacePicked.None)

  override val layoutId: Int = R.layout.screen_plan_place

  override fun onInject(component: NewPlanActivityComponent) {
    component.inject(this)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    state.observable.bindToLifecycle(view).ofType(NewPlanState.WithDate::class.java)
        .subscribe {
          view.plan_create_place_goal.text = "${it.activity} !"
          view.plan_create_place_picked_date.text = dateFormatter.formatDateWithName(Date(it.start))
          // An end of null or zero leaves the end label untouched.
          it.end?.takeIf { it > 0L }
              ?.let { view.plan_create_place_picked_date_end.text = dateFormatter.formatDateWithName(Date(it)) }
          // A place already saved in the state is shown as the current choice, so returning to
          // this step keeps it.
          it.place?.let { placePicked.onNext(PlacePicked.Some(PlanPlace(it.id, it.address, it.name))) }
        }
    view.plan_create_place_pick.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        startPlacePicker(view)
      }
    })
    placePicked.bindToLifecycle(view).subscribe {
      view.plan_create_place_pick.setText(if (it is PlacePicked.None) R.string.new_plan_place_select else R.string.new_plan_place_change)
      view.plan_create_place_pick.setBackgroundColor(if (it is PlacePicked.None) resource.color[R.color.colorAccent] else resource.color[R.color.plan_silver])
      view.plan_create_place_picked_place.visibleIf(it is PlacePicked.Some)
      view.plan_create_place_picked_place.text = (it as? PlacePicked.Some)?.place?.let { "${it.name}\n${it.address}\n" } ?: ""

      view.plan_create_place_save.beVisible()
      // The listener is replaced on every emission so that a click saves the choice current at
      // that moment.
      view.plan_create_place_save.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          // Saving with no choice stores a place with a null id and an empty address and name.
          saveSelectedPlace((it as? PlacePicked.Some)?.place ?: PlanPlace(null, "", ""))
        }
      })
    }
    registerForActivityResult(newPlanPickerRequest)
  }

  fun saveSelectedPlace(place: PlanPlace) {
    // Only a `WithDate` state advances, to `WithPlace` with the same activity, start and end; any
    // other state is returned as it was.
    state.update {
      (it as? NewPlanState.WithDate)?.run { NewPlanState.WithPlace(activity, start, end, place) } ?: it
    }
  }

  fun startPlacePicker(view: View) {
    try {
      // Any exception from building or launching the picker is logged and swallowed, so the click
      // then has no visible effect.
      startActivityForResult(PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(view.activity), newPlanPickerRequest)
    } catch (e: Exception) {
      e.safeLog()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      newPlanPickerRequest -> when (resultCode) {
        Activity.RESULT_OK -> placePicked.onNext(PlacePicked.Some(PlaceAutocomplete.getPlace(activity, data).run { PlanPlace(id, address.toString(), name.toString()) }))
        // A cancelled picker keeps an earlier choice and re-emits it, or else stays None.
        Activity.RESULT_CANCELED -> placePicked.update { (it as? PlacePicked.Some) ?: PlacePicked.None }
        // An error is only logged, and the current choice stays as it was.
        PlaceAutocomplete.RESULT_ERROR -> {
          val status = PlaceAutocomplete.getStatus(activity, data)
          status.statusMessage.toString().let { Timber.d("Status: $it") }
        }
      }
    }
  }

  /**
   * No separate component is built; this controller injects from the activity component.
   */
  override fun createControllerComponent(activityComponent: NewPlanActivityComponent): NewPlanActivityComponent = activityComponent
}

/**
 * None means no place has been chosen yet, and Some wraps the place the user picked.
 */
private sealed class PlacePicked {
  object None : PlacePicked()
  class Some(val place: PlanPlace) : PlacePicked()
}
