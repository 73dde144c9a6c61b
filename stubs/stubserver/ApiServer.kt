/*
 * Stand-in for the app's API server (io.vina.api.Service), which can't be had: a small JSON:API
 * server on this machine (the JDK's HTTP server, Jackson for JSON). It starts empty and keeps
 * everything in memory; a run or a test creates what it needs through it. Any type can be created,
 * read, listed (with filter[attribute]=value), changed and deleted (a user keeps only the API's
 * attributes); the endpoints whose answers depend on other data compute them from what was sent:
 * sessions (a new user's first photo their sign-in profile picture), the card stack (questions for
 * the user's own empty fields, then people this user has not swiped yet, who are active; nothing
 * when no one is left), dittos (mutual likes), friendships, plans with RSVPs and unread comments,
 * quiz results, the notifications feed; a user's current photo (the one last named, else their
 * first); a user read by id as the viewer sees them (match, stranger). Under
 * /instagram/v1/ it stands in for the Instagram API too (the account a token is for, its recent media).
 * Start: `mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.ApiServerKt`
 */
package stubserver

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.calroto.service.ChatService
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID

class ApiServer(port: Int = 0) {
    private val json = ObjectMapper()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val store = LinkedHashMap<String, LinkedHashMap<String, ObjectNode>>()
    /** Files served under files/ by name (uploaded photos; a run may put pictures here). */
    val files: MutableMap<String, ByteArray> = java.util.Collections.synchronizedMap(HashMap())
    private val feeds = HashMap<String, MutableList<ObjectNode>>()
    /** The ids of the plan comments each user has been sent (has read). */
    private val commentsRead = HashMap<String, MutableSet<String>>()
    private var nextId = 1

    /** The sign-in service's stand-in, served under /graph/. */
    val signIn = SignInService()

    /** The base URL that the app's endpoint setting takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}$ROOT"

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    // ---- the store (a run's thread reads and writes it while the server answers: one at a time) ----

    private fun all(type: String) = store.getOrPut(type) { LinkedHashMap() }

    @Synchronized fun find(type: String, id: String?): ObjectNode? = id?.let { all(type)[it] }

    @Synchronized fun list(type: String): List<ObjectNode> = all(type).values.toList()

    /** A new resource; its id is the next number unless given (one per user, such as a card stack). */
    @Synchronized fun create(type: String, attributes: Map<String, Any?> = emptyMap(), id: String = (nextId++).toString()): ObjectNode {
        val node = json.createObjectNode().put("type", type).put("id", id)
        node.putObject("attributes").setAll(json.valueToTree<ObjectNode>(attributes))
        node.putObject("relationships")
        all(type)[node.path("id").asText()] = node
        return node
    }

    private fun attrs(node: ObjectNode) = node.with("attributes")

    private fun attr(node: ObjectNode?, name: String): String? =
        node?.path("attributes")?.path(name)?.takeUnless { it.isMissingNode || it.isNull }?.asText()

    private fun relate(node: ObjectNode, name: String, type: String, ids: List<String>?) {
        val rel = node.with("relationships").putObject(name)
        when (ids) {
            null -> rel.putNull("data")
            else -> rel.putArray("data").apply { ids.forEach { addObject().put("type", type).put("id", it) } }
        }
    }

    private fun relateOne(node: ObjectNode, name: String, type: String, id: String?) {
        val rel = node.with("relationships").putObject(name)
        if (id == null) rel.putNull("data") else rel.putObject("data").put("type", type).put("id", id)
    }

    private fun relId(node: ObjectNode?, name: String): String? =
        node?.path("relationships")?.path(name)?.path("data")?.path("id")?.takeIf { it.isTextual }?.asText()

    private fun matches(swiper: String, swipee: String) =
        list("matches").filter { attr(it, "swiper_id") == swiper && attr(it, "swipee_id") == swipee }

    private fun likes(swiper: String, swipee: String) = matches(swiper, swipee).any { attr(it, "liked") == "true" }

