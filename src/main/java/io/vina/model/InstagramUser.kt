/*
 * Gson model of an account, with its id and username read as JSON strings.
 */
package io.vina.model

import com.google.gson.annotations.SerializedName

data class InstagramUser(

        @SerializedName("id")
        val id: String,

        @SerializedName("username")
        val username: String
)
