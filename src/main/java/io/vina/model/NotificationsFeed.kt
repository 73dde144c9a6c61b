/*
 * JSON:API "user_feeds" resource that wraps Notification entries under items; items stays null
 * when the key is absent.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("user_feeds")
@JsonIgnoreProperties(ignoreUnknown = true)
class NotificationsFeed : Resource() {
    @JsonProperty("items")
    var items: List<Notification>? = null
}
