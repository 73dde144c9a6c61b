/*
 * Builds CoreQuizPresenter instances on demand. Each get() reads the user-service Provider, then
 * the schedulers Provider, and passes both to the presenter's constructor in that order. create()
 * is a static shortcut to the constructor.
 */
package io.vina.screen.onboarding.corequiz;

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
    // Nothing is stored between calls, so every get() yields a new presenter.
    return new CoreQuizPresenter(serviceProvider.get(), schedulersProvider.get());
  }

  public static Factory<CoreQuizPresenter> create(Provider<UserService> serviceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new CoreQuizPresenter_Factory(serviceProvider, schedulersProvider);
  }
}
