package io.vina.screen.chat

import android.app.Activity
import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import com.calroto.sdk.messaging.MessagePart
import com.calroto.service.ChatService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** [me] and [other] (members, by sign-in id) in a conversation on the chat service, where [other] wrote [text]. */
    private fun conversationFrom(me: String, other: String, name: String, text: String): String {
        AppHost.member(mapOf("id" to other, "first_name" to name))
        ChatService.setIdentity("user-$other", name, name, null, null)
        val id = "layer:///conversations/$me-$other"
        ChatService.createConversation(id, listOf("user-$me", "user-$other", "bwvtPmIFPz"), true)
        ChatService.post(id, null, "user-$other", null, MessagePart("text/plain", text.toByteArray()))
        return id
    }

    /** The inbox row that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        val list = activity.findViewById<android.support.v7.widget.RecyclerView>(R.id.inbox_recycler)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<android.widget.TextView>(R.id.message_item_content)?.text ?: "") == text }
    }

    private fun unread(row: View) = org.robolectric.Shadows.shadowOf(row.background).createdFromResId == R.drawable.pink

    /** Opens the conversation screen that [from] started (other screens it started, such as the Play services prompt, aside). */
    private fun screenStartedBy(from: Activity): Activity = screenControllerStartedBy(from).get()

    /** The same screen, with its controller to take it through its lifecycle as the device does. */
    private fun screenControllerStartedBy(from: Activity): org.robolectric.android.controller.ActivityController<io.vina.screen.chat.message.MessageActivity> {
        val shadow = org.robolectric.Shadows.shadowOf(from)
        var intent: android.content.Intent? = null
        until("the conversation screen") {
            intent = generateSequence { shadow.nextStartedActivity }.firstOrNull { it.component?.className == io.vina.screen.chat.message.MessageActivity::class.java.name }
            intent != null
        }
        return org.robolectric.Robolectric.buildActivity(io.vina.screen.chat.message.MessageActivity::class.java, intent).setup()
            .also { messageScreens += it }
    }

    /** The conversation screens a test opened, closed after it as a device closes them. */
    private val messageScreens = ArrayList<org.robolectric.android.controller.ActivityController<io.vina.screen.chat.message.MessageActivity>>()

    @After fun closeMessageScreens() {
        messageScreens.forEach { it.pause().stop().destroy() }
    }

    private fun <T : View> findAll(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()) +
            ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), type) } } ?: emptyList())

    private fun idle() = AppHost.idle()

    private fun textsIn(root: View): List<String> {
        val out = ArrayList<String>()
        if (root is android.widget.TextView && root.isShown) out += root.text.toString()
        if (root is android.view.ViewGroup) (0 until root.childCount).forEach { out += textsIn(root.getChildAt(it)) }
        return out
    }

    /**
     * Eve wrote to Dee: Dee's inbox lists the conversation under Eve's name with her last message,
     * unread (marked row, count in the tab); opening it shows the message, and back in the inbox
     * it is read.
     */
    @Test fun inboxRowUnreadUntilOpened() {
        conversationFrom("fb-chat-dee", "fb-chat-eve", "Eve", "Hi Dee")
        val activity = AppHost.home(mapOf("id" to "fb-chat-dee", "first_name" to "Dee"))
        chatTab(activity)
        until("Eve's message in the inbox") { "Eve: Hi Dee" in texts(activity) }
        AppHost.screenshot(activity, "chat-inbox-unread")
        assertTrue(texts(activity).toString(), "Eve" in texts(activity) && "Inbox (1)" in texts(activity))
        assertTrue("the unread row is marked", unread(row(activity, "Eve: Hi Dee")))
        row(activity, "Eve: Hi Dee").performClick()
        val screen = screenStartedBy(activity)
        until("the message shown") { "Hi Dee" in texts(screen) }
        screen.finish()
        until("the conversation read") { !unread(row(activity, "Eve: Hi Dee")) }
        assertTrue(texts(activity).toString(), "Inbox" in texts(activity))
    }

    /** Gus leaves his conversation with Fay from the inbox: the row goes, and the chat service has him out of it. */
    @Test fun leaveConversation() {
        val id = conversationFrom("fb-chat-gus", "fb-chat-fay", "Fay", "Bye Gus")
        val activity = AppHost.home(mapOf("id" to "fb-chat-gus", "first_name" to "Gus"))
        chatTab(activity)
        until("Fay's message in the inbox") { "Fay: Bye Gus" in texts(activity) }
        row(activity, "Fay: Bye Gus").performLongClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog
        assertTrue("Do you want to leave this conversation?" in textsIn(dialog.window!!.decorView))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until("the empty inbox") { "No conversations yet. Say hi to one of your Vinas!" in texts(activity) }
        assertFalse(ChatService.conversation(id).participants.contains("user-fb-chat-gus"))
        assertTrue(ChatService.conversation(id).participants.contains("user-fb-chat-fay"))
    }

    /**
     * Jo's conversation with [others] (ids after "fb-chat-", and names), with her [friends]: she
     * opens it from the inbox, taps the title, then "Add people". Returns the screen and the
     * conversation on the server.
     */
    private fun addPeople(others: List<Pair<String, String>>, vararg friends: com.fasterxml.jackson.databind.node.ObjectNode): Pair<Activity, com.fasterxml.jackson.databind.node.ObjectNode> {
        val names = listOf("jo" to "Jo") + others
        others.forEach { (id, name) -> AppHost.member(mapOf("id" to "fb-chat-$id", "first_name" to name)) }
        names.forEach { (id, name) -> ChatService.setIdentity("user-fb-chat-$id", name, name, null, null) }
        val conversation = server.create("conversations", mapOf("participants" to names.map { "user-fb-chat-${it.first}" }))
        val chat = "layer:///conversations/${conversation.path("id").asText()}"
        ChatService.createConversation(chat, names.map { "user-fb-chat-${it.first}" }, false)
        ChatService.post(chat, null, "user-fb-chat-${others[0].first}", null, MessagePart("text/plain", "Hi all".toByteArray()))
        val activity = AppHost.home(mapOf("id" to "fb-chat-jo", "first_name" to "Jo")) { me -> friends.forEach { AppHost.befriend(me, it) } }
        chatTab(activity)
        val row = "${others[0].second}: Hi all"
        until("$row in the inbox") { row in texts(activity) }
        row(activity, row).performClick()
        val screen = screenStartedBy(activity)
        val title = screen.findViewById<android.widget.TextView>(R.id.title)
        until("the title from the server") { title.hasOnClickListeners() }
        title.performClick()
        until("the add item") { shown(screen, "Add people") != null }
        (shown(screen, "Add people")!!.parent as View).performClick()
        return screen to conversation
    }

    private fun shown(screen: Activity, text: String) = AppHost.withText(screen.window.decorView, text)

    private fun participants(conversation: com.fasterxml.jackson.databind.node.ObjectNode) =
        conversation.path("attributes").path("participants").map { it.asText() }

    /**
     * In her conversation with Kim and Lou, Jo taps the title, then "Add people", then her friend
     * Max: the conversation on the server and on the chat service has Max, and the title names him.
     * Her friend Nia, added next, joins him.
     */
    @Test fun addFriendToConversation() {
        val max = AppHost.member(mapOf("id" to "fb-chat-max", "first_name" to "Max"))
        val nia = AppHost.member(mapOf("id" to "fb-chat-nia", "first_name" to "Nia"))
        val (screen, conversation) = addPeople(listOf("kim" to "Kim", "lou" to "Lou"), max, nia)
        val chat = "layer:///conversations/${conversation.path("id").asText()}"
        val title = screen.findViewById<android.widget.TextView>(R.id.title)
        until("Max offered") { shown(screen, "Max") != null }
        (shown(screen, "Max")!!.parent as View).performClick()
        until("Max in the title") { title.text.toString() == "Kim, Lou, Max 〉" }
        assertTrue(conversation.toString(), "user-fb-chat-max" in participants(conversation))
        assertTrue(ChatService.conversation(chat).participants.contains("user-fb-chat-max"))
        until("Nia offered") { shown(screen, "Nia") != null }
        (shown(screen, "Nia")!!.parent as View).performClick()
        until("Nia in the title") { title.text.toString() == "Kim, Lou, Max, Nia 〉" }
        assertTrue(conversation.toString(), "user-fb-chat-max" in participants(conversation))
    }

    /**
     * In her conversation with Ned and Kai, Jo is offered her friend Oz, who has no chat account
     * yet: tapping him adds no one, and her friend Pam can still be added.
     */
    @Test fun aFriendWithoutAChatAccountIsNotAdded() {
        val pam = AppHost.member(mapOf("id" to "fb-chat-pam", "first_name" to "Pam"))
        val oz = server.create("users", mapOf("facebook_uid" to "fb-chat-oz", "first_name" to "Oz", "gender" to "male", "account_status_id" to 4))
        val (screen, conversation) = addPeople(listOf("ned" to "Ned", "kai" to "Kai"), pam, oz)
        until("Oz and Pam offered") { shown(screen, "Oz") != null && shown(screen, "Pam") != null }
        (shown(screen, "Oz")!!.parent as View).performClick()
        AppHost.later(1000)
        (shown(screen, "Pam")!!.parent as View).performClick()
        until("Pam in the conversation") { "user-fb-chat-pam" in participants(conversation) }
        assertEquals(listOf("user-fb-chat-jo", "user-fb-chat-ned", "user-fb-chat-kai", "user-fb-chat-pam").sorted(), participants(conversation).sorted())
    }

    /**
     * Hal sends Ivy a photo taken with the camera and a picture from the gallery; the camera and the
     * picker cover the conversation, which is stopped and restarted around each result as on a
     * device. Each is sent once and listed as a picture; the attach menu offers the two each time.
     */
    @Test fun sendPictures() {
        conversationFrom("fb-chat-hal", "fb-chat-ivy", "Ivy", "Send me a picture")
        val activity = AppHost.home(mapOf("id" to "fb-chat-hal", "first_name" to "Hal"))
        chatTab(activity)
        until("Ivy's message in the inbox") { "Ivy: Send me a picture" in texts(activity) }
        row(activity, "Ivy: Send me a picture").performClick()
        val controller = screenControllerStartedBy(activity)
        val screen = controller.get()
        fun bar() = find(screen.window.decorView, com.calroto.xdk.ui.composebar.ComposeBar::class.java)
        fun list() = find(screen.window.decorView, com.calroto.xdk.ui.message.MessageItemsListView::class.java)!!
        until("the compose bar") { bar() != null }
        val picture = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // a new process: the file provider's roots are this app's (it keeps them in a static cache)
        (android.support.v4.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val shadow = org.robolectric.Shadows.shadowOf(screen)
        fun pick(item: Int): android.content.Intent {
            bar()!!.getChildAt(0).performClick()
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            assertEquals(listOf("Camera", "Gallery"), (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })
            org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(item))
            // the list also holds the plain starts (this screen's own)
            val started = generateSequence { shadow.nextStartedActivityForResult }.first { it.requestCode >= 0 }.intent
            controller.pause().stop() // the camera or picker covers the conversation
            idle()
            return started
        }
        // the camera or picker closes: the conversation restarts, gets the result, and resumes
        fun answer(request: android.content.Intent, data: android.content.Intent?) {
            controller.restart()
            shadow.receiveResult(request, Activity.RESULT_OK, data)
            controller.resume()
            idle()
        }
        val camera = pick(0)
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        java.io.File(screen.cacheDir, output.path!!.removePrefix("/cache/")).writeBytes(picture)
        answer(camera, null)
        until("the photo listed") { list().adapter!!.itemCount == 2 }
        val gallery = pick(1)
        val file = java.io.File(screen.cacheDir, "picked.jpg").apply { writeBytes(picture) }
        answer(gallery, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        fun sent() = ChatService.conversation("layer:///conversations/fb-chat-hal-fb-chat-ivy").messages
        until("both pictures listed") { list().adapter!!.itemCount >= 3 && sent().size >= 3 }
        idle()
        AppHost.screenshot(screen, "chat-pictures")
        val pictures = sent().drop(1)
        assertEquals("one picture per pick", listOf("user-fb-chat-hal", "user-fb-chat-hal"), pictures.map { it.sender })
        assertTrue(pictures.all { it.parts.single().mimeType.startsWith("image/") && it.parts.single().data.contentEquals(picture) })
        assertEquals(3, list().adapter!!.itemCount)
        assertEquals(2, findAll(list(), com.calroto.xdk.ui.message.image.ImageMessageView::class.java).size)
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
        AppHost.befriend(cy, bo)
        chatTab(activity)
        activity.findViewById<android.support.v4.view.ViewPager>(R.id.pager).currentItem = 1
        until("Bo among the vinas") { activity.findViewById<View>(R.id.my_vinas_matched_message)?.isShown == true }
        activity.findViewById<View>(R.id.my_vinas_matched_message).performClick()
        fun cys() = server.list("conversations").filter { it.path("attributes").path("user_id").asText() == cy.path("id").asText() }
        until("the conversation on the server") { cys().isNotEmpty() }
        val conversation = cys().single()
        assertTrue(conversation.toString(), conversation.path("attributes").path("participants").any { it.asText() == "user-fb-chat-bo" || it.asText() == bo.path("attributes").path("layer_username").asText() })
        val screen = screenStartedBy(activity)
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

    /**
     * From the chat tab's "New message" Ona picks her friends Pia and Rex and writes to them: the
     * group conversation reaches the server and the chat service with the message, and shows in
     * her inbox.
     */
    @Test fun newMessageToTwoPeople() {
        val friends = listOf("Pia", "Rex").map { AppHost.member(mapOf("id" to "fb-chat-${it.lowercase()}", "first_name" to it)) }
        val activity = AppHost.home(mapOf("id" to "fb-chat-ona", "first_name" to "Ona")) { me -> friends.forEach { AppHost.befriend(me, it) } }
        chatTab(activity)
        AppHost.tap(activity, "New message")
        val screen = screenStartedBy(activity)
        until("the chips input") { find(screen.window.decorView, io.vina.materialchips.ChipsInput::class.java) != null }
        val chips = find(screen.window.decorView, io.vina.materialchips.ChipsInput::class.java)!!
        val bar = find(screen.window.decorView, com.calroto.xdk.ui.composebar.ComposeBar::class.java)!!
        val open = com.calroto.xdk.ui.composebar.ComposeBar::class.java.getDeclaredField("conversation").apply { isAccessible = true }
        // each pick makes the conversation with the people picked so far, which the composer then writes to
        var conversation = ""
        listOf("Pia", "Rex").forEachIndexed { i, name ->
            find(chips, android.widget.EditText::class.java)!!.setText(name.take(2))
            AppHost.tap(screen, name)
            until("the composer on a conversation with ${i + 1}") {
                val made = server.list("conversations").filter { it.path("attributes").path("participants").count { p -> p.asText().startsWith("user-fb-chat-") } == i + 1 }
                conversation = "layer:///conversations/" + made.singleOrNull()?.path("id")?.asText()
                (open.get(bar) as com.calroto.sdk.messaging.Conversation?)?.id.toString() == conversation
            }
        }
        find(bar, android.widget.EditText::class.java)!!.setText("Hi both")
        bar.getChildAt(bar.childCount - 1).performClick()
        until("the message on the chat service") { ChatService.conversation(conversation).messages.isNotEmpty() }
        assertEquals(listOf("user-fb-chat-ona", "user-fb-chat-pia", "user-fb-chat-rex"), ChatService.conversation(conversation).participants.sorted())
        screen.finish()
        until("the conversation in the inbox") { texts(activity).any { "Hi both" in it } }
    }

    /**
     * After login the chat SDK is authenticated with the token from layer_identities, as the
     * member's layer name; the chat tab asks the server for its notifications check.
     */
    @Test fun emptyInboxChatIdentityAndNotificationsCheck() {
        val activity = AppHost.home(mapOf("id" to "fb-chat-ann", "first_name" to "Ann"))
        chatTab(activity)
        until("the empty state") { "No conversations yet. Say hi to one of your Vinas!" in texts(activity) }
        AppHost.screenshot(activity, "chat-empty")
        assertTrue(texts(activity).toString(), "Inbox" in texts(activity))
        val me = server.list("users").first { it.path("attributes").path("facebook_uid").asText() == "fb-chat-ann" }
        until("the chat identity asked for") { server.list("layer_identities").any { it.path("attributes").path("user_id").asText() == me.path("id").asText() } }
        until("the notifications check") { server.list("notification_checks").any { it.path("attributes").path("user_id").asText() == me.path("id").asText() } }
    }
}
