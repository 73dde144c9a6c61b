/*
 * Sets the single presenter field of an OnBoardingEmailController. injectMembers fetches one
 * presenter from the stored Provider and routes it through the static injectPresenter, which
 * assigns the field directly. That setter can also be used on its own when a presenter is already
 * at hand.
 */
package io.vina.screen.onboarding.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingEmailController_MembersInjector implements MembersInjector<OnBoardingEmailController> {
  private final Provider<OnBoardingEmailPresenter> presenterProvider;

  public OnBoardingEmailController_MembersInjector(
      Provider<OnBoardingEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingEmailController> create(
      Provider<OnBoardingEmailPresenter> presenterProvider) {
    return new OnBoardingEmailController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingEmailController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnBoardingEmailController instance,
      OnBoardingEmailPresenter presenter) {
    // Plain assignment, so the field must be reachable from this package, and a null argument is
    // stored as is.
    instance.presenter = presenter;
  }
}
