/*
 * Marker item that makes the adapter show the empty-inbox placeholder.
 */
package io.vina.screen.chat.inbox

class MessagesEmptyItem: MessagesItem()
