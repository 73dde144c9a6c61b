/*
 * Reports whether a quiz is under way. It returns true whenever the CurrentQuestion index is
 * anything other than -1.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Single
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class IsInQuiz @Inject constructor(private val currentQuestion: CurrentQuestion) {
  fun check() : Single<Boolean> {
    return currentQuestion.get().map { it != -1 }
  }
}
