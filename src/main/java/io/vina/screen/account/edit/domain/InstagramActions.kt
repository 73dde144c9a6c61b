/*
 * Wraps InstagramService for the edit screen, with one instance per controller component.
 * getPhotos fails when the uid or token is missing, while getUsersPhotos never fails and returns
 * an empty photo list instead.
 */
package io.vina.screen.account.edit.domain

import io.reactivex.Single
import io.vina.api.InstagramService
import io.vina.model.InstagramPhotos
import io.vina.model.InstagramUserData
import io.vina.model.User
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import timber.log.Timber

@ControllerScope
class InstagramActions @Inject constructor(private val instagramService: InstagramService) {

    fun getUserId(token: String): Single<InstagramUserData> = instagramService.getUserId(token)

    fun getPhotos(instagramUid: String?, authToken: String?): Single<InstagramPhotos> {
        // The uid is checked before the token, so with both missing the error names the uid.
        if (instagramUid == null) {
            return Single.error(RuntimeException("Missing instagram uid"))
        }

        return authToken
            ?.let { instagramService.getPhotos(instagramUid, it) }
            ?: Single.error(RuntimeException("Missing instagram token"))
    }

    /**
     * Returns an empty InstagramPhotos when the token is null or the uid is null or empty, and
     * also in place of any service error. A successful result is logged.
     */
    fun getUsersPhotos(user: User): Single<InstagramPhotos> {
        val photos = InstagramPhotos(listOf())

        val authToken = user.instagramAuthToken
        if (authToken == null)
            return Single.just(photos)

        val instagramUid = user.instagramUid
        if (instagramUid.isNullOrEmpty())
            return Single.just(photos)

        return instagramService.getPhotos(instagramUid, authToken)
            .onErrorReturn { photos }
            .doOnSuccess { Timber.d(it.toString()) }
    }
}
