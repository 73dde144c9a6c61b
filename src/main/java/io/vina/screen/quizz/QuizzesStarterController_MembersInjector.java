/*
 * Injects a QuizListViewModel into a QuizzesStarterController through the shared VinaVMController
 * injector. The controller's view model is therefore the quiz list view model, not a type named
 * after the controller.
 */
package io.vina.screen.quizz;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;
import io.vina.screen.quizz.list.QuizListViewModel;

import javax.inject.Provider;

public final class QuizzesStarterController_MembersInjector implements MembersInjector<QuizzesStarterController> {
  private final Provider<QuizListViewModel> viewModelProvider;

  public QuizzesStarterController_MembersInjector(Provider<QuizListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QuizzesStarterController> create(
      Provider<QuizListViewModel> viewModelProvider) {
    return new QuizzesStarterController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(QuizzesStarterController instance) {
    // The view model is requested from the provider on every injectMembers call.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
