/*
 * Creates the server-side QuizEntry for the current quiz on first use and caches it.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.QuizEntry
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ControllerScope
class CurrentEntry @Inject constructor(
  private val currentQuiz: CurrentQuiz,
  private val service : Service,
  private val rxSchedulers: RxSchedulers) {

  /**
   * Set only after a creation succeeds. It then lasts as long as this controller-scoped instance.
   */
  private var entry : QuizEntry? = null

  /**
   * The first call creates an entry for the selected quiz's id; later calls return the cached
   * entry. It errors if no quiz is selected. Calls made before the first creation finishes each
   * create their own entry.
   */
  fun get() : Single<QuizEntry> {
    val given = entry
    if ( given != null ) { return Single.just(given) }
    return currentQuiz.get().flatMap {
      val entry = QuizEntry()
      entry.quizId = it.id
      service.createQuizEntry(entry)
    }.doOnSuccess { entry = it }
    .compose(rxSchedulers.fromIoToMainForSingle())
  }


}
