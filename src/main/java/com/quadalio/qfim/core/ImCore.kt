/*
 * Runs one IM session over an OkHttp WebSocket. login() opens the socket; on open SocketListener
 * sends the login frame, and it hands every later frame to handleFrame on the main thread.
 * Outgoing frames go through request(), which stores a callback under the frame's seq in pending,
 * then either sends at once or queues the text in outbox until handleLoginResult flushes it; each
 * ack runs that callback. connectionLost() is the one reset point: it drops the socket and the
 * login flag and fails every waiting callback with CODE_DISCONNECTED. Received messages are stored
 * through ImConversationManager, acked, and passed on to the message listeners.
 */
package com.quadalio.qfim.core

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.model.im.QfMessage
import com.quadalio.qfim.config.ImConfig
import com.quadalio.qfim.db.ImDB
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/*
 * The IM client. It talks to the IM server over a WebSocket at ImConfig.webSocketUrl()
 * (ws://<host>/im), one JSON object per text frame, each with a "type":
 *
 * client -> server
 *   {"type":"login","uid":U,"token":T,"site_id":N}    first frame; T is the account's IM password or
 *                                                     the token of an earlier login_result
 *   {"type":"message","seq":ID,"message":M}           send M; seq is the message id
 *   {"type":"read","seq":S,"id":ID,"to":P}            I read message ID that P sent me
 *   {"type":"recall","seq":S,"id":ID,"to":P,"chat_type":C}   take back my message ID sent to P
 *   {"type":"group_notice","seq":S,"group_id":G,"notice":0|1}  0 mutes group G, 1 unmutes it
 *   {"type":"ack","id":ID}                            message ID pushed to me is stored
 * server -> client
 *   {"type":"login_result","code":0,"reason":"","token":T,"muted_groups":[G...]}
 *                                                     code 0: logged in; 401: token or password
 *                                                     wrong; other codes: login failed
 *   {"type":"ack","seq":S,"code":0,"reason":""}       answer to each client frame with a seq;
 *                                                     code 0 means done, others carry a reason
 *   {"type":"message","message":M}                   a message for me; pushed again on each
 *                                                     login until I ack it
 *   {"type":"read","id":ID,"from":P}                  P read my message ID
 *   {"type":"recall","id":ID,"from":P}                P took back message ID
 *   {"type":"kicked","code":C,"reason":R}             the account logged in elsewhere; the
 *                                                     server then closes the socket
 * M = {"id":ID,"chat_type":1 single|2 group,"from":uid,"to":uid or group id,
 *      "type":0 cmd|1 text|2 image|3 voice|4 video|5 location,"content":text or content JSON,
 *      "ext":{...},"send_time":ms}
 * A group message goes to every member of the group but its sender. Frames that need a login
 * are answered with code 401 before it.
 */
object ImCore {

    /**
     * Supplies the account at login time: getUsername becomes the IM uid, and getPassword is used
     * only when no saved token matches that uid.
     */
    interface AccountProvider {
        fun getUsername(): String?

        fun getPassword(): String?
    }

    /**
     * Callbacks driven by the socket arrive on the main thread; the onGetTokenFailure calls in
     * login() run on whichever thread called it.
     */
    interface ImEventListener {
        fun onOpen(response: Response)

        fun onMessage(text: String)

        fun onClosing(code: Int, reason: String)

        fun onClosed(code: Int, reason: String)

        fun onFailure(t: Throwable, response: Response?)

        fun onSendToken(token: String)

        fun onLoginSuccess()

        fun onLoginFailure(reason: String)

        fun onTokenInvalid(code: Int, reason: String)

        fun onOtherDeviceLogin(code: Int, reason: String)

        fun onReceiveMessageParseFailure(reason: String, text: String)

        fun onGetTokenFailure(reason: String, detail: String, extra: String)

        fun onMessageSendFailure(code: Int, reason: String)
    }

    /**
     * Both listener lists are CopyOnWriteArrayLists, so a listener may remove itself during a
     * callback without disturbing the loop.
     */
    interface ImMessageListener {
        fun onMessageReceived(message: QfMessage)

        fun onCmdMessageReceived(message: QfMessage)

        fun onMessageRead(message: QfMessage)

        fun onMessageReCall(message: QfMessage)
    }

