/*
 * Looks up a conversation by URI on the LayerManager's client and deletes it with the
 * ALL_MY_DEVICES deletion mode.
 */
package io.vina.screen.chat.domain

import android.net.Uri
import com.calroto.sdk.LayerClient
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class LeaveConversation @Inject constructor(
  val layerManager: LayerManager
) {
  fun leaveConversation(uri: Uri) {
    layerManager.layerClient.getConversation(uri).delete(LayerClient.DeletionMode.ALL_MY_DEVICES)
  }
}
