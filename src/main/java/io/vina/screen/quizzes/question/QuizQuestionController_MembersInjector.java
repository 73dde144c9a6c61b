/*
 * Sets the injectable members of a QuizQuestionController that already exists, using three
 * providers that the constructor stores and does not call. injectMembers calls get() on each
 * provider only when injection runs. It passes the view model to the setter in
 * InjectableRxViewModelGenericController_MembersInjector, then passes the quiz-membership check
 * and the rollback action to the setters in BaseQuizController_MembersInjector.
 */
package io.vina.screen.quizzes.question;

import dagger.MembersInjector;

import io.vina.screen.quizzes.BaseQuizController_MembersInjector;
import io.vina.screen.quizzes.domain.IsInQuiz;
import io.vina.screen.quizzes.domain.RollbackQuiz;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController_MembersInjector;

public final class QuizQuestionController_MembersInjector implements MembersInjector<QuizQuestionController> {
  private final Provider<QuizQuestionViewModel> viewModelProvider;

  private final Provider<IsInQuiz> isInQuizProvider;

  private final Provider<RollbackQuiz> rollbackProvider;

  public QuizQuestionController_MembersInjector(Provider<QuizQuestionViewModel> viewModelProvider, Provider<IsInQuiz> isInQuizProvider, Provider<RollbackQuiz> rollbackProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.isInQuizProvider = isInQuizProvider;
    this.rollbackProvider = rollbackProvider;
  }

  /**
   * Static counterpart of the constructor, returning the interface type so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<QuizQuestionController> create(Provider<QuizQuestionViewModel> viewModelProvider, Provider<IsInQuiz> isInQuizProvider, Provider<RollbackQuiz> rollbackProvider) {  
      return new QuizQuestionController_MembersInjector(viewModelProvider, isInQuizProvider, rollbackProvider);
  }

  @Override
  public void injectMembers(QuizQuestionController instance) {
    // Calls run top to bottom, so if a later provider throws, the fields set by earlier lines
    // remain on the instance.
    InjectableRxViewModelGenericController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseQuizController_MembersInjector.injectIsInQuiz(instance, isInQuizProvider.get());
    BaseQuizController_MembersInjector.injectRollback(instance, rollbackProvider.get());
  }
}
