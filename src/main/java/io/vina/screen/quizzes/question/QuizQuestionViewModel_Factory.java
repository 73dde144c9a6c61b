/*
 * Builds QuizQuestionViewModel instances on demand. The constructor only keeps five providers, for
 * the current quiz, the current question and the answer, advance and cancel actions. Each get()
 * resolves all five and passes them in order to the view model constructor. The factory keeps no
 * instance, so every get() returns a new view model, while the dependencies inside it are whatever
 * the providers return.
 */
package io.vina.screen.quizzes.question;

import dagger.internal.Factory;

import io.vina.screen.quizzes.domain.AdvanceQuiz;
import io.vina.screen.quizzes.domain.AnswerQuestion;
import io.vina.screen.quizzes.domain.CancelQuiz;
import io.vina.screen.quizzes.domain.CurrentQuestion;
import io.vina.screen.quizzes.domain.CurrentQuiz;

import javax.inject.Provider;

public final class QuizQuestionViewModel_Factory implements Factory<QuizQuestionViewModel> {
  private final Provider<CurrentQuiz> currentQuizProvider;

  private final Provider<CurrentQuestion> currentQuestionProvider;

  private final Provider<AnswerQuestion> answerQuestionProvider;

  private final Provider<AdvanceQuiz> advanceQuizProvider;

  private final Provider<CancelQuiz> cancelQuizProvider;

  /**
   * Storing the providers without calling them means creating the factory builds none of the view
   * model's dependencies.
   */
  public QuizQuestionViewModel_Factory(Provider<CurrentQuiz> currentQuizProvider, Provider<CurrentQuestion> currentQuestionProvider, Provider<AnswerQuestion> answerQuestionProvider, Provider<AdvanceQuiz> advanceQuizProvider, Provider<CancelQuiz> cancelQuizProvider) {  
    this.currentQuizProvider = currentQuizProvider;
    this.currentQuestionProvider = currentQuestionProvider;
    this.answerQuestionProvider = answerQuestionProvider;
    this.advanceQuizProvider = advanceQuizProvider;
    this.cancelQuizProvider = cancelQuizProvider;
  }

  @Override
  public QuizQuestionViewModel get() {
    // Argument order follows QuizQuestionViewModel's constructor: quiz, question, answer, advance,
    // cancel. Each get() call runs new, so two calls yield two distinct view models.
    return new QuizQuestionViewModel(currentQuizProvider.get(), currentQuestionProvider.get(), answerQuestionProvider.get(), advanceQuizProvider.get(), cancelQuizProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory so the caller sees only the get() contract.
   */
  public static Factory<QuizQuestionViewModel> create(Provider<CurrentQuiz> currentQuizProvider, Provider<CurrentQuestion> currentQuestionProvider, Provider<AnswerQuestion> answerQuestionProvider, Provider<AdvanceQuiz> advanceQuizProvider, Provider<CancelQuiz> cancelQuizProvider) {  
    return new QuizQuestionViewModel_Factory(currentQuizProvider, currentQuestionProvider, answerQuestionProvider, advanceQuizProvider, cancelQuizProvider);
  }
};
