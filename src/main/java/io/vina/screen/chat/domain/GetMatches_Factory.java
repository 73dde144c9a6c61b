/*
 * Builds a new GetMatches from a Service on each get call; GetAllContacts_Factory takes a
 * GetMatches as its second input.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class GetMatches_Factory implements Factory<GetMatches> {
	private final Provider<Service> serviceProvider;

	public GetMatches_Factory(Provider<Service> serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	@Override
	public GetMatches get() {
		return new GetMatches(serviceProvider.get());
	}

	public static Factory<GetMatches> create(Provider<Service> serviceProvider) {
		return new GetMatches_Factory(serviceProvider);
	}
}
