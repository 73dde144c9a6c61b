/*
 * Drives the onboarding location screen, turning three location checkboxes and a next button into
 * presenter calls. Clicks on each checkbox go through a debouncing listener to
 * presenter.toggleOption, and the presenter reports back through updateOptionState and
 * onLoadingStateChanged. The presenter is attached on every attach, after all view fields are set,
 * and detached on detach. Its validState stream enables or disables the next button. Activity and
 * permission results go to the presenter first, and only unhandled ones reach the base controller.
 */
package io.vina.screen.onboarding.location

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.safeLog
import io.vina.service.location.LocationOption
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.conductor.BaseController

class OnBoardingLocationController : BaseController(null) {

  @Inject internal lateinit var presenter: OnBoardingLocationPresenter

  private lateinit var optionUseCurrent: CompoundButton
  private lateinit var optionShowNeighborhood: CompoundButton
  private lateinit var optionUseFacebook: CompoundButton
  private lateinit var loadingView: View
  private lateinit var next: View

  override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
      inflater.inflate(R.layout.screen_onboarding_location, container, false)

  override fun onInject(activityComponent: ActivityComponent) {
    activityComponent.newOnBoardingLocationSubcomponent().inject(this)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

    // These lateinit fields are set again on every attach, so they always point at the current
    // view before any listener or the presenter can use them.
    optionUseCurrent = view.findViewById<CheckBox>(R.id.on_boarding_location_option_use_current)
    optionShowNeighborhood = view.findViewById<CheckBox>(R.id.on_boarding_location_option_show_neighborhood)
    optionUseFacebook = view.findViewById<CheckBox>(R.id.on_boarding_location_option_use_facebook)
    next = view.findViewById<Button>(R.id.oboarding_location_next)
    loadingView = view.findViewById(R.id.on_boarding_location_progress)

    optionUseCurrent.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) = presenter.toggleOption(LocationOption.CURRENT_LOCATION)
    })

    optionShowNeighborhood.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) = presenter.toggleOption(LocationOption.SHOW_NEIGHBORHOOD)
    })

    optionUseFacebook.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) = presenter.toggleOption(LocationOption.FACEBOOK_LOCATION)
    })

    next.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        // The subscription is bound to the controller's lifecycle, so a late completion cannot
        // call navigateNext after teardown. An error is only logged and the screen stays in place.
        presenter.next()
            .bindToLifecycle(this@OnBoardingLocationController)
            .subscribe(Action { presenter.navigateNext() }, Consumer { Debug.e(it) })
      }
    })

    // Attach comes after every field is set, so presenter calls into updateOptionState or
    // onLoadingStateChanged never reach an uninitialised lateinit property.
    presenter.attach(this)

    presenter.validState
        .distinctUntilChanged()
        .bindToLifecycle(this)
        .subscribe(Consumer { next.isEnabled = it }, Consumer(::safeLog))
  }

  override fun onDetach(view: View) {
    presenter.detach()
    super.onDetach(view)
  }

  fun onLoadingStateChanged(loading: Boolean) {
    // INVISIBLE keeps the progress view's space in the layout, so showing it does not shift other
    // views.
    loadingView.visibility = if (loading) View.VISIBLE else View.INVISIBLE
  }

  internal fun updateOptionState(option: LocationOption, enabled: Boolean, checked: Boolean) {
    // The when has no else branch, so a new LocationOption value won't compile until it is mapped
    // to a button here.
    val button = when (option) {
      LocationOption.CURRENT_LOCATION -> optionUseCurrent
      LocationOption.SHOW_NEIGHBORHOOD -> optionShowNeighborhood
      LocationOption.FACEBOOK_LOCATION -> optionUseFacebook
    }

    button.isEnabled = enabled
    button.isChecked = checked
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // A true result means the presenter used this request code, and the base controller is
    // skipped.
    if (presenter.onActivityResult(requestCode, Activity.RESULT_OK == resultCode)) {
      return
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onRequestPermissionsResult(requestCode: Int,
                                          permissions: Array<String>,
                                          grantResults: IntArray) {
    if (presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      return
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }
}
