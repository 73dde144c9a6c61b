package io.vina.cache.notifications

import io.reactivex.Completable
import io.reactivex.Flowable
import io.vina.api.Service
import io.vina.extensions.safeLog
import io.vina.model.Notification
import io.vina.service.user.UserProvider
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ApplicationScope
class CacheNotificationRepository @Inject constructor(
        internal val notificationDao: CacheNotificationDao,
        private val schedulers: RxSchedulers,
        private val service: Service,
        private val userProvider: UserProvider,
) {

    fun get(): Flowable<List<CacheNotification>> = notificationDao.getData().compose(schedulers.fromIoToMainForFlowable())

    fun update(notifications: List<Notification>) = notificationDao.getUnread()
            .take(1)
            .flatMapCompletable { unread ->
                val lastReadTime = unread.maxByOrNull { it.timestamp }
                        ?.timestamp ?: System.currentTimeMillis()
                Completable.fromAction {
                    notificationDao.insert(notifications
                            .map { it.mapNotification(lastReadTime) }
                    )
                }
            }
            .compose(schedulers.onIoForCompletable())
            .subscribe()

    fun unreadCount(): Flowable<Int> {
        return notificationDao.getUnread()
                .map { it.size }
                .compose(schedulers.fromIoToMainForFlowable())
    }

    private fun Notification.mapNotification(lastReadTime: Long) = CacheNotification(
            id = (text?.hashCode()?.toLong() ?: 0L) + (timestamp ?: 0),
            timestamp = timestamp ?: 0,
            text = text ?: "",
            isUnread = (timestamp ?: 0) > lastReadTime,
            image = image ?: "",
            resourceId = onclick?.id ?: "",
            resourceType = onclick?.resource_type ?: "",
            context = onclick?.context ?: "",
            action = onclick?.action ?: onclick?.command ?: "",
            deepLink = onclick?.deep_link ?: ""
    )

    fun readAllNotifications() {
        notificationDao.getUnread()
                .take(1)
                .flatMapCompletable {
                    Completable.fromAction {
                        notificationDao.update(
                                it.map { it.copy(isUnread = false) }
                        )
                    }
                }
                .compose(schedulers.fromIoToMainForCompletable())
                .subscribe()
    }

    fun fetchNew() {
        val id = userProvider.currentUser?.id()
                ?: throw IllegalStateException("Missing user in NotificationFeedViewModel")
        service.getNotificationsFeed(id)
                .compose(schedulers.onIoForSingle())
                .subscribe({ response ->
                    response.items?.let { notifications ->
                        this.update(notifications
                                .map { it.apply { timestamp = timestamp?.times(1000) } })
                    }
                }, { it.safeLog() })
    }

}
