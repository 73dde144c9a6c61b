/*
 * Loads a user's Instagram photos, falling back to an empty photo list in every case where they
 * cannot be fetched.
 */
package io.vina.screen.profile.domain

import io.reactivex.Single
import io.vina.model.InstagramPhotos
import io.vina.model.User
import io.vina.screen.account.edit.domain.InstagramActions
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import timber.log.Timber

@ControllerScope
class GetInstagramPhotos @Inject constructor(
  private val instagramActions: InstagramActions
) {

  fun get(user: User): Single<InstagramPhotos> {
    val photos = InstagramPhotos(emptyList())

    // A null token, a null uid or an empty uid each give the empty list without calling
    // instagramActions.
    return user.instagramAuthToken?.let { authToken ->
      user.instagramUid?.let { uid ->
        if (uid.isNotEmpty()) {
          instagramActions.getPhotos(uid, authToken)
              .onErrorReturn {
                photos
              }
              .doOnSuccess { Timber.d(it.toString()) }
        } else {
          Single.just(photos)
        }
      } ?: Single.just(photos)
    } ?: Single.just(photos)
  }

}
