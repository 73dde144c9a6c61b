/*
 * Hosts the settings screen: it builds its Dagger component from the application graph, starts
 * with SettingsController, and relays input dialog results to subscribers. Dialogs are shown
 * through display. Their completion or cancellation callbacks push an InputHolder.Result into one
 * PublishSubject, which observeInput exposes. A PublishSubject keeps no history, so a subscriber
 * only receives results emitted after it subscribes.
 */
package io.vina.screen.settings.activity

import com.bluelinelabs.conductor.Controller

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.input.InputDialogFragment
import io.vina.input.InputHolder
import io.vina.screen.settings.SettingsController
import io.vina.screen.settings.dagger.SettingsActivityComponent
import io.vina.screen.settings.dagger.SettingsActivityModule
import android.os.Bundle

class SettingsActivity : VinaActivity<SettingsActivityComponent>(),
        InputHolder,
        InputDialogFragment.InputCallbacks {

    private val inputSubject = PublishSubject.create<InputHolder.Result>()

    /**
     * Throws when the application is not a VinaApp, because only that graph can create the
     * settings subcomponent.
     */
    override fun createComponent(): SettingsActivityComponent =
            (application as? VinaApp)?.let { app -> app
                    .graph
                    .newSettingsActivitySubcomponent(SettingsActivityModule(this))
            } ?: throw IllegalStateException("Wrong application class in SettingsActivity")

    override fun defaultController(extras: Bundle?): Controller {
        return SettingsController(extras)
    }

    override fun display(fragment: InputDialogFragment) {
        fragment.show(supportFragmentManager, "tag.InputDialog")
    }

    override fun observeInput(): Observable<InputHolder.Result> =
            inputSubject

    /**
     * A null input is sent as an empty string with the cancelled flag false, so subscribers never
     * see null.
     */
    override fun onInputComplete(identity: String, input: String?) {
        inputSubject.onNext(InputHolder.Result(false, identity, input ?: ""))
    }

    /**
     * A cancellation also carries an empty input, so subscribers tell it apart only by the flag.
     */
    override fun onInputCancelled(identity: String) {
        inputSubject.onNext(InputHolder.Result(true, identity, ""))
    }
}
