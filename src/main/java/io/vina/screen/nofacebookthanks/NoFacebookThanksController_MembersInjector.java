/*
 * Sets the view model on an existing NoFacebookThanksController: injectMembers draws a
 * NoFacebookThanksViewModel from the provider and passes it, with the controller, to the
 * InjectableRxViewModelController injector, which does the assignment.
 */
package io.vina.screen.nofacebookthanks;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class NoFacebookThanksController_MembersInjector implements MembersInjector<NoFacebookThanksController> {
  private final Provider<NoFacebookThanksViewModel> viewModelProvider;

  public NoFacebookThanksController_MembersInjector(
      Provider<NoFacebookThanksViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NoFacebookThanksController> create(
      Provider<NoFacebookThanksViewModel> viewModelProvider) {
    return new NoFacebookThanksController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NoFacebookThanksController instance) {
    // The controller must already exist when this runs; this class only fills it in and never
    // constructs one, and each call asks the provider afresh.
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
