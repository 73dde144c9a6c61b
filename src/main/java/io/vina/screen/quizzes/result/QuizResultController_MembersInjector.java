/*
 * Sets the injectable members of an existing QuizResultController from three stored providers.
 * injectMembers resolves each provider only at injection time. It sets the result view model
 * through InjectableRxViewModelGenericController_MembersInjector, then the quiz-membership check
 * and rollback action through BaseQuizController_MembersInjector, in the same order as the other
 * quiz controllers.
 */
package io.vina.screen.quizzes.result;

import dagger.MembersInjector;

import io.vina.screen.quizzes.BaseQuizController_MembersInjector;
import io.vina.screen.quizzes.domain.IsInQuiz;
import io.vina.screen.quizzes.domain.RollbackQuiz;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController_MembersInjector;

public final class QuizResultController_MembersInjector implements MembersInjector<QuizResultController> {
  private final Provider<QuizResultViewModel> viewModelProvider;

  private final Provider<IsInQuiz> isInQuizProvider;

  private final Provider<RollbackQuiz> rollbackProvider;

  public QuizResultController_MembersInjector(Provider<QuizResultViewModel> viewModelProvider, Provider<IsInQuiz> isInQuizProvider, Provider<RollbackQuiz> rollbackProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.isInQuizProvider = isInQuizProvider;
    this.rollbackProvider = rollbackProvider;
  }

  /**
   * Static equivalent of the constructor; it returns the MembersInjector interface rather than
   * this class.
   */
  public static MembersInjector<QuizResultController> create(Provider<QuizResultViewModel> viewModelProvider, Provider<IsInQuiz> isInQuizProvider, Provider<RollbackQuiz> rollbackProvider) {  
      return new QuizResultController_MembersInjector(viewModelProvider, isInQuizProvider, rollbackProvider);
  }

  @Override
  public void injectMembers(QuizResultController instance) {
    // The view model is set before the quiz members. If a provider throws, the members assigned by
    // earlier lines stay set.
    InjectableRxViewModelGenericController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseQuizController_MembersInjector.injectIsInQuiz(instance, isInQuizProvider.get());
    BaseQuizController_MembersInjector.injectRollback(instance, rollbackProvider.get());
  }
}
