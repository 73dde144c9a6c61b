/*
 * Builds a GetPhoto from a Service and an RxSchedulers, the same pair of inputs that
 * CreateLayerToken_Factory and MatchesRepository_Factory take.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class GetPhoto_Factory implements Factory<GetPhoto> {
	private final Provider<Service> serviceProvider;
	private final Provider<RxSchedulers> rxSchedulersProvider;

	public GetPhoto_Factory(Provider<Service> serviceProvider,
	                        Provider<RxSchedulers> rxSchedulersProvider) {
		this.serviceProvider = serviceProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	@Override
	public GetPhoto get() {
		// Both providers are read on every call, Service first, and a new GetPhoto is returned
		// each time.
		return new GetPhoto(serviceProvider.get(), rxSchedulersProvider.get());
	}

	public static Factory<GetPhoto> create(Provider<Service> serviceProvider,
	                                       Provider<RxSchedulers> rxSchedulersProvider) {
		return new GetPhoto_Factory(serviceProvider, rxSchedulersProvider);
	}
}
