/*
 * Plain holder for a voice message's content, read by fastjson from the JSON in QfMessage's
 * content. Its listened and download_status fields carry playback state alongside the recording
 * itself.
 */
package com.miterix.dbhelper.model.im.content;

/**
 * The content of a voice message, kept as JSON: the uploaded recording, the local file, the length in seconds,
 * whether it was listened to, and its download state (0 not downloaded, 1 downloading, 2 done).
 */
public class QfVoiceMessageContent {
    private String url;
    private String local_path;
    private int length;
    /**
     * False when the key is missing, so such a message counts as not listened to.
     */
    private boolean listened;
    /**
     * 0 when the key is missing, which is the not-downloaded state.
     */
    private int download_status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean getListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }
}
