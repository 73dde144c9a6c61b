/*
 * Maps a view model's current lifecycle event to the event that should end a bound stream, for use
 * with RxLifecycle.bind.
 */
package studio.welvador.lib.viewmodel.lifecycle

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.OutsideLifecycleException
import com.trello.rxlifecycle2.RxLifecycle

import io.reactivex.Observable
import io.reactivex.functions.Function

object RxViewModelLifecycle {

    private val VIEWMODEL_LIFECYCLE =
        Function<ViewModelEvent, ViewModelEvent>{
            // CREATE pairs with DESTROY and BIND with UNBIND; subscribing while the latest event
            // is UNBIND or DESTROY throws, which RxLifecycle treats as being outside the
            // lifecycle.
            when (it) {
                ViewModelEvent.CREATE -> ViewModelEvent.DESTROY

                ViewModelEvent.BIND -> ViewModelEvent.UNBIND

                else -> throw OutsideLifecycleException(
                    "Cannot bind to ViewModel lifecycle when outside of it."
                )
            }
        }

    fun <T : Any?> bindViewModel(
        lifecycle: Observable<ViewModelEvent>
    ): LifecycleTransformer<T> {
        return RxLifecycle.bind(lifecycle, VIEWMODEL_LIFECYCLE)
    }
}
