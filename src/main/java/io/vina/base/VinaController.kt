/*
 * Base Conductor controller that inflates layoutId. On every attach it builds its own component
 * from the hosting VinaActivity's component and injects into itself. Injection runs before
 * super.onAttach, so injected fields are ready for subclass attach code.
 */
package io.vina.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.rxlifecycle2.RxController

/**
 * Any controller which has to be DI based has to be derived
 */
abstract class VinaController<out AC, out SC>(args: Bundle? = null): RxController(args) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(layoutId, container, false)
    }

    abstract fun onInject(component: @UnsafeVariance SC)

    // Inflated views have to return proper Id
    abstract val layoutId: Int

    override fun onAttach(view: View) {
        // If the host is not a VinaActivity or its component is null, error() throws an
        // IllegalStateException naming this controller.
        val activityComponent = ((activity as? VinaActivity<*>)?.component as? @UnsafeVariance AC)
                ?: error("Activity has to have ActivityComponent in ${this.javaClass.simpleName}")

        // A new controller component is made on each attach, so attaching again injects again.
        onInject(createControllerComponent(activityComponent))

        super.onAttach(view)
    }

    abstract fun createControllerComponent(activityComponent: @UnsafeVariance AC): SC
}
