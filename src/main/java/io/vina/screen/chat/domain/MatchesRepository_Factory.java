/*
 * Builds a MatchesRepository from a Service and an RxSchedulers, read from their providers when
 * get is called.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class MatchesRepository_Factory implements Factory<MatchesRepository> {
	private final Provider<Service> serviceProvider;
	private final Provider<RxSchedulers> schedulersProvider;

	public MatchesRepository_Factory(Provider<Service> serviceProvider,
	                                 Provider<RxSchedulers> schedulersProvider) {
		this.serviceProvider = serviceProvider;
		this.schedulersProvider = schedulersProvider;
	}

	@Override
	public MatchesRepository get() {
		// The factory caches no instance; each call constructs a new repository, so sharing one
		// depends on how the binding is scoped.
		return new MatchesRepository(serviceProvider.get(), schedulersProvider.get());
	}

	public static Factory<MatchesRepository> create(
			Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider) {
		return new MatchesRepository_Factory(serviceProvider, schedulersProvider);
	}
}
