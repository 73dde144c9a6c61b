/*
 * Conductor screen for signup without Facebook: it builds its Dagger subcomponent from the
 * activity component, injects itself through it, and inflates the form layout, while
 * NoFacebookViewModel supplies the form behaviour.
 */
package io.vina.screen.nofacebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.screen.nofacebook.dagger.NoFacebookComponent
import io.vina.screen.nofacebook.dagger.NoFacebookModule
import io.vina.screen.nofacebookthanks.NoFacebookThanksController
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController

class NoFacebookController(args: Bundle? = null) : InjectableRxViewModelController<NoFacebookViewModel, NoFacebookComponent>(args) {

  override fun onInject(component: NoFacebookComponent) {
    component.injectController(this)
  }

  override fun createComponent(activityComponent: ActivityComponent): NoFacebookComponent {
    // Each call makes a fresh subcomponent, with a module built around this controller instance.
    return activityComponent.newNoFacebookSubcomponent(NoFacebookModule(this))
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
    return inflater.inflate(R.layout.screen_nofacebook, container, false)
  }

  fun navigateToThanksScreen() {
    // Does the same swap as NavigateToThanks.go, but on this controller's own router.
    router.replaceTopController(RouterTransaction.with(NoFacebookThanksController()))
  }
}
