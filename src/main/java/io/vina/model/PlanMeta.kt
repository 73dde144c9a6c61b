/*
 * Carries a plan's view value, permission flags and unread comment count; every field defaults to
 * null, so a key absent from the JSON stays null.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PlanMeta(var view : String? = null,
                    var can_invite : Boolean? = null,
                    var can_update : Boolean? = null,
                    var can_share : Boolean? = null,
                    var can_comment : Boolean? = null,
                    var can_rsvp : Boolean? = null,
                    var unread_comments : Int? = null)
