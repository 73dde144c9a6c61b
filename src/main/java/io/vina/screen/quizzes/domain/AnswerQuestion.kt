/*
 * Saves an answer to the current question. It gets the current quiz entry from CurrentEntry, which
 * creates the entry if needed, then wraps the entry and the answer in a QuizResponse and sends it
 * to the service. The returned Completable finishes once the save does, on the schedulers chosen
 * by RxSchedulers.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Completable
import io.vina.api.Service
import io.vina.model.QuizAnswer
import io.vina.model.QuizResponse
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ControllerScope
class AnswerQuestion @Inject constructor(
        private val currentEntry: CurrentEntry,
        private val service : Service,
        private val rxSchedulers: RxSchedulers
) {
  /**
   * Errors from creating the entry or from the save reach the subscriber. toCompletable drops the
   * value the service returns.
   */
  fun answer(answer: QuizAnswer): Completable =
          currentEntry
                  .get()
                  .flatMapCompletable { quizEntry ->
                    val response = QuizResponse()
                    response.entry = quizEntry
                    response.answer = answer
                    service.saveQuizResponse(response).toCompletable().compose(rxSchedulers.fromIoToMainForCompletable())
                  }.compose(rxSchedulers.fromIoToMainForCompletable())

}
