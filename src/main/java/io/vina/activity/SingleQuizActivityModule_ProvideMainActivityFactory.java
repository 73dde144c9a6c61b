/*
 * Supplies a SingleQuizActivity from SingleQuizActivityModule: every get call asks
 * provideMainActivity again and throws NullPointerException with the given message if it returns
 * null. Nothing is cached here, so any reuse of one instance depends on the module.
 */
package io.vina.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.quizzes.activity.SingleQuizActivity;

public final class SingleQuizActivityModule_ProvideMainActivityFactory implements Factory<SingleQuizActivity> {
  private final SingleQuizActivityModule module;

  public SingleQuizActivityModule_ProvideMainActivityFactory(SingleQuizActivityModule module) {
    this.module = module;
  }

  @Override
  public SingleQuizActivity get() {
    return Preconditions.checkNotNull(module.provideMainActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleQuizActivity> create(SingleQuizActivityModule module) {
    return new SingleQuizActivityModule_ProvideMainActivityFactory(module);
  }
}
