/*
 * JSON:API "notification_data" resource whose only own field is a timestamp that defaults to epoch
 * milliseconds at construction.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * A data notification.
 */
@Type("notification_data")
@JsonIgnoreProperties(ignoreUnknown = true)
class NotificationData : Resource() {
    @JsonProperty
    var timestamp: Long = System.currentTimeMillis()
}
