/*
 * Assembles a LayerManager from seven inputs: the LayerClient, the CreateLayerToken use case, the
 * cached conversation and participant repositories, the UserPreference, an ObserveConnectivity and
 * the UserService. The providers are only stored at construction and read inside get, so nothing
 * is resolved until a LayerManager is requested. LeaveConversation_Factory,
 * DeferredConversationSync_Factory and OpenConversation_Factory each take a LayerManager, so this
 * factory sits underneath them.
 */
package io.vina.screen.chat.domain;

import com.calroto.sdk.LayerClient;

import dagger.internal.Factory;

import io.vina.cache.conversations.conversation.CacheConversationRepository;
import io.vina.cache.conversations.participant.CacheParticipantRepository;
import io.vina.repository.user.UserPreference;
import io.vina.service.user.UserService;

import javax.inject.Provider;

public final class LayerManager_Factory implements Factory<LayerManager> {
	private final Provider<LayerClient> layerClientProvider;
	/**
	 * CreateLayerToken_Factory builds this type from a Service and an RxSchedulers.
	 */
	private final Provider<CreateLayerToken> createLayerTokenProvider;
	private final Provider<CacheConversationRepository> conversationRepositoryProvider;
	/**
	 * Holds a CacheParticipantRepository despite the users name; it is passed as the fourth
	 * constructor argument.
	 */
	private final Provider<CacheParticipantRepository> usersRepositoryProvider;
	private final Provider<UserPreference> userPreferenceProvider;
	/**
	 * ObserveConnectivity_Factory builds this type from the Application.
	 */
	private final Provider<ObserveConnectivity> observeConnectivityProvider;
	private final Provider<UserService> userServiceProvider;

	public LayerManager_Factory(
			Provider<LayerClient> layerClientProvider,
			Provider<CreateLayerToken> createLayerTokenProvider,
			Provider<CacheConversationRepository> conversationRepositoryProvider,
			Provider<CacheParticipantRepository> usersRepositoryProvider,
			Provider<UserPreference> userPreferenceProvider,
			Provider<ObserveConnectivity> observeConnectivityProvider,
			Provider<UserService> userServiceProvider) {
		this.layerClientProvider = layerClientProvider;
		this.createLayerTokenProvider = createLayerTokenProvider;
		this.conversationRepositoryProvider = conversationRepositoryProvider;
		this.usersRepositoryProvider = usersRepositoryProvider;
		this.userPreferenceProvider = userPreferenceProvider;
		this.observeConnectivityProvider = observeConnectivityProvider;
		this.userServiceProvider = userServiceProvider;
	}

	@Override
	public LayerManager get() {
		// All seven argument types differ, so a mismatch against the LayerManager constructor
		// fails to compile; on every call the providers are queried left to right in this order.
		return new LayerManager(
				layerClientProvider.get(),
				createLayerTokenProvider.get(),
				conversationRepositoryProvider.get(),
				usersRepositoryProvider.get(),
				userPreferenceProvider.get(),
				observeConnectivityProvider.get(),
				userServiceProvider.get());
	}

	public static Factory<LayerManager> create(Provider<LayerClient> layerClientProvider,
	                                           Provider<CreateLayerToken> createLayerTokenProvider,
	                                           Provider<CacheConversationRepository> conversationRepositoryProvider,
	                                           Provider<CacheParticipantRepository> usersRepositoryProvider,
	                                           Provider<UserPreference> userPreferenceProvider,
	                                           Provider<ObserveConnectivity> observeConnectivityProvider,
	                                           Provider<UserService> userServiceProvider) {
		return new LayerManager_Factory(
				layerClientProvider,
				createLayerTokenProvider,
				conversationRepositoryProvider,
				usersRepositoryProvider,
				userPreferenceProvider,
				observeConnectivityProvider,
				userServiceProvider);
	}
}
