/*
 * Fills in the view model of a BaseChatController for any view model type VM: injectMembers takes
 * one VM from the stored provider and passes it, with the controller, to the shared
 * InjectableRxViewModelController helper.
 */
package io.vina.screen.chat.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel;

public final class BaseChatController_MembersInjector<VM extends RxDataBindingViewModel>
		implements MembersInjector<BaseChatController<VM>> {
	private final Provider<VM> viewModelProvider;

	public BaseChatController_MembersInjector(Provider<VM> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static <VM extends RxDataBindingViewModel> MembersInjector<BaseChatController<VM>> create(
			Provider<VM> viewModelProvider) {
		return new BaseChatController_MembersInjector<>(viewModelProvider);
	}

	@Override
	public void injectMembers(BaseChatController<VM> instance) {
		// The provider is asked on every call, so whether two controllers share one view model
		// depends on how that provider is scoped.
		InjectableRxViewModelController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
