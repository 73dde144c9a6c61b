/*
 * Fills the injectable fields of a BaseQuizController that has already been built. The view model
 * is set through the library's controller injector, and the IsInQuiz and RollbackQuiz fields are
 * then written directly. The generic VM is fixed by the caller through the view-model provider, so
 * one injector class serves any view-model type. The static inject methods let a caller set a
 * single field without building this class.
 */
package io.vina.screen.quizzes;

import dagger.MembersInjector;

import io.vina.screen.quizzes.domain.IsInQuiz;
import io.vina.screen.quizzes.domain.RollbackQuiz;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController_MembersInjector;
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel;

public final class BaseQuizController_MembersInjector<VM extends RxDataBindingViewModel>
    implements MembersInjector<BaseQuizController<VM>> {
  private final Provider<VM> viewModelProvider;
  private final Provider<IsInQuiz> isInQuizProvider;
  private final Provider<RollbackQuiz> rollbackProvider;

  public BaseQuizController_MembersInjector(
      Provider<VM> viewModelProvider,
      Provider<IsInQuiz> isInQuizProvider,
      Provider<RollbackQuiz> rollbackProvider) {
    this.viewModelProvider = viewModelProvider;
    this.isInQuizProvider = isInQuizProvider;
    this.rollbackProvider = rollbackProvider;
  }

  public static <VM extends RxDataBindingViewModel> MembersInjector<BaseQuizController<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IsInQuiz> isInQuizProvider,
      Provider<RollbackQuiz> rollbackProvider) {
    return new BaseQuizController_MembersInjector<VM>(
        viewModelProvider, isInQuizProvider, rollbackProvider);
  }

  @Override
  public void injectMembers(BaseQuizController<VM> instance) {
    // Each provider's get() is called once per injection, so an unscoped provider hands this
    // controller fresh instances every time injectMembers runs.
    InjectableRxViewModelGenericController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectIsInQuiz(instance, isInQuizProvider.get());
    injectRollback(instance, rollbackProvider.get());
  }

  public static <VM extends RxDataBindingViewModel> void injectIsInQuiz(
      BaseQuizController<VM> instance, IsInQuiz isInQuiz) {
    // Writes the field directly, so isInQuiz must be reachable from this package, and no null
    // check is made on the value.
    instance.isInQuiz = isInQuiz;
  }

  public static <VM extends RxDataBindingViewModel> void injectRollback(
      BaseQuizController<VM> instance, RollbackQuiz rollback) {
    instance.rollback = rollback;
  }
}
