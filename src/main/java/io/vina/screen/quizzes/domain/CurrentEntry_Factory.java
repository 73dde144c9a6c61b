/*
 * Creates CurrentEntry from CurrentQuiz, the API Service and RxSchedulers. AnswerQuestion and
 * CompleteQuiz both take a CurrentEntry, so CurrentQuiz feeds both of them through this one type.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CurrentEntry_Factory implements Factory<CurrentEntry> {
  private final Provider<CurrentQuiz> currentQuizProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public CurrentEntry_Factory(
      Provider<CurrentQuiz> currentQuizProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.currentQuizProvider = currentQuizProvider;
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public CurrentEntry get() {
    // Makes a new CurrentEntry per call; the providers are read here, not in the constructor.
    return new CurrentEntry(
        currentQuizProvider.get(), serviceProvider.get(), rxSchedulersProvider.get());
  }

  public static Factory<CurrentEntry> create(
      Provider<CurrentQuiz> currentQuizProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CurrentEntry_Factory(
        currentQuizProvider, serviceProvider, rxSchedulersProvider);
  }
}
