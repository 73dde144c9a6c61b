/*
 * Gives an InboxController its view model: the provider stored by the constructor or by create is
 * asked for a fresh InboxViewModel on each injectMembers call. The controller and that value then
 * go to the shared injectViewModel helper.
 */
package io.vina.screen.chat.inbox;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class InboxController_MembersInjector implements MembersInjector<InboxController> {
  private final Provider<InboxViewModel> viewModelProvider;

  public InboxController_MembersInjector(Provider<InboxViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InboxController> create(
      Provider<InboxViewModel> viewModelProvider) {
    return new InboxController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InboxController instance) {
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
