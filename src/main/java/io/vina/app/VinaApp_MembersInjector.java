/*
 * Fills five fields of a VinaApp instance, the PubNub client, Mixpanel, LayerManager,
 * PlansNotifications and the notification cache repository, from one Provider each. injectMembers
 * pulls a value from every provider in a fixed order and hands each to a static setter that
 * assigns the field directly, so those fields cannot be private. Each static setter can also be
 * called alone to set a single field.
 */
package io.vina.app;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pubnub.api.PubNub;

import dagger.MembersInjector;

import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.plans.domain.PlansNotifications;

import javax.inject.Provider;

public final class VinaApp_MembersInjector implements MembersInjector<VinaApp> {
  private final Provider<PubNub> pubnubProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<LayerManager> layerManagerProvider;

  private final Provider<PlansNotifications> plansNotificationsProvider;

  private final Provider<CacheNotificationRepository> notificationsRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public VinaApp_MembersInjector(
      Provider<PubNub> pubnubProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<LayerManager> layerManagerProvider,
      Provider<PlansNotifications> plansNotificationsProvider,
      Provider<CacheNotificationRepository> notificationsRepositoryProvider) {
    this.pubnubProvider = pubnubProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.layerManagerProvider = layerManagerProvider;
    this.plansNotificationsProvider = plansNotificationsProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  public static MembersInjector<VinaApp> create(
      Provider<PubNub> pubnubProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<LayerManager> layerManagerProvider,
      Provider<PlansNotifications> plansNotificationsProvider,
      Provider<CacheNotificationRepository> notificationsRepositoryProvider) {
    return new VinaApp_MembersInjector(pubnubProvider, mixpanelProvider, layerManagerProvider, plansNotificationsProvider, notificationsRepositoryProvider);
  }

  /**
   * Each provider's get runs once per call, in this order; if one throws, the fields later in the
   * sequence stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(VinaApp instance) {
    injectPubnub(instance, pubnubProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectLayerManager(instance, layerManagerProvider.get());
    injectPlansNotifications(instance, plansNotificationsProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  /**
   * Assigns with no null check, so a null argument leaves pubnub null.
   */
  public static void injectPubnub(VinaApp instance, PubNub pubnub) {
    instance.pubnub = pubnub;
  }

  public static void injectMixpanel(VinaApp instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectLayerManager(VinaApp instance, LayerManager layerManager) {
    instance.layerManager = layerManager;
  }

  public static void injectPlansNotifications(VinaApp instance, PlansNotifications plansNotifications) {
    instance.plansNotifications = plansNotifications;
  }

  public static void injectNotificationsRepository(VinaApp instance,
      CacheNotificationRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }
}
