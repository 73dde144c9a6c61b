/*
 * Binds the given QuizController into the controller scope, so every domain class that injects
 * QuizController gets this same instance.
 */
package io.vina.screen.quizzes.dagger

import dagger.Module
import dagger.Provides
import io.vina.screen.quizzes.QuizController
import studio.welvador.lib.dagger.ControllerScope

@Module
class QuizModule(private val controller: QuizController) {

  @Provides
  @ControllerScope
  fun provideController(): QuizController = controller

}
