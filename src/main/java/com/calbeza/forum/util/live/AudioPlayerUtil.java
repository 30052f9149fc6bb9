/*
 * Keeps one app-wide MediaPlayer for a live's background music. init loads and prepares a looping
 * file, and the other calls control the player only while the prepared flag is set. Position and
 * duration are converted from milliseconds to whole seconds.
 */
package com.calbeza.forum.util.live;

import android.media.MediaPlayer;

/**
 * The background music of a live played on the phone's speaker (without a headset the music is not
 * mixed into the stream). Positions and lengths are in seconds.
 */
public class AudioPlayerUtil {

    private static MediaPlayer player;
    /**
     * MediaPlayer throws when driven in the wrong state, so the control calls check this first; it
     * is true only between a successful prepare and release.
     */
    private static boolean prepared;

    private AudioPlayerUtil() {
    }

    /** Loads the music file (the previous one is released); it loops. */
    public static void init(String path) {
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setLooping(true);
            // A synchronous prepare that blocks until the file is ready; a bad path ends in the
            // catch and leaves no player.
            player.prepare();
            prepared = true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public static void startPlay() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public static void pausePlay() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** Stops and goes back to the start. */
    public static void stopPlay() {
        if (player != null && prepared) {
            // pause plus seekTo(0) is used instead of stop, since a stopped player must be
            // prepared again before it can start.
            player.pause();
            player.seekTo(0);
        }
    }

    public static void release() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        player = null;
        prepared = false;
    }

    public static boolean isPlaying() {
        try {
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static int getPosition() {
        // Truncated: 90500 ms gives 90.
        return player != null && prepared ? player.getCurrentPosition() / 1000 : 0;
    }

    public static int getDuration() {
        return player != null && prepared ? player.getDuration() / 1000 : 0;
    }

    public static void setSeek(int seconds) {
        if (player != null && prepared) {
            player.seekTo(seconds * 1000);
        }
    }

    /** volume 0..1. */
    public static void setVolume(float volume) {
        // Applies to the left and right channels alike, and is not gated by prepared.
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }
}
