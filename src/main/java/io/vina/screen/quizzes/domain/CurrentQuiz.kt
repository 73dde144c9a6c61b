/*
 * Holds the quiz the user selected. OpenQuiz sets it, and CurrentEntry and GetQuizLength read it.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Single
import io.vina.model.Quiz
import io.vina.model.QuizEntry
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class CurrentQuiz @Inject constructor() {

  private var quiz: Quiz? = null
  private var entry: QuizEntry? = null

  /**
   * When nothing is selected, it emits an IllegalStateException instead of null, so the chains
   * that depend on it fail.
   */
  fun get() : Single<Quiz> {
    val given = quiz
    if ( given != null ) { return Single.just(given) }
    return Single.error(IllegalStateException("No Quiz has been selected."))
  }

  /**
   * Passing null clears the selection.
   */
  fun set(quiz: Quiz?) {
    this.quiz = quiz
  }

}
