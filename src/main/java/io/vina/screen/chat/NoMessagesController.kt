/*
 * Shows an empty-state message in the chat screen, picking its text from the current user's
 * account status each time the view attaches. The user provider is injected through the chat
 * screen component, so onInject must run before onAttach or the lateinit field throws.
 */
package io.vina.screen.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bluelinelabs.conductor.Controller

import io.vina.R
import io.vina.model.User
import io.vina.screen.chat.dagger.ChatScreenComponent
import io.vina.service.user.UserProvider

import javax.inject.Inject

class NoMessagesController(args: Bundle? = null) : Controller(args) {

    lateinit var noMessagesText: TextView

    @Inject lateinit var userProvider: UserProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_nomessages, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        noMessagesText = view.findViewById(R.id.noMessagesText)
        // With no current user, the text set in the layout stays unchanged.
        userProvider.currentUser?.let {
            // Waitlisted users get the no-messages text; every other status gets the no-matches
            // text.
            val text = if (it.accountStatus == User.AccountStatus.OnWaitlist) {
                R.string.youDontHaveMessages
            } else {
                R.string.youDontHaveMatches
            }
            noMessagesText.setText(text)
        }
    }

    fun onInject(chatComponent: ChatScreenComponent) {
        chatComponent.injectNoMessagesController(this)
    }
}
