/*
 * Fills the seven injectable fields of a MessageContentController. The providers are stored when
 * the injector is built through the constructor or create. injectMembers then fetches one value
 * per provider and writes it through the matching static inject method. Those methods are public
 * and static, so other injection code can set a single field without building this injector. The
 * fields are assigned directly, so they must stay non-private and visible to this package, or this
 * class stops compiling.
 */
package io.vina.screen.chat.message;

import com.calroto.xdk.ui.ServiceLocator;
import com.calroto.xdk.ui.message.sender.CameraSender;
import com.calroto.xdk.ui.message.sender.GallerySender;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.screen.chat.domain.LayerManager;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class MessageContentController_MembersInjector implements MembersInjector<MessageContentController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<LayerManager> layerManagerProvider;

  private final Provider<CameraSender> cameraSenderProvider;

  private final Provider<GallerySender> gallerySenderProvider;

  private final Provider<ServiceLocator> serviceLocatorProvider;

  public MessageContentController_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<MixpanelAPI> mixpanelProvider, Provider<UserProvider> userProvider,
      Provider<LayerManager> layerManagerProvider, Provider<CameraSender> cameraSenderProvider,
      Provider<GallerySender> gallerySenderProvider,
      Provider<ServiceLocator> serviceLocatorProvider) {
    this.picassoProvider = picassoProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userProvider = userProvider;
    this.layerManagerProvider = layerManagerProvider;
    this.cameraSenderProvider = cameraSenderProvider;
    this.gallerySenderProvider = gallerySenderProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  public static MembersInjector<MessageContentController> create(Provider<Picasso> picassoProvider,
      Provider<MixpanelAPI> mixpanelProvider, Provider<UserProvider> userProvider,
      Provider<LayerManager> layerManagerProvider, Provider<CameraSender> cameraSenderProvider,
      Provider<GallerySender> gallerySenderProvider,
      Provider<ServiceLocator> serviceLocatorProvider) {
    return new MessageContentController_MembersInjector(picassoProvider, mixpanelProvider, userProvider, layerManagerProvider, cameraSenderProvider, gallerySenderProvider, serviceLocatorProvider);
  }

  /**
   * Fields are set in the order below, each right after its provider's get. If a provider throws,
   * the fields before it are already set and the remaining ones keep whatever value they held
   * before.
   */
  @Override
  public void injectMembers(MessageContentController instance) {
    injectPicasso(instance, picassoProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectLayerManager(instance, layerManagerProvider.get());
    injectCameraSender(instance, cameraSenderProvider.get());
    injectGallerySender(instance, gallerySenderProvider.get());
    injectServiceLocator(instance, serviceLocatorProvider.get());
  }

  /**
   * Overwrites any value already in the field. A null argument is stored as is, because nothing
   * here checks it; the same holds for every inject method in this class.
   */
  public static void injectPicasso(MessageContentController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectMixpanel(MessageContentController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectUserProvider(MessageContentController instance,
      UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectLayerManager(MessageContentController instance,
      LayerManager layerManager) {
    instance.layerManager = layerManager;
  }

  public static void injectCameraSender(MessageContentController instance,
      CameraSender cameraSender) {
    instance.cameraSender = cameraSender;
  }

  public static void injectGallerySender(MessageContentController instance,
      GallerySender gallerySender) {
    instance.gallerySender = gallerySender;
  }

  public static void injectServiceLocator(MessageContentController instance,
      ServiceLocator serviceLocator) {
    // This is the last assignment, so a ServiceLocator is present only if all six earlier
    // providers returned without throwing.
    instance.serviceLocator = serviceLocator;
  }
}
