/*
 * Creates a ChatViewModel from a GetConversationCount and a NotificationsCheck, each fetched from
 * its stored provider when get is called. The factory keeps no view model of its own, so every get
 * builds a new one.
 */
package io.vina.screen.chat;

import dagger.internal.Factory;

import io.vina.screen.chat.domain.GetConversationCount;
import io.vina.screen.chat.domain.NotificationsCheck;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<GetConversationCount> getConversationCountProvider;

  private final Provider<NotificationsCheck> notificationsCheckProvider;

  public ChatViewModel_Factory(Provider<GetConversationCount> getConversationCountProvider,
      Provider<NotificationsCheck> notificationsCheckProvider) {
    this.getConversationCountProvider = getConversationCountProvider;
    this.notificationsCheckProvider = notificationsCheckProvider;
  }

  @Override
  public ChatViewModel get() {
    return new ChatViewModel(getConversationCountProvider.get(), notificationsCheckProvider.get());
  }

  public static Factory<ChatViewModel> create(
      Provider<GetConversationCount> getConversationCountProvider,
      Provider<NotificationsCheck> notificationsCheckProvider) {
    return new ChatViewModel_Factory(getConversationCountProvider, notificationsCheckProvider);
  }
}
