/*
 * Builds CacheParticipantRepository instances for Dagger from a CacheParticipantDao provider and
 * an RxSchedulers provider, creating a new repository on every get call.
 */
package io.vina.cache.conversations.participant;

import dagger.internal.Factory;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CacheParticipantRepository_Factory implements Factory<CacheParticipantRepository> {
  private final Provider<CacheParticipantDao> participantDaoProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public CacheParticipantRepository_Factory(
      Provider<CacheParticipantDao> participantDaoProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.participantDaoProvider = participantDaoProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public CacheParticipantRepository get() {
    // Both providers are called at get time rather than at construction, so their own scoping
    // decides whether the dao and schedulers are shared.
    return new CacheParticipantRepository(participantDaoProvider.get(), rxSchedulersProvider.get());
  }

  public static Factory<CacheParticipantRepository> create(
      Provider<CacheParticipantDao> participantDaoProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CacheParticipantRepository_Factory(participantDaoProvider, rxSchedulersProvider);
  }
}
