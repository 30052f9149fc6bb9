// Stand-in for the Aliyun player (com.aliyun.sdk.android:AliyunPlayer, not served; its decoder is native): nothing is decoded or drawn. Preparing a
// source reports it prepared; starting reports the first frame and then, unless looping, that playback completed.
// All reports arrive on the main thread. A source without a URL reports an error.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;

public class AliLiveShiftPlayer implements IPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UrlSource source;
    private int state = idle;
    private boolean loop;
    private boolean autoPlay;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private CacheConfig cacheConfig;
    private SurfaceHolder display;
    private Surface surface;
    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnStateChangedListener onStateChangedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnVideoRenderedListener onVideoRenderedListener;

    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(initalized);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepare() {
        if (source == null || TextUtils.isEmpty(source.getUri())) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setCode(ErrorCode.ERROR_NO_SOURCE);
            errorInfo.setMsg("no source to play");
            setState(error);
            mainHandler.post(() -> {
                if (onErrorListener != null) {
                    onErrorListener.onError(errorInfo);
                }
            });
            return;
        }
        mainHandler.post(() -> {
            setState(prepared);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay) {
                start();
                info(InfoCode.AutoPlayStart, 0);
            }
        });
    }

    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        boolean first = state == prepared;
        setState(started);
        if (first) {
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
            if (onVideoRenderedListener != null) {
                onVideoRenderedListener.onVideoRendered(System.currentTimeMillis(), 0);
            }
        }
        info(InfoCode.CurrentPosition, getDuration());
        if (loop) {
            info(InfoCode.LoopingStart, 0);
        } else {
            mainHandler.post(() -> {
                if (state == started) {
                    setState(completion);
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                }
            });
        }
    }

    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    public void stop() {
        if (state != idle) {
            setState(stopped);
        }
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        source = null;
        display = null;
        surface = null;
        state = idle;
    }

    /** Nothing is decoded, so the length is not known: 0 ms. */
    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    public void seekTo(long position, SeekMode mode) {
        // Nothing is loaded here, so the reported position is always clamped to 0; the real player
        // moves playback to the requested position.
        info(InfoCode.CurrentPosition, Math.max(0, Math.min(position, getDuration())));
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        // Only stored, since nothing is drawn here; the real player scales the video on its
        // surface by this mode.
        this.scaleMode = scaleMode;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        // Only stored; the real player uses this config to cache played media.
        this.cacheConfig = cacheConfig;
    }

    public void setDisplay(SurfaceHolder display) {
        this.display = display;
        this.surface = display == null ? null : display.getSurface();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (surface == null) {
            display = null;
        }
    }

    /** Draws the current frame again, after the surface changed: there is none. */
    public void redraw() {
    }

    private void setState(int newState) {
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long extraValue) {
        if (onInfoListener != null) {
            InfoBean infoBean = new InfoBean();
            infoBean.setCode(code);
            infoBean.setExtraValue(extraValue);
            onInfoListener.onInfo(infoBean);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        this.onRenderingStartListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    /**
     * Stored but never called here, because no video is decoded; the real player reports the
     * decoded video's size through this listener.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnVideoRenderedListener(OnVideoRenderedListener listener) {
        this.onVideoRenderedListener = listener;
    }
}
