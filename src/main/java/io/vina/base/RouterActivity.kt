/*
 * Hosts a Conductor router on the activity's content view and passes back presses and activity
 * results to it. onCreate attaches the router with the saved state, so the controller stack comes
 * back after recreation. The root from defaultController is set only when nothing was restored.
 * The router is lateinit, so it must not be read before onCreate has run.
 */
package io.vina.base

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction

abstract class RouterActivity: VectorEnabledActivity() {

    private lateinit var activityRouter: Router
    private lateinit var container: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = findViewById(android.R.id.content)
        activityRouter = Conductor.attachRouter(this, container, savedInstanceState)

        // A restored stack already has a root; setting it again would replace the restored
        // controllers.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(defaultController(intent.extras)))
        }
    }

    abstract fun defaultController(extras: Bundle?): Controller

    val router: Router
        get() = activityRouter

    override fun onBackPressed() {
        // The activity handles back only when no controller used the press.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Controllers see the result first, then the activity's default handling runs.
        router.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

}
