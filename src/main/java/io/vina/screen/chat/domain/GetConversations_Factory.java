/*
 * Builds a GetConversations around a CacheConversationRepository drawn from its provider on each
 * get call. The same repository type is also an input of LayerManager_Factory, and
 * GetConversationCount_Factory takes a GetConversations as its only input.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.cache.conversations.conversation.CacheConversationRepository;

import javax.inject.Provider;

public final class GetConversations_Factory implements Factory<GetConversations> {
	private final Provider<CacheConversationRepository> conversationRepositoryProvider;

	public GetConversations_Factory(
			Provider<CacheConversationRepository> conversationRepositoryProvider) {
		this.conversationRepositoryProvider = conversationRepositoryProvider;
	}

	@Override
	public GetConversations get() {
		return new GetConversations(conversationRepositoryProvider.get());
	}

	public static Factory<GetConversations> create(
			Provider<CacheConversationRepository> conversationRepositoryProvider) {
		return new GetConversations_Factory(conversationRepositoryProvider);
	}
}
