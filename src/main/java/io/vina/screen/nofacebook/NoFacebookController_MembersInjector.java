/*
 * Fills an already constructed NoFacebookController with its view model: injectMembers takes a
 * NoFacebookViewModel from the provider and passes it, with the controller, to the
 * InjectableRxViewModelController injector, which does the assignment.
 */
package io.vina.screen.nofacebook;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class NoFacebookController_MembersInjector implements MembersInjector<NoFacebookController> {
  private final Provider<NoFacebookViewModel> viewModelProvider;

  public NoFacebookController_MembersInjector(Provider<NoFacebookViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NoFacebookController> create(Provider<NoFacebookViewModel> viewModelProvider) {
    return new NoFacebookController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NoFacebookController instance) {
    // The provider is read on every injectMembers call, so injecting the same controller twice may
    // hand it a different view model.
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
