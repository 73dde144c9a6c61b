/*
 * Fills the resource and viewModel fields of an existing MyVinasController, either from two stored
 * providers through injectMembers or directly through the static inject methods, which bypass
 * providers entirely.
 */
package io.vina.screen.myvinas;

import dagger.MembersInjector;

import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class MyVinasController_MembersInjector implements MembersInjector<MyVinasController> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MyVinasViewModel> viewModelProvider;

  public MyVinasController_MembersInjector(Provider<ResourceProvider> resourceProvider, Provider<MyVinasViewModel> viewModelProvider) {
    this.resourceProvider = resourceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyVinasController> create(Provider<ResourceProvider> resourceProvider, Provider<MyVinasViewModel> viewModelProvider) {
    return new MyVinasController_MembersInjector(resourceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MyVinasController instance) {
    instance.resource = resourceProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Direct field writes need the controller's fields to stay non-private within this package.
   */
  public static void injectResource(MyVinasController instance, ResourceProvider resource) {
    instance.resource = resource;
  }

  public static void injectViewModel(MyVinasController instance, MyVinasViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
