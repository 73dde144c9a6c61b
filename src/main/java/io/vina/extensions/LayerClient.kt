/*
 * Adapts the messaging client's callbacks and exceptions to simple Kotlin calls. One helper waits
 * for content, and the other gets a conversation for a set of participant ids.
 */
package io.vina.extensions

import android.net.Uri
import com.calroto.sdk.LayerClient
import com.calroto.sdk.exceptions.LayerConversationException
import com.calroto.sdk.query.Queryable
import timber.log.Timber

fun LayerClient.awaitForResource(resource: Uri, available: () -> Unit) {
  waitForContent(resource, object : LayerClient.ContentAvailableCallback {
    // On failure the error is only logged, and the available callback is not invoked.
    override fun onContentFailed(client: LayerClient?, uri: Uri?, exception: Exception?) {
      Timber.d("LayerClient.awaitForResource onContentFailed")
    }

    override fun onContentAvailable(client: LayerClient?, queryable: Queryable) {
      Timber.d("LayerClient.awaitForResource onContentAvailable")
      available.invoke()
    }
  })
}

/**
 * Duplicate ids collapse through toSet. If creation throws LayerConversationException, the
 * conversation carried by that exception is used, so an existing conversation's id comes back
 * instead of an error.
 */
fun LayerClient.conversationWithIds(vararg ids: String): Uri {
  return try {
    newConversationWithUserIds(ids.toSet()).id
  } catch (e: LayerConversationException) {
    e.conversation.id
  }
}
