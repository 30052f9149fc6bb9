/*
 * Keeps the streamer's push state in top-level fields and reports each change through
 * StreamStateChangedListener callbacks posted to the main thread. init and initScreen store an
 * address and a listener and report ready. The start calls check that state before reporting
 * pushing, and the stop and release calls undo it. Switches such as mute or isMirror are only
 * stored here for other code to read. Background music runs on a MediaPlayer whose progress goes
 * out once a second while playAudio is true, and stopAudio tears it down.
 */
package com.calbeza.forum.util.live

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.calbeza.forum.wedgit.CameraGLSurfaceView
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.qianfanyun.base.live.listener.AudioMixListener
import com.qianfanyun.base.live.listener.AuthenticationResultCallback
import com.qianfanyun.base.live.listener.StreamSessionListener
import com.qianfanyun.base.live.listener.StreamStateChangedListener
import java.util.Locale

/*
 * The streamer's live push: a camera push session and a screen push session, each with its push
 * address. The push SDK is not part of the app, so the sessions keep their state here and tell the
 * listeners as the SDK does:
 *   1  ready (the session may push), 2 pushing, 3 stopped, 13 broken off (a later 1 resumes), 14 screen capture refused.
 * The switches of the push (mirror, mute, beauty filter, flash) and the background music mixed into
 * the stream are kept here too.
 */

const val STATE_READY = 1
const val STATE_STREAMING = 2
const val STATE_STOPPED = 3
const val STATE_DISCONNECTED = 13
const val STATE_SCREEN_REFUSED = 14

/**
 * State callbacks, music progress ticks and the focus-ring hide all go through this handler, so
 * they run on the main thread whichever thread called.
 */
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Set by initApplication, or by init if that runs first; the application context keeps no Activity
 * alive.
 */
private var appContext: Context? = null
private var pushUid = 0

private var cameraUrl: String = ""
private var cameraListener: StreamStateChangedListener? = null
private var cameraSession: StreamSessionListener? = null
/**
 * cameraReady gates startStreaming, while cameraStreaming gates stopStreaming and updatePushUrl;
 * destory clears both.
 */
private var cameraReady = false
private var cameraStreaming = false
private var cameraPaused = false

private var screenUrl: String = ""
private var screenWidth = 0
private var screenHeight = 0
private var screenListener: StreamStateChangedListener? = null
private var screenSession: StreamSessionListener? = null
/**
 * screenReady gates startScreenStreaming; whether the screen is being pushed is the public
 * isScreenStreaming.
 */
private var screenReady = false

/** The beauty filter is on. */
var filter = true

/** The camera picture is mirrored for the viewers. */
@set:JvmName("setIsMirror")
var isMirror = false

/** The screen, not the camera, is being pushed. */
var isScreenStreaming = false

/** The microphone is muted. */
var mute = false

/** The flash light is on. */
var splash = false

/** The background music mixed into the stream is playing. */
var playAudio = false

/** The camera's largest zoom. */
var maxZoom: Float = 1f
    private set

private var musicPlayer: MediaPlayer? = null
private var musicListener: AudioMixListener? = null
/**
 * Held as 0..1 so setAudioFile can give a newly created player the last level set by setVolume.
 */
private var musicVolume = 1f

/**
 * Re-posts itself every 1000 ms while playAudio is true. Once the flag turns false, the next run
 * neither reports nor reschedules, so the loop ends by itself. A player in a bad state also ends
 * it through the caught IllegalStateException.
 */
private val musicProgress = object : Runnable {
    override fun run() {
        val player = musicPlayer ?: return
        if (playAudio) {
            try {
                musicListener?.onProgress(player.currentPosition.toLong(), player.duration.toLong())
            } catch (e: IllegalStateException) {
                return
            }
            mainHandler.postDelayed(this, 1000)
        }
    }
}

/**
 * Because the call is posted, the listener always hears the state after the caller has returned,
 * in post order; a null listener is skipped.
 */
private fun tell(listener: StreamStateChangedListener?, state: Int) {
    if (listener != null) {
        mainHandler.post { listener.streamingStateChange(state) }
    }
}

/**
 * The push SDK's licence check before a live is created: the SDK is not part of the app, so no
 * licence can be had and the answer is always "not authorised" (0; 1 would permit the live).
 */
fun authorization(callback: AuthenticationResultCallback) {
    mainHandler.post { callback.authenticationResult(0) }
}

/** At start-up: who pushes (the signed-in user's id). */
fun initApplication(context: Context, uid: Int) {
    appContext = context.applicationContext ?: context
    pushUid = uid
}

