/*
 * Builds GetQuizLength from the CurrentQuiz its provider yields at get() time. Each call makes a
 * new GetQuizLength, and AdvanceQuiz_Factory takes it in through a provider.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuizLength_Factory implements Factory<GetQuizLength> {
  private final Provider<CurrentQuiz> currentQuizProvider;

  public GetQuizLength_Factory(Provider<CurrentQuiz> currentQuizProvider) {
    this.currentQuizProvider = currentQuizProvider;
  }

  @Override
  public GetQuizLength get() {
    return new GetQuizLength(currentQuizProvider.get());
  }

  public static Factory<GetQuizLength> create(
      Provider<CurrentQuiz> currentQuizProvider) {
    return new GetQuizLength_Factory(currentQuizProvider);
  }
}
