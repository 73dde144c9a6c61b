/*
 * Sets a CoreQuizController's presenterCore and userProvider fields from two providers once the
 * controller has been built. injectMembers fills both fields in one pass, and the static inject
 * methods do the same for a single field when given a ready value.
 */
package io.vina.screen.corequiz;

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
    // Neither assignment reads the other field, so the order here does not matter to either
    // setter.
    injectPresenterCore(instance, presenterCoreProvider.get());
    injectUserProvider(instance, userProvider.get());
  }

  public static void injectPresenterCore(CoreQuizController instance,
      CoreQuizPresenter presenterCore) {
    // Replaces any value the field already holds. Running injection twice swaps in a newly
    // provided presenter.
    instance.presenterCore = presenterCore;
  }

  public static void injectUserProvider(CoreQuizController instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }
}