    interface ImSendMessageStatusListener {
        fun sendSuccess(message: QfMessage)

        fun sendFailure(message: QfMessage, code: Int, reason: String)
    }

    /** Code given to sends that end because the socket closed before their answer came. */
    const val CODE_DISCONNECTED = -1

    /**
     * The login_result code for a refused token or password; it also drops the saved token, so the
     * next login sends the password.
     */
    private const val CODE_TOKEN_INVALID = 401

    /**
     * OkHttp pings every 30 seconds, so a dead connection ends in onFailure and then
     * connectionLost.
     */
    internal val client: OkHttpClient = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()
    /**
     * OkHttp calls the listener on its own threads; posting to the main looper keeps the socket's
     * changes to this state on one thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val messageListeners = CopyOnWriteArrayList<ImMessageListener>()
    private val eventListeners = CopyOnWriteArrayList<ImEventListener>()

    /** Answers awaited from the server, by seq: (code, reason). */
    private val pending = ConcurrentHashMap<String, (Int, String) -> Unit>()

    /** Frames sent before the login finished; they go out once it does. */
    private val outbox = ArrayList<String>()
    /**
     * Rebuilt from each successful login_result and changed only by setGroupNotice answers with
     * code 0.
     */
    private val mutedGroups: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private var siteId = 0
    private var accountProvider: AccountProvider? = null
    private var webSocket: WebSocket? = null
    /**
     * True only between a code-0 login_result and the next connectionLost; request() sends
     * directly only while it is true.
     */
    private var loggedIn = false
    /**
     * Set by login() and read by handleLoginResult, which saves the token under it and ignores any
     * result that comes while it is still null.
     */
    private var uid: String? = null

    /** The account whose conversations are loaded from ImDB. */
    private var loadedAccount: String? = null

    val sender = ImMessageSender()

    /**
     * Must run before login(): without a provider, login only reports onGetTokenFailure. siteId
     * goes into every login frame.
     */
    fun init(siteId: Int, accountProvider: AccountProvider) {
        this.siteId = siteId
        this.accountProvider = accountProvider
    }

    fun addMessageListener(listener: ImMessageListener) {
        // A listener added twice is kept once, so it hears each event once.
        if (!messageListeners.contains(listener)) messageListeners.add(listener)
    }

    fun removeMessageListener(listener: ImMessageListener) {
        messageListeners.remove(listener)
    }

    fun addImEventListener(listener: ImEventListener) {
        if (!eventListeners.contains(listener)) eventListeners.add(listener)
    }

    /**
     * Opens the socket and logs in with the provider's account, after loading that account's
     * conversations. Does nothing while a socket is already open or opening.
     */
    fun login() {
        // webSocket is non-null from here until connectionLost, so a second login() while one is
        // opening does nothing.
        if (webSocket != null) return
        val provider = accountProvider
        val username = provider?.getUsername()
        if (provider == null || username.isNullOrEmpty()) {
            eventListeners.forEach {
                it.onGetTokenFailure("no account", "the account provider gave no username", "")
            }
            return
        }
        // A token saved by an earlier login of the same username is used instead of the password;
        // after logout or a 401 the password is used again.
        val token = ImAccountVerifier.getToken(username, provider.getPassword())
        if (token.isNullOrEmpty()) {
            eventListeners.forEach {
                it.onGetTokenFailure("no token", "the account provider gave no password", username)
            }
            return
        }
        // Only a change of username resets the database helpers and reloads conversations from
        // ImDB; reconnecting the same account keeps what is loaded.
        if (loadedAccount != username) {
            DbUtil.resetQfConversationHelper()
            DbUtil.resetQfMessageHelper()
            ImDB.setImId(username)
            ImConversationManager.initFromLocal()
            loadedAccount = username
        }
        uid = username
        val request = Request.Builder().url(ImConfig.webSocketUrl()).build()
        // The listener keeps this username and token, so the login frame sent on open matches what
        // was checked here.
        webSocket = client.newWebSocket(request, SocketListener(username, token))
    }

