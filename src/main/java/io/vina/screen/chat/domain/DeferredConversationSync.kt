/*
 * Waits until Layer has the conversation for a network id, then refreshes the conversation list,
 * and openConversation also launches MessageActivity on it. Both methods raise layerSyncProgress
 * before waiting and lower it in the callback, so observers can show a busy state.
 */
package io.vina.screen.chat.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.reactivex.subjects.BehaviorSubject
import io.vina.extensions.awaitForResource
import io.vina.screen.chat.message.MessageActivity
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationContext
import studio.welvador.lib.dagger.ApplicationScope
import timber.log.Timber

/**
 * Waits for a Layer conversation to become available before syncing or opening it
 */
@ApplicationScope
class DeferredConversationSync @Inject constructor(
  private val layerManager: LayerManager,
  @ApplicationContext val appContext: Context
) {

  /**
   * Starts at false and replays its latest value to new subscribers. Both methods share this one
   * flag.
   */
  val layerSyncProgress = BehaviorSubject.createDefault<Boolean>(false)

  fun openConversation(networkId: String?) {
    layerSyncProgress.onNext(true)
    val uri = Uri.parse("layer:///conversations/$networkId")
    Timber.d("Will wait for conversation $uri")
    layerManager.layerClient.awaitForResource(uri) {
      layerManager.updateConversations()
      Timber.e("Conversation prepared $uri")
      layerSyncProgress.onNext(false)
      val intent =  Intent(appContext, MessageActivity::class.java)
      // Needed because the activity is started from the application context, which has no task of
      // its own.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.putExtra("message_activity_extra_uri", uri)
      appContext.startActivity(intent)
    }
  }

  fun justSync(networkId: String?) {
    layerSyncProgress.onNext(true)
    val uri = Uri.parse("layer:///conversations/$networkId")
    layerManager.layerClient.awaitForResource(uri) {
      layerManager.updateConversations()
      layerSyncProgress.onNext(false)
    }
  }
}
