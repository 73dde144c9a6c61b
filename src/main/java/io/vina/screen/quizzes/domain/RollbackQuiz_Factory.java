/*
 * Builds RollbackQuiz from CurrentQuestion and the QuizController. The controller injectors store
 * a RollbackQuiz in each controller's rollback field, and this factory in turn takes a
 * QuizController provider, which is read only when get() runs.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.screen.quizzes.QuizController;

import javax.inject.Provider;

public final class RollbackQuiz_Factory implements Factory<RollbackQuiz> {
  private final Provider<CurrentQuestion> currentQuestionProvider;
  private final Provider<QuizController> controllerProvider;

  public RollbackQuiz_Factory(
      Provider<CurrentQuestion> currentQuestionProvider,
      Provider<QuizController> controllerProvider) {
    this.currentQuestionProvider = currentQuestionProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public RollbackQuiz get() {
    // Makes a new RollbackQuiz per call, with CurrentQuestion read before the controller.
    return new RollbackQuiz(currentQuestionProvider.get(), controllerProvider.get());
  }

  public static Factory<RollbackQuiz> create(
      Provider<CurrentQuestion> currentQuestionProvider,
      Provider<QuizController> controllerProvider) {
    return new RollbackQuiz_Factory(currentQuestionProvider, controllerProvider);
  }
}
