/*
 * Supplies QuizListViewModel instances to Dagger: each get() asks the stored provider for a
 * GetQuizList and passes it to a new view model.
 */
package io.vina.screen.quizz.list;

import dagger.internal.Factory;

import io.vina.screen.quizz.domain.GetQuizList;

import javax.inject.Provider;

public final class QuizListViewModel_Factory implements Factory<QuizListViewModel> {
  private final Provider<GetQuizList> getQuizListProvider;

  public QuizListViewModel_Factory(Provider<GetQuizList> getQuizListProvider) {
    this.getQuizListProvider = getQuizListProvider;
  }

  @Override
  public QuizListViewModel get() {
    // Nothing is cached here, so two calls give two view models; whether they share a GetQuizList
    // depends on the provider's scope.
    return new QuizListViewModel(getQuizListProvider.get());
  }

  public static Factory<QuizListViewModel> create(
      Provider<GetQuizList> getQuizListProvider) {
    return new QuizListViewModel_Factory(getQuizListProvider);
  }
}
