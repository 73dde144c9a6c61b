/*
 * Hosts the main screen: it builds its activity component from the application graph, starts
 * MainController as the default controller, and bridges input dialogs to Rx. Dialogs are shown
 * through display, and their complete or cancel callbacks push results into one PublishSubject
 * that observeInput exposes.
 */
package io.vina.activity

import android.os.Bundle

import com.appsee.Appsee
import com.appsflyer.AppsFlyerLib
import com.bluelinelabs.conductor.Controller

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.input.InputDialogFragment
import io.vina.input.InputHolder
import io.vina.screen.root.MainController

class MainActivity : VinaActivity<ActivityComponent>(),
        InputHolder,
        InputDialogFragment.InputCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppsFlyerLib.getInstance().sendDeepLinkData(this)

        Appsee.start(getString(R.string.appsee_api_key))
    }

    override fun createComponent(): ActivityComponent {
        // The safe cast gives null for any other application class, which then throws here instead
        // of failing later on graph.
        val app = application as? VinaApp ?: throw IllegalStateException("Wrong application class")
        return app.graph.newActivitySubcomponent(ActivityModule(this))
    }

    override fun defaultController(extras: Bundle?): Controller {
        return MainController(extras)
    }

    /**
     * A PublishSubject does not replay, so observers must subscribe before the dialog returns or
     * they miss the result.
     */
    private val inputSubject = PublishSubject.create<InputHolder.Result>()

    override fun display(fragment: InputDialogFragment) {
        fragment.show(supportFragmentManager, TAG_INPUT_DIALOG)
    }

    override fun observeInput(): Observable<InputHolder.Result> = inputSubject

    override fun onInputComplete(identity: String, input: String?) {
        // A null input is sent as an empty string with the flag false; onInputCancelled sends the
        // same shape with true, and identity tells observers which dialog answered.
        inputSubject.onNext(InputHolder.Result(false, identity, input ?: ""))
    }

    override fun onInputCancelled(identity: String) {
        inputSubject.onNext(InputHolder.Result(true, identity, ""))
    }


    companion object {
        const val TAG_INPUT_DIALOG: String = "tag.InputDialog"
    }
}