    private fun dittos(user: String) = list("users").filter { likes(user, id(it)) && likes(id(it), user) }

    private fun friendsOf(user: String) = list("friendships").filter { attr(it, "user_id") == user }

    private fun blocked(a: String, b: String) = list("blocked_users").any {
        (attr(it, "user_id") == a && attr(it, "blockee_id") == b) || (attr(it, "user_id") == b && attr(it, "blockee_id") == a)
    }

    private fun id(node: ObjectNode) = node.path("id").asText()

    /** Adds a line to what the notifications feed shows that user. */
    fun notify(user: String, text: String, resourceType: String, resourceId: String) {
        val item = json.createObjectNode().put("text", text).put("timestamp", System.currentTimeMillis() / 1000)
        // The app names what an item opens in the singular: "user", "plan", "conversation"
        item.putObject("onclick").put("command", "open").put("resource_type", resourceType.removeSuffix("s")).put("id", resourceId)
        feeds.getOrPut(user) { ArrayList() }.add(0, item)
    }

    /** A user as the app reads it: what other resources say of them is filled in at each read. */
    private fun user(node: ObjectNode): ObjectNode {
        val user = id(node)
        // No "photos" relationship: the app maps it to two fields at once (a list and one photo);
        // it reads a user's photos through GET photos?filter[user_id]=, the first one here.
        // Their current photo stays the one the user names (a PATCH's, or the first as a read found
        // it) while it is there; else the first.
        relateOne(node, "current_photo", "photos", relId(node, "current_photo")?.takeIf { find("photos", it) != null } ?: photo(user)?.let(::id))
        relateOne(node, "location", "locations", list("locations").lastOrNull { attr(it, "user_id") == user }?.let(::id))
        relateOne(node, "core_quiz", "core_quizzes", find("core_quizzes", user)?.let(::id))
        relate(node, "communities", "communities", list("community_memberships")
            .filter { attr(it, "user_id") == user }.mapNotNull { attr(it, "community_id") })
        relate(node, "quiz_results", "quiz_results", list("quiz_entries")
            .filter { attr(it, "user_id") == user && relId(it, "quiz_result") != null }.mapNotNull { relId(it, "quiz_result") })
        relate(node, "friends", "users", friendsOf(user).mapNotNull { relId(it, "friend") })
        attrs(node).put("friendship_count", friendsOf(user).size).put("match_count", dittos(user).size)
            .put("heys_received", list("matches").count { attr(it, "swipee_id") == user && attr(it, "liked") == "true" })
        return node
    }

    /** The user's first photo (the lowest position). */
    private fun photo(user: String) = list("photos").filter { attr(it, "user_id") == user }.minByOrNull { attr(it, "position")?.toIntOrNull() ?: 0 }

    /** Tells the chat service who the user with this chat name is: their names and photo, as its platform API takes them. */
    private fun chatIdentity(name: String) {
        val user = list("users").firstOrNull { attr(it, "layer_username") == name } ?: return
        ChatService.setIdentity(name, attr(user, "first_name"), attr(user, "first_name"), attr(user, "last_name"), attr(photo(id(user)), "image_url"))
    }

    /** The user whose request is being answered: plans read differently by whom they are for. */
    private var viewer: String? = null

