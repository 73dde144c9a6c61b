/*
 * Counts the current quiz's questions, treating a null question list as 0 and emitting an error if
 * no quiz is selected.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Single
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class GetQuizLength @Inject constructor(private val currentQuiz: CurrentQuiz) {
  fun length() : Single<Int> {
    return currentQuiz.get().map { it.questions?.size ?: 0 }
  }
}
