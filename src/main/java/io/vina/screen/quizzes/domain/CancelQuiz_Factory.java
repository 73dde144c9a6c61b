/*
 * Creates CancelQuiz around the QuizController its provider returns, reading that provider only
 * when get() is called and not at construction.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.screen.quizzes.QuizController;

import javax.inject.Provider;

public final class CancelQuiz_Factory implements Factory<CancelQuiz> {
  private final Provider<QuizController> controllerProvider;

  public CancelQuiz_Factory(Provider<QuizController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CancelQuiz get() {
    return new CancelQuiz(controllerProvider.get());
  }

  public static Factory<CancelQuiz> create(
      Provider<QuizController> controllerProvider) {
    return new CancelQuiz_Factory(controllerProvider);
  }
}
