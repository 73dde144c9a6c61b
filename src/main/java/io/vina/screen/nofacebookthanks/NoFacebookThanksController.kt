/*
 * Hosts the screen shown after a signup without Facebook. It builds its own Dagger subcomponent
 * from the activity component, gets injected through it, inflates the thanks layout and, once
 * attached, routes share-button taps to the view model. The base class drives the order of these
 * calls: createComponent must return the subcomponent that onInject then uses.
 */
package io.vina.screen.nofacebookthanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksComponent
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksModule
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController
import timber.log.Timber

class NoFacebookThanksController(
        args: Bundle? = null
) : InjectableRxViewModelController<NoFacebookThanksViewModel, NoFacebookThanksComponent>(args) {

    override fun onInject(component: NoFacebookThanksComponent) {
        Timber.d("NoFacebookThanksController.onInject")
        component.injectController(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        Timber.d("NoFacebookThanksController.createView")
        return inflater.inflate(R.layout.screen_no_facebook_thanks, container, false)
    }

    override fun createComponent(activityComponent: ActivityComponent): NoFacebookThanksComponent {
        Timber.d("NoFacebookThanksController.createComponent")
        // The module holds this controller, so the subcomponent can bind it as the Controller and
        // its activity as the Context.
        return activityComponent.newNoFacebookThanksSubcomponent(NoFacebookThanksModule(this))
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        val button: Button = view.findViewById<Button>(R.id.noFacebookShareButton)
        // A new listener is set on every attach, on whatever view is passed in; taps reach
        // doClick, which hands the clicked view to the view model.
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                viewModel.onShareClicked(v)
            }
        })
    }
}
