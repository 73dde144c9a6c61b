/*
 * Controller-scoped subcomponent that injects the quiz controller and its question, result and
 * title controllers. Because they share one scope, they receive the same ControllerScope
 * instances, such as CurrentQuiz and CurrentEntry.
 */
package io.vina.screen.quizzes.dagger

import dagger.Subcomponent
import io.vina.screen.quizzes.QuizController
import io.vina.screen.quizzes.question.QuizQuestionController
import io.vina.screen.quizzes.result.QuizResultController
import io.vina.screen.quizzes.title.QuizTitleController
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent(modules = arrayOf(QuizModule::class))
interface QuizComponent {

  fun inject(controller: QuizController)
  fun inject(controller: QuizQuestionController)
  fun inject(controller: QuizResultController)
  fun inject(controller: QuizTitleController)
}
