@file:JvmName("CacheCommunityKt")

package io.vina.cache.communities

import io.vina.model.Community

/**
 * Builds a new Community and copies every cached column into it.
 */
fun community(cached: CacheCommunity): Community
{
  val community = Community()
  community.setId(cached.id)
  community.setName(cached.name)
  community.setDetails(cached.details)
  community.setImageUrl(cached.imageUrl)
  community.setActive(cached.active)
  return community
}