    /** Closes the socket and forgets the account's session and its loaded conversations. */
    fun logout() {
        // close() only starts the handshake; connectionLost clears webSocket at once, so late
        // events from this socket no longer reset state, and pending callbacks get
        // CODE_DISCONNECTED.
        webSocket?.close(1000, "logout")
        connectionLost()
        // Dropping the token makes the next login send the password, even for the same account.
        ImAccountVerifier.removeToken()
        ImConversationManager.deleteAllConversation()
        // Cleared so the next login reloads conversations from ImDB, even for the same username.
        loadedAccount = null
        mutedGroups.clear()
    }

    /**
     * A null or unknown group id counts as not muted.
     */
    fun isGroupMute(groupId: String?): Boolean = groupId != null && mutedGroups.contains(groupId)

    /** notice 0 mutes the group, 1 unmutes it; the callbacks run on the main thread. */
    fun setGroupNotice(groupId: String, notice: Int, success: () -> Unit, failure: (String) -> Unit) {
        val frame = JSONObject()
        frame["type"] = "group_notice"
        frame["group_id"] = groupId
        frame["notice"] = notice
        // The muted set changes only on code 0, so a refused or disconnected request leaves it as
        // it was.
        request(frame) { code, reason ->
            if (code == 0) {
                if (notice == 0) mutedGroups.add(groupId) else mutedGroups.remove(groupId)
                success()
            } else {
                failure(reason)
            }
        }
    }

    /** Marks a received message read and tells its sender. */
    fun markRead(message: QfMessage) {
        // 2 is the value this method and the server's read frame set; returning early keeps a
        // message from being stored and reported as read twice.
        if (message.status == 2) return
        // The read state is stored before sending and the answer is ignored, so a send that fails
        // still leaves the message read here.
        message.status = 2
        ImDB.updateQfMessage(message)
        ImConversationManager.updateMessage(message)
        val frame = JSONObject()
        frame["type"] = "read"
        frame["id"] = message.id
        // to is the message's original sender, the one the read frame tells.
        frame["to"] = message.from
        request(frame) { _, _ -> }
    }

    fun reCall(message: QfMessage) {
        recall(message, 1)
    }

    fun reCallGroup(message: QfMessage) {
        recall(message, 2)
    }

    private fun recall(message: QfMessage, chatType: Int) {
        val frame = JSONObject()
        frame["type"] = "recall"
        frame["id"] = message.id
        frame["to"] = message.to
        frame["chat_type"] = chatType
        // The message is marked recalled only after code 0; otherwise it stays as it was and the
        // reason goes to onMessageSendFailure.
        request(frame) { code, reason ->
            if (code == 0) {
                markRecalled(message)
            } else {
                eventListeners.forEach { it.onMessageSendFailure(code, reason) }
            }
        }
    }

    private fun markRecalled(message: QfMessage) {
        // type -1 is what this class gives a recalled message. It is stored and the conversation
        // updated before listeners hear of it, so they read the new state.
        message.type = -1
        ImDB.updateQfMessage(message)
        ImConversationManager.updateMessage(message)
        messageListeners.forEach { it.onMessageReCall(message) }
    }

    /** Sends a message frame; answer gets the server's code and reason on the main thread. */
    internal fun sendMessage(message: QfMessage, answer: (Int, String) -> Unit) {
        val frame = JSONObject()
        frame["type"] = "message"
        frame["message"] = toWire(message)
        // The message id doubles as seq, so the server's ack for this frame comes back under the
        // message's own id.
        request(frame, message.id, answer)
    }

    /**
     * The callback is stored before anything is sent, so an ack cannot come back before there is a
     * callback to run. A seq that is still pending has its old callback replaced.
     */
    private fun request(frame: JSONObject, seq: String = UUID.randomUUID().toString(), answer: (Int, String) -> Unit) {
        frame["seq"] = seq
        pending[seq] = answer
        val text = frame.toJSONString()
        val socket = webSocket
        // Before login succeeds, frames wait in outbox, and handleLoginResult sends them in the
        // order they were queued.
        if (loggedIn && socket != null) {
            socket.send(text)
        } else {
            synchronized(outbox) { outbox.add(text) }
            // login() returns at once while a socket is opening. If it could not start one,
            // webSocket is still null, and connectionLost fails this request and all others
            // waiting with CODE_DISCONNECTED.
            login()
            if (webSocket == null) connectionLost()
        }
    }

