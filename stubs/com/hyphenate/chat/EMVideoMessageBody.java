// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a video and its cover picture.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {

    private final int duration;
    private String localThumb;
    private String thumbnailUrl;
    private EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.PENDING;

    /** {@code duration} in seconds. */
    public EMVideoMessageBody(File videoFile, int duration) {
        super(videoFile);
        this.duration = duration;
    }

    @Override
    void read(JSONObject content) {
        super.read(content);
        thumbnailUrl = content.optString("cover", null);
        localThumb = content.optString("local_cover", null);
        thumbnailDownloadStatus = localThumb != null && new File(localThumb).exists()
                ? EMDownloadStatus.SUCCESSED : EMDownloadStatus.PENDING;
    }

    @Override
    JSONObject toLocal() throws JSONException {
        return super.toLocal().put("length", duration).put("cover", thumbnailUrl).put("local_cover", localThumb);
    }

    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return fileSize;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public void setLocalThumb(String localThumb) {
        this.localThumb = localThumb;
        thumbnailDownloadStatus = EMDownloadStatus.SUCCESSED;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.VIDEO;
    }
}
