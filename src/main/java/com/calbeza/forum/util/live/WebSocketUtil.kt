/*
 * Connects to the room socket through one shared OkHttp client and turns text frames into typed
 * events. A listener that passes frame text to handleMsg gets it parsed on its own thread and
 * posted to the app's bus on the main thread. isCheckExist lets callers skip a barrage line whose
 * id they already hold.
 */
package com.calbeza.forum.util.live

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.calbeza.forum.MyApplication
import com.calbeza.forum.entity.live.LiveBarrageEntity
import com.calbeza.forum.entity.live.LiveBulletEntity
import com.calbeza.forum.entity.live.LiveGiftEntity
import com.calbeza.forum.entity.live.LiveOtherEntity
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * The live room's socket (its address is the live's room_url). Each frame is JSON
 * {"action": ..., "data": {...}}:
 *  - "bullet": a comment, data = LiveBulletEntity (user, id, content, room_id);
 *  - "gift": a gift, data = LiveGiftEntity (cover, num, send_user, id, send_hint, room_id);
 *  - "info": the room's state, data = LiveOtherEntity (status 1 live / 2 ended, view_num, like_num, hot, introduce, …).
 * [handleMsg] posts the data on the app's bus, on the main thread; other actions are ignored.
 */
object WebSocketUtil {

    const val ACTION_BULLET = "bullet"
    const val ACTION_GIFT = "gift"
    const val ACTION_INFO = "info"

    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created lazily and shared by every socket. The 30-second ping keeps a quiet connection
     * checked, and a missed pong fails the socket to its listener.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    }

    /** Opens the socket at url (null for an empty or bad address); its frames go to listener. */
    fun initWebSocket(url: String?, listener: WebSocketListener): WebSocket? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            client.newWebSocket(Request.Builder().url(url).build(), listener)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The event a frame carries, or null for a frame that is not one. */
    fun parse(text: String?): Any? {
        if (TextUtils.isEmpty(text)) {
            return null
        }
        return try {
            // asJsonObject throws for an array or primitive frame. The catch below turns that, bad
            // JSON and data of the wrong shape into null.
            val json = JsonParser.parseString(text).asJsonObject
            // A non-string action also ends in null. {"action":"gift","data":{…}} gives a
            // LiveGiftEntity, and any other action gives null.
            val action = if (json.has("action")) json.get("action").asString else return null
            val data = json.get("data") ?: return null
            when (action) {
                ACTION_BULLET -> gson.fromJson(data, LiveBulletEntity::class.java)
                ACTION_GIFT -> gson.fromJson(data, LiveGiftEntity::class.java)
                ACTION_INFO -> gson.fromJson(data, LiveOtherEntity::class.java)
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Posts the frame's event on the bus (main thread). */
    fun handleMsg(text: String?) {
        val event = parse(text) ?: return
        // Only the bus post moves to the main thread; parsing has already run on the calling
        // thread.
        mainHandler.post { MyApplication.getBus().post(event) }
    }

    /** Whether a barrage line with this id is already in the list (frames can arrive twice). */
    fun isCheckExist(id: Int?, list: List<LiveBarrageEntity?>?): Boolean {
        if (id == null || list == null) {
            return false
        }
        // A linear scan of the whole list; a null id or list counts as absent.
        return list.any { it?.id == id }
    }
}
