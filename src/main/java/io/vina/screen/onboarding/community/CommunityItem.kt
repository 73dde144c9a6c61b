/*
 * Mutable row state pairing a cached community with its loading and checked flags.
 */
package io.vina.screen.onboarding.community

import io.vina.cache.communities.CacheCommunity

class CommunityItem (val community : CacheCommunity, var loading : Boolean = false, var check : Boolean = false)
{
	override fun toString() : String = "CommunityItem(community=$community, loadingView=$loading, check=$check)"
}
