/*
 * Fills in the view model of an existing InviteShareController. It takes an InviteShareViewModel
 * from its provider and assigns it through the base controller injector's injectViewModel helper.
 */
package io.vina.screen.invite.share;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class InviteShareController_MembersInjector implements MembersInjector<InviteShareController> {
  private final Provider<InviteShareViewModel> viewModelProvider;

  public InviteShareController_MembersInjector(Provider<InviteShareViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InviteShareController> create(Provider<InviteShareViewModel> viewModelProvider) {
    return new InviteShareController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InviteShareController instance) {
    // InviteShareViewModel itself takes an InviteShareController, so this injection completes the
    // link between the controller and its view model.
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
