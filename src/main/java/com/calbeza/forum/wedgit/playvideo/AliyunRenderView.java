/*
 * Wraps a single AliLiveShiftPlayer in a FrameLayout holding a full-size SurfaceView. Surface
 * callbacks bind the player's display when the surface is created and unbind it when it is
 * destroyed, so the picture follows the surface's life. Every other public method forwards
 * straight to the player.
 */
package com.calbeza.forum.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * The video surface of the app's players: it owns an Aliyun player and shows its picture in a
 * SurfaceView, and takes the player's calls (source, prepare, start, pause, seek, stop, mute,
 * loop, scale) and listeners, so pages and PlayVideoUtil drive the player through the view.
 */
public class AliyunRenderView extends FrameLayout {
    /**
     * Created with the view and final, so after release this view has no player to replace it
     * with.
     */
    private final AliLiveShiftPlayer mPlayer = new AliLiveShiftPlayer();
    private final SurfaceView mSurfaceView;
    private boolean mMute;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATCH_PARENT both ways, so the video surface covers the whole view.
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
                // Asks the player to draw its current frame onto the new surface.
                mPlayer.redraw();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                // A size or format change also triggers a redraw.
                mPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // The display is unbound, so the player keeps no reference to the destroyed
                // surface.
                mPlayer.setDisplay(null);
            }
        });
    }

    public void setDataSource(UrlSource source) {
        mPlayer.setDataSource(source);
    }

    /**
     * A plain path or URL is wrapped in a UrlSource as its URI.
     */
    public void setDataSource(String path) {
        UrlSource source = new UrlSource();
        source.setUri(path);
        mPlayer.setDataSource(source);
    }

    /**
     * Prepares whichever source was last set through setDataSource.
     */
    public void prepare() {
        mPlayer.prepare();
    }

    public void setAutoPlay(boolean autoPlay) {
        mPlayer.setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        mPlayer.setLoop(loop);
    }

    /**
     * setScaleModel forwards to the player's setScaleMode, which sets how the picture fits the
     * surface.
     */
    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        mPlayer.setScaleMode(scaleMode);
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void release() {
        mPlayer.release();
    }

    public void seekTo(long position) {
        mPlayer.seekTo(position);
    }

    public void seekTo(long position, IPlayer.SeekMode mode) {
        // Same as seekTo(position), but with a seek mode chosen by the caller.
        mPlayer.seekTo(position, mode);
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    /**
     * Records whether the sound is off; the flag is kept here and not passed on to the player.
     */
    public void setMute(boolean mute) {
        mMute = mute;
    }


    /**
     * Each listener setter hands the listener to the player unchanged, so callbacks come from the
     * player rather than from this view.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mPlayer.setOnPreparedListener(listener);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        mPlayer.setOnRenderingStartListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mPlayer.setOnInfoListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        mPlayer.setOnStateChangedListener(listener);
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        mPlayer.setOnVideoSizeChangedListener(listener);
    }
}