    private fun connectionLost() {
        webSocket = null
        loggedIn = false
        // The callbacks are copied and the map cleared before any of them runs, so a callback that
        // makes a new request is not failed by this same pass.
        val waiting = ArrayList(pending.values)
        pending.clear()
        // Queued frames are dropped, not kept for the next login, because their callbacks are
        // failed just below.
        synchronized(outbox) { outbox.clear() }
        waiting.forEach { it(CODE_DISCONNECTED, "not connected to the IM server") }
    }

    /**
     * Used for frames without a seq, such as ack, which the server does not answer; with no socket
     * nothing is sent or queued.
     */
    private fun send(frame: JSONObject) {
        webSocket?.send(frame.toJSONString())
    }

    private fun handleFrame(text: String) {
        val frame: JSONObject
        try {
            // fastjson throws on text that is not a JSON object; that frame is reported and
            // skipped.
            frame = JSON.parseObject(text)
        } catch (e: Exception) {
            eventListeners.forEach { it.onReceiveMessageParseFailure("not a JSON object: " + e.message, text) }
            return
        }
        // A frame without a type falls to the else branch. An ack runs and removes the callback
        // under its seq; an unknown or repeated seq finds nothing, and a missing code reads as 0,
        // that is, success.
        when (frame.getString("type")) {
            "login_result" -> handleLoginResult(frame)
            "ack" -> pending.remove(frame.getString("seq"))
                ?.invoke(frame.getIntValue("code"), frame.getString("reason") ?: "")
            "message" -> handleMessage(frame.getJSONObject("message"), text)
            "read" -> findMessage(frame.getString("id"))?.let { message ->
                message.status = 2
                // findMessage gives null for an id not in ImDB, and then nothing happens; a known
                // message is stored as read before listeners are told.
                ImDB.updateQfMessage(message)
                ImConversationManager.updateMessage(message)
                messageListeners.forEach { it.onMessageRead(message) }
            }
            "recall" -> findMessage(frame.getString("id"))?.let { markRecalled(it) }
            "kicked" -> {
                // The state is reset here rather than waiting for the server's close, so pending
                // requests fail before listeners hear of the kick.
                webSocket?.close(1000, "kicked")
                connectionLost()
                val code = frame.getIntValue("code")
                val reason = frame.getString("reason") ?: ""
                eventListeners.forEach { it.onOtherDeviceLogin(code, reason) }
            }
            else -> eventListeners.forEach { it.onReceiveMessageParseFailure("unknown frame type", text) }
        }
    }

    private fun handleLoginResult(frame: JSONObject) {
        val code = frame.getIntValue("code")
        val reason = frame.getString("reason") ?: ""
        // Ignored until login() has set uid.
        val account = uid ?: return
        if (code != 0) {
            // On any non-zero code the socket is closed and the state reset, so queued frames and
            // pending callbacks fail with CODE_DISCONNECTED before the listeners run.
            webSocket?.close(1000, "login failed")
            connectionLost()
            if (code == CODE_TOKEN_INVALID) {
                // Only 401 drops the saved token, so the next login() sends the password; other
                // codes keep the token.
                ImAccountVerifier.removeToken()
                eventListeners.forEach { it.onTokenInvalid(code, reason) }
            } else {
                eventListeners.forEach { it.onLoginFailure(reason) }
            }
            return
        }
        // A null or empty token here makes the next login fall back to the password, by way of
        // ImAccountVerifier.getToken.
        ImAccountVerifier.saveToken(account, frame.getString("token"))
        // The set is rebuilt from this frame alone; a missing array leaves no group muted.
        mutedGroups.clear()
        frame.getJSONArray("muted_groups")?.forEach { mutedGroups.add(it.toString()) }
        // Set before the queued frames go out, so any request made from here on goes straight to
        // the socket instead of into outbox.
        loggedIn = true
        // The queue is copied and emptied under its lock and then sent outside it, in the order it
        // was queued.
        val waiting = synchronized(outbox) { ArrayList(outbox).also { outbox.clear() } }
        waiting.forEach { webSocket?.send(it) }
        eventListeners.forEach { it.onLoginSuccess() }
    }

