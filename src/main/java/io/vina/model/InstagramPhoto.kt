/*
 * Gson model of one media entry; the JSON "images" object is read into thumbnail.
 */
package io.vina.model

import com.google.gson.annotations.SerializedName

data class InstagramPhoto(

        @SerializedName("type")
        val type: String,

        @SerializedName("link")
        val link: String,

        @SerializedName("images")
        val thumbnail: InstagramThumbnail
)
