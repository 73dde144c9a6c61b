/*
 * Builds a NotificationsCheck from a Service, an RxSchedulers and a MixpanelAPI, reading all three
 * providers inside get, so none is resolved before a NotificationsCheck is requested.
 */
package io.vina.screen.chat.domain;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class NotificationsCheck_Factory implements Factory<NotificationsCheck> {
	private final Provider<Service> serviceProvider;
	private final Provider<RxSchedulers> schedulersProvider;
	/**
	 * The MixpanelAPI instance comes from its provider like the other inputs; this factory neither
	 * creates nor configures it.
	 */
	private final Provider<MixpanelAPI> mixpanelProvider;

	public NotificationsCheck_Factory(Provider<Service> serviceProvider,
	                                  Provider<RxSchedulers> schedulersProvider,
	                                  Provider<MixpanelAPI> mixpanelProvider) {
		this.serviceProvider = serviceProvider;
		this.schedulersProvider = schedulersProvider;
		this.mixpanelProvider = mixpanelProvider;
	}

	@Override
	public NotificationsCheck get() {
		// The arguments follow the order Service, schedulers, MixpanelAPI that the
		// NotificationsCheck constructor takes.
		return new NotificationsCheck(
				serviceProvider.get(), schedulersProvider.get(), mixpanelProvider.get());
	}

	public static Factory<NotificationsCheck> create(
			Provider<Service> serviceProvider,
			Provider<RxSchedulers> schedulersProvider,
			Provider<MixpanelAPI> mixpanelProvider) {
		return new NotificationsCheck_Factory(serviceProvider, schedulersProvider, mixpanelProvider);
	}
}
