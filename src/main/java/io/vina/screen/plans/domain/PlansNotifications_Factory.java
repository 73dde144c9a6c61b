/*
 * Assembles PlansNotifications from four collaborators: a PubNub client, the UserProvider, the
 * PlansRepository and the Android Application. The factory only stores the four providers. get()
 * resolves them in that order and passes them by position to the constructor, creating a new
 * PlansNotifications each time.
 */
package io.vina.screen.plans.domain;

import android.app.Application;

import com.pubnub.api.PubNub;

import dagger.internal.Factory;

import io.vina.screen.plans.repository.PlansRepository;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class PlansNotifications_Factory implements Factory<PlansNotifications> {
  private final Provider<PubNub> pubnubProvider;
  private final Provider<UserProvider> userProvider;
  private final Provider<PlansRepository> repositoryProvider;
  private final Provider<Application> appProvider;

  public PlansNotifications_Factory(Provider<PubNub> pubnubProvider,
      Provider<UserProvider> userProvider, Provider<PlansRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.pubnubProvider = pubnubProvider;
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public PlansNotifications get() {
    // The providers are resolved here rather than in the constructor. This puts off obtaining the
    // PubNub client, user provider, repository and Application until a PlansNotifications is
    // actually requested.
    return new PlansNotifications(
        pubnubProvider.get(), userProvider.get(), repositoryProvider.get(), appProvider.get());
  }

  public static Factory<PlansNotifications> create(Provider<PubNub> pubnubProvider,
      Provider<UserProvider> userProvider, Provider<PlansRepository> repositoryProvider,
      Provider<Application> appProvider) {
    return new PlansNotifications_Factory(
        pubnubProvider, userProvider, repositoryProvider, appProvider);
  }
}
