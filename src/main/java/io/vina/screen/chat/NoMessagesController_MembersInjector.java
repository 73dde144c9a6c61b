/*
 * Sets the userProvider field of a NoMessagesController from a stored provider, which is read once
 * for each injectMembers call.
 */
package io.vina.screen.chat;

import dagger.MembersInjector;

import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class NoMessagesController_MembersInjector implements MembersInjector<NoMessagesController> {
  private final Provider<UserProvider> userProvider;

  public NoMessagesController_MembersInjector(Provider<UserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<NoMessagesController> create(
      Provider<UserProvider> userProvider) {
    return new NoMessagesController_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(NoMessagesController instance) {
    injectUserProvider(instance, userProvider.get());
  }

  /**
   * Can be called without an injector instance to set the field directly. It assigns whatever it
   * is given, including null.
   */
  public static void injectUserProvider(NoMessagesController instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }
}
