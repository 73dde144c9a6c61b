/*
 * Gson model holding one image address, read from the JSON "url" field.
 */
package io.vina.model

import com.google.gson.annotations.SerializedName

data class InstagramUrl(

        @SerializedName("url")
        val value: String
)
