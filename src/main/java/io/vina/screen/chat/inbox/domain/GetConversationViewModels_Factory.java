/*
 * Produces a GetConversationViewModels for injection. Each get call takes a GetConversations from
 * the stored provider and wraps it in a new instance, so this factory never hands out the same
 * object twice.
 */
package io.vina.screen.chat.inbox.domain;

import dagger.internal.Factory;

import io.vina.screen.chat.domain.GetConversations;

import javax.inject.Provider;

public final class GetConversationViewModels_Factory implements Factory<GetConversationViewModels> {
  private final Provider<GetConversations> getConversationsProvider;

  public GetConversationViewModels_Factory(Provider<GetConversations> getConversationsProvider) {
    this.getConversationsProvider = getConversationsProvider;
  }

  @Override
  public GetConversationViewModels get() {
    return new GetConversationViewModels(getConversationsProvider.get());
  }

  public static Factory<GetConversationViewModels> create(
      Provider<GetConversations> getConversationsProvider) {
    return new GetConversationViewModels_Factory(getConversationsProvider);
  }
}
