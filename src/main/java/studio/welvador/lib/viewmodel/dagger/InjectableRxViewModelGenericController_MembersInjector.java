/*
 * Sets the viewModel field of an InjectableRxViewModelGenericController from a VM provider.
 * injectMembers obtains one view model per call and passes it to the static injectViewModel.
 */
package studio.welvador.lib.viewmodel.dagger;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.ViewModelType;

public final class InjectableRxViewModelGenericController_MembersInjector<
        VM extends ViewModelType, COMP>
 implements MembersInjector<InjectableRxViewModelGenericController<VM,COMP>> {

	private final Provider<VM> viewModelProvider;

	public InjectableRxViewModelGenericController_MembersInjector(Provider<VM> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static <VM extends ViewModelType,COMP> MembersInjector<InjectableRxViewModelGenericController<VM,COMP>> create(Provider<VM> viewModelProvider) {
		return new InjectableRxViewModelGenericController_MembersInjector<VM,COMP>(viewModelProvider);
	}

	@Override
	public void injectMembers(InjectableRxViewModelGenericController<VM,COMP> instance) {
		// The provider is read on every injection, so injecting two controllers asks it twice.
		// Whether they share one view model depends on what the provider returns.
		injectViewModel(instance, viewModelProvider.get());
	}

	public static <VM extends ViewModelType, COMP> void injectViewModel(InjectableRxViewModelGenericController<VM,COMP> instance, VM viewModel) {
		instance.viewModel = viewModel;
	}
}
