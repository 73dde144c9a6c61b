/*
 * Builds a GetFacebookVinas from a Service and an RxSchedulers, each taken from its own Provider
 * at the moment get is called rather than when the factory is built.
 */
package io.vina.screen.myvinas.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class GetFacebookVinas_Factory implements Factory<GetFacebookVinas> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public GetFacebookVinas_Factory(Provider<Service> serviceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetFacebookVinas get() {
    // Each call constructs a new instance, and nothing is cached here; whether the two
    // dependencies are shared depends only on what their providers return.
    return new GetFacebookVinas(serviceProvider.get(), schedulersProvider.get());
  }

  public static Factory<GetFacebookVinas> create(Provider<Service> serviceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new GetFacebookVinas_Factory(serviceProvider, schedulersProvider);
  }
}
