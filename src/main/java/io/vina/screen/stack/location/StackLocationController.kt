/*
 * Runs a screen that asks for fine-location permission and moves on once an address is found. Each
 * permission state pushed into innerPermissionStatus redraws the request and settings buttons and
 * the title, and a GRANTED state starts viewModel.fetchLocation. The state is read again after
 * attach, after the activity resumes, and after a permission result. When the view model's address
 * emits Success, the parent CardsController is told to show its cards.
 */
package io.vina.screen.stack.location

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.base.VinaVMController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.State
import io.vina.extensions.openApplicationSystemSettings
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.permissions.PermissionRequest
import io.vina.screen.stack.CardsController
import io.vina.shared.ConductorPermissionDispatcher
import kotlinx.android.synthetic.main.screen_stack_location.view.*

class StackLocationController(args: Bundle? = null) :
    VinaVMController<ActivityComponent, StackLocationComponent, StackLocationViewModel>(args) {
  override val layoutId: Int = R.layout.screen_stack_location

  // Lazy, so the request and its dispatcher for this controller are built on first use, which is
  // executeCheck in onAttach.
  internal val locationRequest by lazy {
    PermissionRequest.create(ConductorPermissionDispatcher(this), Manifest.permission.ACCESS_FINE_LOCATION)
  }

  // A PublishSubject keeps no value, so anything pushed before onAttach subscribes is lost;
  // onAttach therefore subscribes first and emits last.
  private val innerPermissionStatus = PublishSubject.create<PermissionRequest.State>()

  override fun createControllerComponent(activityComponent: ActivityComponent) =
      activityComponent.newStackLocationComponent()

  override fun onInject(component: StackLocationComponent) = component.inject(this)

  override fun onAttach(view: View) {
    super.onAttach(view)

    // The subscription ends with the view's lifecycle, and click listeners are set again on every
    // emission.
    innerPermissionStatus.bindToLifecycle(view).subscribe({
      view.stack_location_request.showIf(it != PermissionRequest.State.NEVER)
      view.stack_location_request.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          locationRequest.executeRequest()
        }
      })

      view.stack_location_never.showIf(it == PermissionRequest.State.NEVER)
      view.stack_location_never.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          view.context.openApplicationSystemSettings()
        }
      })

      // Every GRANTED emission calls fetchLocation again, including the ones sent on each activity
      // resume.
      if (it == PermissionRequest.State.GRANTED) {
        viewModel.fetchLocation(this@StackLocationController)
      }

      view.stack_location_title.text = when (it) {
        PermissionRequest.State.NEVER -> view.context.getString(R.string.cards_stack_location_rationale_never)
        else -> view.context.getString(R.string.cards_stack_location_rationale_request)
      }
    }, ::safeLog)

    // Only Success acts; the safe cast makes this do nothing if the parent is not a
    // CardsController.
    viewModel.address.bindToLifecycle(view).subscribe({
      when (it) {
        is State.Initial -> {}
        is State.Loading -> {}
        is State.Error -> {}
        is State.Success -> {
          (parentController as? CardsController)?.showCardsController?.onNext(true)
        }
      }
    }, ::safeLog)

    // The check runs before state() so the emitted state matches the current grant.
    locationRequest.executeCheck()
    innerPermissionStatus.onNext(locationRequest.state())
  }

  override fun onActivityResumed(activity: Activity) {
    super.onActivityResumed(activity)
    // Maybe the user went to settings and changed the permission grant state.
    locationRequest.executeCheck()
    innerPermissionStatus.onNext(locationRequest.state())
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The result is passed to the request before its state is read, so the emission carries the
    // user's answer.
    locationRequest.onRequestPermissionsResult(requestCode, permissions, grantResults)
    innerPermissionStatus.onNext(locationRequest.state())
  }
}
