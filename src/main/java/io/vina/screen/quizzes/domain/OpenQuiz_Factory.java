/*
 * Builds OpenQuiz from the QuizController and CurrentQuiz. Both are read from providers only at
 * get() time, controller first, matching the constructor's parameter order.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.screen.quizzes.QuizController;

import javax.inject.Provider;

public final class OpenQuiz_Factory implements Factory<OpenQuiz> {
  private final Provider<QuizController> controllerProvider;
  private final Provider<CurrentQuiz> currentQuizProvider;

  public OpenQuiz_Factory(
      Provider<QuizController> controllerProvider,
      Provider<CurrentQuiz> currentQuizProvider) {
    this.controllerProvider = controllerProvider;
    this.currentQuizProvider = currentQuizProvider;
  }

  @Override
  public OpenQuiz get() {
    // Returns a new OpenQuiz on every call, holding whatever instances the two bindings give back.
    return new OpenQuiz(controllerProvider.get(), currentQuizProvider.get());
  }

  public static Factory<OpenQuiz> create(
      Provider<QuizController> controllerProvider,
      Provider<CurrentQuiz> currentQuizProvider) {
    return new OpenQuiz_Factory(controllerProvider, currentQuizProvider);
  }
}
