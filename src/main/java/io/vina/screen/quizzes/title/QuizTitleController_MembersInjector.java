/*
 * Sets the injectable members of an existing QuizTitleController. These are the same three members
 * the other quiz controllers receive plus a QuizComponent. The first three go through the static
 * setters of InjectableRxViewModelGenericController_MembersInjector and
 * BaseQuizController_MembersInjector. The QuizComponent is written by this class's own
 * injectQuizComponent. Every provider is resolved only when injectMembers runs, in the order view
 * model, membership check, rollback, component.
 */
package io.vina.screen.quizzes.title;

import dagger.MembersInjector;

import io.vina.screen.quizzes.BaseQuizController_MembersInjector;
import io.vina.screen.quizzes.dagger.QuizComponent;
import io.vina.screen.quizzes.domain.IsInQuiz;
import io.vina.screen.quizzes.domain.RollbackQuiz;

import javax.inject.Provider;

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController_MembersInjector;

public final class QuizTitleController_MembersInjector implements MembersInjector<QuizTitleController> {
  private final Provider<QuizTitleViewModel> viewModelProvider;

  private final Provider<IsInQuiz> isInQuizProvider;

  private final Provider<RollbackQuiz> rollbackProvider;

  /**
   * This provider is the only one beyond those the question and result controller injectors hold.
   */
  private final Provider<QuizComponent> quizComponentProvider;

  public QuizTitleController_MembersInjector(Provider<QuizTitleViewModel> viewModelProvider, Provider<IsInQuiz> isInQuizProvider, Provider<RollbackQuiz> rollbackProvider, Provider<QuizComponent> quizComponentProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.isInQuizProvider = isInQuizProvider;
    this.rollbackProvider = rollbackProvider;
    this.quizComponentProvider = quizComponentProvider;
  }

  public static MembersInjector<QuizTitleController> create(Provider<QuizTitleViewModel> viewModelProvider, Provider<IsInQuiz> isInQuizProvider, Provider<RollbackQuiz> rollbackProvider, Provider<QuizComponent> quizComponentProvider) {  
      return new QuizTitleController_MembersInjector(viewModelProvider, isInQuizProvider, rollbackProvider, quizComponentProvider);
  }

  @Override
  public void injectMembers(QuizTitleController instance) {
    InjectableRxViewModelGenericController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseQuizController_MembersInjector.injectIsInQuiz(instance, isInQuizProvider.get());
    BaseQuizController_MembersInjector.injectRollback(instance, rollbackProvider.get());
    // The component is assigned last, so if any earlier provider throws, quizComponent stays unset
    // while the members before it are already set.
    injectQuizComponent(instance, quizComponentProvider.get());
  }

  /**
   * Public and static, so the component can be assigned without an injector object. It writes
   * straight into the controller field, which therefore cannot be private.
   */
  public static void injectQuizComponent(QuizTitleController instance, QuizComponent quizComponent) {
    instance.quizComponent = quizComponent;
  }
}
