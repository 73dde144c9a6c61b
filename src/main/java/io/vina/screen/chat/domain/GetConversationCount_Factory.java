/*
 * Builds a new GetConversationCount on each get call from a GetConversations, which
 * GetConversations_Factory in turn builds around the cached conversation repository.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversationCount_Factory implements Factory<GetConversationCount> {
	private final Provider<GetConversations> getConversationsProvider;

	public GetConversationCount_Factory(Provider<GetConversations> getConversationsProvider) {
		this.getConversationsProvider = getConversationsProvider;
	}

	@Override
	public GetConversationCount get() {
		return new GetConversationCount(getConversationsProvider.get());
	}

	public static Factory<GetConversationCount> create(
			Provider<GetConversations> getConversationsProvider) {
		return new GetConversationCount_Factory(getConversationsProvider);
	}
}
