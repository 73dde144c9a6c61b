/*
 * Sets the ten dependency fields of an existing MessageComposerController, each drawn from its own
 * Provider. The constructor and create only store the providers. injectMembers then calls get() on
 * each provider in a fixed order and hands each result to a matching static inject method, which
 * makes a single field assignment. Those static methods can also be called alone to set one field
 * without touching the rest. Each call to injectMembers asks every provider again, so whether two
 * controllers get the same object is up to each provider.
 */
package io.vina.screen.chat.message.composer;

import com.calroto.xdk.ui.ServiceLocator;
import com.calroto.xdk.ui.message.sender.CameraSender;
import com.calroto.xdk.ui.message.sender.GallerySender;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.screen.chat.domain.CreateConversation;
import io.vina.screen.chat.domain.GetContactChips;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class MessageComposerController_MembersInjector implements MembersInjector<MessageComposerController> {
  /**
   * Providers are kept rather than resolved values, so no dependency is created until
   * injectMembers runs, and each run fetches fresh results.
   */
  private final Provider<Picasso> picassoProvider;
  private final Provider<LayerManager> layerManagerProvider;
  private final Provider<UserProvider> userProvider;
  private final Provider<CameraSender> cameraSenderProvider;
  private final Provider<GallerySender> gallerySenderProvider;
  private final Provider<ServiceLocator> serviceLocatorProvider;
  private final Provider<MixpanelAPI> mixpanelProvider;
  private final Provider<RxSchedulers> schedulersProvider;
  private final Provider<GetContactChips> getContactChipsProvider;
  private final Provider<CreateConversation> createConversationProvider;

  /**
   * Only assigns the fields and calls no provider, so a provider whose own dependencies are not
   * ready yet can still be passed here; a null provider is not rejected until injectMembers calls
   * get() on it.
   */
  public MessageComposerController_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<LayerManager> layerManagerProvider,
      Provider<UserProvider> userProvider,
      Provider<CameraSender> cameraSenderProvider,
      Provider<GallerySender> gallerySenderProvider,
      Provider<ServiceLocator> serviceLocatorProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<GetContactChips> getContactChipsProvider,
      Provider<CreateConversation> createConversationProvider) {
    this.picassoProvider = picassoProvider;
    this.layerManagerProvider = layerManagerProvider;
    this.userProvider = userProvider;
    this.cameraSenderProvider = cameraSenderProvider;
    this.gallerySenderProvider = gallerySenderProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.schedulersProvider = schedulersProvider;
    this.getContactChipsProvider = getContactChipsProvider;
    this.createConversationProvider = createConversationProvider;
  }

  /**
   * Same effect as the constructor, but the result is typed as the MembersInjector interface so
   * callers need not name this class.
   */
  public static MembersInjector<MessageComposerController> create(
      Provider<Picasso> picassoProvider,
      Provider<LayerManager> layerManagerProvider,
      Provider<UserProvider> userProvider,
      Provider<CameraSender> cameraSenderProvider,
      Provider<GallerySender> gallerySenderProvider,
      Provider<ServiceLocator> serviceLocatorProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<GetContactChips> getContactChipsProvider,
      Provider<CreateConversation> createConversationProvider) {
    return new MessageComposerController_MembersInjector(picassoProvider, layerManagerProvider, userProvider, cameraSenderProvider, gallerySenderProvider, serviceLocatorProvider, mixpanelProvider, schedulersProvider, getContactChipsProvider, createConversationProvider);
  }

  @Override
  public void injectMembers(MessageComposerController instance) {
    // Fields are filled in this order; if a provider's get() throws, the fields set before it stay
    // set and the ones after it stay untouched.
    injectPicasso(instance, picassoProvider.get());
    injectLayerManager(instance, layerManagerProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectCameraSender(instance, cameraSenderProvider.get());
    injectGallerySender(instance, gallerySenderProvider.get());
    injectServiceLocator(instance, serviceLocatorProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectGetContactChips(instance, getContactChipsProvider.get());
    injectCreateConversation(instance, createConversationProvider.get());
  }

  /**
   * Writes straight into the controller's field, so the field must be visible from this package;
   * there is no null check, so a null argument is stored as given.
   */
  public static void injectPicasso(MessageComposerController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectLayerManager(MessageComposerController instance,
      LayerManager layerManager) {
    instance.layerManager = layerManager;
  }

  public static void injectUserProvider(MessageComposerController instance,
      UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectCameraSender(MessageComposerController instance,
      CameraSender cameraSender) {
    instance.cameraSender = cameraSender;
  }

  public static void injectGallerySender(MessageComposerController instance,
      GallerySender gallerySender) {
    instance.gallerySender = gallerySender;
  }

  public static void injectServiceLocator(MessageComposerController instance,
      ServiceLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }

  /**
   * Same pattern as the other setters: one plain assignment, which replaces any value the field
   * already held.
   */
  public static void injectMixpanel(MessageComposerController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectSchedulers(MessageComposerController instance,
      RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectGetContactChips(MessageComposerController instance,
      GetContactChips getContactChips) {
    instance.getContactChips = getContactChips;
  }

  public static void injectCreateConversation(MessageComposerController instance,
      CreateConversation createConversation) {
    // Last field filled by injectMembers, so it is set only after the nine earlier providers have
    // all returned.
    instance.createConversation = createConversation;
  }
}
