/*
 * Supplies CardStackRepository objects, each built around a GetCardStack that is taken from the
 * held provider only when get is called.
 */
package io.vina.screen.stack.repository;

import dagger.internal.Factory;

import io.vina.screen.stack.domain.GetCardStack;

import javax.inject.Provider;

public final class CardStackRepository_Factory implements Factory<CardStackRepository> {
  private final Provider<GetCardStack> getDeckProvider;

  public CardStackRepository_Factory(Provider<GetCardStack> getDeckProvider) {
    this.getDeckProvider = getDeckProvider;
  }

  @Override
  public CardStackRepository get() {
    // Returns a new repository on every call, so keeping one shared instance needs scoping outside
    // this class.
    return new CardStackRepository(getDeckProvider.get());
  }

  public static Factory<CardStackRepository> create(Provider<GetCardStack> getDeckProvider) {
    return new CardStackRepository_Factory(getDeckProvider);
  }
}
