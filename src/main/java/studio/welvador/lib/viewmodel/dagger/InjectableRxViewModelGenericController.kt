/*
 * Injects a controller from the component of the SingleQuizActivity that hosts it. onAttach checks
 * the host activity and its component, asks the subclass to build its own COMP from that
 * component, passes it to onInject, then stores it before the base controller's attach handling
 * runs.
 */
package studio.welvador.lib.viewmodel.dagger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.vina.screen.quizzes.activity.SingleQuizActivity
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent

import javax.inject.Inject

import studio.welvador.lib.dagger.Injectable
import studio.welvador.lib.viewmodel.ViewModelType
import studio.welvador.lib.viewmodel.lifecycle.RxViewModelController

abstract class InjectableRxViewModelGenericController<VM : ViewModelType,
    COMP : Any>
@JvmOverloads constructor(
    args: Bundle? = null
) : RxViewModelController<VM>(args), Injectable<COMP> {

    private var didInject = false

    lateinit var component: COMP
        private set

    @Inject
    protected override lateinit var viewModel: VM
        protected set

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View

    protected override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        return createView(inflater, container)
    }

    abstract fun createComponent(singleQuizComponent: SingleQuizActivityComponent): COMP

    override fun onAttach(view: View) {
        val activity = (activity as? SingleQuizActivity)
                ?: throw IllegalStateException("Can't use Injectable Generic controller outside of InjectableActivity.")

        val comp = activity.component
                ?: throw IllegalStateException("InjectableRxViewModelGenericController")

        // This runs on every attach, not just the first, so each attach builds a new component and
        // injects again.
        val created = createComponent(comp)
        // onInject runs before component is assigned, so on the first attach, reading component
        // inside onInject throws because the lateinit is not yet set.
        onInject(created)
        this.component = created
        super.onAttach(view)
    }
}
