/*
 * Hosts the activation screen. It builds its activity component from the application graph, using
 * a module that wraps this activity. It then shows `AccountActivateController` with the launch
 * extras as its arguments.
 */
package io.vina.screen.login.activate

import android.os.Bundle

import com.bluelinelabs.conductor.Controller

import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.login.activate.dagger.ActivateAccountActivityComponent
import io.vina.screen.login.activate.dagger.ActivateAccountActivityModule

class ActivateAccountActivity : VinaActivity<ActivateAccountActivityComponent>() {
    override fun createComponent(): ActivateAccountActivityComponent {
        (application as? VinaApp)
                ?.let {
                    return it.graph
                            .newActivateAccountActivityComponent(ActivateAccountActivityModule(this))
                }
        // Reached only when the application is not a `VinaApp`, since there is then no graph to
        // build from.
        throw IllegalStateException("Wrong application class in ActivateAccountActivity")
    }

    /**
     * The extras are expected to carry the account name under `activateActivityName`.
     */
    override fun defaultController(extras: Bundle?): Controller {
        return AccountActivateController(extras)
    }
}
