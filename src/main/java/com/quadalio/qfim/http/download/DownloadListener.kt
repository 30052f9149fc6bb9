/*
 * Callbacks for a download's start, percent progress, saved path and error.
 */
package com.quadalio.qfim.http.download

interface DownloadListener {
    fun onStart()

    fun onProgress(currentProgress: Int)

    fun onSuccess(downloadPath: String)

    fun onFailure(error: String)
}
