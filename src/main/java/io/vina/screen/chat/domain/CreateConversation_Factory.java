/*
 * Builds a new CreateConversation on each get call from whatever Service its provider returns at
 * that moment; the factory keeps no instance, so any sharing comes from how the provider is
 * scoped.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class CreateConversation_Factory implements Factory<CreateConversation> {
	private final Provider<Service> serviceProvider;

	public CreateConversation_Factory(Provider<Service> serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	@Override
	public CreateConversation get() {
		return new CreateConversation(serviceProvider.get());
	}

	public static Factory<CreateConversation> create(Provider<Service> serviceProvider) {
		return new CreateConversation_Factory(serviceProvider);
	}
}