    private fun handleMessage(wire: JSONObject?, text: String) {
        // Without an id a message can be neither acked nor checked against ImDB, so it is reported
        // and dropped.
        if (wire == null || wire.getString("id").isNullOrEmpty()) {
            eventListeners.forEach { it.onReceiveMessageParseFailure("message frame without a message id", text) }
            return
        }
        val id = wire.getString("id")
        // The server pushes unacked messages again at each login; an id already in ImDB is skipped
        // here but still acked below, which ends the repeats.
        if (!ImDB.hasMessage(id)) {
            val message = QfMessage(
                id,
                wire.getIntValue("chat_type"),
                wire.getString("from") ?: "",
                wire.getString("to") ?: "",
                wire.getIntValue("type"),
                2,
                1,
                wire.getLongValue("send_time"),
                wire.getString("content") ?: "",
                (wire.getJSONObject("ext") ?: JSONObject()).toJSONString(),
                0
            )
            // Command messages go only to onCmdMessageReceived and skip
            // ImConversationManager.saveMessage, so they never enter a conversation.
            if (message.type == QfMessage.TYPE_COMMAND) {
                messageListeners.forEach { it.onCmdMessageReceived(message) }
            } else {
                ImConversationManager.saveMessage(message)
                messageListeners.forEach { it.onMessageReceived(message) }
            }
        }
        // The ack is sent for new and repeated messages alike, but only after handling; if
        // handling throws, no ack goes out and the server pushes the message again.
        val ack = JSONObject()
        ack["type"] = "ack"
        ack["id"] = id
        send(ack)
    }

    private fun findMessage(id: String?): QfMessage? {
        // Null or empty ids and ids not in ImDB give null, so read and recall frames for unknown
        // messages are ignored.
        if (id.isNullOrEmpty() || !ImDB.hasMessage(id)) return null
        return ImDB.getQfMessageById(id)
    }

    private fun toWire(message: QfMessage): JSONObject {
        val wire = JSONObject()
        wire["id"] = message.id
        wire["chat_type"] = message.chat_type
        wire["from"] = message.from
        wire["to"] = message.to
        wire["type"] = message.type
        wire["content"] = message.content
        // ext is kept locally as a JSON string but sent as an object; an empty or null string is
        // sent as {}.
        wire["ext"] = if (message.ext.isNullOrEmpty()) JSONObject() else JSON.parseObject(message.ext)
        wire["send_time"] = message.send_time
        return wire
    }

    /** Runs the socket's events on the main thread, where the rest of the app reads this state. */
    private class SocketListener(private val account: String, private val token: String) : WebSocketListener() {
        /**
         * Every event is posted, so handleFrame, connectionLost and the listeners run one at a
         * time on the main thread, in the order the events arrived.
         */
        private fun onMain(block: () -> Unit) {
            mainHandler.post(block)
        }

        /**
         * Each login makes a new socket and listener; events from an older socket, such as one
         * closed by logout, fail this check and change nothing.
         */
        private fun current(webSocket: WebSocket) = ImCore.webSocket === webSocket

        /**
         * The login frame goes out first because the server answers other frames with 401 until a
         * login is accepted; it carries the token chosen in login().
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            onMain {
                if (!current(webSocket)) return@onMain
                eventListeners.forEach { it.onOpen(response) }
                val login = JSONObject()
                login["type"] = "login"
                login["uid"] = account
                login["token"] = token
                login["site_id"] = siteId
                webSocket.send(login.toJSONString())
                eventListeners.forEach { it.onSendToken(token) }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            onMain {
                if (!current(webSocket)) return@onMain
                eventListeners.forEach { it.onMessage(text) }
                handleFrame(text)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close at once so the socket reaches onClosed; this runs on
            // OkHttp's thread and touches no state here.
            webSocket.close(1000, null)
            onMain { eventListeners.forEach { it.onClosing(code, reason) } }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onMain {
                // Only the current socket resets state, so a late close from an older socket
                // cannot clear a newer connection or fail its requests.
                if (current(webSocket)) connectionLost()
                eventListeners.forEach { it.onClosed(code, reason) }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onMain {
                // A failure resets state the same way a close does; nothing reconnects here, and
                // the next login() or request() opens a new socket.
                if (current(webSocket)) connectionLost()
                eventListeners.forEach { it.onFailure(t, response) }
            }
        }
    }
}
