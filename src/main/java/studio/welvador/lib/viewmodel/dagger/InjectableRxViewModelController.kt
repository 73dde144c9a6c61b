package studio.welvador.lib.viewmodel.dagger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.vina.activity.ActivityComponent
import io.vina.activity.MainActivity

import javax.inject.Inject

import studio.welvador.lib.dagger.Injectable
import studio.welvador.lib.viewmodel.ViewModelType
import studio.welvador.lib.viewmodel.lifecycle.RxViewModelController

/**
 * Controller whose viewModel is injected through a per-controller COMP built from the MainActivity
 * component.
 */
abstract class InjectableRxViewModelController<VM : ViewModelType,
    COMP : Any>
@JvmOverloads constructor(
    args: Bundle? = null
) : RxViewModelController<VM>(args), Injectable<COMP> {

    private var injectedFrom: ActivityComponent? = null

    lateinit var component: COMP
        private set

    @Inject
    public override lateinit var viewModel: VM
        protected set

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        return createView(inflater, container)
    }

    abstract fun createComponent(activityComponent: ActivityComponent): COMP

    /**
     * A component is built and injected on the first attach to an activity, before super.onAttach,
     * so the base controller's attach handling runs with viewModel already set. Attaching again to
     * the same activity keeps them; a new activity (recreated) gets a new component, and the view
     * model it replaces is destroyed.
     */
    override fun onAttach(view: View) {
        // Throws unless hosted by MainActivity with a non-null component.
        val activity =
            (activity as? MainActivity)
                ?: throw IllegalStateException("Can't use Injectable controller outside of MainActivity.")

        val component =
            activity.component
                ?: throw IllegalStateException("Activity must have a component to inject Controller.")

        if (injectedFrom !== component) {
            if (injectedFrom != null) viewModel.destroy()
            this.component = createComponent(component)
            onInject(this.component)
            injectedFrom = component
        }
        super.onAttach(view)
    }
}
