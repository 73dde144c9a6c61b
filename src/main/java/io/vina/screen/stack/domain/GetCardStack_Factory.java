/*
 * Produces GetCardStack objects. Each time get runs, it reads a UserPreference, the API Service
 * and Rx schedulers from their Providers and passes them, in that order, to the constructor.
 */
package io.vina.screen.stack.domain;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.repository.user.UserPreference;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class GetCardStack_Factory implements Factory<GetCardStack> {
  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public GetCardStack_Factory(Provider<UserPreference> userPreferenceProvider,
      Provider<Service> serviceProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GetCardStack get() {
    // Nothing is cached: two get calls return two GetCardStack objects. Those objects may still
    // share dependencies if the Providers return the same instances.
    return new GetCardStack(userPreferenceProvider.get(), serviceProvider.get(), rxSchedulersProvider.get());
  }

  public static Factory<GetCardStack> create(Provider<UserPreference> userPreferenceProvider,
      Provider<Service> serviceProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new GetCardStack_Factory(userPreferenceProvider, serviceProvider, rxSchedulersProvider);
  }
}
