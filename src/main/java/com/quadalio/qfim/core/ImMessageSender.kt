/*
 * Keeps an outgoing message's send_status in step across the database, the conversation list and
 * the server. sendMsg stores the message, hands it to ImCore.sendMessage and, in that callback,
 * stores the outcome and tells both the given listener and the message's own listener. The media
 * resends go through uploadThenSend, which uploads on one background thread and then returns to
 * the main thread to rewrite the content and call sendMsg.
 */
package com.quadalio.qfim.core

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.miterix.dbhelper.model.im.QfMessage
import com.quadalio.qfim.config.ImConfig
import com.quadalio.qfim.db.ImDB
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Sends messages through ImCore. A message is stored with send_status 1 (sending) and becomes 2
 * when the server takes it, 3 when it does not. Image, voice and video messages first upload the
 * local files their content names (content JSON keys "local_path" and, for a video,
 * "local_cover") to the IM server's "im/upload", which answers {"url": ...}; the urls go into
 * the content's "url" and "cover". The chatType of the resend calls is the conversation's, which
 * the message already carries.
 */
class ImMessageSender internal constructor() {
    /**
     * Brings results from the upload thread back to the main looper, so content changes, database
     * writes and listener calls after an upload happen there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread, so uploads run one at a time in the order they were submitted, and a slow upload
     * delays the ones queued behind it.
     */
    private val uploads = Executors.newSingleThreadExecutor()

    /** Stores the message as sending and sends it; the listener hears the outcome on the main thread. */
    fun sendMsg(message: QfMessage, listener: ImCore.ImSendMessageStatusListener?) {
        message.send_status = 1
        // A resend of a message that is already stored updates its row and its conversation entry
        // instead of saving it a second time.
        if (ImDB.hasMessage(message.id)) {
            ImDB.updateQfMessage(message)
            ImConversationManager.updateMessage(message)
        } else {
            ImConversationManager.saveMessage(message)
        }
        // Code 0 is success and gives status 2; any other code gives status 3, and that code and
        // reason go to both listeners.
        ImCore.sendMessage(message) { code, reason ->
            message.send_status = if (code == 0) 2 else 3
            ImDB.updateQfMessage(message)
            ImConversationManager.updateMessage(message)
            if (code == 0) {
                listener?.sendSuccess(message)
                message.messageSendStatusListener?.onSuccess()
            } else {
                listener?.sendFailure(message, code, reason)
                message.messageSendStatusListener?.onError(code, reason)
            }
        }
    }

    /**
     * Plain messages need no upload, so they go straight to sendMsg.
     */
    fun reSendMsg(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener?) {
        sendMsg(message, listener)
    }

    fun reSendLocation(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener?) {
        sendMsg(message, listener)
    }

    fun reSendImage(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener?) {
        uploadThenSend(message, listener, listOf("local_path" to "url"))
    }

    fun reSendVoice(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener?) {
        uploadThenSend(message, listener, listOf("local_path" to "url"))
    }

    /**
     * The video is uploaded before its cover; if the video upload fails, the cover is not tried.
     */
    fun reSendVideo(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener?) {
        uploadThenSend(message, listener, listOf("local_path" to "url", "local_cover" to "cover"))
    }

    /** Uploads each local file whose url is still empty, then sends. */
    private fun uploadThenSend(
        message: QfMessage,
        listener: ImCore.ImSendMessageStatusListener?,
        files: List<Pair<String, String>>
    ) {
        // Parsed once, before the background work; a content that does not parse becomes {}, so
        // nothing is uploaded and the content is rewritten as "{}" before sending.
        val content = contentJson(message)
        message.send_status = 1
        uploads.execute {
            try {
                for ((localKey, urlKey) in files) {
                    val local = content.getString(localKey)
                    // A file is uploaded only when its url key is still empty and a local path is
                    // present. Urls gained in a run that later fails are not kept, because the
                    // content is written back only on the success path.
                    if (content.getString(urlKey).isNullOrEmpty() && !local.isNullOrEmpty()) {
                        // upload throws on any error, which skips the remaining files and goes to
                        // the catch below.
                        content[urlKey] = upload(File(local))
                    }
                }
                mainHandler.post {
                    message.content = content.toJSONString()
                    sendMsg(message, listener)
                }
            } catch (e: Exception) {
                // The failure is stored as status 3 and reported as CODE_DISCONNECTED; an
                // IOException("HTTP 500") gives the reason "upload failed: HTTP 500".
                mainHandler.post {
                    message.send_status = 3
                    ImDB.updateQfMessage(message)
                    ImConversationManager.updateMessage(message)
                    val reason = "upload failed: " + e.message
                    listener?.sendFailure(message, ImCore.CODE_DISCONNECTED, reason)
                    message.messageSendStatusListener?.onError(ImCore.CODE_DISCONNECTED, reason)
                }
            }
        }
    }

    /**
     * Blocking call, so it runs only on the uploads thread. Sends a multipart form with one part
     * "file" and returns the answer's "url"; a non-2xx status, an empty body or a missing url
     * throws IOException.
     */
    private fun upload(file: File): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        val request = Request.Builder().url(ImConfig.httpUrl("im/upload")).post(body).build()
        // use closes the response on both the return and the throw paths.
        ImCore.client.newCall(request).execute().use { response ->
            val text = response.body?.string()
            if (!response.isSuccessful || text.isNullOrEmpty()) throw IOException("HTTP " + response.code)
            return JSON.parseObject(text).getString("url") ?: throw IOException("no url in the answer")
        }
    }

    companion object {
        /** The message's content as a JSON object; a content that is not one gives an empty object. */
        internal fun contentJson(message: QfMessage): JSONObject {
            // ImDownloader uses this too. A null parse result and a parse exception both give an
            // empty object, and each call returns a new object, so edits reach the message only
            // once it is serialized back into content.
            return try {
                JSON.parseObject(message.content) ?: JSONObject()
            } catch (e: Exception) {
                JSONObject()
            }
        }
    }
}
