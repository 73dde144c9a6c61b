/*
 * Sends plain text through a LayerClient: a TextSender subclass that wraps the text in a single
 * message part and attaches a push payload whose text comes from the notification string.
 */
package io.vina.screen.chat.domain

import android.content.Context
import com.calroto.sdk.LayerClient
import com.calroto.sdk.messaging.MessageOptions
import com.calroto.sdk.messaging.MessagePart
import com.calroto.sdk.messaging.PushNotificationPayload
import com.calroto.xdk.ui.identity.DefaultIdentityFormatter
import com.calroto.xdk.ui.identity.IdentityFormatter
import com.calroto.xdk.ui.message.text.TextSender

class LegacyTextSender @JvmOverloads constructor(
  ctx: Context,
  client: LayerClient,
  maxNotificationLength: Int = 200,
  identityFormatter: IdentityFormatter = DefaultIdentityFormatter(ctx))
  : TextSender(ctx, client, maxNotificationLength, identityFormatter) {

  override fun requestSend(text: String?): Boolean {
    // Null or blank input sends nothing and returns false, and this check is what lets the later
    // !! see a non-null value.
    if (text.isNullOrBlank()) {
      return false
    }

    // Part
    val part: MessagePart = layerClient.newMessagePart(text!!)
    // Message
    val payload = PushNotificationPayload.Builder()
      .text(getNotificationString(text))
      .build()
    // The result is whatever send reports for the built message.
    return send(layerClient.newMessage(MessageOptions()
      .defaultPushNotificationPayload(payload), part))
  }
}