    private fun plan(node: ObjectNode): ObjectNode {
        val plan = id(node)
        val rsvps = list("plan_rsvps").filter { attr(it, "plan_id") == plan }
        val invitations = list("plan_invitations").filter { attr(it, "plan_id") == plan }
        relate(node, "rsvps", "plan_rsvps", rsvps.map(::id))
        relate(node, "comments", "plan_comments", list("plan_comments").filter { attr(it, "plan_id") == plan }.map(::id))
        relate(node, "invitations", "plan_invitations", invitations.map(::id))
        invitations.forEach { invitation -> attrs(invitation).put("replied", rsvps.any { attr(it, "user_id") == attr(invitation, "recipient_id") }) }
        val capacity = attr(node, "capacity")?.toIntOrNull()
        val going = rsvps.count { attr(it, "status") == "yes" }
        if (capacity != null) attrs(node).put("remaining_capacity", capacity - going)
        attrs(node).put("at_capacity", capacity != null && going >= capacity).put("share_url", "${url}plans/$plan")
        // Why the viewer sees the plan (the app groups and lays out plans by it) and what they may do with it
        val owner = relId(node, "owner") == viewer
        val answered = rsvps.any { attr(it, "user_id") == viewer }
        val invited = invitations.any { attr(it, "recipient_id") == viewer }
        attrs(node).put("query", when {
            owner -> "owned_by"
            answered -> "with_rsvp_from"
            invited -> "with_unreplied_invitation_for"
            else -> "public"
        })
        node.putObject("meta").put("can_update", owner).put("can_invite", owner || attr(node, "publ") != "false")
            .put("can_share", owner || attr(node, "publ") != "false").put("can_comment", owner || answered || invited)
            .put("can_rsvp", !owner).put("unread_comments", list("plan_comments").count {
                attr(it, "plan_id") == plan && relId(it, "user") != viewer && id(it) !in commentsRead[viewer].orEmpty()
            })
        return node
    }

    private fun render(node: ObjectNode) = when (node.path("type").asText()) {
        "users" -> user(node)
        "plans" -> plan(node)
        "community_memberships" -> node.also { n -> attr(n, "community_id")?.let { relateOne(n, "community", "communities", it) } }
        // a conversation's users: the participants it has on the chat service
        "conversations" -> node.also { n -> relate(n, "users", "users", ChatService.conversation("layer:///conversations/${id(n)}")?.participants.orEmpty()
            .mapNotNull { name -> list("users").firstOrNull { attr(it, "layer_username") == name }?.let(::id) }) }
        else -> node
    }

    // ---- HTTP ----

