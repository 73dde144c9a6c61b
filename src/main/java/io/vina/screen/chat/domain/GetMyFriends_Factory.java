/*
 * Builds a new GetMyFriends from a Service on each get call; GetAllContacts_Factory takes a
 * GetMyFriends as its first input.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class GetMyFriends_Factory implements Factory<GetMyFriends> {
	private final Provider<Service> serviceProvider;

	public GetMyFriends_Factory(Provider<Service> serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	@Override
	public GetMyFriends get() {
		return new GetMyFriends(serviceProvider.get());
	}

	public static Factory<GetMyFriends> create(Provider<Service> serviceProvider) {
		return new GetMyFriends_Factory(serviceProvider);
	}
}
