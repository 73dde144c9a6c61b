/*
 * Abstract base for Conductor controllers that hands view creation to createView and, on every
 * attach, injects itself from the hosting MainActivity's component.
 */
package studio.welvador.lib.conductor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.rxlifecycle2.RxController

import io.vina.activity.ActivityComponent
import io.vina.activity.MainActivity

abstract class BaseController : RxController {

    constructor() : this(null)

    constructor(args: Bundle?) : super(args)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return createView(inflater, container)
    }

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup): View

    /**
     * onInject runs before super.onAttach so injected members are set before RxController's attach
     * handling, and it repeats on each re-attach.
     */
    override fun onAttach(view: View) {
        val localActivity = (activity as? MainActivity)
        if (localActivity != null) {
            val mainActivityComponent = localActivity.component
            if (mainActivityComponent != null) {
                onInject(mainActivityComponent)
                super.onAttach(view)
                return
            }
        }

        // Reached when the host is not a MainActivity or its component is null, so the controller
        // never attaches uninjected.
        throw IllegalStateException("Something is really wrong")
    }

    protected abstract fun onInject(activityComponent: ActivityComponent)

}
