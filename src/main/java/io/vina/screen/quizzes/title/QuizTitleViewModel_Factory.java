/*
 * Creates QuizTitleViewModel instances from three providers: the current quiz, the start-quiz
 * action and a Picasso image loader. The constructor only stores them. Each get() resolves all
 * three and constructs a new view model, so no view model is kept between calls.
 */
package io.vina.screen.quizzes.title;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.quizzes.domain.CurrentQuiz;
import io.vina.screen.quizzes.domain.StartQuiz;

import javax.inject.Provider;

public final class QuizTitleViewModel_Factory implements Factory<QuizTitleViewModel> {
  private final Provider<CurrentQuiz> currentQuizProvider;

  private final Provider<StartQuiz> startQuizProvider;

  private final Provider<Picasso> picassoProvider;

  public QuizTitleViewModel_Factory(Provider<CurrentQuiz> currentQuizProvider, Provider<StartQuiz> startQuizProvider, Provider<Picasso> picassoProvider) {  
    this.currentQuizProvider = currentQuizProvider;
    this.startQuizProvider = startQuizProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public QuizTitleViewModel get() {
    // Arguments follow the view model constructor's order: quiz, start action, Picasso.
    return new QuizTitleViewModel(currentQuizProvider.get(), startQuizProvider.get(), picassoProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<QuizTitleViewModel> create(Provider<CurrentQuiz> currentQuizProvider, Provider<StartQuiz> startQuizProvider, Provider<Picasso> picassoProvider) {  
    return new QuizTitleViewModel_Factory(currentQuizProvider, startQuizProvider, picassoProvider);
  }
};
