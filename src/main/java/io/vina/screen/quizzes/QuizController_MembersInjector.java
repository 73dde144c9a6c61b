/*
 * Injects the same three members as the base-controller injector, but is fixed to QuizController
 * and QuizViewModel. The view model goes through the library's controller injector, then IsInQuiz
 * and RollbackQuiz are set by direct field writes on an instance Dagger did not construct through
 * a factory.
 */
package io.vina.screen.quizzes;

import dagger.MembersInjector;

import io.vina.screen.quizzes.domain.IsInQuiz;
import io.vina.screen.quizzes.domain.RollbackQuiz;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController_MembersInjector;

public final class QuizController_MembersInjector implements MembersInjector<QuizController> {
  private final Provider<QuizViewModel> viewModelProvider;
  private final Provider<IsInQuiz> isInQuizProvider;
  private final Provider<RollbackQuiz> rollbackProvider;

  public QuizController_MembersInjector(
      Provider<QuizViewModel> viewModelProvider,
      Provider<IsInQuiz> isInQuizProvider,
      Provider<RollbackQuiz> rollbackProvider) {
    this.viewModelProvider = viewModelProvider;
    this.isInQuizProvider = isInQuizProvider;
    this.rollbackProvider = rollbackProvider;
  }

  public static MembersInjector<QuizController> create(
      Provider<QuizViewModel> viewModelProvider,
      Provider<IsInQuiz> isInQuizProvider,
      Provider<RollbackQuiz> rollbackProvider) {
    return new QuizController_MembersInjector(
        viewModelProvider, isInQuizProvider, rollbackProvider);
  }

  @Override
  public void injectMembers(QuizController instance) {
    // The view model is set by the library's injector rather than by a field write here; the two
    // quiz fields follow, each from a fresh get() on its provider.
    InjectableRxViewModelGenericController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectIsInQuiz(instance, isInQuizProvider.get());
    injectRollback(instance, rollbackProvider.get());
  }

  public static void injectIsInQuiz(QuizController instance, IsInQuiz isInQuiz) {
    instance.isInQuiz = isInQuiz;
  }

  /**
   * Static so other code can set only the rollback field; the value is stored as given, with no
   * null check.
   */
  public static void injectRollback(QuizController instance, RollbackQuiz rollback) {
    instance.rollback = rollback;
  }
}
