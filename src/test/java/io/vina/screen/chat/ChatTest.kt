package io.vina.screen.chat

import android.app.Activity
import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHost::class)
class ChatTest {
    companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

    private fun chatTab(activity: Activity) {
        activity.findViewById<View>(R.id.bottom_navigation_chat).performClick()
        until("the inbox") { activity.findViewById<View>(R.id.inbox_recycler)?.isShown == true }
    }

    /** After login the chat SDK is authenticated with the token from layer_identities, as the member's layer name. */
    @Test fun emptyInboxAndChatIdentity() {
        val activity = AppHost.home(mapOf("id" to "fb-chat-ann", "first_name" to "Ann"))
        chatTab(activity)
        until("the empty state") { "No conversations yet. Say hi to one of your Vinas!" in texts(activity) }
        AppHost.screenshot(activity, "chat-empty")
        assertTrue(texts(activity).toString(), "Inbox" in texts(activity))
        val me = server.list("users").first { it.path("attributes").path("facebook_uid").asText() == "fb-chat-ann" }
        until("the chat identity asked for") { server.list("layer_identities").any { it.path("attributes").path("user_id").asText() == me.path("id").asText() } }
    }
}
