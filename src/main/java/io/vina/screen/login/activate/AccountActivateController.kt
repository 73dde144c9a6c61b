/*
 * Shows the activation screen for a stored account whose name arrives in the arguments. Confirm
 * calls `service.activateAccount()`; on success it emits `reactivatedAccountEvent` and closes the
 * activity. Cancel and toolbar back instead clear the stored user and token before closing. The
 * `@Inject` fields are filled by the subcomponent that `onInject` receives.
 */
package io.vina.screen.login.activate

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.vina.R
import io.vina.api.Service
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.toast
import io.vina.repository.user.UserPreference
import io.vina.screen.login.reactivatedAccountEvent
import io.vina.screen.login.activate.dagger.AccountActivateSubcomponent
import io.vina.screen.login.activate.dagger.ActivateAccountActivityComponent
import io.vina.shared.provider.ResourceProvider

import javax.inject.Inject

import studio.welvador.lib.dagger.TokenPreference
import studio.welvador.lib.preference.StringPreference
import studio.welvador.lib.rx.RxSchedulers

class AccountActivateController(args: Bundle? = null) : VinaController<ActivateAccountActivityComponent, AccountActivateSubcomponent>(args) {
    override val layoutId = R.layout.screen_activate_account

    @Inject
    lateinit var resource: ResourceProvider
    @Inject
    lateinit var service: Service
    @Inject
    lateinit var schedulers: RxSchedulers
    @Inject
    lateinit var userPreference: UserPreference
    @Inject
    @TokenPreference
    lateinit var tokenPreference: StringPreference


    /**
     * The subcomponent is created from the hosting activity's component, so the controller can use
     * the activity-scoped bindings.
     */
    override fun createControllerComponent(activityComponent: ActivateAccountActivityComponent): AccountActivateSubcomponent {
        return activityComponent.newAccountActivateSubcomponent()
    }

    override fun onInject(component: AccountActivateSubcomponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener {
                resetPreferencesAndFinish()
            }
        }

        view.findViewById<Button>(R.id.activate_cancel).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                resetPreferencesAndFinish()
            }
        })

        // A missing name argument becomes an empty string, so the title is still formatted.
        val activateName = args.getString(activateActivityName) ?: ""
        view.findViewById<TextView>(R.id.activate_name_text)
                .text = resource.stringf[R.string.login_activate_title](activateName)

        view.findViewById<Button>(R.id.activate_confirm)
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        tryActivate(view)
                    }
                })
    }

    fun tryActivate(view: View) {
        // The button stays disabled while the request runs, so a second tap cannot start a second
        // activation. Only the error branch enables it again; on success the activity closes
        // instead.
        view.findViewById<Button>(R.id.activate_confirm).isEnabled = false
        service.activateAccount()
                .compose(schedulers.fromCompToMainForCompletable())
                .bindToLifecycle(view)
                .subscribe({
                    // Listeners elsewhere in the login flow are told about the reactivation before
                    // the screen closes.
                    reactivatedAccountEvent.onNext(Unit)
                    activity?.finish()
                }, {
                    view.findViewById<Button>(R.id.activate_confirm).isEnabled = true
                    toast(R.string.login_activate_error)
                })
    }

    /**
     * Both decline paths, back and cancel, end here. Clearing the user and the token drops the
     * stored session, so leaving without activating leaves the app signed out.
     */
    fun resetPreferencesAndFinish() {
        userPreference.set(null)
        tokenPreference.set(null)

        activity?.finish()
    }
}
