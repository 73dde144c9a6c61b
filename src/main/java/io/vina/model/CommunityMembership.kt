/*
 * Links a user to a community both by raw ids and through a community relationship that can hold
 * the full Community object.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * User's membership in a community.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("community_memberships")
class CommunityMembership : Resource() {
    /**
     * Defaults to false, unlike Community.active, which defaults to true.
     */
    @JsonProperty
    var active: Boolean = false
    @JsonProperty("community_id")
    var communityId: String? = null
    @JsonProperty("user_id")
    var userId: String? = null
    @Relationship("community")
    var community: Community? = null
}
