/*
 * Builds IsInQuiz from the CurrentQuestion its provider returns; each get() makes a new IsInQuiz,
 * which the controller injectors then assign to a controller's isInQuiz field.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsInQuiz_Factory implements Factory<IsInQuiz> {
  private final Provider<CurrentQuestion> currentQuestionProvider;

  public IsInQuiz_Factory(Provider<CurrentQuestion> currentQuestionProvider) {
    this.currentQuestionProvider = currentQuestionProvider;
  }

  @Override
  public IsInQuiz get() {
    return new IsInQuiz(currentQuestionProvider.get());
  }

  public static Factory<IsInQuiz> create(
      Provider<CurrentQuestion> currentQuestionProvider) {
    return new IsInQuiz_Factory(currentQuestionProvider);
  }
}
