/*
 * Builds CompleteQuiz from the current entry, a GetQuizResult, the API Service, RxSchedulers and
 * the QuizController. The field named quizEntryProvider carries the CurrentEntry binding, so
 * AnswerQuestion and this step can share one entry if CurrentEntry is scoped. AdvanceQuiz_Factory
 * takes a CompleteQuiz provider, which is how this step gets into AdvanceQuiz.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.screen.quizzes.QuizController;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CompleteQuiz_Factory implements Factory<CompleteQuiz> {
  private final Provider<CurrentEntry> quizEntryProvider;
  private final Provider<GetQuizResult> getQuizResultProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<RxSchedulers> rxSchedulersProvider;
  private final Provider<QuizController> controllerProvider;

  public CompleteQuiz_Factory(
      Provider<CurrentEntry> quizEntryProvider,
      Provider<GetQuizResult> getQuizResultProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<QuizController> controllerProvider) {
    this.quizEntryProvider = quizEntryProvider;
    this.getQuizResultProvider = getQuizResultProvider;
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CompleteQuiz get() {
    // The five providers are read in constructor order on every call; GetQuizResult_Factory builds
    // a new GetQuizResult each time, so that collaborator is not shared between CompleteQuiz
    // instances unless a scoped binding wraps it.
    return new CompleteQuiz(
        quizEntryProvider.get(),
        getQuizResultProvider.get(),
        serviceProvider.get(),
        rxSchedulersProvider.get(),
        controllerProvider.get());
  }

  public static Factory<CompleteQuiz> create(
      Provider<CurrentEntry> quizEntryProvider,
      Provider<GetQuizResult> getQuizResultProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<QuizController> controllerProvider) {
    return new CompleteQuiz_Factory(
        quizEntryProvider,
        getQuizResultProvider,
        serviceProvider,
        rxSchedulersProvider,
        controllerProvider);
  }
}
