/*
 * Creates a NavigateToThanks around the Conductor Controller taken from its provider, building one
 * per get call.
 */
package io.vina.screen.nofacebook;

import com.bluelinelabs.conductor.Controller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToThanks_Factory implements Factory<NavigateToThanks> {
  private final Provider<Controller> controllerProvider;

  public NavigateToThanks_Factory(Provider<Controller> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NavigateToThanks get() {
    // The controller is fetched here, so the provider is not touched until an instance is actually
    // requested.
    return new NavigateToThanks(controllerProvider.get());
  }

  public static Factory<NavigateToThanks> create(Provider<Controller> controllerProvider) {
    return new NavigateToThanks_Factory(controllerProvider);
  }
}