    private class Reply(val status: Int, val body: JsonNode? = null)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath
            when {
                path.startsWith("$ROOT$FILES") -> return file(exchange, path.removePrefix("$ROOT$FILES"))
                path.startsWith(INSTAGRAM) -> instagram(path.removePrefix(INSTAGRAM), query(exchange))
                path.startsWith(GRAPH) -> Reply(200, json.valueToTree(signIn.answer(path.removePrefix(GRAPH).trimEnd('/'))))
                path == GEOCODE -> Reply(200, geocode(query(exchange)["latlng"]))
                !path.startsWith(ROOT) -> Reply(404)
                else -> route(exchange, path.removePrefix(ROOT).trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") })
            }
        } catch (e: NotFound) {
            Reply(404, errors(e.message))
        } catch (e: Exception) {
            Reply(422, errors(e.toString()))
        }
        val bytes = reply.body?.let { json.writeValueAsBytes(it) }
        exchange.responseHeaders.add("Content-Type", "application/vnd.api+json")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun file(exchange: HttpExchange, name: String) {
        val bytes = files[name]
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private class NotFound(message: String) : Exception(message)

    private fun errors(detail: String?) = json.createObjectNode().apply { putArray("errors").addObject().put("detail", detail) }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    /** The user whose session token the request carries, or null. */
    private fun me(exchange: HttpExchange): String? {
        val token = exchange.requestHeaders.getFirst("X-Auth-Token") ?: return null
        return list("sessions").firstOrNull { attr(it, "auth_token") == token }?.let { relId(it, "user") }
    }

    private fun doc(data: Any?): ObjectNode {
        val included = LinkedHashMap<String, ObjectNode>()
        val root = json.createObjectNode()
        when (data) {
            null -> root.putNull("data")
            is List<*> -> root.putArray("data").apply { data.forEach { add(render(it as ObjectNode)) } }
            else -> root.set("data", render(data as ObjectNode))
        }
        fun include(node: JsonNode) {
            node.path("relationships").forEach { rel ->
                val refs = rel.path("data").let { if (it.isArray) it.toList() else listOf(it) }
                refs.filter { it.isObject }.forEach { ref ->
                    val key = ref.path("type").asText() + "/" + ref.path("id").asText()
                    val target = find(ref.path("type").asText(), ref.path("id").asText())
                    if (target != null && key !in included) {
                        included[key] = render(target)
                        include(target)
                    }
                }
            }
        }
        root.path("data").let { if (it.isArray) it.forEach(::include) else include(it) }
        if (included.isNotEmpty()) root.putArray("included").addAll(included.values)
        return root
    }

    private fun body(exchange: HttpExchange): ObjectNode {
        val text = exchange.requestBody.readBytes()
        val node = if (text.isEmpty()) json.createObjectNode() else json.readTree(text)
        return (node.path("data") as? ObjectNode) ?: json.createObjectNode()
    }

    /** Stores what a POST sends under the endpoint's type, with the sender as its user. */
    private fun save(type: String, data: ObjectNode, me: String?): ObjectNode {
        val node = update(create(type), data)
        if (me != null && !attrs(node).has("user_id")) attrs(node).put("user_id", me)
        return node
    }

    /** Takes what [data] sends; of a user, only the attributes of the API's schema (USER_ATTRIBUTES). */
    private fun update(node: ObjectNode, data: ObjectNode): ObjectNode {
        data.path("attributes").let { if (it is ObjectNode) attrs(node).setAll(if (node.path("type").asText() == "users") it.retain(USER_ATTRIBUTES) else it) }
        data.path("relationships").let { if (it is ObjectNode) node.with("relationships").setAll(it) }
        return node
    }

    private fun get(type: String, id: String) = find(type, id) ?: throw NotFound("$type/$id")

    private fun route(exchange: HttpExchange, path: List<String>): Reply {
        val method = exchange.requestMethod
        val me = me(exchange)
        viewer = me
        val type = path[0]
        val id = path.getOrNull(1)
        val query = query(exchange)
        fun created(node: ObjectNode) = Reply(201, doc(node))
        fun ok(data: Any?) = Reply(200, doc(data))
        fun mine() = me ?: throw IllegalStateException("no session")

        return when ("$method $type${if (id == null) "" else " {}"}${path.drop(2).joinToString("") { " $it" }}") {
            "POST sessions" -> session(body(exchange))
            "DELETE sessions" -> {
                all("sessions").values.removeIf { relId(it, "user") == me }
                Reply(204)
            }
            "POST activations" -> { attrs(get("users", mine())).put("account_status_id", ACTIVE); Reply(204) }
            "DELETE activations {}" -> { attrs(get("users", id!!)).put("account_status_id", INACTIVE); Reply(204) }
            "GET profiles {}", "GET users {}" -> ok(get("users", id!!).deepCopy().also { user ->
                // as the viewer sees them: a match (ditto), or a stranger (neither a friend nor a match)
                val ditto = me != null && dittos(me).any { id(it) == id }
                val friends = me != null && (friendsOf(me).any { relId(it, "friend") == id } || friendsOf(id!!).any { relId(it, "friend") == me })
                attrs(user).put("matched_with_current_user", ditto)
                user.putObject("meta").put("is_stranger", id != me && !ditto && !friends)
            })
            "GET dittos" -> ok(dittos(mine()))
            "GET users" -> ok(filter(list("users"), query).filter {
                query["filter[facebook_friends]"] != "true" || signIn.friends.any { f -> f["id"] == attr(it, "facebook_uid") }
            }.filter {
                query["filter[exclude_vinas]"] != "true" || (id(it) != me && friendsOf(mine()).none { f -> relId(f, "friend") == id(it) })
            })
            "POST matches" -> {
                val match = save("matches", body(exchange), me)
                val swiper = attr(match, "swiper_id") ?: mine()
                val swipee = attr(match, "swipee_id")!!
                val ditto = likes(swiper, swipee) && likes(swipee, swiper)
                if (ditto) {
                    (matches(swiper, swipee) + matches(swipee, swiper)).forEach { attrs(it).put("ditto", true) }
                    notify(swipee, "It's a ditto with ${name(swiper)}", "users", swiper)
                    notify(swiper, "It's a ditto with ${name(swipee)}", "users", swipee)
                }
                created(match)
            }
            "GET card_stacks {}" -> ok(cardStack(id!!))
            "POST photos" -> {
                val data = body(exchange)
                val image = attr(data as ObjectNode, "image")
                val photo = create("photos", mapOf("user_id" to mine(), "position" to attr(data, "position")?.toIntOrNull()))
                image?.let { files[id(photo)] = Base64.getMimeDecoder().decode(it.substringAfter("base64,")) }
                attrs(photo).put("image_url", "${url}${FILES.trimStart('/')}${id(photo)}")
                created(photo)
            }
            "GET core_quizzes {}" -> ok(get("core_quizzes", id!!))
            "POST core_quizzes", "PATCH core_quizzes" -> {
                val quiz = find("core_quizzes", mine()) ?: create("core_quizzes", id = mine())
                update(quiz, body(exchange))
                if (method == "POST") created(quiz) else ok(quiz)
            }
            "PATCH quiz_entries {}" -> {
                val entry = update(get("quiz_entries", id!!), body(exchange))
                relateOne(entry, "quiz_result", "quiz_results", quizResult(entry))
                ok(entry)
            }
            "POST friendships" -> {
                val friend = attr(body(exchange), "friend_id")!!
                val friendship = friendsOf(mine()).firstOrNull { relId(it, "friend") == friend }
                    ?: create("friendships", mapOf("user_id" to mine())).also { relateOne(it, "friend", "users", friend) }
                notify(friend, "${name(mine())} added you as a friend", "users", mine())
                created(friendship)
            }
            "DELETE friendships {}" -> {
                all("friendships").values.removeIf { attr(it, "user_id") == me && (id(it) == id || relId(it, "friend") == id) }
                Reply(204)
            }
            "GET friendships" -> ok(friendsOf(mine()))
            "GET contacts" -> ok(list("contacts").filter { attr(it, "user_id") == me })
            "GET community_memberships" -> ok(list("community_memberships").filter { attr(it, "user_id") == me })
            "GET plans" -> ok(plans(mine(), query["filter[view]"]))
            "GET plans {}" -> ok(get("plans", id!!))
            "POST plans" -> {
                val plan = save("plans", body(exchange), me)
                relateOne(plan, "owner", "users", mine())
                attr(plan, "remaining_capacity")?.let { attrs(plan).put("capacity", it.toInt()) }
                created(plan)
            }
            "PATCH plans {}" -> {
                val plan = update(get("plans", id!!), body(exchange))
                val going = list("plan_rsvps").count { attr(it, "plan_id") == id && attr(it, "status") == "yes" }
                attr(plan, "remaining_capacity").let { if (it == null) attrs(plan).remove("capacity") else attrs(plan).put("capacity", it.toInt() + going) }
                ok(plan)
            }
            "POST plans {} rsvps" -> {
                val plan = get("plans", id!!)
                val data = body(exchange)
                all("plan_rsvps").values.removeIf { attr(it, "plan_id") == id && attr(it, "user_id") == mine() }
                val rsvp = save("plan_rsvps", data, me)
                attrs(rsvp).put("plan_id", id).put("user_id", mine())
                relateOne(rsvp, "user", "users", mine())
                relId(plan, "owner")?.let { notify(it, "${name(mine())} answered ${attr(rsvp, "status")} to your plan", "plans", id) }
                created(plan)
            }
            "POST plan_invitations" -> {
                val invitation = save("plan_invitations", body(exchange), me)
                relateOne(invitation, "sender", "users", mine())
                attr(invitation, "recipient_id")?.let {
                    relateOne(invitation, "recipient", "users", it)
                    notify(it, "${name(mine())} invited you to a plan", "plans", attr(invitation, "plan_id") ?: "")
                }
                created(invitation)
            }
            "GET plan_comments" -> ok(filter(list("plan_comments"), query).also { read ->
                if (me != null) commentsRead.getOrPut(me) { HashSet() }.addAll(read.map(::id))
            })
            "POST plan_comments" -> {
                val comment = save("plan_comments", body(exchange), me)
                java.time.Instant.now().toString().let { attrs(comment).put("created_at", it).put("updated_at", it) }
                relateOne(comment, "user", "users", mine())
                val plan = find("plans", attr(comment, "plan_id"))
                relId(plan, "owner")?.takeIf { it != me }?.let { notify(it, "${name(mine())} commented on your plan", "plans", id(plan!!)) }
                created(comment)
            }
            "POST layer_identities" -> {
                val identity = save("layer_identities", body(exchange), me)
                attrs(identity).put("user_id", mine()).put("token", identityToken(mine(), attr(identity, "nonce")))
                created(identity)
            }
            "POST conversations" -> {
                // the backend creates it on the chat service too, the sender among its participants, each with their names and photo
                val conversation = save("conversations", body(exchange), me)
                val participants = listOfNotNull(attr(get("users", mine()), "layer_username")) + attrs(conversation).path("participants").map { it.asText() }
                participants.forEach(::chatIdentity)
                ChatService.createConversation("layer:///conversations/${id(conversation)}", participants, attrs(conversation).path("distinct").asBoolean(true))
                created(conversation)
            }
            "PATCH conversations {}" -> {
                // the backend changes the participants on the chat service too: those sent are in it, the others leave
                val conversation = update(get("conversations", id!!), body(exchange))
                val chat = "layer:///conversations/$id"
                val participants = attrs(conversation).path("participants").map { it.asText() }
                ChatService.conversation(chat)?.participants?.filter { it !in participants }?.forEach { ChatService.leave(chat, it) }
                participants.forEach(::chatIdentity)
                participants.forEach { ChatService.join(chat, it) }
                ok(conversation)
            }
            "POST notifications {}" -> { if (id == "check") save("notification_checks", body(exchange), me); Reply(204) }
            "GET user_feeds {}" -> {
                val user = id!!.substringBefore(':')
                val feed = json.createObjectNode().put("type", "user_feeds").put("id", user)
                feed.putObject("attributes").putArray("items").addAll(feeds[user].orEmpty())
                Reply(200, json.createObjectNode().apply { set("data", feed) })
            }
            "GET $type" -> ok(filter(list(type), query))
            "GET $type {}" -> ok(get(type, id!!))
            "POST $type" -> created(save(type, body(exchange), me))
            "PATCH $type {}" -> ok(update(get(type, id!!), body(exchange)))
            "DELETE $type {}" -> {
                get(type, id!!)
                all(type).remove(id)
                Reply(204)
            }
            else -> Reply(404, errors("$method ${path.joinToString("/")}"))
        }
    }

    /**
     * The Instagram API's stand-in (under /instagram/v1/, the app's Instagram endpoint setting):
     * the instagram_accounts it holds (id the uid; access_token, username), the one a token is
     * for (users/self), and an account's recent media, the instagram_media held for its uid
     * (image_url), for that account's token.
     */
    private fun instagram(path: String, query: Map<String, String>): Reply {
        val account = list("instagram_accounts").firstOrNull { attr(it, "access_token") == query["access_token"] }
            ?: return Reply(400, errors("The access_token provided is invalid."))
        if (path == "users/self")
            return Reply(200, json.createObjectNode().apply { putObject("data").put("id", id(account)).put("username", attr(account, "username")) })
        val uid = Regex("users/([^/]+)/media/recent").matchEntire(path)?.groupValues?.get(1) ?: return Reply(404, errors(path))
        if (uid != id(account)) return Reply(400, errors("The access_token provided is invalid."))
        val data = json.createArrayNode()
        list("instagram_media").filter { attr(it, "uid") == uid }.forEach { media ->
            data.addObject().put("type", "image").put("link", attr(media, "image_url"))
                .putObject("images").putObject("standard_resolution").put("url", attr(media, "image_url"))
        }
        return Reply(200, json.createObjectNode().apply { set("data", data) })
    }

    /** The chat service's identity token: a JWT naming the user's chat name and the nonce it answers. */
    private fun identityToken(user: String, nonce: String?): String {
        fun part(node: JsonNode) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.writeValueAsBytes(node))
        val payload = json.createObjectNode().put("sub", attr(find("users", user), "layer_username")).put("nonce", nonce)
        return part(json.createObjectNode().put("typ", "JWT").put("alg", "none")) + "." + part(payload) + "."
    }

