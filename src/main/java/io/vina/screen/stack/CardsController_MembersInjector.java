/*
 * Fills the userProvider field of a CardsController that already exists. The Provider is captured
 * by the constructor or by create, and injectMembers asks it for a UserProvider on every call and
 * hands the value to the static injectUserProvider.
 */
package io.vina.screen.stack;

import dagger.MembersInjector;

import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class CardsController_MembersInjector implements MembersInjector<CardsController> {
  private final Provider<UserProvider> userProvider;

  public CardsController_MembersInjector(Provider<UserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<CardsController> create(Provider<UserProvider> userProvider) {
    return new CardsController_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(CardsController instance) {
    // The Provider is read on every call, so a second injectMembers call overwrites the field with
    // whatever the Provider returns then.
    injectUserProvider(instance, userProvider.get());
  }

  public static void injectUserProvider(CardsController instance, UserProvider userProvider) {
    // Direct field write with no null check, so the field must stay visible to this package, and a
    // null argument is stored as is.
    instance.userProvider = userProvider;
  }
}
