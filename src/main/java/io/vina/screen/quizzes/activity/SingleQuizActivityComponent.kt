/*
 * Activity-scoped Dagger subcomponent for SingleQuizActivity. It exposes the context, injects the
 * activity and creates the child subcomponents for the core quiz and the quiz screens.
 */
package io.vina.screen.quizzes.activity

import android.content.Context
import dagger.Subcomponent
import io.vina.activity.SingleQuizActivityModule
import io.vina.screen.corequiz.CoreQuizSubcomponent
import io.vina.screen.quizzes.dagger.QuizComponent
import io.vina.screen.quizzes.dagger.QuizModule
import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
@Subcomponent(modules = arrayOf(SingleQuizActivityModule::class))
interface SingleQuizActivityComponent {
  fun context(): Context
  fun inject(singleQuizActivity: SingleQuizActivity)
  fun newQuizSubcomponent(): CoreQuizSubcomponent
  /**
   * Each call with a new QuizModule gives a separate controller-scoped QuizComponent, bound to
   * that module's controller.
   */
  fun newQuizzesSubcomponent(quizModule: QuizModule): QuizComponent
}
