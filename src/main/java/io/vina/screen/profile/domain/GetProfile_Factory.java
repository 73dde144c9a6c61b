/*
 * Builds a new GetProfile use case on each get() call and hands it the Service that its provider
 * returns at that moment. The factory itself keeps no instance.
 */
package io.vina.screen.profile.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class GetProfile_Factory implements Factory<GetProfile> {
  private final Provider<Service> serviceProvider;

  public GetProfile_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetProfile get() {
    return new GetProfile(serviceProvider.get());
  }

  public static Factory<GetProfile> create(Provider<Service> serviceProvider) {
    return new GetProfile_Factory(serviceProvider);
  }
}
