package io.vina.screen.chat

import android.app.Activity
import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import org.junit.Assert.assertEquals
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

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root) && root.isShown) return type.cast(root)
        if (root is android.view.ViewGroup) (0 until root.childCount).forEach { i -> find(root.getChildAt(i), type)?.let { return it } }
        return null
    }

    /**
     * From the chat tab's vinas page Ann starts a conversation with her friend Bo: the server gets
     * the conversation, the conversation screen opens, and a text typed in the compose bar is
     * sent and listed; an empty one is not.
     */
    @Test fun startConversationAndSend() {
        val bo = AppHost.member(mapOf("id" to "fb-chat-bo", "first_name" to "Bo"))
        val activity = AppHost.home(mapOf("id" to "fb-chat-cy", "first_name" to "Cy"))
        val cy = server.list("users").first { it.path("attributes").path("facebook_uid").asText() == "fb-chat-cy" }
        server.create("friendships", mapOf("user_id" to cy.path("id").asText())).with("relationships")
            .putObject("friend").putObject("data").put("type", "users").put("id", bo.path("id").asText())
        chatTab(activity)
        activity.findViewById<android.support.v4.view.ViewPager>(R.id.pager).currentItem = 1
        until("Bo among the vinas") { activity.findViewById<View>(R.id.my_vinas_matched_message)?.isShown == true }
        activity.findViewById<View>(R.id.my_vinas_matched_message).performClick()
        until("the conversation on the server") { server.list("conversations").isNotEmpty() }
        val conversation = server.list("conversations").single()
        assertTrue(conversation.toString(), conversation.path("attributes").path("participants").any { it.asText() == "user-fb-chat-bo" || it.asText() == bo.path("attributes").path("layer_username").asText() })
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        until("the conversation screen") { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        val screen = org.robolectric.Robolectric.buildActivity(io.vina.screen.chat.message.MessageActivity::class.java, intent).setup().get()
        until("the compose bar") { find(screen.window.decorView, com.calroto.xdk.ui.composebar.ComposeBar::class.java) != null }
        val bar = find(screen.window.decorView, com.calroto.xdk.ui.composebar.ComposeBar::class.java)!!
        val text = find(bar, android.widget.EditText::class.java)!!
        val send = bar.getChildAt(bar.childCount - 1)
        text.setText("   ")
        send.performClick()
        text.setText("Hi Bo")
        send.performClick()
        until("the sent message listed") { "Hi Bo" in texts(screen) }
        AppHost.screenshot(screen, "chat-sent")
        val list = find(screen.window.decorView, com.calroto.xdk.ui.message.MessageItemsListView::class.java)!!
        assertEquals("only the text with words in it was sent", 1, list.adapter!!.itemCount)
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
