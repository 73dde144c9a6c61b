/*
 * Builds a DeferredConversationSync from a LayerManager and a Context, each pulled from its
 * provider only when get runs, so neither is resolved while the factory is being wired.
 */
package io.vina.screen.chat.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeferredConversationSync_Factory implements Factory<DeferredConversationSync> {
	private final Provider<LayerManager> layerManagerProvider;
	/**
	 * Named as the application context; the factory passes on whatever Context the provider
	 * returns and does not check it.
	 */
	private final Provider<Context> appContextProvider;

	public DeferredConversationSync_Factory(Provider<LayerManager> layerManagerProvider,
	                                        Provider<Context> appContextProvider) {
		this.layerManagerProvider = layerManagerProvider;
		this.appContextProvider = appContextProvider;
	}

	@Override
	public DeferredConversationSync get() {
		return new DeferredConversationSync(layerManagerProvider.get(), appContextProvider.get());
	}

	public static Factory<DeferredConversationSync> create(
			Provider<LayerManager> layerManagerProvider, Provider<Context> appContextProvider) {
		return new DeferredConversationSync_Factory(layerManagerProvider, appContextProvider);
	}
}
