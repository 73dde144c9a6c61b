/*
 * Creates a QuizViewModel from the CurrentQuiz its provider returns; each get() makes a new view
 * model, so any sharing between them comes only through what that provider hands back.
 */
package io.vina.screen.quizzes;

import dagger.internal.Factory;

import io.vina.screen.quizzes.domain.CurrentQuiz;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<CurrentQuiz> currentQuizProvider;

  public QuizViewModel_Factory(Provider<CurrentQuiz> currentQuizProvider) {
    this.currentQuizProvider = currentQuizProvider;
  }

  @Override
  public QuizViewModel get() {
    // The provider is read here, not in the constructor.
    return new QuizViewModel(currentQuizProvider.get());
  }

  public static Factory<QuizViewModel> create(
      Provider<CurrentQuiz> currentQuizProvider) {
    return new QuizViewModel_Factory(currentQuizProvider);
  }
}
