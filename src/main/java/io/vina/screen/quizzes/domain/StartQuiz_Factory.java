/*
 * Builds StartQuiz from the QuizController and CurrentQuestion, both drawn from providers when
 * get() runs rather than at construction. CurrentQuestion is also the input to IsInQuiz and
 * RollbackQuiz, so those three use cases meet on that type.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.screen.quizzes.QuizController;

import javax.inject.Provider;

public final class StartQuiz_Factory implements Factory<StartQuiz> {
  private final Provider<QuizController> controllerProvider;
  private final Provider<CurrentQuestion> currentQuestionProvider;

  public StartQuiz_Factory(
      Provider<QuizController> controllerProvider,
      Provider<CurrentQuestion> currentQuestionProvider) {
    this.controllerProvider = controllerProvider;
    this.currentQuestionProvider = currentQuestionProvider;
  }

  @Override
  public StartQuiz get() {
    // Each call returns a new StartQuiz.
    return new StartQuiz(controllerProvider.get(), currentQuestionProvider.get());
  }

  public static Factory<StartQuiz> create(
      Provider<QuizController> controllerProvider,
      Provider<CurrentQuestion> currentQuestionProvider) {
    return new StartQuiz_Factory(controllerProvider, currentQuestionProvider);
  }
}
