/*
 * Creates LocationGeocoder objects from an OkHttpClient and a Jackson ObjectMapper. Both providers
 * are read again on each get call, and the constructor receives the client first and the mapper
 * second.
 */
package io.vina.service.location;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocationGeocoder_Factory implements Factory<LocationGeocoder> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ObjectMapper> jsonProvider;

  public LocationGeocoder_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> jsonProvider) {
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public LocationGeocoder get() {
    // Each call builds a separate geocoder; whether the client and mapper are shared depends only
    // on what the providers return.
    return new LocationGeocoder(clientProvider.get(), jsonProvider.get());
  }

  public static Factory<LocationGeocoder> create(
      Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> jsonProvider) {
    return new LocationGeocoder_Factory(clientProvider, jsonProvider);
  }
}
