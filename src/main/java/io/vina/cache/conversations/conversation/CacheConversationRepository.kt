package io.vina.cache.conversations.conversation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.vina.cache.conversations.participant.CacheParticipantDao
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers

/**
 * Reads cached conversations with their participants attached, and writes or deletes conversation
 * rows. Reads combine two DAOs, and every call is composed with the injected RxSchedulers
 * transformers.
 */
@ApplicationScope
class CacheConversationRepository @Inject constructor(
        private val rxSchedulers: RxSchedulers,
        internal val participantDao: CacheParticipantDao,
        private val conversationDao: CacheConversationDao
) {

    /**
     * Each emission of the ordered table becomes one list, and each conversation in it is copied
     * with its participants loaded.
     */
    fun get(): Flowable<List<CacheConversation>> =
            conversationDao.getAllOrdered()
                    .flatMap { conversations ->
                        Flowable.fromCallable {
                            // participantsIds is split on "***"; for example, "a***b" gives [a, b]
                            // and "" gives [""]. The blocking participant query runs inside
                            // fromCallable, off the DAO's stream.
                            conversations.map { conversation ->
                                val ids = conversation.participantsIds.split("***")
                                conversation.copy(participants = participantDao.getByLayerIdsRaw(ids.toTypedArray()))
                            }
                        }

                    }
                    .compose(rxSchedulers.fromIoToMainForFlowable())

    /**
     * Inserting with REPLACE both adds new conversations and overwrites existing ones with the
     * same id.
     */
    fun update(conversations: List<CacheConversation>) = Completable.fromAction {
        conversationDao.insert(conversations)
    }.compose(rxSchedulers.onIoForCompletable())

    fun update(conversation: CacheConversation) = update(listOf(conversation))

    /**
     * Only the conversation row is removed; participant rows are not touched here.
     */
    fun deleteConversation(conversation: CacheConversation) = Completable.fromAction {
        conversationDao.delete(conversation)
    }.compose(rxSchedulers.onIoForCompletable())
}
