package io.vina.screen.communitypicker

/**
 * Row type codes; each Item subclass passes one to Item.
 */
internal const val TYPE_HEADER = 2
internal const val TYPE_DIVIDER = 3

open class Item(val type: Int)
