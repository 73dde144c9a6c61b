/*
 * Builds a NewUserPhoto and lets the caller fill it through the receiver block, as uploadNewPhoto
 * does by setting image. It then sends the photo to Service.uploadNewPhoto and returns that
 * Single.
 */
package io.vina.screen.account.edit.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.NewUserPhoto
import io.vina.model.Photo
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class PhotoUpload @Inject constructor(private val service: Service) {

    fun upload(f: NewUserPhoto.() -> Unit): Single<Photo> =
        NewUserPhoto().apply(f).let { service.uploadNewPhoto(it) }
}
