/*
 * A view model without data binding that exposes its lifecycle as Rx events through a subject
 * created with the instance.
 */
package studio.welvador.lib.viewmodel.lifecycle

import android.support.annotation.CheckResult

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle

import io.reactivex.Observable

import studio.welvador.lib.viewmodel.ViewModel

abstract class RxViewModel :
    ViewModel(),
    LifecycleProvider<ViewModelEvent> {

    private val lifecycleSubject =
        ViewModelLifecycleSubjectHelper.create(this)

    /**
     * hide() keeps callers from casting back to the subject and emitting events themselves.
     */
    @CheckResult override fun lifecycle(): Observable<ViewModelEvent> =
        lifecycleSubject.hide()

    @CheckResult override fun <T : Any?> bindUntilEvent(
        event: ViewModelEvent
    ): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * A stream subscribed while the latest event is CREATE completes at DESTROY; one subscribed
     * after BIND completes at UNBIND.
     */
    @CheckResult override fun <T : Any?> bindToLifecycle():
        LifecycleTransformer<T> =
        RxViewModelLifecycle.bindViewModel(lifecycleSubject)
}
