/*
 * Nested plain-JSON object inside a Notification; every field is an optional string, matched to
 * JSON keys by its snake_case property name.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class NotificationOnClick {
    var command: String? = null
    var action: String? = null
    var context: String? = null
    var id: String? = null
    var resource_type: String? = null
    var share_url: String? = null
    var deep_link: String? = null
}