/** Sets up the camera session pushing to url; the listener hears ready (1) once the camera is up. */
@JvmOverloads
fun init(context: Context, surfaceView: CameraGLSurfaceView?, url: String, stateListener: StreamStateChangedListener,
         sessionListener: StreamSessionListener? = null, debug: Boolean = false) {
    if (debug) {
        LogUtils.i("LiveUtil", "camera session -> $url")
    }
    // Only fills the context if initApplication has not already done so.
    if (appContext == null) {
        appContext = context.applicationContext ?: context
    }
    cameraUrl = url
    cameraListener = stateListener
    cameraSession = sessionListener
    // A new camera session starts neither pushing nor paused, even if the last one was pushing; no
    // stopped state is sent for the old one.
    cameraStreaming = false
    cameraPaused = false
    cameraReady = true
    tell(stateListener, STATE_READY)
}

/** Sets up the screen session (width × height) pushing to url. */
@JvmOverloads
fun initScreen(context: Context, url: String, width: Int, height: Int, stateListener: StreamStateChangedListener,
               sessionListener: StreamSessionListener? = null, debug: Boolean = false) {
    screenUrl = url
    screenWidth = width
    screenHeight = height
    screenListener = stateListener
    screenSession = sessionListener
    screenReady = true
    if (debug) {
        LogUtils.i("LiveUtil", "screen session $width x $height -> $url")
    }
    tell(stateListener, STATE_READY)
}

/** Starts pushing the camera; false before the session is ready or without an address. */
fun startStreaming(): Boolean {
    // After destory this returns false with no callback, whereas startScreenStreaming reports 14
    // in the same case.
    if (!cameraReady || cameraUrl.isEmpty()) {
        return false
    }
    cameraStreaming = true
    // Starting the camera clears the screen flag, but no stopped state is sent to the screen
    // listener.
    isScreenStreaming = false
    tell(cameraListener, STATE_STREAMING)
    return true
}

fun stopStreaming(): Boolean {
    // A second stop returns false silently.
    if (!cameraStreaming) {
        return false
    }
    cameraStreaming = false
    tell(cameraListener, STATE_STOPPED)
    return true
}

/** Whether the camera is being pushed. */
fun isStreaming(): Boolean = cameraStreaming

fun startScreenStreaming(): Boolean {
    if (!screenReady || screenUrl.isEmpty()) {
        // Goes to screenListener, which is null after screenStreamingRelease; then only the false
        // return tells the caller.
        tell(screenListener, STATE_SCREEN_REFUSED)
        return false
    }
    isScreenStreaming = true
    tell(screenListener, STATE_STREAMING)
    return true
}

fun stopScreenStreaming(): Boolean {
    if (!isScreenStreaming) {
        return false
    }
    isScreenStreaming = false
    tell(screenListener, STATE_STOPPED)
    return true
}

/**
 * Unlike stopScreenStreaming this sends no state. initScreen must run again before
 * startScreenStreaming can succeed.
 */
fun screenStreamingRelease() {
    isScreenStreaming = false
    screenReady = false
    screenListener = null
    screenSession = null
}

/** The camera preview pauses (the page is hidden). */
fun pause() {
    cameraPaused = true
}

/** The camera preview goes on; a push that was running resumes. */
fun resume() {
    cameraPaused = false
    // Only re-sends ready: cameraStreaming is untouched and no pushing state is sent here. After
    // destory nothing is sent.
    if (cameraReady) {
        tell(cameraListener, STATE_READY)
    }
}

/** The page closes: the camera session ends, with its music. */
fun destory() {
    // The listeners are cleared without a stopped state reaching the page; stopAudio may still
    // notify musicListener.
    cameraStreaming = false
    cameraReady = false
    cameraListener = null
    cameraSession = null
    stopAudio()
}

/** A new push address for the camera (the old one expires). */
fun updateUrl(url: String) {
    cameraUrl = url
}

fun updateScreenUrl(url: String) {
    screenUrl = url
}

/** The session restarts on the same address (after the SDK asked for it). */
fun updatePushUrl(surfaceView: CameraGLSurfaceView?) {
    // Re-announces pushing to the same listener, and only while the camera is pushing.
    if (cameraStreaming) {
        tell(cameraListener, STATE_STREAMING)
    }
}

