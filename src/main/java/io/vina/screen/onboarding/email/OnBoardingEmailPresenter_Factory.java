/*
 * Creates OnBoardingEmailPresenter objects when asked. Each get() takes a user service and then a
 * scheduler set from the two stored Providers and hands them straight to the presenter's
 * constructor. create() wraps a given pair of Providers in a new factory without any other work.
 */
package io.vina.screen.onboarding.email;

import dagger.internal.Factory;

import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class OnBoardingEmailPresenter_Factory implements Factory<OnBoardingEmailPresenter> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public OnBoardingEmailPresenter_Factory(Provider<UserService> userServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.userServiceProvider = userServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public OnBoardingEmailPresenter get() {
    // The argument order must match the presenter constructor's parameter order. No instance is
    // cached, so each call returns a distinct presenter.
    return new OnBoardingEmailPresenter(userServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static Factory<OnBoardingEmailPresenter> create(
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new OnBoardingEmailPresenter_Factory(userServiceProvider, rxSchedulersProvider);
  }
}
