/*
 * Builds a new LeaveConversation on each get call from a LayerManager, the same type that
 * LayerManager_Factory assembles from its seven inputs.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveConversation_Factory implements Factory<LeaveConversation> {
	private final Provider<LayerManager> layerManagerProvider;

	public LeaveConversation_Factory(Provider<LayerManager> layerManagerProvider) {
		this.layerManagerProvider = layerManagerProvider;
	}

	@Override
	public LeaveConversation get() {
		return new LeaveConversation(layerManagerProvider.get());
	}

	public static Factory<LeaveConversation> create(Provider<LayerManager> layerManagerProvider) {
		return new LeaveConversation_Factory(layerManagerProvider);
	}
}
