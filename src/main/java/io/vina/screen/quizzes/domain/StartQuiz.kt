/*
 * Begins a quiz by resetting the question index, advancing it once, and pushing a question
 * controller that receives the quiz controller's new component.
 */
package io.vina.screen.quizzes.domain

import io.vina.screen.quizzes.QuizController
import io.vina.screen.quizzes.question.QuizQuestionController
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class StartQuiz @Inject constructor(
    private val controller: QuizController,
    private val currentQuestion: CurrentQuestion
) {

    fun start() {
        // Reset must come before advance, or the advance would start from whatever index a
        // previous run left behind.
        currentQuestion.reset()
        currentQuestion.advance()
        controller.pushController(QuizQuestionController().apply {
            quizComponentRef = controller.newQuizComponent
        })
    }
}
