/*
 * Builds an OpenConversation from five inputs: a Conductor Router, a Service, an RxSchedulers, a
 * LayerManager and a CreateConversation. It therefore sits above both LayerManager_Factory and
 * CreateConversation_Factory, and each get call reads all five providers and makes a new instance.
 */
package io.vina.screen.chat.domain;

import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class OpenConversation_Factory implements Factory<OpenConversation> {
	private final Provider<Router> routerProvider;
	private final Provider<Service> serviceProvider;
	private final Provider<RxSchedulers> schedulersProvider;
	/**
	 * Resolving this provider may build a LayerManager together with its own seven inputs, unless
	 * the binding behind it is scoped, so opening a conversation can carry that whole chain.
	 */
	private final Provider<LayerManager> layerManagerProvider;
	private final Provider<CreateConversation> createConversationProvider;

	public OpenConversation_Factory(Provider<Router> routerProvider,
	                                Provider<Service> serviceProvider,
	                                Provider<RxSchedulers> schedulersProvider,
	                                Provider<LayerManager> layerManagerProvider,
	                                Provider<CreateConversation> createConversationProvider) {
		this.routerProvider = routerProvider;
		this.serviceProvider = serviceProvider;
		this.schedulersProvider = schedulersProvider;
		this.layerManagerProvider = layerManagerProvider;
		this.createConversationProvider = createConversationProvider;
	}

	@Override
	public OpenConversation get() {
		// The argument order Router, Service, schedulers, LayerManager, CreateConversation matches
		// the constructor, and the providers are queried in that order on each call.
		return new OpenConversation(
				routerProvider.get(),
				serviceProvider.get(),
				schedulersProvider.get(),
				layerManagerProvider.get(),
				createConversationProvider.get());
	}

	public static Factory<OpenConversation> create(Provider<Router> routerProvider,
	                                               Provider<Service> serviceProvider,
	                                               Provider<RxSchedulers> schedulersProvider,
	                                               Provider<LayerManager> layerManagerProvider,
	                                               Provider<CreateConversation> createConversationProvider) {
		return new OpenConversation_Factory(
				routerProvider,
				serviceProvider,
				schedulersProvider,
				layerManagerProvider,
				createConversationProvider);
	}
}
