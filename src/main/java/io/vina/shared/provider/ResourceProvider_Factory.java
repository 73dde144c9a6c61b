/*
 * Builds a ResourceProvider from the Application taken from the injected provider, making a new
 * one on each get().
 */
package io.vina.shared.provider;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Application> applicationProvider;

  public ResourceProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceProvider get() {
    // The Application is fetched from the provider on every call and passed straight to the
    // constructor, with no null check.
    return new ResourceProvider(applicationProvider.get());
  }

  public static Factory<ResourceProvider> create(Provider<Application> applicationProvider) {
    return new ResourceProvider_Factory(applicationProvider);
  }
}
