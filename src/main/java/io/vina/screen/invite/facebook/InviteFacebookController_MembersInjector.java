/*
 * Prepares an InviteFacebookController by placing an InviteFacebookViewModel on it. The controller
 * has no setter of its own here, so the work is passed to the static injectViewModel of
 * InjectableRxViewModelController_MembersInjector.
 */
package io.vina.screen.invite.facebook;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class InviteFacebookController_MembersInjector implements MembersInjector<InviteFacebookController> {
  private final Provider<InviteFacebookViewModel> viewModelProvider;

  public InviteFacebookController_MembersInjector(
      Provider<InviteFacebookViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InviteFacebookController> create(
      Provider<InviteFacebookViewModel> viewModelProvider) {
    return new InviteFacebookController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InviteFacebookController instance) {
    // The view model is resolved at injection time, not when this injector is built, so its own
    // dependencies are created here.
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
