/*
 * Holds the quiz result stored by CompleteQuiz, so the result screen can read it after navigation.
 */
package io.vina.screen.quizzes.domain

import io.reactivex.Single
import io.vina.model.QuizResult
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class GetQuizResult @Inject constructor() {

   private var quizResult : QuizResult? = null

   fun set(result: QuizResult?) {
      quizResult = result
   }

   /**
    * Emits an IllegalStateException until set() has been called with a non-null result.
    */
   fun get(): Single<QuizResult> = quizResult?.let { Single.just(it) }
         ?: Single.error<QuizResult>(IllegalStateException("Quiz result not set"))

}
