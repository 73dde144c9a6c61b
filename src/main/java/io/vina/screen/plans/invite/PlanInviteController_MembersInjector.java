/*
 * Injects the view model and a ResourceProvider into an existing PlanInviteController.
 * injectMembers resolves both providers every time it runs, so each injected controller gets its
 * own lookups.
 */
package io.vina.screen.plans.invite;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class PlanInviteController_MembersInjector
    implements MembersInjector<PlanInviteController> {
  private final Provider<PlanInviteViewModel> viewModelProvider;
  private final Provider<ResourceProvider> resourceProvider;

  public PlanInviteController_MembersInjector(
      Provider<PlanInviteViewModel> viewModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public void injectMembers(PlanInviteController instance) {
    // The view model goes through the base controller's injector helper, while resource is a field
    // assigned directly here.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    instance.resource = resourceProvider.get();
  }

  public static MembersInjector<PlanInviteController> create(
      Provider<PlanInviteViewModel> viewModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PlanInviteController_MembersInjector(viewModelProvider, resourceProvider);
  }

  /**
   * Sets just the resource field from a value already in hand, without using the providers.
   */
  public static void injectResource(
      PlanInviteController instance, ResourceProvider resource) {
    instance.resource = resource;
  }
}
