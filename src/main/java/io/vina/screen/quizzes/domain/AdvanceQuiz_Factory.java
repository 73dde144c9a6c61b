/*
 * Builds AdvanceQuiz from four collaborators: the quiz length, the current question, the
 * completion step and the QuizController, each fetched from its provider at get() time.
 * CompleteQuiz also takes a QuizController, so the controller reaches AdvanceQuiz both directly
 * and through the completion step. Whether those two are one object depends on how the controller
 * is bound.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

import io.vina.screen.quizzes.QuizController;

import javax.inject.Provider;

public final class AdvanceQuiz_Factory implements Factory<AdvanceQuiz> {
  private final Provider<GetQuizLength> getQuizLengthProvider;
  private final Provider<CurrentQuestion> currentQuestionProvider;
  private final Provider<CompleteQuiz> completeQuizProvider;
  private final Provider<QuizController> controllerProvider;

  public AdvanceQuiz_Factory(
      Provider<GetQuizLength> getQuizLengthProvider,
      Provider<CurrentQuestion> currentQuestionProvider,
      Provider<CompleteQuiz> completeQuizProvider,
      Provider<QuizController> controllerProvider) {
    this.getQuizLengthProvider = getQuizLengthProvider;
    this.currentQuestionProvider = currentQuestionProvider;
    this.completeQuizProvider = completeQuizProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AdvanceQuiz get() {
    // Arguments are read in constructor order; each call asks every provider anew, so the returned
    // AdvanceQuiz holds whatever instances the bindings' scopes give.
    return new AdvanceQuiz(
        getQuizLengthProvider.get(),
        currentQuestionProvider.get(),
        completeQuizProvider.get(),
        controllerProvider.get());
  }

  public static Factory<AdvanceQuiz> create(
      Provider<GetQuizLength> getQuizLengthProvider,
      Provider<CurrentQuestion> currentQuestionProvider,
      Provider<CompleteQuiz> completeQuizProvider,
      Provider<QuizController> controllerProvider) {
    return new AdvanceQuiz_Factory(
        getQuizLengthProvider,
        currentQuestionProvider,
        completeQuizProvider,
        controllerProvider);
  }
}
