/*
 * Finishes a quiz. It attaches a QuizResult to the current entry, saves the entry through the
 * service, stores the returned result in GetQuizResult and then pushes the result screen. The
 * result controller shares the quiz component, so its injected GetQuizResult is the instance set
 * here.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Completable
import io.vina.api.Service
import io.vina.model.QuizResult
import io.vina.screen.quizzes.QuizController
import io.vina.screen.quizzes.result.QuizResultController
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ControllerScope
class CompleteQuiz @Inject constructor(
        private val quizEntry: CurrentEntry,
        private val getQuizResult: GetQuizResult,
        private val service : Service,
        private val rxSchedulers : RxSchedulers,
        private val controller : QuizController
) {

  /**
   * The result screen is pushed only after the save succeeds. If the save fails, the error reaches
   * the subscriber and nothing is pushed.
   */
  fun complete() : Completable =
      quizEntry.get().flatMap { entry ->
          val result = QuizResult()
          result.id = "1"
          entry.result = result
          service.saveQuizEntry(entry,entry.id ?: "")
                  .compose(rxSchedulers.fromIoToMainForSingle())
      }.flatMapCompletable {
        // This must run before the push, because GetQuizResult.get() errors while its result is
        // null. It stores the result from the entry the service returned, not from the local one.
        getQuizResult.set(it.result)
        val question = QuizResultController()
        question.quizComponentRef = controller.newQuizComponent
        controller.pushController(question)
        Completable.complete()
      }


}
