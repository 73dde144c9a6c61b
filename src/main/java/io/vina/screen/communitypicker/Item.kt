/*
 * Base for list items, with an integer type that tells item kinds apart.
 */
package io.vina.screen.communitypicker

open class Item(val type: Int)