    private fun name(user: String) = attr(find("users", user), "first_name") ?: "Someone"

    private fun filter(nodes: List<ObjectNode>, query: Map<String, String>): List<ObjectNode> =
        query.filterKeys { it.startsWith("filter[") }.entries.fold(nodes) { result, (key, value) ->
            val name = key.removePrefix("filter[").removeSuffix("]")
            val values = value.split(',')
            result.filter { node ->
                val known = attrs(node).has(name) || node.path("relationships").has(name.removeSuffix("_id"))
                !known || (attr(node, name) ?: relId(node, name.removeSuffix("_id"))) in values
            }
        }

    /** A session for the person the sign-in service names (found by facebook_uid or email, else new). */
    private fun session(data: ObjectNode): Reply {
        val uid = attr(data, "facebook_uid")
        val email = attr(data, "email")
        val user = list("users").firstOrNull { (uid != null && attr(it, "facebook_uid") == uid) || (uid == null && email != null && attr(it, "email") == email) }
            ?: create("users").also { user ->
                attrs(user).put("layer_username", "user-${id(user)}")
                    .put("account_status_id", if (attr(data, "gender") == "male") MALE else ACTIVE)
                listOf("first_name", "last_name", "gender", "email", "facebook_uid").forEach { key ->
                    attr(data, key)?.let { attrs(user).put(key, it) }
                }
                signIn.picture(uid)?.let { create("photos", mapOf("user_id" to id(user), "position" to 0, "image_url" to it)) }
            }
        if (attr(user, "pubnub_username") == null) attrs(user).put("pubnub_username", "pn-${id(user)}")
        val session = save("sessions", data, null)
        attrs(session).put("auth_token", UUID.randomUUID().toString()).put("expiry", "2100-01-01T00:00:00Z")
        relateOne(session, "user", "users", id(user))
        return Reply(201, doc(session))
    }

