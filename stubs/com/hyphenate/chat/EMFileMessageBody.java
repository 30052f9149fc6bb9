// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a body with a file (image, voice,
// video or any file). The file is uploaded to the IM server before the message is sent (its address is the remote
// URL) and downloaded on request on the receiving side (its path is the local URL).
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {
        PENDING,
        DOWNLOADING,
        SUCCESSED,
        FAILED
    }

    String fileName;
    String localUrl;
    String remoteUrl;
    long fileSize;
    EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    EMFileMessageBody(File file) {
        if (file != null) {
            fileName = file.getName();
            localUrl = file.getAbsolutePath();
            fileSize = file.length();
            downloadStatus = EMDownloadStatus.SUCCESSED;
        }
    }

    static EMFileMessageBody from(EMMessage.Type type, JSONObject content) {
        EMFileMessageBody body;
        switch (type) {
            case IMAGE:
                body = new EMImageMessageBody(null);
                break;
            case VOICE:
                body = new EMVoiceMessageBody(null, content.optInt("length"));
                break;
            case VIDEO:
                body = new EMVideoMessageBody(null, content.optInt("length"));
                break;
            default:
                body = new EMNormalFileMessageBody(null);
                break;
        }
        body.read(content);
        return body;
    }

    /** Reads the fields of a wire or local form. */
    void read(JSONObject content) {
        fileName = content.optString("filename", null);
        remoteUrl = content.optString("url", null);
        localUrl = content.optString("local_path", null);
        fileSize = content.optLong("size");
        downloadStatus = localUrl != null && new File(localUrl).exists() ? EMDownloadStatus.SUCCESSED : EMDownloadStatus.PENDING;
    }

    @Override
    String toWire() throws JSONException {
        JSONObject content = toLocal();
        content.remove("local_path");
        content.remove("local_cover");
        return content.toString();
    }

    @Override
    JSONObject toLocal() throws JSONException {
        return new JSONObject().put("filename", fileName).put("url", remoteUrl).put("local_path", localUrl).put("size", fileSize);
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /** No secret guards the IM server's files: empty. */
    public String getSecret() {
        return "";
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }
}
