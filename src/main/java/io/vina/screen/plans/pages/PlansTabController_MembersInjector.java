/*
 * Supplies a PlansTabController with its one injected dependency, a PlansTabViewModel. Each time
 * injectMembers runs, it passes the stored provider's value to the VinaVMController injector.
 */
package io.vina.screen.plans.pages;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;

import javax.inject.Provider;

public final class PlansTabController_MembersInjector implements MembersInjector<PlansTabController> {
  private final Provider<PlansTabViewModel> viewModelProvider;

  public PlansTabController_MembersInjector(Provider<PlansTabViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PlansTabController> create(
      Provider<PlansTabViewModel> viewModelProvider) {
    return new PlansTabController_MembersInjector(viewModelProvider);
  }

  /**
   * Calls get() again on every injection, so injecting the same controller twice overwrites its
   * view model with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(PlansTabController instance) {
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
