/*
 * Fills the viewModel field of an InjectableRxViewModelController with a value taken from a VM
 * provider. injectMembers fetches one view model per call and passes it to the static
 * injectViewModel, which a caller that already holds a view model can also use directly.
 */
package studio.welvador.lib.viewmodel.dagger;

import dagger.MembersInjector;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.ViewModelType;

public final class InjectableRxViewModelController_MembersInjector<
        VM extends ViewModelType, COMP>
 implements MembersInjector<InjectableRxViewModelController<VM,COMP>> {

	private final Provider<VM> viewModelProvider;

	public InjectableRxViewModelController_MembersInjector(Provider<VM> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static <VM extends ViewModelType,COMP> MembersInjector<InjectableRxViewModelController<VM,COMP>> create(Provider<VM> viewModelProvider) {
		return new InjectableRxViewModelController_MembersInjector<VM,COMP>(viewModelProvider);
	}

	@Override
	public void injectMembers(InjectableRxViewModelController<VM,COMP> instance) {
		injectViewModel(instance, viewModelProvider.get());
	}

	public static <VM extends ViewModelType, COMP> void injectViewModel(InjectableRxViewModelController<VM,COMP> instance, VM viewModel) {
		// This writes the field directly, so viewModel must be visible from this package rather
		// than private.
		instance.viewModel = viewModel;
	}
}
