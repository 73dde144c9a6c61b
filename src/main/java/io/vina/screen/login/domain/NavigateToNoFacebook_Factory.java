/*
 * Supplies NavigateToNoFacebook instances to Dagger, each constructed around a Conductor
 * Controller taken from the stored provider.
 */
package io.vina.screen.login.domain;

import com.bluelinelabs.conductor.Controller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToNoFacebook_Factory implements Factory<NavigateToNoFacebook> {
  private final Provider<Controller> controllerProvider;

  public NavigateToNoFacebook_Factory(Provider<Controller> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NavigateToNoFacebook get() {
    // The Controller provider is read on every call, so each object receives whatever Controller
    // that provider yields at that moment.
    return new NavigateToNoFacebook(controllerProvider.get());
  }

  public static Factory<NavigateToNoFacebook> create(Provider<Controller> controllerProvider) {
    return new NavigateToNoFacebook_Factory(controllerProvider);
  }
}
