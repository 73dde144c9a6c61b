/*
 * A view model that drives a data-binding layout and reports its own lifecycle as Rx events.
 * Binding a view either reuses the binding already on it or asks the subclass for one, then pushes
 * this view model into it; unbinding releases that binding. The lifecycle subject is fed by
 * listener callbacks and lets streams end at UNBIND or DESTROY.
 */
package studio.welvador.lib.viewmodel.lifecycle

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.CheckResult
import android.view.View

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle

import io.reactivex.Observable

import studio.welvador.lib.viewmodel.ViewModel

abstract class RxDataBindingViewModel :
    ViewModel(),
    LifecycleProvider<ViewModelEvent> {

    protected var binding: ViewDataBinding? = null
    private val lifecycleSubject =
        ViewModelLifecycleSubjectHelper.create(this)

    override fun onBindView(view: View) {
        super.onBindView(view)

        // findBinding returns null when the view has no binding yet, and only then does
        // createDataBinding run, so binding the same view again reuses its existing binding.
        val binding =
            DataBindingUtil.findBinding<ViewDataBinding>(
                view
            ) ?: createDataBinding(view)

        binding.setVariable(59, this)
        binding.executePendingBindings()

        this.binding = binding
    }

    abstract fun createDataBinding(view: View): ViewDataBinding

    override fun onUnbindView(view: View) {
        super.onUnbindView(view)

        binding?.unbind()
        binding = null
    }

    @CheckResult override fun lifecycle(): Observable<ViewModelEvent> {
        return lifecycleSubject.hide()
    }

    @CheckResult override fun <T : Any?> bindUntilEvent(
        event: ViewModelEvent
    ): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    @CheckResult override fun <T : Any?> bindToLifecycle():
        LifecycleTransformer<T> {
        return RxViewModelLifecycle.bindViewModel(lifecycleSubject)
    }
}
