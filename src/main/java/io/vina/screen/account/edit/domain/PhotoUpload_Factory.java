/*
 * Builds a new PhotoUpload on every get call from the Service the stored provider returns at that
 * time. create only wraps the provider and fetches nothing from it.
 */
package io.vina.screen.account.edit.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class PhotoUpload_Factory implements Factory<PhotoUpload> {
  private final Provider<Service> serviceProvider;

  public PhotoUpload_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PhotoUpload get() {
    return new PhotoUpload(serviceProvider.get());
  }

  public static Factory<PhotoUpload> create(Provider<Service> serviceProvider) {
    return new PhotoUpload_Factory(serviceProvider);
  }
}
