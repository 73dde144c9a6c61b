/*
 * Makes GetQuizResult, which has no dependencies; create() reuses one INSTANCE, and get() returns
 * a fresh GetQuizResult on every call.
 */
package io.vina.screen.quizzes.domain;

import dagger.internal.Factory;

public final class GetQuizResult_Factory implements Factory<GetQuizResult> {
  private static final GetQuizResult_Factory INSTANCE = new GetQuizResult_Factory();

  @Override
  public GetQuizResult get() {
    return new GetQuizResult();
  }

  public static Factory<GetQuizResult> create() {
    return INSTANCE;
  }
}
