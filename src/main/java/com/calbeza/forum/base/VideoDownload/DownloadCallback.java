/*
 * The downloader calls the package-level methods, each of which passes straight to its hook. Start
 * comes first with the Call, which can be kept to cancel it. Then come progress calls, then
 * exactly one of success, failure or cancel. Links that need no download skip start.
 */
package com.calbeza.forum.base.VideoDownload;

import okhttp3.Call;

/**
 * Told how a video download goes; called on the download thread.
 */
public abstract class DownloadCallback {

    protected abstract void onStartDownload(Call call);

    protected abstract void onDownloadProgress(long currentBytes, long totalBytes, boolean done);

    protected abstract void onDownloadSuccess(String path);

    protected abstract void onDownloadFailure(String errorInfo);

    protected abstract void onCancel();

    void start(Call call) {
        onStartDownload(call);
    }

    void progress(long currentBytes, long totalBytes, boolean done) {
        onDownloadProgress(currentBytes, totalBytes, done);
    }

    void success(String path) {
        onDownloadSuccess(path);
    }

    void failure(String errorInfo) {
        onDownloadFailure(errorInfo);
    }

    void cancel() {
        onCancel();
    }
}
