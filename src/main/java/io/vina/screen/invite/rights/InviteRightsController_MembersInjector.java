/*
 * Injects an InviteRightsViewModel into an already constructed InviteRightsController. It takes
 * one from the provider and passes it to the base controller injector's injectViewModel helper.
 */
package io.vina.screen.invite.rights;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class InviteRightsController_MembersInjector implements MembersInjector<InviteRightsController> {
  private final Provider<InviteRightsViewModel> viewModelProvider;

  public InviteRightsController_MembersInjector(Provider<InviteRightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InviteRightsController> create(Provider<InviteRightsViewModel> viewModelProvider) {
    return new InviteRightsController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InviteRightsController instance) {
    // The provider is queried on every call, so the view model is resolved when injection happens,
    // not when this injector is built.
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
