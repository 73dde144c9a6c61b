/*
 * Sets dependencies on an already constructed AccountActivateController by writing directly to its
 * fields. injectMembers pulls a Service, a ResourceProvider, an RxSchedulers and a UserPreference
 * from the stored providers, in that order, and passes each to a static per-field setter. The
 * setters can also be called one at a time with ready-made values.
 */
package io.vina.screen.login.activate;

import dagger.MembersInjector;

import io.vina.api.Service;
import io.vina.repository.user.UserPreference;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import studio.welvador.lib.preference.StringPreference;
import studio.welvador.lib.rx.RxSchedulers;

public final class AccountActivateController_MembersInjector
    implements MembersInjector<AccountActivateController> {
  private final Provider<Service> serviceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so a failing provider
   * surfaces at injection time.
   */
  public AccountActivateController_MembersInjector(
      Provider<Service> serviceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.serviceProvider = serviceProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersProvider = schedulersProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  public static MembersInjector<AccountActivateController> create(
      Provider<Service> serviceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new AccountActivateController_MembersInjector(
        serviceProvider, resourceProvider, schedulersProvider, userPreferenceProvider);
  }

  @Override
  public void injectMembers(AccountActivateController instance) {
    // Each value is fetched just before its own field is written. If a later provider throws, the
    // earlier fields of the controller are already set and the remaining ones keep their previous
    // values.
    injectService(instance, serviceProvider.get());
    injectResource(instance, resourceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUserPreference(instance, userPreferenceProvider.get());
  }

  /**
   * Because this class writes the fields directly, they cannot be private in
   * AccountActivateController. The controller is in the same package, so package-private access is
   * enough.
   */
  public static void injectService(AccountActivateController instance, Service service) {
    instance.service = service;
  }

  public static void injectResource(
      AccountActivateController instance, ResourceProvider resource) {
    instance.resource = resource;
  }

  public static void injectSchedulers(
      AccountActivateController instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUserPreference(
      AccountActivateController instance, UserPreference userPreference) {
    instance.userPreference = userPreference;
  }

  public static void injectTokenPreference(
      AccountActivateController instance, StringPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }
}
