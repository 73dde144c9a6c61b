/*
 * Exposes QuizModule.provideController() as a Dagger factory, so every get() delegates to the
 * module instance passed in and rejects a null result.
 */
package io.vina.screen.quizzes.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.quizzes.QuizController;

public final class QuizModule_ProvideControllerFactory implements Factory<QuizController> {
  private final QuizModule module;

  public QuizModule_ProvideControllerFactory(QuizModule module) {
    this.module = module;
  }

  @Override
  public QuizController get() {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizController> create(QuizModule module) {
    return new QuizModule_ProvideControllerFactory(module);
  }
}
