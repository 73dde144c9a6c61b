/*
 * Cancels the running quiz by calling QuizController.reset(); this class clears no quiz state
 * itself.
 */
package io.vina.screen.quizzes.domain

import io.vina.screen.quizzes.QuizController
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class CancelQuiz @Inject constructor(private val controller: QuizController
) {
  fun cancel(){
    controller.reset()
  }

}
