/*
 * Builds a CreateLayerToken from a Service and an RxSchedulers, each drawn from its own provider
 * at the time get is called.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CreateLayerToken_Factory implements Factory<CreateLayerToken> {
	private final Provider<Service> serviceProvider;
	private final Provider<RxSchedulers> rxSchedulersProvider;

	public CreateLayerToken_Factory(Provider<Service> serviceProvider,
	                                Provider<RxSchedulers> rxSchedulersProvider) {
		this.serviceProvider = serviceProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	@Override
	public CreateLayerToken get() {
		// Java evaluates the arguments left to right, so the Service provider is queried before
		// the schedulers provider; every call returns a new CreateLayerToken.
		return new CreateLayerToken(serviceProvider.get(), rxSchedulersProvider.get());
	}

	public static Factory<CreateLayerToken> create(Provider<Service> serviceProvider,
	                                               Provider<RxSchedulers> rxSchedulersProvider) {
		return new CreateLayerToken_Factory(serviceProvider, rxSchedulersProvider);
	}
}
