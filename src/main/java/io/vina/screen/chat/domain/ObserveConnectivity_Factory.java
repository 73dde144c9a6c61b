/*
 * Builds a new ObserveConnectivity from the Android Application on each get call;
 * LayerManager_Factory takes an ObserveConnectivity as one of its seven inputs.
 */
package io.vina.screen.chat.domain;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveConnectivity_Factory implements Factory<ObserveConnectivity> {
	/**
	 * Typed as Application rather than Context, so a Context binding like the one
	 * DeferredConversationSync_Factory uses does not satisfy it.
	 */
	private final Provider<Application> applicationProvider;

	public ObserveConnectivity_Factory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	@Override
	public ObserveConnectivity get() {
		return new ObserveConnectivity(applicationProvider.get());
	}

	public static Factory<ObserveConnectivity> create(Provider<Application> applicationProvider) {
		return new ObserveConnectivity_Factory(applicationProvider);
	}
}
