/*
 * A broadcast receiver whose onReceive does nothing, so every delivered intent is ignored.
 */
package io.vina.screen.chat.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LayerPushReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {}
}
