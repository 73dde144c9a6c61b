/*
 * Backs the thanks screen: it binds the inflated view to its generated data binding and turns a
 * share click into a StartShare call. One instance lives per controller scope and shares that
 * scope's StartShare.
 */
package io.vina.screen.nofacebookthanks

import android.databinding.ViewDataBinding
import android.view.View
import io.reactivex.subjects.PublishSubject
import io.vina.databinding.ScreenNoFacebookThanksBinding
import io.vina.screen.nofacebookthanks.domain.StartShare
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel
import timber.log.Timber

@ControllerScope
class NoFacebookThanksViewModel @Inject constructor(private val startShare: StartShare) : RxDataBindingViewModel() {

    val shareClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()

    override fun createDataBinding(view: View): ViewDataBinding {
        // The view must be the root inflated from screen_no_facebook_thanks, because the generated
        // binding class expects that layout.
        return ScreenNoFacebookThanksBinding.bind(view)
    }

    fun onShareClicked(view: View) {
        Timber.d("NoFacebookThanksViewModel.onShareClicked")
        startShare.start()
    }
}
