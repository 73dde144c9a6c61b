/*
 * Makes CurrentQuiz, which has no dependencies; create() returns the single INSTANCE, while get()
 * still builds a new CurrentQuiz each time.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

public final class CurrentQuiz_Factory implements Factory<CurrentQuiz> {
  private static final CurrentQuiz_Factory INSTANCE = new CurrentQuiz_Factory();

  @Override
  public CurrentQuiz get() {
    return new CurrentQuiz();
  }

  public static Factory<CurrentQuiz> create() {
    return INSTANCE;
  }
}
