/*
 * Supplies UserReporter objects built from the API Service, Rx schedulers and the MixpanelAPI
 * client. Each of the three is read from its Provider when get is called.
 */
package io.vina.screen.stack.domain;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class UserReporter_Factory implements Factory<UserReporter> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  public UserReporter_Factory(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<MixpanelAPI> mixpanelAPIProvider) {
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public UserReporter get() {
    // Returns a new UserReporter on every call, with arguments in constructor order: service,
    // schedulers, Mixpanel. Whether the Mixpanel client is shared depends only on its Provider.
    return new UserReporter(serviceProvider.get(), rxSchedulersProvider.get(), mixpanelAPIProvider.get());
  }

  public static Factory<UserReporter> create(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<MixpanelAPI> mixpanelAPIProvider) {
    return new UserReporter_Factory(serviceProvider, rxSchedulersProvider, mixpanelAPIProvider);
  }
}
