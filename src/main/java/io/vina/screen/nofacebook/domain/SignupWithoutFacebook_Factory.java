/*
 * Creates a SignupWithoutFacebook use case around the API Service, taking the service from its
 * provider each time get is called.
 */
package io.vina.screen.nofacebook.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class SignupWithoutFacebook_Factory implements Factory<SignupWithoutFacebook> {
  private final Provider<Service> serviceProvider;

  public SignupWithoutFacebook_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SignupWithoutFacebook get() {
    // No instance is cached, so each call returns a new object.
    return new SignupWithoutFacebook(serviceProvider.get());
  }

  public static Factory<SignupWithoutFacebook> create(Provider<Service> serviceProvider) {
    return new SignupWithoutFacebook_Factory(serviceProvider);
  }
}
