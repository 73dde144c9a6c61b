/*
 * Creates an InviteShareViewModel on each get() from the share controller and a Toaster. Both
 * providers are read only when get() is called.
 */
package io.vina.screen.invite.share;

import dagger.internal.Factory;

import io.vina.shared.view.Toaster;

import javax.inject.Provider;

public final class InviteShareViewModel_Factory implements Factory<InviteShareViewModel> {
  /**
   * This provider supplies the same controller type that receives this view model through
   * InviteShareController_MembersInjector, so the two refer to each other.
   */
  private final Provider<InviteShareController> inviteShareControllerProvider;
  private final Provider<Toaster> toasterProvider;

  public InviteShareViewModel_Factory(Provider<InviteShareController> inviteShareControllerProvider, Provider<Toaster> toasterProvider) {
    this.inviteShareControllerProvider = inviteShareControllerProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public InviteShareViewModel get() {
    // The argument order follows the InviteShareViewModel constructor: controller first, then
    // Toaster.
    return new InviteShareViewModel(inviteShareControllerProvider.get(), toasterProvider.get());
  }

  public static Factory<InviteShareViewModel> create(Provider<InviteShareController> inviteShareControllerProvider, Provider<Toaster> toasterProvider) {
    return new InviteShareViewModel_Factory(inviteShareControllerProvider, toasterProvider);
  }
}
