/*
 * Moves the quiz forward by one question, or finishes it after the last question.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Completable
import io.vina.screen.quizzes.QuizController
import io.vina.screen.quizzes.question.QuizQuestionController
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.pairWith
import javax.inject.Inject

@ControllerScope
class AdvanceQuiz @Inject constructor(
        private val getQuizLength: GetQuizLength,
        private val currentQuestion: CurrentQuestion,
        private val completeQuiz: CompleteQuiz,
        private val controller: QuizController) {

  /**
   * Combines the current index with the question count. Unless the index equals length - 1, it
   * advances the index and pushes a new question screen; otherwise it delegates to CompleteQuiz.
   * With length 3, index 1 goes to 2 and index 2 completes. With 0 questions, the starting index
   * -1 equals -1, so the quiz completes at once.
   */
  fun advance(): Completable = currentQuestion.get().pairWith(getQuizLength.length())
        .flatMapCompletable { (integer, length) ->
          if (integer != length - 1) {
            currentQuestion.advance()
            val question = QuizQuestionController()
            // Giving the new controller the same component makes its injected state the same
            // scoped instances.
            question.quizComponentRef = controller.newQuizComponent
            controller.pushController(question)
            Completable.complete()
          } else {
            completeQuiz.complete()
          }

        }
}
