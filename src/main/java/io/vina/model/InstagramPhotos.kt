/*
 * Gson wrapper whose JSON "data" array becomes the list of InstagramPhoto entries.
 */
package io.vina.model

import com.google.gson.annotations.SerializedName

data class InstagramPhotos(

        @SerializedName("data")
        val pictures: List<InstagramPhoto>
)
