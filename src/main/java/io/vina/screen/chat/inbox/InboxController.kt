/*
 * Hosts the inbox screen by injecting itself through the chat screen component and inflating the
 * inbox layout, while list setup is left to the InboxViewModel named as its type parameter.
 */
package io.vina.screen.chat.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vina.R
import io.vina.screen.chat.base.BaseChatController
import io.vina.screen.chat.dagger.ChatScreenComponent

class InboxController(
    args: Bundle? = null
) : BaseChatController<InboxViewModel>(args) {

  override fun onInject(component: ChatScreenComponent) {
    component.inject(this)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
    // Passing false leaves attaching the inflated view to the container to the caller.
    return inflater.inflate(R.layout.view_inbox, container, false)
  }

}
