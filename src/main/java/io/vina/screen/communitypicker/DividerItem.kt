/*
 * List item marking a divider, carrying a Long id.
 */
package io.vina.screen.communitypicker

class DividerItem(internal val id: Long) : Item(TYPE_DIVIDER)
