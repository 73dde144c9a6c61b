/*
 * Hosts the account communities screen. It builds its Dagger component from the application graph
 * and starts with AccountCommunitiesController.
 */
package io.vina.screen.account.communities

import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityComponent
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityModule

class AccountCommunitiesActivity : VinaActivity<AccountCommunitiesActivityComponent>() {

    override fun createComponent(): AccountCommunitiesActivityComponent {
        // The safe cast turns a wrong application class into an IllegalStateException, because the
        // graph is read from VinaApp.
        val app = application as? VinaApp
                ?: throw IllegalStateException("Wrong application class in SettingsActivity")

        return app.graph.newAccountCommunitiesSubcomponent(AccountCommunitiesActivityModule(this))
    }

    override fun defaultController(extras: Bundle?): Controller {
        // Extras are ignored, so the screen always starts with a controller that has no arguments.
        return AccountCommunitiesController()
    }

}
