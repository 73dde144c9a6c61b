/*
 * Handles quiz navigation. open() records the chosen quiz in CurrentQuiz, and openCoreOne() pushes
 * a CoreQuizController onto the parent controller's router.
 */
package io.vina.screen.quizzes.domain

import com.bluelinelabs.conductor.RouterTransaction
import io.vina.model.Quiz
import io.vina.screen.corequiz.CoreQuizController
import io.vina.screen.quizzes.QuizController
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class OpenQuiz @Inject constructor(
        private val controller: QuizController,
        private val currentQuiz: CurrentQuiz
) {

  fun open(quiz: Quiz) {
    currentQuiz.set(quiz)
  }

  fun openCoreOne() {
    // Does nothing if the QuizController has no parent controller or the parent has no router.
    controller.parentController?.router?.pushController(RouterTransaction.with(CoreQuizController(false, true)))
  }

}
