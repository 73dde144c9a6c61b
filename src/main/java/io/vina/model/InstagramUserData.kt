/*
 * Gson wrapper that unwraps the JSON "data" object into one InstagramUser.
 */
package io.vina.model

import com.google.gson.annotations.SerializedName

data class InstagramUserData(

        @SerializedName("data")
        val data: InstagramUser
)
