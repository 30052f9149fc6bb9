// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): a video file's
// size and length, as the platform's media reader finds them; frames are blank, as nothing is decoded.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {

    private int width;
    private int height;
    private int bitrate;
    private long durationMs;

    public PLMediaFile(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            width = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitrate = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            durationMs = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException notAVideo) {
            // a file that is no video (such as a stand-in recording) has no size or length
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        return new PLVideoFrame(width, height);
    }
}
