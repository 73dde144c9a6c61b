/*
 * Fills the fields of an existing WhoseInActivityController. injectMembers first sets the view
 * model through the shared VinaVMController injector, then sets the resource provider through
 * injectResource. Each call asks both providers for their values again.
 */
package io.vina.screen.plans.whosein;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class WhoseInActivityController_MembersInjector implements MembersInjector<WhoseInActivityController> {
  private final Provider<WhoseInViewModel> viewModelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public WhoseInActivityController_MembersInjector(Provider<WhoseInViewModel> viewModelProvider, Provider<ResourceProvider> resourceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<WhoseInActivityController> create(Provider<WhoseInViewModel> viewModelProvider, Provider<ResourceProvider> resourceProvider) {
    return new WhoseInActivityController_MembersInjector(viewModelProvider, resourceProvider);
  }

  @Override
  public void injectMembers(WhoseInActivityController instance) {
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectResource(instance, resourceProvider.get());
  }

  /**
   * The method is static, so it can set the field without an instance of this class. It writes
   * instance.resource directly, so that field must be reachable from this package.
   */
  public static void injectResource(WhoseInActivityController instance, ResourceProvider resource) {
    instance.resource = resource;
  }
}
