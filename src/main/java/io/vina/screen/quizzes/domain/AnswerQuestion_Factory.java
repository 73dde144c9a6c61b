/*
 * Assembles AnswerQuestion from the current entry, the API Service and the RxSchedulers, all taken
 * from providers when get() runs. CurrentEntry is itself built from CurrentQuiz, Service and
 * RxSchedulers, so this use case sits one step above that chain.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class AnswerQuestion_Factory implements Factory<AnswerQuestion> {
  private final Provider<CurrentEntry> currentEntryProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public AnswerQuestion_Factory(
      Provider<CurrentEntry> currentEntryProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.currentEntryProvider = currentEntryProvider;
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public AnswerQuestion get() {
    // Makes a new AnswerQuestion per call; no provider is read in the constructor, so bindings
    // resolve only now.
    return new AnswerQuestion(
        currentEntryProvider.get(), serviceProvider.get(), rxSchedulersProvider.get());
  }

  public static Factory<AnswerQuestion> create(
      Provider<CurrentEntry> currentEntryProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new AnswerQuestion_Factory(
        currentEntryProvider, serviceProvider, rxSchedulersProvider);
  }
}
