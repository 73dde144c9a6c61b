/*
 * Sets the view model on a ProfileController by delegating to the VinaVMController injector. That
 * view model is the only member this injector writes. The provider is consulted once per
 * injectMembers call.
 */
package io.vina.screen.profile;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;

import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
  private final Provider<ProfileViewModel> viewModelProvider;

  public ProfileController_MembersInjector(Provider<ProfileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileController> create(
      Provider<ProfileViewModel> viewModelProvider) {
    return new ProfileController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileController instance) {
    // A view model is requested on every injection. Whether it is a new one depends on the
    // provider's own scoping.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
