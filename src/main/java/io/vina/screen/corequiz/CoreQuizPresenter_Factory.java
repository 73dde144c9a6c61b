/*
 * Creates CoreQuizPresenter objects as a Dagger Factory by passing a user service and Rx
 * schedulers from its providers to the presenter constructor.
 */
package io.vina.screen.corequiz;

import dagger.internal.Factory;

import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CoreQuizPresenter_Factory implements Factory<CoreQuizPresenter> {
  private final Provider<UserService> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public CoreQuizPresenter_Factory(Provider<UserService> serviceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CoreQuizPresenter get() {
    // Both providers are read on each call, so each presenter gets whatever those providers return
    // at that moment.
    return new CoreQuizPresenter(serviceProvider.get(), schedulersProvider.get());
  }

  public static Factory<CoreQuizPresenter> create(Provider<UserService> serviceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new CoreQuizPresenter_Factory(serviceProvider, schedulersProvider);
  }
}
