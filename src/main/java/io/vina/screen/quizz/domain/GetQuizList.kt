package io.vina.screen.quizz.domain

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.api.Service
import io.vina.model.Quiz
import javax.inject.Inject
import studio.welvador.lib.dagger.ActivityScope
import studio.welvador.lib.rx.RxSchedulers
import timber.log.Timber

@ActivityScope
class GetQuizList @Inject constructor(
        private val service: Service,
        private val rxSchedulers: RxSchedulers
) {

    /**
     * Starts with an empty list so subscribers get a value at once; an empty list means nothing is
     * loaded yet.
     */
    private val cache = BehaviorSubject.createDefault(emptyList<Quiz>())
    val quizzes: Observable<List<Quiz>> = cache.hide()

    /**
     * On error the error is logged and the cache sends its last value again, so subscribers stop
     * waiting for the fetch.
     */
    fun get() {
        service.getQuizzes()
                .compose(rxSchedulers.fromIoToMainForSingle())
                .subscribe(cache::onNext, { Timber.e(it); cache.onNext(cache.value!!) })
    }

}
