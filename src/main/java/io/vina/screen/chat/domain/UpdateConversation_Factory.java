/*
 * Builds a new UpdateConversation from a Service on each get call, with the same single-Service
 * shape as CreateConversation_Factory, GetMatches_Factory and GetMyFriends_Factory.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class UpdateConversation_Factory implements Factory<UpdateConversation> {
	private final Provider<Service> serviceProvider;

	public UpdateConversation_Factory(Provider<Service> serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	@Override
	public UpdateConversation get() {
		return new UpdateConversation(serviceProvider.get());
	}

	public static Factory<UpdateConversation> create(Provider<Service> serviceProvider) {
		return new UpdateConversation_Factory(serviceProvider);
	}
}
