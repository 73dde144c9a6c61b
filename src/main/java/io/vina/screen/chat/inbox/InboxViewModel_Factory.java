/*
 * Builds InboxViewModel instances for dependency injection. The six providers are captured once,
 * through the constructor or create. Each get call asks every provider for a value and passes the
 * values to the InboxViewModel constructor in its parameter order. Nothing is cached here, so
 * every get yields a new view model; whether its dependencies are shared instances depends on how
 * each provider is bound.
 */
package io.vina.screen.chat.inbox;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.LeaveConversation;
import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.chat.inbox.domain.GetConversationViewModels;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  /**
   * Despite its name, this field supplies the GetConversationViewModels use case, which becomes
   * the first constructor argument.
   */
  private final Provider<GetConversationViewModels> getCachedConversationViewModelsProvider;

  private final Provider<OpenConversation> openConversationProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LayerManager> layerManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LeaveConversation> leaveConversationProvider;

  public InboxViewModel_Factory(
      Provider<GetConversationViewModels> getCachedConversationViewModelsProvider,
      Provider<OpenConversation> openConversationProvider, Provider<Picasso> picassoProvider,
      Provider<LayerManager> layerManagerProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<LeaveConversation> leaveConversationProvider) {
    this.getCachedConversationViewModelsProvider = getCachedConversationViewModelsProvider;
    this.openConversationProvider = openConversationProvider;
    this.picassoProvider = picassoProvider;
    this.layerManagerProvider = layerManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.leaveConversationProvider = leaveConversationProvider;
  }

  @Override
  public InboxViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. If
    // one throws, the later ones are never called and no view model is created.
    return new InboxViewModel(getCachedConversationViewModelsProvider.get(), openConversationProvider.get(), picassoProvider.get(), layerManagerProvider.get(), schedulersProvider.get(), leaveConversationProvider.get());
  }

  public static Factory<InboxViewModel> create(
      Provider<GetConversationViewModels> getCachedConversationViewModelsProvider,
      Provider<OpenConversation> openConversationProvider, Provider<Picasso> picassoProvider,
      Provider<LayerManager> layerManagerProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<LeaveConversation> leaveConversationProvider) {
    return new InboxViewModel_Factory(getCachedConversationViewModelsProvider, openConversationProvider, picassoProvider, layerManagerProvider, schedulersProvider, leaveConversationProvider);
  }
}
