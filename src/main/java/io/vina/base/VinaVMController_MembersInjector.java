/*
 * Sets the viewModel field of a VinaVMController from a Provider of the controller's view-model
 * type VM, which must extend ViewModelType. injectMembers takes one value from the provider per
 * call and passes it to the static injectViewModel, which assigns the field directly; AC and SC
 * only pass through the generic signature.
 */
package io.vina.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.ViewModelType;

public final class VinaVMController_MembersInjector<AC, SC, VM extends ViewModelType> implements MembersInjector<VinaVMController<AC, SC, VM>> {
  private final Provider<VM> viewModelProvider;

  public VinaVMController_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <AC, SC, VM extends ViewModelType> MembersInjector<VinaVMController<AC, SC, VM>> create(
      Provider<VM> viewModelProvider) {
    return new VinaVMController_MembersInjector<AC, SC, VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(VinaVMController<AC, SC, VM> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <AC, SC, VM extends ViewModelType> void injectViewModel(
      VinaVMController<AC, SC, VM> instance, VM viewModel) {
    instance.viewModel = viewModel;
  }
}
