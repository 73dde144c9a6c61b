/*
 * Fills a PlansController's view model. injectMembers takes one PlansViewModel from the stored
 * Provider and hands it to VinaVMController_MembersInjector.injectViewModel, so the field
 * assignment is done by that injector rather than by this class.
 */
package io.vina.screen.plans;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;

import javax.inject.Provider;

public final class PlansController_MembersInjector implements MembersInjector<PlansController> {
  private final Provider<PlansViewModel> viewModelProvider;

  public PlansController_MembersInjector(Provider<PlansViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PlansController> create(
      Provider<PlansViewModel> viewModelProvider) {
    return new PlansController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PlansController instance) {
    // The view model is the only member set here. No other field of PlansController is touched by
    // this injector.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
