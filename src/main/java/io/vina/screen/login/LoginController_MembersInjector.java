/*
 * Fills in the view model of an existing LoginController. injectMembers asks the stored provider
 * for a LoginViewModel and passes the controller and that view model to the shared injectViewModel
 * helper, rather than setting any field itself.
 */
package io.vina.screen.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class LoginController_MembersInjector implements MembersInjector<LoginController> {
  private final Provider<LoginViewModel> viewModelProvider;

  public LoginController_MembersInjector(Provider<LoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginController> create(
      Provider<LoginViewModel> viewModelProvider) {
    return new LoginController_MembersInjector(viewModelProvider);
  }

  /**
   * The controller must already exist. This class only supplies its dependency and never
   * constructs a LoginController.
   */
  @Override
  public void injectMembers(LoginController instance) {
    InjectableRxViewModelController_MembersInjector.injectViewModel(
        instance, viewModelProvider.get());
  }
}
