/*
 * Gson model that keeps only the "standard_resolution" image from the images object.
 */
package io.vina.model

import com.google.gson.annotations.SerializedName

data class InstagramThumbnail(

        @SerializedName("standard_resolution")
        val url: InstagramUrl
)
