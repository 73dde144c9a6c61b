/*
 * Produces an InviteRightsViewModel on each get() from a RequestRights and a UserService. When
 * RequestRights comes from RequestRights_Factory, it is itself built from an
 * InviteRightsController. Creating this view model then also pulls that controller through the
 * graph.
 */
package io.vina.screen.invite.rights;

import dagger.internal.Factory;

import io.vina.screen.invite.list.domain.RequestRights;
import io.vina.service.user.UserService;

import javax.inject.Provider;

public final class InviteRightsViewModel_Factory implements Factory<InviteRightsViewModel> {
  private final Provider<RequestRights> requestRightsProvider;
  private final Provider<UserService> userServiceProvider;

  public InviteRightsViewModel_Factory(Provider<RequestRights> requestRightsProvider, Provider<UserService> userServiceProvider) {
    this.requestRightsProvider = requestRightsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public InviteRightsViewModel get() {
    // Both dependencies are resolved at call time and passed in constructor order, RequestRights
    // first.
    return new InviteRightsViewModel(requestRightsProvider.get(), userServiceProvider.get());
  }

  public static Factory<InviteRightsViewModel> create(Provider<RequestRights> requestRightsProvider, Provider<UserService> userServiceProvider) {
    return new InviteRightsViewModel_Factory(requestRightsProvider, userServiceProvider);
  }
}
