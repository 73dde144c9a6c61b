/*
 * Creates OnBoardingStatusPresenter objects when asked. Each get() takes a user service and then a
 * scheduler set from the two stored Providers and hands them straight to the presenter's
 * constructor. create() wraps a given pair of Providers in a new factory and does nothing else.
 */
package io.vina.screen.onboarding.status;

import dagger.internal.Factory;

import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class OnBoardingStatusPresenter_Factory implements Factory<OnBoardingStatusPresenter> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OnBoardingStatusPresenter_Factory(Provider<UserService> userServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OnBoardingStatusPresenter get() {
    // The argument order must match the constructor's parameters. No instance is cached, so every
    // call returns a distinct presenter.
    return new OnBoardingStatusPresenter(userServiceProvider.get(), schedulersProvider.get());
  }

  public static Factory<OnBoardingStatusPresenter> create(
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> schedulersProvider) {
    return new OnBoardingStatusPresenter_Factory(userServiceProvider, schedulersProvider);
  }
}
