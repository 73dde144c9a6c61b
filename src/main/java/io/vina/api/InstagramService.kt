/*
 * Declares two Retrofit GET endpoints, each authenticated by an access_token query parameter and
 * delivered as an RxJava Single.
 */
package io.vina.api

import io.reactivex.Single
import io.vina.model.InstagramPhotos
import io.vina.model.InstagramUserData

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InstagramService {

    @GET("users/{user-id}/media/recent")
    fun getPhotos(@Path("user-id") userId:String,@Query("access_token") accessToken: String):Single<InstagramPhotos>

    /**
     * Looks up the account that owns the token, via users/self.
     */
    @GET("users/self")
    fun getUserId(@Query("access_token") accessToken: String):Single<InstagramUserData>

}
