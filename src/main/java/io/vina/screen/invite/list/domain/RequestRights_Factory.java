/*
 * Constructs a RequestRights on each get() around an InviteRightsController, which links the
 * invite-list domain package to the rights screen's controller.
 */
package io.vina.screen.invite.list.domain;

import dagger.internal.Factory;

import io.vina.screen.invite.rights.InviteRightsController;

import javax.inject.Provider;

public final class RequestRights_Factory implements Factory<RequestRights> {
  private final Provider<InviteRightsController> controllerProvider;

  public RequestRights_Factory(Provider<InviteRightsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public RequestRights get() {
    // The controller is fetched on each call, so each RequestRights receives whatever controller
    // instance the provider returns at that moment.
    return new RequestRights(controllerProvider.get());
  }

  public static Factory<RequestRights> create(Provider<InviteRightsController> controllerProvider) {
    return new RequestRights_Factory(controllerProvider);
  }
}
