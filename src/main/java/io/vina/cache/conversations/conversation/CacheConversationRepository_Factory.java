/*
 * Supplies CacheConversationRepository instances to Dagger by taking an RxSchedulers, a
 * CacheParticipantDao and a CacheConversationDao from their providers and passing them to the
 * repository's constructor.
 */
package io.vina.cache.conversations.conversation;

import dagger.internal.Factory;

import io.vina.cache.conversations.participant.CacheParticipantDao;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CacheConversationRepository_Factory implements Factory<CacheConversationRepository> {
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CacheParticipantDao> participantDaoProvider;

  private final Provider<CacheConversationDao> conversationDaoProvider;

  public CacheConversationRepository_Factory(
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CacheParticipantDao> participantDaoProvider,
      Provider<CacheConversationDao> conversationDaoProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.participantDaoProvider = participantDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
  }

  @Override
  public CacheConversationRepository get() {
    // Each call asks all three providers again and builds a new repository, so any reuse of
    // instances depends on how the providers are scoped.
    return new CacheConversationRepository(
        rxSchedulersProvider.get(),
        participantDaoProvider.get(),
        conversationDaoProvider.get());
  }

  /**
   * Only stores the providers without calling them; nothing is resolved until get() runs.
   */
  public static Factory<CacheConversationRepository> create(
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CacheParticipantDao> participantDaoProvider,
      Provider<CacheConversationDao> conversationDaoProvider) {
    return new CacheConversationRepository_Factory(
        rxSchedulersProvider, participantDaoProvider, conversationDaoProvider);
  }
}
