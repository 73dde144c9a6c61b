package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

/**
 * Makes CurrentQuestion, which has no dependencies; create() hands out one shared, stateless
 * factory instance.
 */
public final class CurrentQuestion_Factory implements Factory<CurrentQuestion> {
  private static final CurrentQuestion_Factory INSTANCE = new CurrentQuestion_Factory();

  @Override
  public CurrentQuestion get() {
    return new CurrentQuestion();
  }

  public static Factory<CurrentQuestion> create() {
    return INSTANCE;
  }
}
