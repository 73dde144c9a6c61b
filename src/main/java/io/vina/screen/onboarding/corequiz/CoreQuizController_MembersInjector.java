/*
 * Fills the two injectable fields of a CoreQuizController. injectMembers pulls one presenter and
 * one user provider from the stored Providers and passes each to a static setter, which assigns
 * the field directly. The presenter is set first and the user provider second. The static setters
 * can also be called alone with ready-made values, and neither checks its argument for null.
 */
package io.vina.screen.onboarding.corequiz;

import dagger.MembersInjector;

import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class CoreQuizController_MembersInjector implements MembersInjector<CoreQuizController> {
  private final Provider<CoreQuizPresenter> presenterCoreProvider;

  private final Provider<UserProvider> userProvider;

  public CoreQuizController_MembersInjector(Provider<CoreQuizPresenter> presenterCoreProvider,
      Provider<UserProvider> userProvider) {
    this.presenterCoreProvider = presenterCoreProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<CoreQuizController> create(
      Provider<CoreQuizPresenter> presenterCoreProvider, Provider<UserProvider> userProvider) {
    return new CoreQuizController_MembersInjector(presenterCoreProvider, userProvider);
  }

  @Override
  public void injectMembers(CoreQuizController instance) {
    // Every call to injectMembers asks the Providers afresh and nothing is cached here, so whether
    // two controllers share a presenter depends only on the Provider that was supplied.
    injectPresenterCore(instance, presenterCoreProvider.get());
    injectUserProvider(instance, userProvider.get());
  }

  public static void injectPresenterCore(CoreQuizController instance,
      CoreQuizPresenter presenterCore) {
    instance.presenterCore = presenterCore;
  }

  public static void injectUserProvider(CoreQuizController instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }
}
