/*
 * Fetches a voice message's file with an OkHttp async call and streams it to a file named after
 * the message id, posting percent progress as bytes arrive. Each state change goes through save
 * into the message's content, the database and the conversation list. finish does the last change
 * on the main thread, on the same JSONObject parsed at the start.
 */
package com.quadalio.qfim.http.download

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.utilslibrary.ApplicationUtils
import com.quadalio.qfim.config.ImConfig
import com.quadalio.qfim.core.ImConversationManager
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImMessageSender
import com.quadalio.qfim.db.ImDB
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads the file of a received voice message (content JSON "url") into the app's files, and
 * keeps the state in the content: "download_status" 1 while loading, 2 done (with "local_path"),
 * 3 failed. The listener is called on the main thread.
 */
object ImDownloader {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun downLoadVoice(message: QfMessage, listener: DownloadListener?) {
        val content = ImMessageSender.contentJson(message)
        val url = content.getString("url")
        // Without a url, only onFailure is called: no status is stored and onStart is not called.
        if (url.isNullOrEmpty()) {
            listener?.onFailure("the message has no file url")
            return
        }
        // Loading is stored before the request starts, so it shows even if the call fails at once.
        content["download_status"] = 1
        save(message, content.toJSONString())
        listener?.onStart()
        val dir = File(ApplicationUtils.getApp().filesDir, "im/voice")
        // The path depends only on the message id, so downloading the same message again
        // overwrites the same file.
        val target = File(dir, message.id)
        val request = Request.Builder().url(ImConfig.httpUrl(url)).build()
        ImCore.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(message, content, null, e.message ?: "download failed", listener)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = response.body
                        if (!response.isSuccessful || body == null) throw IOException("HTTP " + response.code)
                        // The directory is created only after a successful response.
                        dir.mkdirs()
                        // OkHttp gives -1 for an unknown length; with 0 or -1 no progress is
                        // posted, only the final success or failure.
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            target.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    if (total > 0) {
                                        // Integer percent: 4096 of 10000 bytes gives 40. A post
                                        // goes out after every buffer read, so the same value can
                                        // arrive several times.
                                        val progress = (done * 100 / total).toInt()
                                        mainHandler.post { listener?.onProgress(progress) }
                                    }
                                }
                            }
                        }
                    }
                    // Runs after the use blocks have closed the file and the response, so the file
                    // is complete when it is reported.
                    finish(message, content, target.absolutePath, null, listener)
                } catch (e: IOException) {
                    // Removes a partly written file, including after an HTTP error status.
                    target.delete()
                    finish(message, content, null, e.message ?: "download failed", listener)
                }
            }
        })
    }

    private fun finish(message: QfMessage, content: JSONObject, path: String?, error: String?,
                       listener: DownloadListener?) {
        // Content edits and listener calls run on the main thread, while the network callbacks run
        // on OkHttp's threads.
        mainHandler.post {
            if (path != null) {
                content["local_path"] = path
                content["download_status"] = 2
            } else {
                content["download_status"] = 3
            }
            save(message, content.toJSONString())
            if (path != null) listener?.onSuccess(path) else listener?.onFailure(error ?: "")
        }
    }

    private fun save(message: QfMessage, content: String) {
        message.content = content
        ImDB.updateQfMessage(message)
        ImConversationManager.updateMessage(message)
    }
}
