/*
 * Injects the view model into an InviteListController that already exists. It takes an
 * InviteListViewModel from the provider and passes it to the base controller injector's shared
 * injectViewModel helper.
 */
package io.vina.screen.invite.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class InviteListController_MembersInjector implements MembersInjector<InviteListController> {
  private final Provider<InviteListViewModel> viewModelProvider;

  public InviteListController_MembersInjector(Provider<InviteListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InviteListController> create(Provider<InviteListViewModel> viewModelProvider) {
    return new InviteListController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InviteListController instance) {
    // The provider is queried on each injectMembers call, so injecting twice may assign a
    // different view model instance.
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
