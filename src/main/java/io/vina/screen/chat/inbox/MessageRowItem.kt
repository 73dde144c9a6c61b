/*
 * Wraps one conversation view model as an inbox list row.
 */
package io.vina.screen.chat.inbox

import io.vina.screen.chat.base.ConversationViewModel

class MessageRowItem(
    val vm: ConversationViewModel
) : MessagesItem()
