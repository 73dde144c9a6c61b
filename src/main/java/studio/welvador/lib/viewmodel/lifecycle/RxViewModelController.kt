/*
 * Gives a view model controller RxLifecycle support keyed to its controller events, so
 * subscriptions made inside the controller end automatically. The subject comes from
 * ControllerLifecycleSubjectHelper and is created together with the controller.
 */
package studio.welvador.lib.viewmodel.lifecycle

import android.os.Bundle
import android.support.annotation.CheckResult

import com.bluelinelabs.conductor.rxlifecycle2.ControllerEvent
import com.bluelinelabs.conductor.rxlifecycle2.ControllerLifecycleSubjectHelper
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle

import io.reactivex.Observable

import studio.welvador.lib.viewmodel.ViewModelController
import studio.welvador.lib.viewmodel.ViewModelType

abstract class RxViewModelController<VM : ViewModelType>
@JvmOverloads constructor(args: Bundle? = null)
    : ViewModelController<VM>(args), LifecycleProvider<ControllerEvent> {

    private val lifecycleSubject = ControllerLifecycleSubjectHelper.create(this)

    @CheckResult
    override fun lifecycle(): Observable<ControllerEvent> {
        return lifecycleSubject.hide()
    }

    @CheckResult
    override fun <T> bindUntilEvent(
        event: ControllerEvent
    ): LifecycleTransformer<T> {
        // Completes the stream when the given event is emitted, whichever event was current at
        // subscription.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    @CheckResult
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Ends the stream at the event paired with the current one; for example, a subscription
        // made after ATTACH ends at DETACH.
        return RxControllerLifecycle.bindController(lifecycleSubject)
    }
}
