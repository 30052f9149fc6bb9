/*
 * Plays one video full screen through PlayVideoUtil and the Aliyun player. It can show a cover
 * image, a seek bar, tap-to-pause and an orientation toggle. init copies intent extras into
 * fields, wires view and player listeners, shows the cover, then gives PlayVideoUtil a UrlSource
 * built from the path. Player callbacks hide the cover once frames render, size the seek bar from
 * the duration and move it forward as position reports arrive. mPlayerState, kept current by the
 * state listener, decides what a tap does, and the lifecycle methods start, pause and destroy
 * playback through PlayVideoUtil.
 */
package com.calbeza.forum.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.SeekBar
import android.widget.Toast
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.calbeza.forum.MyApplication
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.VideoDownload.DownloadCallback
import com.calbeza.forum.base.VideoDownload.VideoDownloader
import com.calbeza.forum.databinding.ActivityVideoPlayFullscreenBinding
import com.calbeza.forum.util.live.PlayVideoUtil
import com.quadalio.qfimage.QfImage
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.ThemeUtils
import com.miterix.utilslibrary.time.DateUtils
import okhttp3.Call

class VideoFullScreenActivity : BaseActivity(), IPlayer.OnPreparedListener, IPlayer.OnErrorListener,
    IPlayer.OnInfoListener {
    private var mPath: String? = null //播放视频的路径
    private var mCoverUrl: String? = null //视频封面路径
    private var mLoop = false //是否需要循环播放
    private var mMute = false //是否需要静音播放
    /**
     * Last state reported by the player's state listener; taps compare it with IPlayer.started,
     * and it stays -2 until the first report.
     */
    private var mPlayerState = -2
    /**
     * True only while the user drags the seek bar, so progress changes pushed from onInfo never
     * seek the player.
     */
    private var isTouch = false
    private var isBackInit = false //退出时是否通知重新初始化
    /**
     * Shows or hides the seek bar row; true when the extra is absent.
     */
    private var needBottomLayout = true

    /**
     * The first access inflates the layout, runs initExtraViews and sets it as content, so the
     * layout is installed when initListener first touches binding.
     */
    private val binding: ActivityVideoPlayFullscreenBinding by lazy {
        ActivityVideoPlayFullscreenBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        mPath = intent.extras?.getString(VIDEO_PATH)
        mCoverUrl = intent.extras?.getString(COVER_PATH)
        // With no extras bundle at all these fall back to the elvis value, but with a bundle
        // lacking the key the getBoolean default applies; for mLoop that is false versus true.
        mLoop = intent.extras?.getBoolean(LOOP, true) ?: false
        mMute = intent.extras?.getBoolean(MUTE, false) ?: false
        isBackInit = intent.extras?.getBoolean("isBackInit", false) ?: false
        needBottomLayout = intent.extras?.getBoolean("needBottomLayout", true) ?: true
        // Listeners go onto the video view before PlayVideoUtil sets up the player and source, so
        // preparation, rendering and state events are caught.
        initListener()
        initVideoView()

        // The cover is hidden later, when rendering starts.
        if (!StringUtils.isEmpty(mCoverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            mCoverUrl?.run { QfImage.loadImage(binding.coverVideoFullscreen, this) }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }
        val urlSource = UrlSource()
        urlSource.uri = mPath
        // Inside run, this is PlayVideoUtil, hence the labelled activity reference; caching is
        // switched on before the source is set.
        PlayVideoUtil.run {
            initAliPlayer(
                this@VideoFullScreenActivity,
                binding.videoviewVideoFullscreen,
                IPlayer.ScaleMode.SCALE_ASPECT_FIT,
                mLoop
            )
            isCache(true)
            setLocalSource(urlSource)
        }
        if (needBottomLayout) {
            binding.rlSeekVideoFullscreen.visibility = View.VISIBLE
        } else {
            binding.rlSeekVideoFullscreen.visibility = View.GONE
        }
    }

    private fun initListener() {
        // From landscape the first press only switches to portrait; a second press closes the
        // screen.
        binding.backVideoFullscreen.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish()
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // Setting requestedOrientation fixes the orientation, so after one press the device
        // rotation no longer changes it.
        binding.landVideoFullscreen.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        binding.seekVideoFullscreen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires when onInfo sets progress; seek bar max equals the player duration, so
            // process and duration share the player's time unit.
            override fun onProgressChanged(seekBar: SeekBar, process: Int, fromUser: Boolean) {
                val curDuration = DateUtils.timestampToStringFormat(process.toLong(), "mm:ss")
                val duration = DateUtils.timestampToStringFormat(
                    binding.videoviewVideoFullscreen.duration, "mm:ss"
                )
                binding.durationTvVideoFullscreen.text = "$curDuration / $duration"
                // Seeks only during a drag, otherwise every position report would seek the player
                // back to where it already is.
                if (isTouch) binding.videoviewVideoFullscreen.seekTo(
                    process.toLong(),
                    IPlayer.SeekMode.Inaccurate
                )
            }

            // The time label is visible only while the thumb is held.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTouch = true
                binding.durationTvVideoFullscreen.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTouch = false
                binding.durationTvVideoFullscreen.visibility = View.GONE
            }
        })
    }

    private fun initVideoView() {
        binding.videoviewVideoFullscreen.setOnPreparedListener(this)
        binding.videoviewVideoFullscreen.setOnInfoListener(this)
        binding.videoviewVideoFullscreen.setOnErrorListener(this)
        // The cover stays until the first frame renders, and max is set here because duration is
        // read from the player at that point.
        binding.videoviewVideoFullscreen.setOnRenderingStartListener {
            binding.coverVideoFullscreen.visibility = View.INVISIBLE
            binding.seekVideoFullscreen.max = binding.videoviewVideoFullscreen.duration.toInt()
        }

        // After completion the state is no longer started, so the next tap takes the restart
        // branch.
        binding.videoviewVideoFullscreen.setOnCompletionListener {
            binding.ivPlayVideoFullscreen.visibility = View.VISIBLE
        }
        binding.videoviewVideoFullscreen.setOnStateChangedListener(object :
            IPlayer.OnStateChangedListener {
            override fun onStateChanged(newState: Int) {
                mPlayerState = newState
            }
        })
        if (mMute) {
            binding.videoviewVideoFullscreen.setMute(true)
        }
        val detector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Playing pauses and shows the play icon; any other state starts playback and
                    // hides it.
                    if (mPlayerState == IPlayer.started) {
                        PlayVideoUtil.pause()
                        binding.ivPlayVideoFullscreen.visibility = View.VISIBLE
                    } else {
                        // A non-looping video that ended restarts from zero: with duration 30000
                        // and progress 30000, progress goes to 0 and the player seeks to 0 before
                        // start.
                        if (!mLoop && binding.seekVideoFullscreen.progress == binding.videoviewVideoFullscreen.duration.toInt()) {
                            binding.seekVideoFullscreen.progress = 0
                            binding.videoviewVideoFullscreen.seekTo(0, IPlayer.SeekMode.Inaccurate)
                        }
                        PlayVideoUtil.start()
                        binding.ivPlayVideoFullscreen.visibility = View.GONE
                    }
                    return super.onSingleTapConfirmed(e)
                }

                // Returning true on down makes the touch listener claim the gesture, so the later
                // up event reaches the detector and the single tap can be confirmed.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            })
        binding.videoviewVideoFullscreen.setOnTouchListener { v, event -> detector.onTouchEvent(event) }
    }

    override fun onPrepared() {
        // Below KITKAT the cover fades out 200 ms after preparation over 500 ms; newer versions
        // rely on the rendering start listener instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LogUtils.d("ready to start")
            if (binding.coverVideoFullscreen.visibility == View.VISIBLE) {
                binding.videoviewVideoFullscreen.postDelayed({
                    val alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.duration = 500
                    binding.coverVideoFullscreen.startAnimation(alphaAnimation)
                    binding.coverVideoFullscreen.visibility = View.INVISIBLE
                }, 200)
            }
        }
    }

    override fun onInfo(infoBean: InfoBean?) {
        // Progress only moves forward, so a report behind the current thumb is ignored; for
        // example a report of 4000 while progress is 5000 leaves 5000.
        if (infoBean?.code == InfoCode.CurrentPosition) {
            val curPos = infoBean.extraValue.toInt()
            if (curPos > binding.seekVideoFullscreen.progress) {
                binding.seekVideoFullscreen.progress = curPos
            }
        }
        // Each new loop resets progress to 0, otherwise the forward-only rule above would keep the
        // bar at the end.
        if (infoBean?.code == InfoCode.LoopingStart) {
            binding.seekVideoFullscreen.progress = 0
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        // Only the player's error code is shown; playback is not retried.
        Toast.makeText(mContext, "播放出错，错误码 " + errorInfo.code, Toast.LENGTH_SHORT).show()
    }

    /**
     * Downloads the video with VideoDownloader first and then plays the local copy, showing
     * download progress meanwhile.
     */
    private fun initRemoteVideo() {
        if (!StringUtils.isEmpty(mCoverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            mCoverUrl?.run { QfImage.loadImage(binding.coverVideoFullscreen, this) }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }
        binding.progressVideoFullscreen.visibility = View.VISIBLE
        VideoDownloader.getInstance().loadVideo(
            mPath,
            object : DownloadCallback() {
                override fun onStartDownload(call: Call) {}
                override fun onDownloadSuccess(path: String) {
                    // mPath now holds the local file path, and the player is set up on the UI
                    // thread because the callback may arrive elsewhere.
                    mPath = path
                    runOnUiThread { //设置参数
                        val urlSource = UrlSource()
                        urlSource.uri = mPath
                        PlayVideoUtil.run {
                            initAliPlayer(
                                this@VideoFullScreenActivity,
                                binding.videoviewVideoFullscreen,
                                IPlayer.ScaleMode.SCALE_ASPECT_FIT,
                                mLoop
                            )
                            isCache(true)
                            setLocalSource(urlSource)
                        }
                        binding.progressVideoFullscreen.visibility = View.GONE
                    }
                }

                override fun onDownloadProgress(
                    currentLength: Long,
                    totalLength: Long,
                    done: Boolean
                ) {
                    binding.progressVideoFullscreen.post {
                        // Fraction of bytes received, e.g. 2500000 of 10000000 gives 0.25; the
                        // post keeps the view update on the UI thread.
                        binding.progressVideoFullscreen.setProgress(
                            currentLength.toFloat() / totalLength.toFloat()
                        )
                    }
                }

                override fun onDownloadFailure(msg: String) {
                    // A failed download closes the screen with no message.
                    finish()
                }

                override fun onCancel() {}
            })
    }

    override fun onStart() {
        super.onStart()
        PlayVideoUtil.start()
    }

    override fun onResume() {
        // System bars are hidden again on every resume, since they can return while the activity
        // is in the background.
        ThemeUtils.hideSystemUI(this)
        super.onResume()
        PlayVideoUtil.start()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here lets onResume continue from the same position.
        PlayVideoUtil.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player before the optional bus event, which carries the plain string
        // video_init.
        PlayVideoUtil.destroy()
        if (isBackInit) MyApplication.getBus().post("video_init")
    }

    override fun onBackPressed() {
        // Closes directly in any orientation, unlike the on-screen back button, which returns to
        // portrait first.
        finish()
    }

    /**
     * Intent extra keys; the LOOP key enables looping when true, whatever its string says, and
     * init reads isBackInit and needBottomLayout by literal strings.
     */
    companion object {
        const val LOOP = "no_loop"
        const val MUTE = "need_mute"
        const val VIDEO_PATH = "video_path"
        const val COVER_PATH = "cover_url"
        const val VIDEO_HEIGHT = "height"
        const val VIDEO_WIDTH = "width"
    }
}