    /**
     * A question for each field of the user's own profile that the app asks for from a card and
     * they left empty, then the people this user has not swiped, has not blocked nor been blocked by, who are active;
     * with no such people, no cards at all.
     */
    private fun cardStack(user: String): ObjectNode {
        val people = list("users").filter {
            val other = id(it)
            other != user && matches(user, other).isEmpty() && !blocked(user, other) && attr(it, "account_status_id") == "$ACTIVE"
                && list("reports").none { r -> attr(r, "user_id") == user && attr(r, "reportee_id") == other }
        }
        all("cards").clear()
        // asked only before people: the app reloads the stack after a person's card, not after a question's
        val questions = QUESTIONS.filter { people.isNotEmpty() && attr(find("users", user), it).isNullOrEmpty() }
            .map { create("cards", mapOf("card_type" to "${it}_profile_question")) }
        val cards = people.map { person ->
            create("cards", mapOf("card_type" to "match", "content_type" to "users"))
                .also { relateOne(it, "content", "users", id(person)) }
        }
        val stack = find("card_stacks", user) ?: create("card_stacks", id = user)
        relate(stack, "cards", "cards", (questions + cards).map(::id))
        attrs(stack).put("extended_match_count", cards.size)
        return stack
    }

    /** The plans of a tab: hosting (mine), my_plans (mine, invited to or answered), discover (the rest that are public). */
    private fun plans(user: String, view: String?): List<ObjectNode> {
        val removed = list("plan_removals").filter { attr(it, "user_id") == user }.mapNotNull { attr(it, "plan_id") }.toSet()
        fun involved(plan: ObjectNode) = relId(plan, "owner") == user ||
            list("plan_invitations").any { attr(it, "plan_id") == id(plan) && attr(it, "recipient_id") == user } ||
            list("plan_rsvps").any { attr(it, "plan_id") == id(plan) && attr(it, "user_id") == user }
        return list("plans").filter { id(it) !in removed }.filter {
            when (view) {
                "hosting" -> relId(it, "owner") == user
                "my_plans" -> involved(it)
                "discover" -> !involved(it) && attr(it, "publ") != "false"
                else -> true
            }
        }
    }

