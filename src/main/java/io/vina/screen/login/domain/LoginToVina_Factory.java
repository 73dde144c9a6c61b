/*
 * Supplies LoginToVina instances to Dagger, each built from a DeviceIdProvider and a Service taken
 * from stored providers.
 */
package io.vina.screen.login.domain;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.shared.provider.DeviceIdProvider;

import javax.inject.Provider;

public final class LoginToVina_Factory implements Factory<LoginToVina> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Service> serviceProvider;

  public LoginToVina_Factory(Provider<DeviceIdProvider> deviceIdProvider, Provider<Service> serviceProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginToVina get() {
    // The device-id provider is read before the Service provider, and both are read again on every
    // call, producing a fresh LoginToVina each time.
    return new LoginToVina(deviceIdProvider.get(), serviceProvider.get());
  }

  public static Factory<LoginToVina> create(Provider<DeviceIdProvider> deviceIdProvider, Provider<Service> serviceProvider) {
    return new LoginToVina_Factory(deviceIdProvider, serviceProvider);
  }
}
