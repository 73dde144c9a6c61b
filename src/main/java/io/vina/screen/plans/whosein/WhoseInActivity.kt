/*
 * Activity for the who's-in screen: it takes its Dagger component from the application graph and
 * starts a controller built from the launch extras.
 */
package io.vina.screen.plans.whosein

import android.os.Bundle
import io.vina.app.VinaApp
import io.vina.base.VinaActivity

class WhoseInActivity : VinaActivity<WhoseInActivityComponent>() {

    override fun createComponent(): WhoseInActivityComponent {
        // The safe cast gives null if the application is not VinaApp; that case, or a null graph,
        // ends in IllegalStateException.
        val vinaApp: VinaApp? = application as? VinaApp
        return vinaApp?.graph?.newWhoseInActivityComponent()
                ?: throw IllegalStateException("Wrong application class in WhoseInActivity")
    }

    override fun defaultController(extras: Bundle?): WhoseInActivityController {
        return WhoseInActivityController(extras)
    }
}
