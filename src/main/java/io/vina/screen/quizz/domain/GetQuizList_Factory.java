/*
 * Builds a new GetQuizList use case from a Service and RxSchedulers on every get() call. Both
 * providers are resolved at get() time in argument order: the service first, then the schedulers.
 */
package io.vina.screen.quizz.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class GetQuizList_Factory implements Factory<GetQuizList> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public GetQuizList_Factory(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GetQuizList get() {
    return new GetQuizList(serviceProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * create forwards both providers in the constructor's parameter order.
   */
  public static Factory<GetQuizList> create(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new GetQuizList_Factory(serviceProvider, rxSchedulersProvider);
  }
}
