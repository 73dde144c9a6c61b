/*
 * Produces a GetSingleConversations for injection. Each get call takes a GetConversations from the
 * stored provider and wraps it in a new instance, so this factory never hands out the same object
 * twice.
 */
package io.vina.screen.chat.inbox.domain;

import dagger.internal.Factory;

import io.vina.screen.chat.domain.GetConversations;

import javax.inject.Provider;

public final class GetSingleConversations_Factory implements Factory<GetSingleConversations> {
  private final Provider<GetConversations> getConversationsProvider;

  public GetSingleConversations_Factory(Provider<GetConversations> getConversationsProvider) {
    this.getConversationsProvider = getConversationsProvider;
  }

  @Override
  public GetSingleConversations get() {
    return new GetSingleConversations(getConversationsProvider.get());
  }

  public static Factory<GetSingleConversations> create(
      Provider<GetConversations> getConversationsProvider) {
    return new GetSingleConversations_Factory(getConversationsProvider);
  }
}
