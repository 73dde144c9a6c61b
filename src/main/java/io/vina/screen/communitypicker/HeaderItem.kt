/*
 * List item with TYPE_HEADER that carries header text.
 */
package io.vina.screen.communitypicker

class HeaderItem(internal val text: CharSequence) : Item(TYPE_HEADER)
