/*
 * Fills a ChatController with a chat view model, Mixpanel analytics, a LayerManager and a
 * GetConversationCount, each taken from a provider kept since construction. The view model is set
 * through the setter of InjectableRxViewModelController's injector, so that field is reached
 * through that type. The other three use the static setters below. injectMembers sets the view
 * model first, then the rest in the order written.
 */
package io.vina.screen.chat;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import io.vina.screen.chat.domain.GetConversationCount;
import io.vina.screen.chat.domain.LayerManager;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

public final class ChatController_MembersInjector implements MembersInjector<ChatController> {
  private final Provider<ChatViewModel> viewModelProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<LayerManager> layerManagerProvider;

  private final Provider<GetConversationCount> getConversationCountProvider;

  public ChatController_MembersInjector(Provider<ChatViewModel> viewModelProvider,
      Provider<MixpanelAPI> mixpanelProvider, Provider<LayerManager> layerManagerProvider,
      Provider<GetConversationCount> getConversationCountProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.layerManagerProvider = layerManagerProvider;
    this.getConversationCountProvider = getConversationCountProvider;
  }

  public static MembersInjector<ChatController> create(
      Provider<ChatViewModel> viewModelProvider, Provider<MixpanelAPI> mixpanelProvider,
      Provider<LayerManager> layerManagerProvider,
      Provider<GetConversationCount> getConversationCountProvider) {
    return new ChatController_MembersInjector(viewModelProvider, mixpanelProvider, layerManagerProvider, getConversationCountProvider);
  }

  @Override
  public void injectMembers(ChatController instance) {
    InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectLayerManager(instance, layerManagerProvider.get());
    injectGetConversationCount(instance, getConversationCountProvider.get());
  }

  /**
   * Each setter writes straight to a field on the controller, so these fields need package or
   * wider visibility. No null check is done.
   */
  public static void injectMixpanel(ChatController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectLayerManager(ChatController instance, LayerManager layerManager) {
    instance.layerManager = layerManager;
  }

  public static void injectGetConversationCount(ChatController instance,
      GetConversationCount getConversationCount) {
    instance.getConversationCount = getConversationCount;
  }
}
