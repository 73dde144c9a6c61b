/*
 * Keeps the zero-based index of the question being shown, in memory, for the controller scope.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Single
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class CurrentQuestion @Inject constructor() {

  /**
   * -1 means no question has started, and IsInQuiz relies on that value. advance() and back()
   * change the index by one with no bounds check.
   */
  private var question = -1

  fun reset() {
    question = -1
  }

  fun advance() {
    question++
  }

  fun back() {
    question--
  }

  fun get() : Single<Int> = Single.just(question)
}