/** Portrait ↔ landscape. */
fun changeScreen(activity: Activity) {
    // Any orientation that is not landscape, including undefined, turns to landscape.
    val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    activity.requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

/** Front ↔ back camera (SP "liveCamera": 1 front, 0 back). */
fun switchCamera() {
    // Only the stored choice flips, and any value other than 1 becomes 1: 0 → 1, 1 → 0, 5 → 1.
    val camera = SpUtils.getInstance().getInt("liveCamera", 0)
    SpUtils.getInstance().putInt("liveCamera", if (camera == 1) 0 else 1)
}

fun switchFilter(on: Boolean) {
    filter = on
}

fun setMirror(on: Boolean) {
    isMirror = on
}

fun switchMute(on: Boolean) {
    mute = on
}

fun switchSplash(on: Boolean) {
    splash = on
}

/** Taps focus the camera there: the focus ring shows at the tap for a moment. */
fun singleTapUp(e: MotionEvent?, focusLayout: View, focusView: View) {
    if (e == null) {
        return
    }
    focusLayout.visibility = View.VISIBLE
    // Centres the focus view on the tap: a 60-px-wide view tapped at x = 200 gets its left edge at
    // 170.
    focusView.x = e.x - focusView.width / 2f
    focusView.y = e.y - focusView.height / 2f
    focusView.visibility = View.VISIBLE
    // Only the ring is hidden after 1000 ms, and focusLayout stays visible. Each tap posts its own
    // hide, so an earlier tap's runnable can hide a later ring early.
    mainHandler.postDelayed({ focusView.visibility = View.GONE }, 1000)
}

// ---- background music mixed into the stream ----

/** The music to mix in (loop: start again at the end); its progress and play/pause go to listener. */
fun setAudioFile(path: String, loop: Boolean, listener: AudioMixListener?) {
    // Stops and releases any earlier music first, which also reports a status change if it was
    // playing.
    stopAudio()
    musicListener = listener
    try {
        val player = MediaPlayer()
        player.setDataSource(path)
        player.isLooping = loop
        player.setVolume(musicVolume, musicVolume)
        // The prepare call blocks until the file is ready. On any failure musicPlayer stays null,
        // so play, pause and seek do nothing, but the listener is still kept.
        player.prepare()
        musicPlayer = player
    } catch (e: Exception) {
        musicPlayer = null
    }
}

/** Plays the music if paused, pauses it if playing. */
fun pauseOrPlayAudio() {
    // The flag, not MediaPlayer.isPlaying, picks the direction, so the flag and the player have to
    // stay in step.
    val player = musicPlayer ?: return
    if (playAudio) {
        player.pause()
        playAudio = false
    } else {
        player.start()
        playAudio = true
        mainHandler.post(musicProgress)
    }
    musicListener?.onStatusChanged()
}

/** Plays the music again through the stream (after the push came back). */
fun setPlayback() {
    val player = musicPlayer ?: return
    // Starts the player only if it is not already playing, then forces the flag on; musicListener
    // is not told.
    if (!player.isPlaying) {
        player.start()
    }
    playAudio = true
    mainHandler.post(musicProgress)
}

/** Moves the music to position (ms) of duration (ms). */
fun seekMusic(position: Int, duration: Int) {
    val player = musicPlayer ?: return
    // The caller supplies the duration, which is not read from the player. Out-of-range positions
    // are ignored: seekMusic(5000, 4000) and seekMusic(-1, 4000) do nothing.
    if (position in 0..duration) {
        player.seekTo(position)
    }
}

/** The music's volume, 0..100. */
fun setVolume(volume: Int) {
    // setVolume(150) stores 1.0, setVolume(35) stores 0.35 and setVolume(-5) stores 0.0; both
    // channels get the same value.
    musicVolume = volume.coerceIn(0, 100) / 100f
    musicPlayer?.setVolume(musicVolume, musicVolume)
}

/** Stops the mixed-in music; true once it is stopped. */
fun stopAudio(): Boolean {
    // Removing the callback first ends the progress loop even while playAudio is still true.
    mainHandler.removeCallbacks(musicProgress)
    musicPlayer?.let {
        try {
            // MediaPlayer.stop throws IllegalStateException in states where stopping is not
            // allowed; ignoring it lets release run anyway.
            it.stop()
        } catch (e: IllegalStateException) {
        }
        it.release()
    }
    musicPlayer = null
    // The listener hears a change only if music was playing.
    if (playAudio) {
        playAudio = false
        musicListener?.onStatusChanged()
    }
    return true
}

/** A duration in ms as "HH:mm:ss". */
fun getTime(millis: Long): String {
    // Counts whole seconds and does not cap hours at 24: 3725400 ms → 3725 s → 01:02:05, and
    // 90000000 ms prints 25:00:00.
    val seconds = millis / 1000
    // The locale is fixed, so the output does not follow the device's locale.
    return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

fun getTime(millis: Int): String = getTime(millis.toLong())
