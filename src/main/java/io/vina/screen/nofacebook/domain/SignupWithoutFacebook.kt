/*
 * Sends a signup without Facebook to the backend, wrapping the service's Single in a Completable
 * so callers only learn whether it succeeded or failed.
 */
package io.vina.screen.nofacebook.domain

import io.reactivex.Completable
import io.vina.api.Service
import io.vina.model.Gender
import io.vina.model.NonFBSignup
import javax.inject.Inject

class SignupWithoutFacebook @Inject constructor(private val service: Service) {

    fun usingEmail(email: String, name: String, gender: Gender): Completable {
        // Gender goes to the API as its apiName string, not as the enum itself.
        val signup = NonFBSignup(email, name, gender.apiName)
        return Completable.fromSingle(service.createNonFacebookSignup(signup))
    }

}
