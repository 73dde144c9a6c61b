/*
 * Copies a cached membership row, field by field, into a new CommunityMembership model object.
 */
@file:JvmName("CacheCommunityMembershipKt")

package io.vina.cache.communities.membership

import io.vina.model.CommunityMembership

fun communityMembership(cached: CacheCommunityMembership) = CommunityMembership().apply {
    id = cached.id
    communityId = cached.communityId
    userId = cached.userId
    active = cached.active
}
