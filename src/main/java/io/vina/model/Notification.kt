/*
 * Plain Jackson-mapped feed entry, not a JSON:API resource; unknown keys are ignored and onclick
 * nests a NotificationOnClick.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Notification {
    var image: String? = null
    var onclick: NotificationOnClick? = null
    var text: String? = null
    var timestamp: Long? = null
}
