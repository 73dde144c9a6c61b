/*
 * Converts a cached community row into the app's Community model by copying all five fields one to
 * one.
 */
@file:JvmName("CacheCommunityKt")

package io.vina.cache.communities

import io.vina.model.Community

fun community(cached: CacheCommunity): Community
{
  val community = Community()
  community.id = cached.id
  community.name = cached.name
  community.details = cached.details
  community.imageUrl = cached.imageUrl
  community.active = cached.active
  return community
}
