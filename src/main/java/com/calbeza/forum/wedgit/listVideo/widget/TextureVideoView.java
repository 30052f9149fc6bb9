/*
 * Plays one path through a new MediaPlayer each time playback begins, drawing onto a Surface made
 * from the view's own SurfaceTexture. start records the wish in mStartWhenReady and plays at once
 * if the surface exists, otherwise onSurfaceTextureAvailable plays later. stop and surface
 * destruction release the player. A destroyed surface keeps the wish, so a new surface restarts
 * from the beginning.
 */
package com.calbeza.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A video played with MediaPlayer on a TextureView, fitted inside the view. setVideoPath and
 * start play it (as soon as the surface exists), stop ends it; the player's events go to the
 * MediaPlayerCallback, and starting and stopping are also told to their callbacks.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * The current player, or null when stopped; only one is kept.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Null until the texture is available and again after it is destroyed.
     */
    private Surface mSurface;
    private String mPath;
    /**
     * True between start and stop, which lets a surface that appears later begin playback.
     */
    private boolean mStartWhenReady;
    private MediaPlayerCallback mMediaPlayerCallback;
    private VideoPlayStartCallback mVideoPlayStartCallback;
    private VideoPlayStopCallback mVideoPlayStopCallback;

    public interface MediaPlayerCallback {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface VideoPlayStartCallback {
        void onStartCallback();
    }

    public interface VideoPlayStopCallback {
        void onStopCallback();
    }

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        mMediaPlayerCallback = callback;
    }

    public void setVideoPlayStartCallback(VideoPlayStartCallback callback) {
        mVideoPlayStartCallback = callback;
    }

    public void setVideoPlayStopCallback(VideoPlayStopCallback callback) {
        mVideoPlayStopCallback = callback;
    }

    public void setVideoPath(String path) {
        // Only stored here; it is read on the next play.
        mPath = path;
    }

    public void start() {
        mStartWhenReady = true;
        if (mSurface != null) {
            play();
        }
    }

    public void stop() {
        mStartWhenReady = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            // The stop callback fires only when a player was actually released.
            if (mVideoPlayStopCallback != null) {
                mVideoPlayStopCallback.onStopCallback();
            }
        }
    }

    private void play() {
        if (mPath == null) {
            return;
        }
        // A second start while playing releases the old player first.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setSurface(mSurface);
        player.setOnPreparedListener(mp -> {
            // Playback begins on prepare, and onPrepared is told before the start callback.
            mp.start();
            if (mMediaPlayerCallback != null) {
                mMediaPlayerCallback.onPrepared(mp);
            }
            if (mVideoPlayStartCallback != null) {
                mVideoPlayStartCallback.onStartCallback();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Refits on every size report, so the aspect ratio follows the stream.
            fit(width, height);
            if (mMediaPlayerCallback != null) {
                mMediaPlayerCallback.onVideoSizeChanged(mp, width, height);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mMediaPlayerCallback != null) {
                mMediaPlayerCallback.onCompletion(mp);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mMediaPlayerCallback != null) {
                mMediaPlayerCallback.onBufferingUpdate(mp, percent);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> mMediaPlayerCallback != null && mMediaPlayerCallback.onInfo(mp, what, extra));
        // With no callback false is returned, and for errors that lets MediaPlayer go on to call
        // its completion listener.
        player.setOnErrorListener((mp, what, extra) -> mMediaPlayerCallback != null && mMediaPlayerCallback.onError(mp, what, extra));
        try {
            player.setDataSource(mPath);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad path or state error is reported as MEDIA_ERROR_UNKNOWN with extra 0.
            // mMediaPlayer still holds this player, so stop releases it.
            if (mMediaPlayerCallback != null) {
                mMediaPlayerCallback.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void fit(int videoWidth, int videoHeight) {
        // Skips when either size is unknown, which avoids division by zero.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Undoes TextureView's stretch to fill: a 1920x1080 video in a 1080x1920 view gives scale
        // 0.5625, sx 1 and sy about 0.316, a band about 607px high centred vertically.
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        float sx = videoWidth * scale / getWidth();
        float sy = videoHeight * scale / getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // A start requested before the texture existed begins here.
        mSurface = new Surface(surfaceTexture);
        if (mStartWhenReady) {
            play();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // stop clears mStartWhenReady, so the flag is saved and restored to resume on a new
        // surface; the stop callback still fires.
        boolean wasPlaying = mStartWhenReady;
        stop();
        mStartWhenReady = wasPlaying;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
