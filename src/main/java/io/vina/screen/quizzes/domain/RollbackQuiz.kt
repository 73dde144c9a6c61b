/*
 * Undoes one quiz step. When the current question index is above -1, it moves the index back one
 * and pops the top controller from the router.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Completable
import io.vina.screen.quizzes.QuizController
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class RollbackQuiz @Inject constructor(
    private val currentQuestion: CurrentQuestion,
    private val controller: QuizController
) {
    fun rollback(): Completable = currentQuestion.get()
        .flatMapCompletable { index ->
            //remove the last controller if the quiz has started
            if (index > -1) {
                currentQuestion.back()
                controller.router?.popCurrentController()
            }

            // Completes in every case, including at index -1 or with a null router, so a rollback
            // before the quiz starts is a silent no-op.
            Completable.complete()
        }
}