    /**
     * The geocoder's answer (Google's reverse geocoding) for "lat,lng": the address components of
     * the nearest of the "places" (attributes lat, lng, address_components) the server holds.
     */
    private fun geocode(latlng: String?): ObjectNode {
        val (lat, lng) = latlng.orEmpty().split(',').map { it.toDouble() }
        val place = list("places").minByOrNull {
            Math.hypot(attrs(it).path("lat").asDouble() - lat, attrs(it).path("lng").asDouble() - lng)
        }
        val answer = json.createObjectNode().put("status", if (place == null) "ZERO_RESULTS" else "OK")
        answer.putArray("results").apply {
            place?.let { addObject().set("address_components", attrs(it).path("address_components")) }
        }
        return answer
    }

    /**
     * The result of the quiz whose tags (one string, comma-separated, as the app reads them) the
     * entry's chosen answers share most; a question answered again (after going back) counts its last answer.
     */
    private fun quizResult(entry: ObjectNode): String? {
        val tags = list("quiz_responses").filter { relId(it, "quiz_entry") == id(entry) }
            .mapNotNull { find("quiz_answers", relId(it, "quiz_answer")) }
            .associateBy { attr(it, "quiz_question_id") ?: id(it) }.values
            .flatMap { answer -> answer.path("attributes").path("tags").map { it.asText() } }
        return list("quiz_results").filter { attr(it, "quiz_id") == attr(entry, "quiz_id") }
            .maxByOrNull { result -> attr(result, "tags").orEmpty().split(',').map(String::trim).let { own -> tags.count { it in own } } }
            ?.let(::id)
    }

