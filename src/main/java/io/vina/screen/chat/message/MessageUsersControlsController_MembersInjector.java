/*
 * Fills the four injectable fields of a MessageUsersControlsController: Picasso, the API service,
 * Rx schedulers and Mixpanel. Providers are stored at construction, and injectMembers fetches one
 * value from each and writes it with the matching public static setter. The setters assign the
 * controller's fields directly, so those fields must stay visible to this package.
 */
package io.vina.screen.chat.message;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class MessageUsersControlsController_MembersInjector implements MembersInjector<MessageUsersControlsController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public MessageUsersControlsController_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    this.picassoProvider = picassoProvider;
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<MessageUsersControlsController> create(
      Provider<Picasso> picassoProvider, Provider<Service> serviceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<MixpanelAPI> mixpanelProvider) {
    return new MessageUsersControlsController_MembersInjector(picassoProvider, serviceProvider, schedulersProvider, mixpanelProvider);
  }

  /**
   * Values are fetched and stored one at a time in field order. An exception from a provider halts
   * the sequence, leaving the earlier fields assigned and the rest as they were.
   */
  @Override
  public void injectMembers(MessageUsersControlsController instance) {
    injectPicasso(instance, picassoProvider.get());
    injectService(instance, serviceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectPicasso(MessageUsersControlsController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Overwrites the field without checks, so passing null clears it; the other setters share this
   * behaviour.
   */
  public static void injectService(MessageUsersControlsController instance, Service service) {
    instance.service = service;
  }

  public static void injectSchedulers(MessageUsersControlsController instance,
      RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectMixpanel(MessageUsersControlsController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
