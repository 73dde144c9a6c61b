/*
 * Common base type for inbox list items and the adapter's declared item class.
 */
package io.vina.screen.chat.inbox

open class MessagesItem {
}
