/*
 * Builds the subject that turns a ViewModel's listener callbacks into ViewModelEvent emissions for
 * the Rx view model classes.
 */
package studio.welvador.lib.viewmodel.lifecycle

import android.view.View

import io.reactivex.subjects.BehaviorSubject

import studio.welvador.lib.viewmodel.ViewModel
import studio.welvador.lib.viewmodel.ViewModelType

object ViewModelLifecycleSubjectHelper {

    fun create(
        viewModel: ViewModel
    ): BehaviorSubject<ViewModelEvent> {

        // Seeded with CREATE, so a subscriber always receives the latest event first, even before
        // any view is bound.
        val subject = BehaviorSubject.createDefault(ViewModelEvent.CREATE)

        val lifecycleListener = object: ViewModel.LifecycleListener() {

            override fun preBindView(viewModel: ViewModelType) {
                subject.onNext(ViewModelEvent.BIND)
            }

            override fun preUnbindView(viewModel: ViewModelType, view: View) {
                subject.onNext(ViewModelEvent.UNBIND)
            }

            override fun preDestroy(viewModel: ViewModelType) {
                subject.onNext(ViewModelEvent.DESTROY)
            }
        }

        // The listener is registered on the passed view model, so the subject tracks that instance
        // from its creation onward.
        viewModel.addLifecycleListener(lifecycleListener)

        return subject
    }
}
