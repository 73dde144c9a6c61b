/*
 * Injects a StackViewModel into a StackController by getting one from the stored Provider on each
 * injectMembers call. The field itself is written by the shared
 * InjectableRxViewModelController_MembersInjector.injectViewModel, not by this class.
 */
package io.vina.screen.stack;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class StackController_MembersInjector implements MembersInjector<StackController> {
  private final Provider<StackViewModel> viewModelProvider;

  public StackController_MembersInjector(
      Provider<StackViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StackController> create(
      Provider<StackViewModel> viewModelProvider) {
    return new StackController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StackController instance) {
    // This class does not decide whether each call gets a new view model or a shared one; that
    // depends on the Provider passed to create.
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
