/*
 * Controller-scoped view model whose only work is storing the chosen quiz in the injected
 * CurrentQuiz holder, while onBindView just defers to the base class.
 */
package io.vina.screen.quizzes

import android.view.View
import io.vina.model.Quiz
import io.vina.screen.quizzes.domain.CurrentQuiz
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope
class QuizViewModel @Inject constructor (
    private val currentQuiz: CurrentQuiz
) : RxViewModel() {

    override fun onBindView(view: View) {
        super.onBindView(view)
    }

    fun setCurrentQuiz(quiz: Quiz) {
        currentQuiz.set(quiz)
    }

}