    companion object {
        const val ROOT = "/api/v1/"
        const val GRAPH = "/graph"
        const val GEOCODE = "/maps/api/geocode/json"
        const val INSTAGRAM = "/instagram/v1/"
        // Account states as the app reads them (User.AccountStatus): men are not admitted
        private const val MALE = 2
        private const val ACTIVE = 4
        private const val INACTIVE = 5
        private const val FILES = "files/"
        // The fields of a user's profile that the app's question cards ask for ("<field>_profile_question")
        private val QUESTIONS = listOf("status", "work", "school", "guilty_pleasure", "self_love", "sunday_activities")
        // A user's attributes in the API (io.vina.model.User's); what the server computes at each read is not taken
        private val USER_ATTRIBUTES = setOf("first_name", "last_name", "gender", "email", "phone", "birthday", "age", "status",
            "work", "school", "guilty_pleasure", "self_love", "sunday_activities", "emojis", "match_radius", "minimum_age",
            "maximum_age", "show_age_unspecified", "show_age_not_yet_a_woman", "show_age_whos_counting", "show_age_forever_21",
            "show_instagram", "inapp_optin", "plans_optin", "unread_messages_optin", "marketing_optin", "newsletter_optin",
            "appsee_username", "current_community_id", "facebook_uid", "instagram_uid", "facebook_auth_token",
            "instagram_auth_token", "visible", "account_status_id", "layer_username", "pubnub_username", "plans_enabled")
    }
}

/** Runs the server on the port given (default 8765) until the process ends. */
fun main(args: Array<String>) {
    val server = ApiServer(args.firstOrNull()?.toInt() ?: 8765).start()
    println("API server: ${server.url}")
}
