/*
 * Fills the six injectable fields of a MessageController: the API service, the Rx schedulers, the
 * layer manager, Picasso, the user provider and Mixpanel. Providers are captured at construction,
 * and each injectMembers call pulls a value from every provider and stores it through a public
 * static setter. The setters write fields directly, so those fields must remain non-private and
 * reachable from this package.
 */
package io.vina.screen.chat.message;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.api.Service;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class MessageController_MembersInjector implements MembersInjector<MessageController> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LayerManager> layerManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public MessageController_MembersInjector(Provider<Service> serviceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<LayerManager> layerManagerProvider,
      Provider<Picasso> picassoProvider, Provider<UserProvider> userProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.layerManagerProvider = layerManagerProvider;
    this.picassoProvider = picassoProvider;
    this.userProvider = userProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<MessageController> create(Provider<Service> serviceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<LayerManager> layerManagerProvider,
      Provider<Picasso> picassoProvider, Provider<UserProvider> userProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new MessageController_MembersInjector(serviceProvider, schedulersProvider, layerManagerProvider, picassoProvider, userProvider, mixpanelProvider);
  }

  /**
   * Each injectMembers call queries all six providers again, so injecting the same controller
   * twice replaces every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MessageController instance) {
    // Assignment order follows the fields. If a later provider throws, for example the Mixpanel
    // one, the service, schedulers, layer manager, Picasso and user provider are already set while
    // mixpanel stays unchanged.
    injectService(instance, serviceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectLayerManager(instance, layerManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * No null check is made: whatever is passed, including null, replaces the current field value.
   * The other setters below behave the same way.
   */
  public static void injectService(MessageController instance, Service service) {
    instance.service = service;
  }

  public static void injectSchedulers(MessageController instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectLayerManager(MessageController instance, LayerManager layerManager) {
    instance.layerManager = layerManager;
  }

  public static void injectPicasso(MessageController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUserProvider(MessageController instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectMixpanel(MessageController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
