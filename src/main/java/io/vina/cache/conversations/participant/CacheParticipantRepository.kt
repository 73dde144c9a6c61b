/*
 * Saves participants to the Room cache with the DAO's replacing list insert.
 */
package io.vina.cache.conversations.participant

import io.reactivex.Completable

import javax.inject.Inject

import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers

@ApplicationScope
class CacheParticipantRepository @Inject constructor(
    private val participantDao: CacheParticipantDao,
    private val rxSchedulers: RxSchedulers) {

    /**
     * fromAction defers the insert until subscription, and the compose step applies the
     * completable schedulers from rxSchedulers.
     */
    fun save(users: List<CacheParticipant>): Completable =
        Completable.fromAction { participantDao.insert(users) }
                   .compose(rxSchedulers.onIoForCompletable())
}
