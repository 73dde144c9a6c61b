/*
 * Describes a photo to upload as a JSON:API "new_photo" resource, carrying raw image bytes, a
 * position and a filename.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

import java.util.Arrays

@Type("new_photo")
class NewUserPhoto : Resource() {
    /**
     * Defaults to "photo_" plus epoch milliseconds at construction, so two instances made in the
     * same millisecond share a name.
     */
    @JsonProperty("filename")
    var filename: String = "photo_" + System.currentTimeMillis()

    @JsonProperty("position")
    var position: Int = 0

    @JsonProperty("image")
    var image: ByteArray? = null

    override fun toString(): String {
        return "NewUserPhoto(filename='$filename', position=$position, image=${Arrays.toString(image)})"
    }
}
