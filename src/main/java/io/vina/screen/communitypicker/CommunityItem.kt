package io.vina.screen.communitypicker

import io.vina.model.Community

// view type 1: community row
internal class CommunityItem(internal val community: Community,
                             internal var active: Boolean,
                             internal val canReveal: Boolean,
                             internal val canAdd: Boolean) : Item(TYPE_COMMUNITY)
