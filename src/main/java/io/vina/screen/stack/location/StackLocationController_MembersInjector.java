/*
 * Injects a StackLocationController's view model by passing the value from the held provider to
 * VinaVMController_MembersInjector.injectViewModel, so the base controller's injector owns the
 * field assignment.
 */
package io.vina.screen.stack.location;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;

import javax.inject.Provider;

public final class StackLocationController_MembersInjector
    implements MembersInjector<StackLocationController> {
  private final Provider<StackLocationViewModel> viewModelProvider;

  public StackLocationController_MembersInjector(
      Provider<StackLocationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StackLocationController> create(
      Provider<StackLocationViewModel> viewModelProvider) {
    return new StackLocationController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StackLocationController instance) {
    // The provider is asked once per injection, so each controller gets whatever instance that
    // provider yields at that moment.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
