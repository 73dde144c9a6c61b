/*
 * Builds a DeviceIdProvider by calling its constructor with the StringPreference taken from the
 * injected provider. Each get() makes a new DeviceIdProvider.
 */
package io.vina.shared.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import studio.welvador.lib.preference.StringPreference;

public final class DeviceIdProvider_Factory implements Factory<DeviceIdProvider> {
  private final Provider<StringPreference> deviceIdPreferenceProvider;

  public DeviceIdProvider_Factory(Provider<StringPreference> deviceIdPreferenceProvider) {
    this.deviceIdPreferenceProvider = deviceIdPreferenceProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // No null check is needed on the result, since a constructor call cannot yield null; the
    // preference from the provider is passed in as is.
    return new DeviceIdProvider(deviceIdPreferenceProvider.get());
  }

  public static Factory<DeviceIdProvider> create(Provider<StringPreference> deviceIdPreferenceProvider) {
    return new DeviceIdProvider_Factory(deviceIdPreferenceProvider);
  }
}
