/*
 * Runs the host's side of a live broadcast, from the setup form to ending the stream. The setup
 * form exists as a portrait copy and a landscape copy that are kept in sync. It collects title,
 * bulletin, cover, location and an optional reservation time. createLive sends these to the
 * server, and liveSuc sends a success either back to the reservation countdown (showData(0)) or to
 * the on-air panel (showData(1)), which is reached after a 3-2-1 animation. A single Handler,
 * mHandler, applies location results, the once-a-second duration tick that renews the push URL,
 * the reservation countdown and music-progress refreshes on the UI thread. Event-bus room events
 * update counters, barrage and gifts, and a headset receiver switches background music between the
 * streaming-side audio calls and AudioPlayerUtil.
 */
package com.calbeza.forum.activity.live

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.adapter.LeaderboardAdapter
import com.calbeza.forum.activity.adapter.LiveBarrageAdapter
import com.calbeza.forum.activity.photo.refactor.PictureSelector
import com.calbeza.forum.apiservice.LiveService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.binding
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.ActivityStartliveBinding
import com.calbeza.forum.entity.live.LiveBean
import com.calbeza.forum.entity.live.LiveBulletEntity
import com.calbeza.forum.entity.live.LiveEntity
import com.calbeza.forum.entity.live.LiveGiftEntity
import com.calbeza.forum.entity.live.LiveOtherEntity
import com.calbeza.forum.entity.live.shareBean
import com.calbeza.forum.entity.photo.FileEntity
import com.calbeza.forum.entity.webview.ShareEntity
import com.calbeza.forum.newforum.activity.ChooseMusicActivity
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.newforum.entity.MusicModel
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.util.PermissionUtil
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.util.Utils
import com.calbeza.forum.util.live.AudioPlayerUtil
import com.calbeza.forum.util.live.*
import com.calbeza.forum.util.live.MsgLooper
import com.calbeza.forum.util.live.StartLiveUtil
import com.calbeza.forum.util.live.WebSocketUtil
import com.calbeza.forum.wedgit.CameraGLSurfaceView
import com.calbeza.forum.wedgit.Custom2btnDialog
import com.calbeza.forum.wedgit.dialog.CusShareDialog
import com.calbeza.forum.wedgit.dialog.live.BottomAddGoodsDialog
import com.calbeza.forum.wedgit.dialog.live.BottomMenuDialog
import com.calbeza.forum.wedgit.dialog.live.BottomMusicDialog
import com.calbeza.forum.wedgit.dialog.live.BottomPopularityDialog
import com.hyphenate.util.EasyUtils
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.live.listener.AudioMixListener
import com.qianfanyun.base.live.listener.AuthenticationResultCallback
import com.qianfanyun.base.live.listener.StreamSessionListener
import com.qianfanyun.base.live.listener.StreamStateChangedListener
import com.qianfanyun.base.map.LocationListener
import com.qianfanyun.base.map.MapProviderManager
import com.qianfanyun.base.uploadtoken.Position
import com.miterix.dbhelper.model.SongEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.ResourceUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.miterix.utilslibrary.time.DateUtils

import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Timer

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.apache.commons.lang3.time.DurationFormatUtils
import org.json.JSONArray

import retrofit2.Call

/**
 * Takes CameraGLSurfaceView.Listener callbacks for the preview. A single tap focuses the camera
 * once the camera session has reported ready, and zoom callbacks are always declined.
 */
class StartLiveActivity : BaseActivity(), CameraGLSurfaceView.Listener {
    /**
     * Background-music position, stored as the seek-bar value divided by 1000. For example, a bar
     * value of 45000 is stored as 45, and it is multiplied back by 1000 before it goes to
     * seekMusic.
     */
    private var musicPostion = 0
    /**
     * File path of the song last picked in chooseMusic. When it is non-null, the chooser opens in
     * edit mode. The "music" dialog's cancel action clears it.
     */
    internal var oldMusic: String? = null
    /**
     * Set only when the screen-capture session reports state 1. The menu's screen-live toggle
     * shows a toast and does nothing while this is false.
     */
    private var screenIsReady = false
    /**
     * Taken first from the "live" intent extra, then replaced by every successful create, refresh
     * or info update. Its room_id filters incoming bus events, and its room_url is where the
     * WebSocket connects.
     */
    internal var liveBean: LiveBean? = null
    /**
     * Reconnect budget for the WebSocket. Each reconnect after a failure uses one. onOpen and
     * onResume reset it to 5.
     */
    var retryCount = 5
    val binding by binding<ActivityStartliveBinding>()

    /**
     * Reservation time picker. It is kept in a field so that the finish button inside its custom
     * layout can call returnData and dismiss on it.
     */
    internal var pvCustomTime: TimePickerView? = null
    /**
     * Flipped by the start-arrow button. While true, both reserve buttons are INVISIBLE, so they
     * still take up space in the layout.
     */
    private var isShowReserve = false
    /**
     * One params object whose height is the status-bar height, shared by every top spacer view,
     * including the cover-edit panel's spacer that is assigned when that panel opens.
     */
    private var mLayoutParams: LinearLayout.LayoutParams? = null
    /**
     * Push URL read from the intent at startup and replaced by push_stream from each successful
     * server response. The screen session's restart callback re-applies it.
     */
    private var push_stream: String? = null
    /**
     * Read by message 100 as a Long and compared with seconds on air since the last URL update. A
     * null value counts as "0", which makes the refresh check pass on every tick.
     */
    private var expireTime: String? = null
    private var closeLiveDialog: Custom2btnDialog? = null
    private var closeMusicDialog: Custom2btnDialog? = null


    /**
     * Latitude, longitude, city and address are set by a successful location lookup and sent with
     * createlive. The fail message resets them to 0.0 and "".
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var locationCity: String? = null
    //是否开启定位 标记
    private var openLocation = false
    //定位结果的消息类型
    private val BAIDU_LBS_FAIL = 1
    /**
     * These two values and the literals 100, 101 and 102 are all `what` codes for mHandler, so
     * they must stay distinct from one another.
     */
    private val BAIDU_LBS_SUCCESS = 2
    private var address = ""
    /**
     * URL or local crop path of the cover that is displayed. coverKey holds the uploaded file
     * name. When only corverUrl is set, as with a cover that came from the server, createLive and
     * updateInfo send corverUrl as the key instead.
     */
    private var corverUrl: String? = null
    private var coverKey: String? = null
    private var bottomMenuDialog: BottomMenuDialog? = null
    private var bottomPopularityDialog: BottomPopularityDialog? = null
    /**
     * The same value goes to CusShareBuilder and into the ShareEntity built for the share dialog.
     */
    private var shareFrom = 3

    private var locationDialog: Custom2btnDialog? = null
    private var startTime: String? = null
    /**
     * Start value of the pre-stream countdown animation. With 3, the screen shows 3, 2 and 1, one
     * second each, before going on air. countDownAnim decrements it and nothing resets it.
     */
    private var liveDownTime: Long = 3
    /**
     * Only the first opening of the music dialog calls setSeekBarP. Every later opening skips that
     * call.
     */
    var isReset = true

    private var bottomMusicDialog: BottomMusicDialog? = null
    //关闭直播成功否
    var closeSuccess = false
    /**
     * Set when the host confirms the close dialog. onEvent then ignores the status-2 "closed by
     * admin" notice for this room.
     */
    internal var isUserClose = false
    internal var isExit = false

    /**
     * Copied from liveBean in showData, and -1 when the id is missing. addGoods sends it with the
     * staged goods, and the goods dialog is given it after a successful add.
     */
    var liveId = -1


    private var barrageAdapter: LiveBarrageAdapter? = null
    private var leaderboardAdapter: LeaderboardAdapter? = null
    private var barrageManager: LinearLayoutManager? = null


    private var isEdit = false
    internal var oldMusicModel: MusicModel? = null
    /**
     * Insertion-ordered map that is handed by reference to LeaderboardAdapter and
     * StartLiveUtil.updateGift. Gift events change it, and the adapter reads the same instance.
     */
    private var giftUser: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * It is also sent as a createlive parameter, and it decides whether liveSuc returns to the
     * reservation view or goes on air.
     */
    private var optionType = 0  //0直接开播  1预约

    /**
     * Reservation countdown timer. Each tick posts message 101 until countFinish is set, either at
     * zero or in finish.
     */
    private var countDownTimer: Timer? = null
    private var countFinish = false
    /**
     * Milliseconds left until the reserved start. Message 101 lowers it by 1000 on each tick.
     */
    private var countTime: Long? = null
    internal var duration: String? = null
    /**
     * Set when the camera session reports state 13. On a later state 1, streaming restarts only if
     * this is set and the on-air panel is showing.
     */
    private var isBreak = false
    /**
     * Tracks the headset plug state from HeadsetPlugReceiver. When true, music goes through
     * pauseOrPlayAudio, seekMusic and setVolume. When false, it goes through AudioPlayerUtil.
     */
    private var issHasHead = false
    private var mCurrentZoom = 0
    private var mMaxZoom = 0
    private var mTimer: Timer? = null
    /**
     * oldDuration is the number of seconds between the server start_time and the moment streaming
     * started or the push URL was last refreshed. time is the running on-air seconds counter that
     * message 100 advances.
     */
    private var oldDuration = 0
    private var time = 0


    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Order of setup: bus registration, views, the headset receiver, a screen-capture session,
     * then a camera session on the GL surface. After that, the intent's "status" extra picks the
     * starting state.
     */
    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        initView()
        registerHeadsetPlugReceiver()
        push_stream = intent.getStringExtra("push_stream")
        // Screen-capture session at 480 by 848, pushing to the same URL as the camera. Its state
        // callback only records readiness (state 1) or shows a capture-failure toast (state 14).
        initScreen(mContext, push_stream ?: "", 480, 848,
                object : StreamStateChangedListener {
                    override fun streamingStateChange(type: Int) {
                        when (type) {
                            1 -> screenIsReady = true
                            14 -> Toast.makeText(mContext, "Request screen capturing fail", Toast.LENGTH_LONG).show()
                        }
                    }
                },
                object : StreamSessionListener {
                    override fun onRestartStreaming() {
                        // A restart of the screen session re-applies the current push_stream. The
                        // value is read at call time, so it picks up URLs refreshed later.
                        updateScreenUrl(push_stream ?: "")
                    }

                    override fun onPreviewStopped() {

                    }

                },
                ResourceUtils.getBooleanFromConfig(R.string.debug))
        // Camera session bound to the preview surface. Its state 1 callback marks the activity
        // ready and reads the maximum zoom.
        init(this, binding.glSurfaceViewStartlive, push_stream
                ?: "", object : StreamStateChangedListener {
            override fun streamingStateChange(type: Int) {
                when (type) {
                    1 -> {
                        mIsReady = true
                        mMaxZoom = maxZoom.toInt()
                        // A restart happens only after a state-13 break while the on-air panel is
                        // showing. It restarts the stream and clears the background notification.
                        // It also resumes music only if the stream's own audio was playing with a
                        // headset.
                        if (isBreak)
                            if (binding.layoutProcessing.rootlayoutStartliveProcessing.visibility == View.VISIBLE) {
                                LogUtils.i("===推流", "推流ing")
                                startStreaming()
                                StartLiveUtil.clearLiveNotify(mContext)
                                if (isShowMusic)
                                    if (playAudio && issHasHead) {
                                        setPlayback()
                                    }
                            }
                    }
                    13 -> isBreak = true
                }
            }
        }, object : StreamSessionListener {
            override fun onRestartStreaming() {
                updatePushUrl(binding.glSurfaceViewStartlive)
            }

            override fun onPreviewStopped() {
                // When the preview stops, the camera is paused and the call goes through
                // onBackPressed. That shows the close dialog while on air, and otherwise leaves
                // the page.
                pause()
                onBackPressed()
            }

        }, ResourceUtils.getBooleanFromConfig(R.string.debug))
        expireTime = intent.getStringExtra("expireTime")
        liveBean = intent.getSerializableExtra("live") as LiveBean?
        when (intent.getIntExtra("status", 2)) {
            0 -> {
                // Status 0 carries an existing reservation. showData(0) then either runs its
                // countdown or, if the start time has passed, creates the live at once with
                // optionType reset to 0.
                optionType = 1
                showData(0)
            }
            1 -> {
                if (livingDialog == null) {
                    livingDialog = getDialog("living")
                }
                // Status 1 means a live is already running. The dialog's OK action calls
                // finishLive(true) to stop the other live while staying on this page, and cancel
                // closes the activity.
                livingDialog?.showInfo("您有一个直播正在进行\n\n取消直播将退出此页面，不影响其他设备直播，重新开始直播将关闭其他设备直播", "重新开始app直播", "取消")

            }
        }
    }

    /**
     * Sets status-bar spacer heights, underlines the privacy and admin links, and builds the
     * leaderboard and barrage lists. It finishes by attaching listeners and unlocking the form.
     */
    private fun initView() {
        mLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mLayoutParams!!.height = Utils.getStatusBarHeight(this)
        binding.layoutBeforeLand.viewStartliveBeforeLand.layoutParams = mLayoutParams
        binding.layoutBeforePort.viewStartliveBeforePort.layoutParams = mLayoutParams

        binding.layoutProcessing.rootlayoutStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).layoutParams = mLayoutParams


        binding.layoutBeforeLand.tvPrivacyStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvPrivacyStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforeLand.tvAdminStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvAdminStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG


        // With reverseLayout true and stackFromEnd, leaderboard avatars are laid out right to left
        // and anchored at the end of the row.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        layoutManager.stackFromEnd = true
        binding.layoutProcessing.layoutTop.rvLeaderboardTopStartliveProcessing.layoutManager = layoutManager
        leaderboardAdapter = LeaderboardAdapter(mContext, giftUser, false)
        // The popularity dialog is created on first use with the live id known at that moment, and
        // it is reused afterwards. Each opening refreshes it before showing it.
        leaderboardAdapter!!.setClickListener {
            if (bottomPopularityDialog == null)
                bottomPopularityDialog = BottomPopularityDialog(mContext, 0, liveBean?.data?.id
                        ?: -1)
            bottomPopularityDialog!!.reflesh()
            bottomPopularityDialog!!.show()
        }

        binding.layoutProcessing.layoutTop.rvLeaderboardTopStartliveProcessing.adapter = leaderboardAdapter

        barrageManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        barrageManager!!.isSmoothScrollbarEnabled = true
        binding.layoutProcessing.rvChatBottomStartliveProcessing.layoutManager = barrageManager
        binding.layoutProcessing.rvChatBottomStartliveProcessing.itemAnimator = DefaultItemAnimator()
        barrageAdapter = LiveBarrageAdapter(this)
        binding.layoutProcessing.rvChatBottomStartliveProcessing.adapter = barrageAdapter

        initListener()
        setCanEdit(true)
    }

    /**
     * The same two watcher instances serve all three title fields and all three bulletin fields,
     * so typing in any copy updates the hints and counters of every copy.
     */
    private fun initListener() {
        binding.glSurfaceViewStartlive.setListener(this)
        binding.layoutBeforeLand.tvTitleStartliveBeforeLand.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforePort.tvTitleStartliveBeforePort.addTextChangedListener(titleTextWatcher)
        binding.layoutCoverProcessing.tvTitleStartliveProcessing.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.addTextChangedListener(bulletinTextWatcher)
        binding.layoutBeforePort.etBulletinStartliveBeforePort.addTextChangedListener(bulletinTextWatcher)
        binding.layoutCoverProcessing.etBulletinStartliveProcessing.addTextChangedListener(bulletinTextWatcher)
    }


    /**
     * Locks or unlocks only the pre-live title, bulletin and cover views. showData(0) locks them
     * while a reservation countdown runs and unlocks them when the live is created.
     */
    private fun setCanEdit(canEdit: Boolean) {
        binding.layoutBeforePort.tvTitleStartliveBeforePort.isEnabled = canEdit
        binding.layoutBeforeLand.tvTitleStartliveBeforeLand.isEnabled = canEdit
        binding.layoutBeforePort.etBulletinStartliveBeforePort.isEnabled = canEdit
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.isEnabled = canEdit
        binding.layoutBeforePort.ivAddCoverStartliveBeforePort.isEnabled = canEdit
        binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.isEnabled = canEdit
        binding.layoutBeforePort.ivCoverStartliveBeforePort.isEnabled = canEdit
        binding.layoutBeforeLand.ivCoverStartliveBeforeLand.isEnabled = canEdit
    }

    /**
     * Dispatches on view id. Most actions come as a portrait and landscape id pair that shares one
     * branch. A null view or an unknown id does nothing.
     */
    fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.iv_address_startlive_before_port, R.id.iv_address_startlive_before_land, R.id.ll_location_success_startlive_before_port, R.id.ll_location_success_startlive_before_land ->
                if (openLocation) {
                    mHandler.sendEmptyMessage(BAIDU_LBS_FAIL)
                } else {
                    // Reading this property runs the permission check and the lookup. It is used
                    // for that side effect, not for a value.
                    actualLocation
                }
            R.id.iv_screen_startlive_before_port, R.id.iv_screen_startlive_before_land -> {
                hideKeyboard()
                changeScreen(this)
            }
            R.id.iv_switch_startlive_before_land, R.id.iv_switch_startlive_before_port -> switchCamera()

            R.id.iv_finish_startlive_before_port, R.id.iv_finish_startlive_before_land -> finish()

            // Opens a single-photo picker with cropping and upload. On a result, the first
            // entity's uploaded name becomes coverKey and its crop path becomes corverUrl. All
            // three cover slots then swap the add icon for the image.
            R.id.iv_add_cover_startlive_before_port, R.id.iv_add_cover_startlive_before_land, R.id.iv_cover_startlive_before_port, R.id.iv_cover_startlive_before_land, R.id.iv_add_cover_startlive_processing, R.id.iv_cover_startlive_processing -> PictureSelector.create().setChoosePicModel(0).setPhotoNum(1).setNeedCrop(true).setNeedUpToQiNiu(Position.LIVE).forResult { list ->
                if (list.size > 0) {
                    val entity = list[0] as FileEntity
                    coverKey = entity.fileResponse.name
                    corverUrl = entity.cropPath
                    Toast.makeText(mContext, "封面上传成功", Toast.LENGTH_SHORT).show()
                    binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
                    binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility = View.GONE
                    binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE

                    binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE

                    binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility = View.VISIBLE
                    Uri.parse(entity.cropPath)
                    QfImage.loadImage(binding.layoutBeforePort.ivCoverStartliveBeforePort, corverUrl?:"", ImageOptions.placeholder(R.color.color_666666).errorImage(R.color.color_666666).centerCrop().build())
                    QfImage.loadImage(binding.layoutBeforeLand.ivCoverStartliveBeforeLand, corverUrl?:"", ImageOptions.placeholder(R.color.color_666666).errorImage(R.color.color_666666).centerCrop().build())
                    QfImage.loadImage(binding.layoutCoverProcessing.ivCoverStartliveProcessing, corverUrl?:"", ImageOptions.placeholder(R.color.color_666666).errorImage(R.color.color_666666).centerCrop().build())
                } else {
                    Toast.makeText( mContext, "获取图片失败", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.iv_title_startlive_before_land -> {
                binding.layoutBeforeLand.tvTitleStartliveBeforeLand.isFocusable = true
            }
            R.id.iv_title_startlive_before_port -> {
                binding.layoutBeforePort.tvTitleStartliveBeforePort.isFocusable = true
            }
            R.id.ll_filter_startlive_before_port, R.id.ll_filter_startlive_before_land -> {

                // Flips the beauty filter. The labels and icons below read `filter` after the
                // flip. The landscape lines use negated conditions but produce the same result as
                // the portrait lines.
                switchFilter(!filter)

                binding.layoutBeforePort.tvFilterStartliveBeforePort.text = if (filter) "美颜关" else "美颜开"
                binding.layoutBeforeLand.tvFilterStartliveBeforeLand.text = if (!filter) "美颜开" else "美颜关"

                binding.layoutBeforePort.ivFilterStartliveBeforePort.setImageResource(if (filter) R.mipmap.ic_filter_off_white else R.mipmap.ic_filter)

                binding.layoutBeforeLand.ivFilterStartliveBeforeLand.setImageResource(if (!filter) R.mipmap.ic_filter else R.mipmap.ic_filter_off_white)

            }
            R.id.rl_start_startlive_before_land, R.id.rl_start_startlive_before_port -> {
                // Starting now clears startTime, so createLive sends an empty order time together
                // with optionType 0.
                optionType = 0
                startTime  = ""
                createLive()
            }
            R.id.iv_start_startlive_before_land, R.id.iv_start_startlive_before_port -> {
                isShowReserve = !isShowReserve;
                binding.layoutBeforeLand.rlReserveStartliveBeforeLand.visibility = if (isShowReserve) View.INVISIBLE else View.VISIBLE
                binding.layoutBeforePort.rlReserveStartliveBeforePort.visibility = if (isShowReserve) View.INVISIBLE else View.VISIBLE
            }
            R.id.rl_reserve_startlive_before_port, R.id.rl_reserve_startlive_before_land -> {
                // When both countdown texts are non-empty, a reservation is already pending and a
                // second one is refused.
                if (StartLiveUtil.isNoEmpty(
                                        binding.layoutBeforePort.tvCountdownTimePort.getText().toString()) && StartLiveUtil.isNoEmpty(
                                        binding.layoutBeforeLand.tvCountdownTimeLand.getText().toString())
                )
                    Toast.makeText(mContext, "您已经预约过了", Toast.LENGTH_LONG).show()
                else{
                    // optionType must be 1 before the picker opens, because its select callback
                    // calls createLive. createLive reads optionType to require and format the
                    // reservation time.
                    optionType = 1
                    reservetLive()
                }
            }
            R.id.rl_goods_startlive_before_port, R.id.rl_goods_startlive_before_land ->
                showGoodDialog()
            R.id.tv_privacy_startlive_before_port, R.id.tv_privacy_startlive_before_land ->
                IntentUtils.goServiceProvision(mContext)
            R.id.tv_admin_startlive_before_port, R.id.tv_admin_startlive_before_land ->
                StartLiveUtil.chatAdmin(this)
            R.id.iv_finish_top_startlive_processing ->
                showCloseLiveDialog()
            R.id.tv_music_close_top_startlive_processing_port, R.id.tv_music_close_top_startlive_processing_land -> {
                if (closeMusicDialog == null) {
                    closeMusicDialog = getDialog("music")
                }
                closeMusicDialog?.showInfo("确认关闭音乐", "继续播放音乐", "关闭音乐")
            }
            R.id.iv_play_music_top_startlive_processing_port, R.id.iv_play_music_top_startlive_processing_land -> {
                // With a headset, the stream-side audio is toggled and re-seeked to musicPostion.
                // For example, 45 becomes 45000. Without one, the local player is toggled instead.
                if (issHasHead) {
                    pauseOrPlayAudio()
                    seekMusic(musicPostion * 1000, AudioPlayerUtil.getDuration() * 1000)
                    updateMusicStatus(playAudio)
                } else {
                    if (AudioPlayerUtil.isPlaying()) {
                        AudioPlayerUtil.pausePlay()
                        updateMusicStatus(false)
                    } else {
                        AudioPlayerUtil.startPlay()
                        // If no position is stored but the player reports one, the player's value
                        // is kept, so resuming does not jump back to the start.
                        if (musicPostion == 0 && AudioPlayerUtil.getPosition() != 0)
                            musicPostion = AudioPlayerUtil.getPosition()
                        AudioPlayerUtil.setSeek(musicPostion)
                        // Message 102 reposts itself while no headset is present, so this one
                        // message starts a continuous progress refresh of the music dialog.
                        mHandler.sendEmptyMessage(102)
                        updateMusicStatus(true)
                    }
                }
            }
            R.id.rl_sound_effects_top_startlive_processing_port, R.id.rl_sound_effects_top_startlive_processing_land -> {
                if (bottomMenuDialog != null)
                    bottomMenuDialog!!.dismiss()
                if (bottomMusicDialog == null) {
                    bottomMusicDialog = BottomMusicDialog(mContext)
                    // The listener is attached once, when the dialog is created. The M bar seeks
                    // the music and the P bar sets the volume. For the local player, the volume
                    // value is scaled by 0.01, so 50 becomes 0.5f.
                    bottomMusicDialog!!.setProgressChange { id, v1, v2 ->
                        when (id) {
                            R.id.seekBarM_dialog_live_bottom_music -> {
                                if (issHasHead)
                                    seekMusic(v1, v2)
                                else {
                                    musicPostion = v1 / 1000
                                    AudioPlayerUtil.setSeek(musicPostion)
                                }
                            }
                            R.id.seekBarP_dialog_live_bottom_music ->
                                if (issHasHead)
                                    setVolume(v1)
                                else
                                    AudioPlayerUtil.setVolume(v1 * 0.01f)
                        }
                        // The listener lambda's result type is Unit, so the `when` expression must
                        // not be its last value.
                        Unit
                    }
                }

                // Without a headset, the bar is synced from the local player and the 102 refresh
                // loop starts. With a headset, the onProgress callback in setMusic feeds the bar
                // instead.
                if (!issHasHead) {
                    bottomMusicDialog!!.setSeekBarM(AudioPlayerUtil.getPosition() * 1000, AudioPlayerUtil.getDuration() * 1000)
                    mHandler.sendEmptyMessage(102)
                }
                bottomMusicDialog!!.show()
                if (isReset) {
                    isReset = false
                    bottomMusicDialog!!.setSeekBarP()
                }
            }
            R.id.rl_select_music_top_startlive_processing_port, R.id.rl_select_music_top_startlive_processing_land -> chooseMusic(1)
            R.id.iv_gift_bottom_startlive_processing -> {
                if (bottomPopularityDialog == null)
                    bottomPopularityDialog = BottomPopularityDialog(mContext, 0, liveBean?.data?.id
                            ?: -1)
                bottomPopularityDialog!!.reflesh()
                bottomPopularityDialog!!.show()
            }
            R.id.iv_share_bottom_startlive_processing -> {
                // Every missing share field falls back to "" and a missing live id falls back to
                // 0, so the dialog always gets a complete ShareEntity.
                var share: shareBean? = null
                if (liveBean?.data != null) {
                    share = liveBean?.data!!.share
                }
                CusShareDialog.CusShareBuilder(mContext, shareFrom).setHasCopy(true).build().showDialog(ShareEntity((liveBean?.data?.id ?: 0).toString(), share?.title ?: "", share?.url
                        ?: "", share?.content ?: "", share?.image ?: "", shareFrom, 1, share?.direct
                        ?: "", share?.url, null, ""), null)
            }
            R.id.iv_setting_bottom_startlive_processing -> {
                showBottomMenuDialog()
                // Opening the settings menu once hides its red dot for the rest of the session.
                binding.layoutProcessing.icDotBottomStartliveProcessing.visibility = View.GONE
            }
            R.id.iv_music_bottom_startlive_processing -> {
                // Only one background track can be added from this button. Switching tracks goes
                // through chooseMusic(1) from the music bar.
                if (!isShowMusic)
                    chooseMusic(0)
                else
                    Toast.makeText(mContext, "已添加背景音乐", Toast.LENGTH_SHORT).show()
            }
            R.id.iv_goods_bottom_startlive_processing -> {
                showGoodDialog()
            }
            R.id.iv_back_cover_startlive_processing -> {
                // Leaves the cover-edit panel without saving. The music bar is shown again only if
                // music is active, using the copy that matches the current orientation.
                binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.visibility = View.GONE
                binding.layoutProcessing.rootlayoutStartliveProcessing.visibility = View.VISIBLE

                if (isShowMusic) {
                    val isPort = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    binding.rlMusicTopStartliveProcessingPort.visibility = if (isPort) View.VISIBLE else View.GONE
                    binding.rlMusicTopStartliveProcessingLand.visibility = if (isPort) View.GONE else View.VISIBLE
                } else {
                    binding.rlMusicTopStartliveProcessingPort.visibility = View.GONE
                    binding.rlMusicTopStartliveProcessingLand.visibility = View.GONE
                }

            }
            // Saves the edited title, bulletin and cover of a live that is already running.
            R.id.rl_reserve_startlive_processing -> updateInfo()

            else -> {
            }
        }
    }

    /**
     * Mode 0 fills the setup form and handles reservation timing. Mode 1 fills the on-air panel.
     * Either mode opens the WebSocket once if none is open. With no data, it still connects, using
     * room_url "".
     */
    private fun showData(mType: Int) {
        liveBean?.data?.let { data ->
            liveId = data.id ?: -1
            when (mType) {
                0 -> {
                    corverUrl = data.cover
                    if (StartLiveUtil.isNoEmpty(corverUrl)) {
                        Uri.parse(corverUrl)
                        val isPort = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                        if (isPort) {
                            QfImage.loadImage(binding.layoutBeforePort.ivCoverStartliveBeforePort, corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).errorImage(R.color.color_666666).centerCrop().build())
                            binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE
                            binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
                        } else {
                            QfImage.loadImage(binding.layoutBeforeLand.ivCoverStartliveBeforeLand, corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).errorImage(R.color.color_666666).centerCrop().build())
                            binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE
                            binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
                        }
                    }
                    if (StartLiveUtil.isNoEmpty(data.title)) {
                        binding.layoutBeforePort.tvTitleStartliveBeforePort.setText(data.title)
                        binding.layoutBeforeLand.tvTitleStartliveBeforeLand.setText(data.title)
                        binding.layoutBeforePort.ivTitleStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.ivTitleStartliveBeforeLand.visibility = View.GONE
                    }
                    if (StartLiveUtil.isNoEmpty(data.introduce)) {
                        binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(data.introduce)
                        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(data.introduce)
                        binding.layoutBeforePort.numBulletinStartliveBeforePort.text = "${data.introduce?.length ?: 0}/60"
                        binding.layoutBeforeLand.numBulletinStartliveBeforeLand.text = "${data.introduce?.length ?: 0}/60"
                    }
                    if (StartLiveUtil.isNoEmpty(data.product_num) && "0" != data.product_num) {
                        val isPort = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                        if (isPort) {
                            binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = "${data.product_num}"
                            binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = View.VISIBLE
                        } else {
                            binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = "${data.product_num}"
                            binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = View.VISIBLE
                        }
                    }
                    startTime = data.start_time
                    // start_time is in seconds and the clock is in milliseconds. For example,
                    // start_time 120 s ahead gives countDown 120000 and starts the countdown. A
                    // past time, or a missing one (which counts as 0), gives a negative value and
                    // the live is created immediately.
                    val countDown = (data.start_time?.toLong() ?: 0L) * 1000L - System.currentTimeMillis()
                    if (countDown < 0L) {
                        binding.layoutBeforeLand.tvCountdownTimeLand.text = ""
                        binding.layoutBeforePort.tvCountdownTimePort.text = ""
                        binding.layoutBeforePort.rootlayutCountdownTimePort.visibility = View.GONE
                        binding.layoutBeforeLand.rootlayutCountdownTimeLand.visibility = View.GONE
                        optionType = 0
                        // The countdown has already passed, so the live is created as an immediate
                        // start. optionType 0 keeps liveSuc from returning to the reservation
                        // view.
                        createLive()
                        setCanEdit(true)
                    } else {
                        binding.layoutBeforePort.rootlayutCountdownTimePort.visibility = View.VISIBLE
                        binding.layoutBeforeLand.rootlayutCountdownTimeLand.visibility = View.VISIBLE
                        countTime = countDown
                        // Ticks once per second on a timer thread. Posting 101 puts the countdown
                        // update on the UI thread, and countFinish stops further posts.
                        countDownTimer = startTimer(1000, object : MsgLooper {
                            override fun startMsgLooper() {
                                if (!countFinish) {
                                    mHandler.sendEmptyMessage(101)
                                }
                            }
                        })
                        // The form stays locked while waiting for the reserved time, so the booked
                        // title and cover cannot be changed from here.
                        setCanEdit(false)
                    }
                }
                1 -> {
                    QfImageHelper.loadAvatar(binding.layoutProcessing.layoutTop.ivAvaterTopStartliveProcessing, Uri.parse(liveBean?.data?.user?.avatar), R.mipmap.icon_default_avatar_female)
                    binding.layoutProcessing.layoutTop.tvNameTopStartliveProcessing.text = data.user?.username
                    // setTv writes only when the raw value is non-empty, so a missing count leaves
                    // the previous text rather than showing "0在线".
                    setTv(data.online_num, binding.layoutProcessing.tvLineTopStartliveProcessing, (data.online_num
                            ?: "0") + "在线")
                    setTv(data.like_num, binding.layoutProcessing.tvLikeTopStartliveProcessing, (data.like_num
                            ?: "0") + "点赞")
                    setTv(data.view_num, binding.layoutProcessing.tvLookTopStartliveProcessing, (data.view_num
                            ?: "0") + "观看")
                    setTv(data.hot, binding.layoutProcessing.layoutTop.tvLeaderboardTopStartliveProcessing, data.hot
                            ?: "")
                    // Seeds the leaderboard from the server's gift users. Later gift events update
                    // it through giftUser.
                    leaderboardAdapter?.setList(data.gift?.users)
                    if (StartLiveUtil.isNoEmpty(data.product_num) && "0" != data.product_num) {
                        binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.visibility = View.VISIBLE
                        binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.text = data.product_num
                    }
                    corverUrl = data.cover
                    QfImage.loadImage(binding.layoutCoverProcessing.ivCoverStartliveProcessing, corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).errorImage(R.color.color_666666).centerCrop().build())
                    binding.layoutProcessing.tvBulletinBottomStartliveProcessing.text = if (StartLiveUtil.isNoEmpty(data.introduce)) "公告：" + data.introduce else ""
                    binding.layoutProcessing.tvBulletinBottomStartliveProcessing.visibility = if (StartLiveUtil.isNoEmpty(data.introduce)) View.VISIBLE else View.GONE
                }
            }
        }
        if (mWebSocket == null) {
            mWebSocket = WebSocketUtil.initWebSocket(liveBean?.data?.room_url
                    ?: "", mWebSocketListener)
        }
    }


    /**
     * Status 0 is success. Statuses 1 to 3 show a message dialog, and the last two also pass
     * permission data. isUpdateUrl is true only for the push-URL refresh that message 100 starts.
     */
    internal fun liveSuc(response: LiveEntity?, isUpdateUrl: Boolean) {
        when (response?.status) {
            0 -> {
                expireTime = response.push_stream_expire
                liveBean = response.live
                if (isUpdateUrl)
                    // On a refresh, oldDuration is reset to the seconds elapsed since the server
                    // start time. This restarts the expiry window that message 100 checks. For
                    // example, start_time 600 s ago gives oldDuration 600.
                    oldDuration = (System.currentTimeMillis() / 1000 - (liveBean?.data?.start_time
                            ?: "0").toLong()).toInt()
                // A reservation response goes back to showData(0), which recomputes the countdown
                // from the new start_time.
                if (optionType == 1) {
                    showData(0)
                } else {
                    push_stream = response.push_stream
                    // Only the first creation runs the 3-2-1 animation. A refresh keeps the stream
                    // running and only swaps the URL.
                    if (!isUpdateUrl) {
                        startLive()
                    }
                    showData(1)
                    // Both sessions get the new URL, so switching between camera and screen
                    // streaming keeps pushing to the current address.
                    updateUrl(push_stream ?: "")
                    updateScreenUrl(push_stream ?: "")
                    // Goods staged before going live are attached only on first creation. On a
                    // refresh, screen streaming is restarted if it was active.
                    if (!isUpdateUrl) {
                        addGoods()
                    } else if (isScreenStreaming) {
                        startScreenStreaming()
                    }
                }

            }
            1 -> StartLiveUtil.showLDialog(mContext, response.message ?: "")
            2 -> StartLiveUtil.showDialog(mContext, response.message
                    ?: "", 2, response.permission)
            3 -> StartLiveUtil.showDialog(mContext, response.message
                    ?: "", 3, response.permission)
        }
    }


    /**
     * Runs only if the authorization callback returns 1. It reads title and bulletin from the form
     * for the current orientation and refuses to continue with an empty title or, when reserving,
     * with no time chosen.
     */
    private fun createLive() {

        authorization(object : AuthenticationResultCallback {
            override fun authenticationResult(result: Int) {
                if (result == 1) {
                    val isPort = this@StartLiveActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    var title = ""
                    var bulletin = ""
                    if (isPort) {
                        if (!StartLiveUtil.isNoEmpty(
                                        binding.layoutBeforePort.tvTitleStartliveBeforePort.text.toString())
                        ) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
                            return
                        }
                        title = binding.layoutBeforePort.tvTitleStartliveBeforePort.text.toString()
                        bulletin = binding.layoutBeforePort.etBulletinStartliveBeforePort.text
                                .toString()
                        bulletin = if (StartLiveUtil.isNoEmpty(bulletin)) bulletin else ""
                    } else {
                        if (!StartLiveUtil.isNoEmpty(
                                        binding.layoutBeforeLand.tvTitleStartliveBeforeLand.text.toString())
                        ) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
                            return
                        }
                        title = binding.layoutBeforeLand.tvTitleStartliveBeforeLand.text.toString()
                        bulletin = binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text
                                .toString()
                        bulletin = if (StartLiveUtil.isNoEmpty(bulletin)) bulletin else ""
                    }
                    // Without an uploaded key, an existing cover URL is sent as the key, so a
                    // cover from the server is kept.
                    if (!StartLiveUtil.isNoEmpty(coverKey) && StartLiveUtil.isNoEmpty(corverUrl)) {
                        coverKey = corverUrl
                    }
                    var orderTime = ""
                    if (optionType == 1) {
                        if (!StartLiveUtil.isNoEmpty(startTime)) {
                            Toast.makeText( mContext, "请选择预约时间", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // startTime here is the picker's epoch milliseconds as a string, and it is
                        // formatted as yyyy-MM-dd HH:mm:ss for the server.
                        orderTime = DateUtils.timestampToStringFormat(startTime?.toLong(),"yyyy-MM-dd HH:mm:ss")
                    }
                    // Disables both start buttons and both reserve buttons, so a second tap cannot
                    // send a duplicate create request. onAfter enables them again.
                    binding.layoutBeforePort.rlStartStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.rlStartStartliveBeforeLand.isEnabled = false
                    binding.layoutBeforePort.rlReserveStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.rlReserveStartliveBeforeLand.isEnabled = false
                    showLoading("正在加载中...")
                    // A missing push device token is sent as an empty string.
                    val deviceToken = MyApplication.getUmengDeviceToken() ?: ""
                    RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java).createlive(
                                    create_live, title, coverKey ?: "", bulletin, locationCity
                    ?: "", address, longitude, latitude, optionType, orderTime, deviceToken
                            ).enqueue(object : QfCallback<BaseEntity<LiveEntity?>>() {
                                override fun onSuc(response: BaseEntity<LiveEntity?>?) {
                                    liveSuc(response?.data, false)
                                }

                                // Hides the spinner and enables again the four buttons disabled
                                // before the request.
                                override fun onAfter() {
                                    dialog?.dismiss()
                                    binding.layoutBeforePort.rlStartStartliveBeforePort.isEnabled = true
                                    binding.layoutBeforeLand.rlStartStartliveBeforeLand.isEnabled = true
                                    binding.layoutBeforePort.rlReserveStartliveBeforePort.isEnabled = true
                                    binding.layoutBeforeLand.rlReserveStartliveBeforeLand.isEnabled = true
                                }

                                override fun onOtherRet(response: BaseEntity<LiveEntity?>?, ret: Int) {
                                }

                                override fun onFail(call: Call<BaseEntity<LiveEntity?>?>?, t: Throwable?, httpcode: Int) {
                                }
                            })
                } else {
                    Toast.makeText(mContext, "请申请鉴权sdk", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    /**
     * The picker's range runs from today to 31 December of the current year. It shows month, day,
     * hour and minute columns. The chosen date becomes startTime in milliseconds, and createLive
     * is called with the optionType that the caller set to 1.
     */
    private fun reservetLive() {
        val instance = Calendar.getInstance()
        // 系统提供的Calendar.MONTH 从  0 - 11
        val startDate = Calendar.getInstance()
        // The indexed assignment calls Calendar.set(year, month, day), which changes only the
        // date. The current time of day is kept.
        startDate[instance[Calendar.YEAR], instance[Calendar.MONTH]] = instance[Calendar.DAY_OF_MONTH]
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 12 - 1 is December.
        endDate[instance[Calendar.YEAR], 12 - 1] = 31
        //时间选择器
        pvCustomTime = TimePickerBuilder(mContext, OnTimeSelectListener { date: Date?, v: View? ->  //选中事件回调
            if (date != null) {
                startTime = date.time.toString() + ""
                createLive()
            }
        })
                .setDate(instance)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_datetime, object : CustomListener {
                    override fun customLayout(v: View?) {

                        val tv_finish = v?.findViewById<TextView>(R.id.tv_finish)

                        val linearParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        if (this@StartLiveActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            // The wheel area is 300dp tall in portrait and 160dp in landscape, so
                            // the picker still fits on a landscape screen.
                            linearParams.height = DeviceUtils.dp2px(mContext, 300f)
                        } else {
                            linearParams.height = DeviceUtils.dp2px(mContext, 160f)
                        }
                        if (v != null) {
                            v.findViewById<LinearLayout>(R.id.timepicker)?.layoutParams = linearParams
                        }
                        //预约时间完成按钮
                        tv_finish?.setOnClickListener {
                            // returnData fires the OnTimeSelectListener above with the wheel's
                            // current date, and that listener starts createLive.
                            pvCustomTime?.returnData()
                            pvCustomTime?.dismiss()
                        }

                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(20)
                .setType(booleanArrayOf(false, true, true, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .build()
        pvCustomTime?.show()
    }

    /**
     * Asks the server for the current live again and routes the result through liveSuc with
     * isUpdateUrl true. That swaps the push URL without the start animation. Message 100 calls
     * this when the push URL nears expiry.
     */
    private fun refleshPushUrl() {
        RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java).looklive(view_live).enqueue(object : QfCallback<BaseEntity<LiveEntity?>>() {
            override fun onSuc(data: BaseEntity<LiveEntity?>?) {
                liveSuc(data?.data, true)
            }

            override fun onAfter() {
            }

            override fun onOtherRet(response: BaseEntity<LiveEntity?>?, ret: Int) {
            }

            override fun onFail(call: Call<BaseEntity<LiveEntity?>?>?, t: Throwable?, httpcode: Int) {
            }

        })
    }

    /**
     * Reads the goods staged before going live from the "goods" preference as a JSON array of
     * ints. For example, "[3,7]" becomes {3, 7}, which is sent with liveId. On success, both
     * staging keys are cleared. If nothing is staged, no request is made.
     */
    private fun addGoods() {
        var jsonGoodsList = SpUtils.getInstance().getString("goods", null)
        if (jsonGoodsList != null) {
            val goodsJA = JSONArray(jsonGoodsList)
            var goodsids = IntArray(goodsJA.length())
            for (i in 0 until goodsJA.length()) {
                goodsids[i] = goodsJA.getInt(i)
            }
            RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java).addgoods(add_live_goods, liveId, goodsids).enqueue(object : QfCallback<BaseEntity<String?>?>() {
                override fun onSuc(dataBaseEntity: BaseEntity<String?>?) {
                    SpUtils.getInstance().putString("goods", null)
                    SpUtils.getInstance().putString("goodsList", null)
                    if (bottomAddGoodsDialog != null) {
                        bottomAddGoodsDialog!!.setLiveId(liveId)
                        bottomAddGoodsDialog!!.reflesh()
                    }
                }

                override fun onAfter() {
                }

                override fun onOtherRet(response: BaseEntity<String?>?, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<String?>?>?, t: Throwable?, httpcode: Int) {
                }

            })
        }
    }

    /**
     * Requires a title. The bulletin is sent as "" when it is empty, and an empty coverKey is
     * replaced by corverUrl as in createLive.
     */
    private fun updateInfo() {
        if (!StartLiveUtil.isNoEmpty(
                        binding.layoutCoverProcessing.tvTitleStartliveProcessing.text.toString())
        ) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
            return
        }
        val title = binding.layoutCoverProcessing.tvTitleStartliveProcessing.text.toString()
        val bulletin = if (StartLiveUtil.isNoEmpty(
                        binding.layoutCoverProcessing.etBulletinStartliveProcessing.text
                                .toString())
        )
            binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString()
        else ""
        if (!StartLiveUtil.isNoEmpty(coverKey) && StartLiveUtil.isNoEmpty(corverUrl)) {
            coverKey = corverUrl
        }
        showLoading("正在加载中...")
        RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java)
                .updateliveinfo(update_live, title, coverKey ?: "", bulletin)
                .enqueue(object : QfCallback<BaseEntity<LiveEntity?>?>() {
                    override fun onSuc(liveInfo: BaseEntity<LiveEntity?>?) {
                        // The response's live replaces liveBean, and then the panel returns to
                        // on-air with the bulletin line rebuilt from the edit field.
                        liveBean = liveInfo?.data?.live
                        binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.visibility = View.GONE
                        binding.layoutProcessing.rootlayoutStartliveProcessing.visibility = View.VISIBLE
                        val haveBulletin = StartLiveUtil.isNoEmpty(
                                binding.layoutCoverProcessing.etBulletinStartliveProcessing.text
                                        .toString())
                        binding.layoutProcessing.tvBulletinBottomStartliveProcessing.visibility = if (haveBulletin) View.VISIBLE else View.GONE
                        binding.layoutProcessing.tvBulletinBottomStartliveProcessing.text = if (haveBulletin)
                            "公告：" + binding.layoutCoverProcessing.etBulletinStartliveProcessing.text
                        else ""
                    }

                    override fun onAfter() {
                        if (dialog!=null) {
                            dialog?.dismiss()
                        }
                    }

                    override fun onOtherRet(t: BaseEntity<LiveEntity?>?, ret: Int) {

                    }

                    override fun onFail(call: Call<BaseEntity<LiveEntity?>?>?, t: Throwable?, httpcode: Int) {
                    }


                })
    }

    /**
     * Hides both setup forms right away. One second later, the countdown overlay appears and the
     * 3-2-1 animation begins.
     */
    private fun startLive() {
        binding.layoutBeforePort.rootlayoutStartliveBeforePort.visibility = View.GONE
        binding.layoutBeforeLand.rootlayoutStartliveBeforeLand.visibility = View.GONE
        mHandler.postDelayed({
            binding.tvCountTimerStartliveBefore.visibility = View.VISIBLE
            countDownAnim()
        }, 1000)

    }

    /**
     * Shows the current number and animates it for one second, then decrements and recurses. For
     * example, 3, then 2, then 1. When the value reaches 0, the on-air panel appears. If the
     * camera session has not reported ready, neither streaming nor the duration timer starts here.
     */
    private fun countDownAnim() {
        binding.tvCountTimerStartliveBefore.text = liveDownTime.toString()
        StartLiveUtil.addAnimation(binding.tvCountTimerStartliveBefore, 1000, object : StartLiveUtil.AnimationEndListener {
            override fun animationEnd() {
                liveDownTime--
                if (liveDownTime > 0)
                    countDownAnim()
                else {
                    binding.tvCountTimerStartliveBefore.visibility = View.GONE
                    binding.layoutProcessing.rootlayoutStartliveProcessing.visibility = View.VISIBLE
                    if (mIsReady) {
                        LogUtils.i("===push_stream", "start streaming")
                        startStreaming()
                        // Elapsed seconds since the server start time become both the refresh
                        // baseline and the first value of the shown duration, so earlier time on
                        // air is counted.
                        oldDuration = (System.currentTimeMillis() / 1000 - (liveBean?.data?.start_time
                                ?: "0").toLong()).toInt()
                        time = oldDuration
                        // Ticks once per second and posts message 100, which advances the duration
                        // and checks whether the push URL is about to expire.
                        mTimer = startTimer(1000, object : MsgLooper {
                            override fun startMsgLooper() {
                                mHandler.sendEmptyMessage(100)
                            }
                        })
                    }
                }
            }

        })
    }

    /**
     * 选择音乐
     */
    private fun chooseMusic(mtype: Int) {//0添加背景音乐1切换背景音乐
        // The chooser opens in edit mode when a song is already set, and it is given the current
        // MusicModel.
        isEdit = oldMusic != null

        ChooseMusicActivity.Instance.navToActivity(mContext, isEdit, oldMusicModel, Position.LIVE, object : GetDataListener<SongEntity> {
            override fun getData(data: SongEntity?) {//选择返回结果
                if (data != null) {
                    musicPostion = 0
                    // When switching tracks, both playback paths are stopped before the new file
                    // is loaded, so two songs never overlap.
                    if (mtype == 1) {
                        stopAudio()
                        AudioPlayerUtil.stopPlay()
                    }
                    oldMusic = data.filePath
                    oldMusicModel = MusicModel()
                    oldMusicModel?.name = data.title
                    oldMusicModel?.url = oldMusic

                    // The same title and singer go to both the portrait and the landscape music
                    // bars. Only the one for the current orientation is shown.
                    binding.tvMusicnameTopStartliveProcessingPort.text = "" + data.title
                    binding.tvMusicnameTopStartliveProcessingLand.text = "" + data.title
                    binding.tvMusicAuthorTopStartliveProcessingPort.text = "歌手：" + data.singer
                    binding.tvMusicAuthorTopStartliveProcessingLand.text = "歌手：" + data.singer
                    setMusic(mtype, data.filePath)

                }
            }

        })
    }


    /**
     * Loads the file into both the local player and the stream-side audio. It then starts one path
     * depending on the headset: the stream side at volume 50, or the local player. The music bar
     * is shown only if that path reports playing, and otherwise a failure toast appears.
     */
    private fun setMusic(type: Int, path: String) {
        AudioPlayerUtil.init(path)
        val listener = object : AudioMixListener {
            override fun onStatusChanged() {
                // Keeps the play and pause icon in step when the stream-side player changes state.
                updateMusicStatus(playAudio)
            }

            override fun onProgress(pro: Long, max: Long) {
                // Stored as the progress value divided by 1000, for example 45000 becomes 45. The
                // dialog bar is updated only while it is visible.
                musicPostion = (pro / 1000).toInt()
                if (bottomMusicDialog != null && bottomMusicDialog!!.isShowing) {
                    bottomMusicDialog!!.setSeekBarM(pro.toInt(), max.toInt())
                }
            }
        }
        setAudioFile(path, true, listener)
        val isPlaying: Boolean
        if (issHasHead) {
            pauseOrPlayAudio()
            setVolume(50)
            isPlaying = playAudio
        } else {
            AudioPlayerUtil.startPlay()
            isPlaying = AudioPlayerUtil.isPlaying()
        }
        if (isPlaying) {
            isShowMusic = true
            val isPort = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            binding.rlMusicTopStartliveProcessingPort.visibility = if (isPort) View.VISIBLE else View.GONE
            binding.rlMusicTopStartliveProcessingLand.visibility = if (isPort) View.GONE else View.VISIBLE
        } else {
            Toast.makeText(mContext, if (type == 0) "播放背景音乐失败" else "切换背景音乐播放失败", Toast.LENGTH_SHORT).show()
        }
        updateMusicStatus(isPlaying)
    }

    /**
     * Every call shows a toast as well as updating both icons. This includes calls made from the
     * stream-side status callback.
     */
    private fun updateMusicStatus(isPlaying: Boolean) {
        Toast.makeText(mContext, if (isPlaying) "正在播放背景音乐" else "背景音乐已暂停", Toast.LENGTH_SHORT).show()
        binding.ivPlayMusicTopStartliveProcessingPort.setImageResource(if (isPlaying) R.mipmap.play_music else R.mipmap.pause_music)
        binding.ivPlayMusicTopStartliveProcessingLand.setImageResource(if (!isPlaying) R.mipmap.pause_music else R.mipmap.play_music)
    }

    private var bottomAddGoodsDialog: BottomAddGoodsDialog? = null

    var livingDialog: Custom2btnDialog? = null
    /**
     * Creates the settings menu on first use. Each choice dismisses the menu first, then runs its
     * action. The current orientation is passed in on every opening.
     */
    private fun showBottomMenuDialog() {
        if (bottomMenuDialog == null) {
            bottomMenuDialog = BottomMenuDialog(mContext)
            bottomMenuDialog!!.setOnMenuClickListener { id ->
                bottomMenuDialog?.dismiss()
                when (id) {
                    R.id.ll_fengmian_bottom_menu -> {
                        // Hides the on-air panel and music bars and opens the cover-edit panel,
                        // prefilled from liveBean. The cover slot shows the image if one is set,
                        // and otherwise the add icon.
                        binding.layoutProcessing.rootlayoutStartliveProcessing.visibility = View.GONE
                        binding.rlMusicTopStartliveProcessingPort.visibility = View.GONE
                        binding.rlMusicTopStartliveProcessingLand.visibility = View.GONE
                        binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.visibility = View.VISIBLE
                        binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).layoutParams = mLayoutParams
                        binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility = if (StartLiveUtil.isNoEmpty(corverUrl)) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility = if (StartLiveUtil.isNoEmpty(corverUrl)) View.GONE else View.VISIBLE

                        //用liveBean回填标题和公告
                        if (StartLiveUtil.isNoEmpty(liveBean?.data?.title)) {
                            binding.layoutCoverProcessing.tvTitleStartliveProcessing.setText(liveBean?.data?.title)
                            binding.layoutCoverProcessing.ivTitleStartliveProcessing.visibility = View.GONE
                        }
                        binding.layoutCoverProcessing.etBulletinStartliveProcessing.setText(if (StartLiveUtil.isNoEmpty(liveBean?.data?.introduce)) liveBean?.data?.introduce else "")
                        binding.layoutCoverProcessing.numBulletinStartliveProcessing.setText(if (StartLiveUtil.isNoEmpty(liveBean?.data?.introduce)) binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.length.toString() + "/60" else "0/60")

                        val isPort = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                        binding.layoutCoverProcessing.psapceTitleStartliveProcessing.visibility = if (isPort) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.psapceBulletinStartliveProcessing.visibility = if (isPort) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.psapceReserveStartliveProcessing.visibility = if (isPort) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).visibility = if (!isPort) View.GONE else View.VISIBLE

                    }
                    R.id.ll_mirror_live_camera_bottom_menu ->
                        setMirror(!isMirror)
                    R.id.ll_voice_camera_bottom_menu ->
                        switchMute(!mute)
                    R.id.ll_filter_camera_bottom_menu ->
                        switchFilter(!filter)
                    R.id.ll_screen_bottom_menu -> {
                        hideKeyboard()
                        changeScreen(this@StartLiveActivity)
                    }
                    R.id.ll_screen_live_camera_bottom_menu -> {
                        // Going to screen streaming shows the warning, pauses the camera, stops
                        // its stream, then starts screen capture. Going back reverses this and
                        // resumes the camera before the screen stream stops.
                        if (screenIsReady) {
                            if (isScreenStreaming) {
                                binding.layoutProcessing.screenWarningLayout.visibility = View.GONE

                                resume()

                                stopScreenStreaming()

                                startStreaming()
                            } else {

                                binding.layoutProcessing.screenWarningLayout.visibility = View.VISIBLE

                                pause()

                                stopStreaming()

                                startScreenStreaming()
                            }
                            bottomMenuDialog?.changeScreenStreaming()
                        } else {
                            Toast.makeText(mContext, "需要在READY状态之后才能开始屏幕直播！！！", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Toggles `splash` to the opposite of its current value.
                    R.id.ll_splash_bottom_menu ->
                        if (splash) {
                            switchSplash(false)
                        } else {
                            switchSplash(true)
                        }
                    R.id.ll_switch_camera_bottom_menu -> {
                        // Camera switching is refused during screen streaming.
                        if (isScreenStreaming) {
                            Toast.makeText(mContext, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                        } else {
                            switchCamera()
                            // After one second, mirroring is reapplied from the "liveCamera"
                            // preference and the current mirror state. The menu's mirror toggle is
                            // then set to the opposite value.
                            mHandler.postDelayed({
                                if (SpUtils.getInstance().getInt("liveCamera", 0) == 1 && isMirror) {
                                    setMirror(true)
                                    bottomMenuDialog?.changeMirror(false)
                                } else {
                                    setMirror(false)
                                    bottomMenuDialog?.changeMirror(true)
                                }
                            }, 1000)
                        }
                    }
                }
            }
        }
        bottomMenuDialog?.currentScreen(resources?.configuration?.orientation
                ?: Configuration.ORIENTATION_PORTRAIT)
        bottomMenuDialog?.show()
    }


    /**
     * The goods dialog is created once with the live id known at that moment. Its count callback
     * writes the number to all three badges when it is positive, and hides them all at 0.
     */
    private fun showGoodDialog() {
        if (bottomAddGoodsDialog == null) {
            bottomAddGoodsDialog = BottomAddGoodsDialog(mContext, 0, liveBean?.data?.id
                    ?: -1)
            bottomAddGoodsDialog!!.setGoodsNum(object : BottomAddGoodsDialog.GoodsNum {
                override fun getGoodsNum(goodsNum: Int) {
                    if (goodsNum > 0) {
                        binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = goodsNum.toString()
                        binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = goodsNum.toString()
                        binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.text = goodsNum.toString()
                    }
                    binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = if (goodsNum > 0) View.VISIBLE else View.GONE
                    binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = if (goodsNum > 0) View.VISIBLE else View.GONE
                    binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.visibility = if (goodsNum > 0) View.VISIBLE else View.GONE
                }

            })
        }

        bottomAddGoodsDialog?.show()
    }

    /**
     * 关闭音乐、退出直播、直播中、定位 dialog
     */
    private fun getDialog(type: String): Custom2btnDialog {
        val dialog = Custom2btnDialog(this, R.style.DialogTheme)
        if ("music" == type || "closelive" == type || "living" == type) {
            dialog.contentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            dialog.cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm))
            if ("living" != type) {
                dialog.okButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            dialog.okButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm))
        }

        dialog.cancelButton.setOnClickListener {
            dialog.dismiss()
            when (type) {
                "music" -> {
                    // Closing music stops both playback paths and clears the song, so the next
                    // music button tap adds a track again instead of showing "already added".
                    stopAudio()
                    AudioPlayerUtil.stopPlay()
                    isShowMusic = false
                    oldMusic = null
                    oldMusicModel = null
                    binding.rlMusicTopStartliveProcessingPort.visibility = View.GONE
                    binding.rlMusicTopStartliveProcessingLand.visibility = View.GONE
                }
                "living" -> finish()
            }
        }
        dialog.okButton.setOnClickListener {
            dialog.dismiss()
            when (type) {
                "closelive" -> {
                    // Marks the close as the host's own, so an admin-close event that follows does
                    // not toast or call finishLive again.
                    isUserClose = true
                    finishLive(false)
                }
                "living" -> finishLive(true)
                "location" -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }

        return dialog
    }

    /**
     * 退出直播 dialog
     */
    private fun showCloseLiveDialog() {
        if (closeLiveDialog == null) {
            closeLiveDialog = getDialog("closelive")
        }
        closeLiveDialog?.showInfo("观众正在赶来的路上哦\n确认关闭直播吗", "结束直播", "继续直播")
    }

    /**
     * Taps are consumed for focus only after the camera session is ready. Before that, the event
     * is not handled.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        if (mIsReady) {
            singleTapUp(e, binding.liveFocus.focusLayout, binding.liveFocus.focusView)
            return true
        }
        return false
    }

    internal var isShowMusic = false



    private var headsetPlugReceiver: HeadsetPlugReceiver? = null

    /**
     * Listens for the headset plug broadcast. onDestroy unregisters it.
     */
    private fun registerHeadsetPlugReceiver() {
        headsetPlugReceiver = HeadsetPlugReceiver()

        val filter = IntentFilter()

        filter.addAction("android.intent.action.HEADSET_PLUG")

        registerReceiver(headsetPlugReceiver, filter)
    }

    /**
     * 检测是否插入耳机监听器
     */
    inner class HeadsetPlugReceiver : BroadcastReceiver() {
        /**
         * On unplug, music that the stream side was playing is stopped there and continued on the
         * local player from musicPostion. On plug-in, music that the local player was playing is
         * moved to the stream side at the same position.
         */
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent != null && intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    LogUtils.i("===", "headset not connected")
                    issHasHead = false
                    if (isShowMusic) {
                        if (playAudio) {
                            pauseOrPlayAudio()
                            AudioPlayerUtil.startPlay()
                            // Starts the 102 loop that keeps the dialog's bar in step with the
                            // local player.
                            mHandler.sendEmptyMessage(102)
                        }
                        AudioPlayerUtil.setSeek(musicPostion)
                    }
                } else if (intent.getIntExtra("state", 0) == 1) {
                    LogUtils.i("===", "headset  connected")
                    issHasHead = true
                    if (isShowMusic) {
                        if (AudioPlayerUtil.isPlaying()) {
                            musicPostion = AudioPlayerUtil.getPosition()
                            AudioPlayerUtil.pausePlay()
                            pauseOrPlayAudio()
                            seekMusic(musicPostion * 1000, AudioPlayerUtil.getDuration() * 1000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses one ProgressDialog and only changes its message. Any exception while creating or
     * showing it is printed and ignored.
     */
    private fun showLoading(msg: String) {
        try {
            if (dialog == null) {
                dialog = ProgressDialog(this)
                dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
            dialog!!.let {
                dialog?.setMessage(msg)
                dialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal var dialog: ProgressDialog? = null

    /**
     * 获取当前位置
     */
    private val actualLocation: Unit
        get() {
            PermissionUtil.checkGpsPermissionWithCallBack(this as Activity, object : PermissionUtil.GpsPerssionCallBackListener {
                override fun hasPermission() {
                    startLocation()
                }

                override fun noPermission() {
                    mHandler.sendEmptyMessage(BAIDU_LBS_FAIL)
                    //地理位置权限未开启
                    showLocationDialog()
                }
            })
        }

    /**
     * Address and coordinates are stored directly. The city travels in a Message bundle so that
     * the UI is updated by mHandler. A null result or an error clears the location and offers the
     * settings dialog.
     */
    private fun startLocation() {
        MapProviderManager.getiMapServiceProvider().getLocation(this, object : LocationListener {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (resultEntity != null) {
                    address = resultEntity.address
                    longitude = resultEntity.longitude
                    latitude = resultEntity.latitude
                    val lm = Message()
                    val bundle = Bundle()
                    bundle.putString("LOCATION_CITY", resultEntity.city)
                    lm.data = bundle
                    lm.what = BAIDU_LBS_SUCCESS
                    mHandler.sendMessage(lm)
                } else {
                    mHandler.sendEmptyMessage(BAIDU_LBS_FAIL)
                    showLocationDialog()
                }
            }

            override fun locationError(errorMessage: String?) {
                mHandler.sendEmptyMessage(BAIDU_LBS_FAIL)
                showLocationDialog()
            }
        })
    }


    /**
     * Reuses the "location" dialog. Its OK action opens the system location settings.
     */
    private fun showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = getDialog("location")
        }
        locationDialog?.showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消")
    }

    /**
     * Hides the keyboard for the focused view unless the window's soft input mode is already
     * STATE_HIDDEN. If nothing has focus, nothing happens.
     */
    private fun hideKeyboard() {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (this.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Set by the camera session's state 1 and cleared in onStop. It gates the first streaming
     * start after the countdown and tap-to-focus.
     */
    private var mIsReady = false

    /**
     * 标题监听器
     */
    val titleTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            binding.layoutBeforePort.ivTitleStartliveBeforePort.visibility = if (length > 0) View.GONE else View.VISIBLE
            binding.layoutBeforeLand.ivTitleStartliveBeforeLand.visibility = if (length > 0) View.GONE else View.VISIBLE

            binding.layoutCoverProcessing.ivTitleStartliveProcessing.visibility = if (length > 0) View.GONE else View.VISIBLE
        }

    }

    /**
     * 公告监听器
     */
    val bulletinTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            binding.layoutBeforeLand.numBulletinStartliveBeforeLand.text = "$length/60"
            binding.layoutBeforePort.numBulletinStartliveBeforePort.text = "$length/60"

            binding.layoutCoverProcessing.numBulletinStartliveProcessing.text = "$length/60"
        }
    }

    /**
     * Sends the stop request only when the on-air panel is showing and no close has succeeded yet,
     * or when reopening. On success, a normal close marks closeSuccess and leaves. A reopen stays
     * on the page.
     */
    internal fun finishLive(isReOpen: Boolean) {
        if ((binding.layoutProcessing.rootlayoutStartliveProcessing.visibility == View.VISIBLE && !closeSuccess) || isReOpen)
            RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java).deletelive(stop_live).enqueue(object : QfCallback<BaseEntity<String?>?>() {
                override fun onSuc(response: BaseEntity<String?>?) {
                    if (!isReOpen) {
                        closeSuccess = true
                        finish()
                    }
                }

                override fun onAfter() {
                }

                override fun onOtherRet(response: BaseEntity<String?>?, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<String?>?>?, t: Throwable?, httpcode: Int) {
                }
            })

    }

    /**
     * Clears staged goods, releases both sessions, cancels both timers and removes pending
     * countdown messages. Exceptions are printed so that super.finish always runs. onDestroy calls
     * this again.
     */
    override fun finish() {
        try {
            SpUtils.getInstance().putString("goods", null)
            SpUtils.getInstance().putString("goodsList", null)
            destory()
            screenStreamingRelease()
            mTimer?.cancel()
            mTimer = null
            countDownTimer?.cancel()
            countDownTimer = null
            countFinish = true
            mHandler.removeMessages(101)
            isExit = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.finish()
    }

    /**
     * While on air, back asks for confirmation. From cover editing, back returns to the on-air
     * panel. Otherwise, the activity closes.
     */
    override fun onBackPressed() {
        if (binding.layoutProcessing.rootlayoutStartliveProcessing.visibility == View.VISIBLE) {
            showCloseLiveDialog()
        } else if (binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.visibility = View.GONE
            binding.layoutProcessing.rootlayoutStartliveProcessing.visibility = View.VISIBLE
        } else
            super.onBackPressed()
    }

    /**
     * Relies on the activity handling orientation changes itself, so state survives the change and
     * portOrLand only rearranges views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPort = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        portOrLand(isPort)
    }

    /**
     * Shows the setup form for the new orientation unless the on-air panel is up, and copies title
     * and bulletin over from the other copy. The chat list is 180dp tall in portrait and 120dp in
     * landscape.
     */
    private fun portOrLand(isPort: Boolean) {
        val layoutParams = binding.layoutProcessing.rvChatBottomStartliveProcessing.layoutParams
        val marginView = binding.layoutProcessing.rootlayoutStartliveProcessing.findViewById<View>(R.id.view_margintop_startlive_processing)
        marginView?.visibility = if (isPort) View.VISIBLE else View.GONE
        if (binding.layoutProcessing.rootlayoutStartliveProcessing.visibility == View.VISIBLE) {

            binding.layoutBeforePort.rootlayoutStartliveBeforePort.visibility = View.GONE
            binding.layoutBeforeLand.rootlayoutStartliveBeforeLand.visibility = View.GONE
        } else {
            binding.layoutBeforePort.rootlayoutStartliveBeforePort.visibility = if (isPort) View.VISIBLE else View.GONE
            binding.layoutBeforeLand.rootlayoutStartliveBeforeLand.visibility = if (isPort) View.GONE else View.VISIBLE

        }
        if (isShowMusic) {

            binding.rlMusicTopStartliveProcessingPort.visibility = if (isPort) View.VISIBLE else View.GONE
            binding.rlMusicTopStartliveProcessingLand.visibility = if (isPort) View.GONE else View.VISIBLE
        }
        if (binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.findViewById<View>(R.id.psapce_title_startlive_processing).visibility = if (isPort) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.findViewById<View>(R.id.psapce_bulletin_startlive_processing).visibility = if (isPort) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.findViewById<View>(R.id.psapce_reserve_startlive_processing).visibility = if (isPort) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.rootlayoutCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).visibility = if (!isPort) View.GONE else View.VISIBLE

        }
        if (isPort) {
            binding.layoutBeforePort.tvTitleStartliveBeforePort.setText(binding.layoutBeforeLand.tvTitleStartliveBeforeLand.text.toString())
            binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString())
        } else {
            binding.layoutBeforeLand.tvTitleStartliveBeforeLand.setText(binding.layoutBeforePort.tvTitleStartliveBeforePort.text.toString())
            binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString())
        }
        layoutParams.height = if (isPort) DeviceUtils.dp2px(mContext, 180f) else DeviceUtils.dp2px(mContext, 120f)
        binding.layoutProcessing.rvChatBottomStartliveProcessing.layoutParams = layoutParams
    }


    /**
     * For request code 124, a first grant starts the lookup. A denial or an empty result clears
     * the location. Other codes go to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 124) {
            if (grantResults.isNotEmpty() && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                startLocation()
            } else {
                mHandler.sendEmptyMessage(BAIDU_LBS_FAIL)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Created on the UI thread, so timer ticks and location results posted here update views
     * safely. Messages 100 to 102 are the timer, countdown and music codes noted below.
     */
    internal val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                BAIDU_LBS_SUCCESS -> {//定位成功
                    openLocation = true
                    locationCity = msg.data.getString("LOCATION_CITY")
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.GONE

                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.VISIBLE

                    binding.layoutBeforeLand.tvAddressStartliveBeforeLand.text = locationCity
                    binding.layoutBeforePort.tvAddressStartliveBeforePort.text = locationCity
                }
                BAIDU_LBS_FAIL -> {//定位失败
                    openLocation = false
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.VISIBLE

                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.GONE

                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.setImageResource(R.mipmap.location_startlive_off)
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.setImageResource(R.mipmap.location_startlive_off)

                    locationCity = ""
                    address = ""
                    longitude = 0.0
                    latitude = 0.0
                    binding.layoutBeforeLand.tvAddressStartliveBeforeLand.text = ""
                    binding.layoutBeforePort.tvAddressStartliveBeforePort.text = ""
                }
                100 -> {//直播计时，临近推流地址过期时刷新
                    time += 1
                    duration = getTime(time * 1000)
                    binding.layoutProcessing.layoutTop.tvDurationTopStartliveProcessing.text = duration
                    // Refreshes when the seconds since the last baseline, plus 10, reach
                    // expireTime. For example, with expireTime 3600 and oldDuration 600, the
                    // refresh starts at time 4190. It repeats each tick until the response resets
                    // oldDuration.
                    if (time - oldDuration + 10 >= (expireTime ?: "0").toLong()) {
                        refleshPushUrl()
                    }
                }

                101 -> {//预约开播倒计时
                    // Counts down by one second and formats the remaining time. For example,
                    // 3725000 ms shows "01:02:05". At zero or below, it stops the timer, clears
                    // the display and creates the live as an immediate start.
                    countTime = (countTime ?: 0L) - 1000
                    val countDownText = if ((countTime ?: 0L) > 0) {
                        DurationFormatUtils.formatDuration((countTime ?: 0L), "HH:mm:ss")
                    } else {
                        "00:00:00"
                    }
                    binding.layoutBeforePort.tvCountdownTimePort.setText(countDownText)
                    binding.layoutBeforeLand.tvCountdownTimeLand.setText(countDownText)
                    if ((countTime ?: 0L) <= 0) {
                        countDownTimer?.cancel()
                        countFinish = true
                        binding.layoutBeforeLand.tvCountdownTimeLand.setText("")
                        binding.layoutBeforePort.tvCountdownTimePort.setText("")
                        binding.layoutBeforePort.rootlayutCountdownTimePort.setVisibility(View.GONE)
                        binding.layoutBeforeLand.rootlayutCountdownTimeLand.setVisibility(View.GONE)
                        optionType = 0
                        createLive()
                    }
                }
                102 -> {//刷新背景音乐进度
                    // Does nothing if the music dialog has never been created. Without a headset,
                    // it reposts itself with no delay, so the bar keeps following the local
                    // player.
                    bottomMusicDialog?.run {
                        setSeekBarM(AudioPlayerUtil.getPosition() * 1000, AudioPlayerUtil.getDuration() * 1000)
                        if (!issHasHead)
                            this@StartLiveActivity.mHandler.sendEmptyMessage(102)
                    }

                }
                else -> {}
            }
        }
    }


    /**
     * Camera preview resumes unless screen streaming is in progress. The screen is kept on while
     * in front, and the WebSocket retry budget is reset.
     */
    override fun onResume() {
        super.onResume()
        if (!isScreenStreaming)
            resume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (retryCount != 5)
            retryCount = 5
    }

    /**
     * Clears readiness and pauses the camera. If the live is on air and the app has left the
     * foreground, a notification is posted so the host can return.
     */
    override fun onStop() {
        super.onStop()
        mIsReady = false
        pause()
        if (binding.layoutProcessing.rootlayoutStartliveProcessing.visibility == View.VISIBLE && !EasyUtils.isAppRunningForeground(this)) {
            StartLiveUtil.sendNotify(this)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Releases the bus, the receiver and the local player, closes the socket without reconnecting,
     * then runs finish cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        unregisterReceiver(headsetPlugReceiver)
        AudioPlayerUtil.release()
        closeWebSocket(false)
        finish()
    }


    private var mWebSocket: WebSocket? = null
    /**
     * onOpen resets the retry budget, onFailure reconnects, and onMessage passes text frames to
     * WebSocketUtil.handleMsg.
     */
    val mWebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (retryCount != 5)
                retryCount = 5
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            LogUtils.i("=====", code.toString() + "\n" + reason)
        }


        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            closeWebSocket(true)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            WebSocketUtil.handleMsg(text)
        }
    }

    /**
     * Closes with code 1000. When isReCon is set, it opens a new socket as long as the budget
     * allows. For example, a budget of 5 permits five reconnects in a row if none of them open.
     */
    fun closeWebSocket(isReCon: Boolean) {
        mWebSocket?.close(1000, "bye")
        if (!isReCon) {
            mWebSocket = null
        } else {
            if (retryCount > 0) {
                mWebSocket = WebSocketUtil.initWebSocket(liveBean?.data?.room_url
                        ?: "", mWebSocketListener)
                retryCount--
            }
        }
    }


    /**
     * Handles only events for this live's room_id. Status 2 means an admin closed the live: it
     * toasts and stops, unless the host closed it or the finish screen is already on top. Status 1
     * refreshes counters, the bulletin and the goods count.
     */
    fun onEvent(event: LiveOtherEntity?) {
        event?.also {
            if (it.room_id.equals(liveBean?.data?.room_id)) {
                runOnUiThread {
                    when (it.status) {
                        2 -> if (!isUserClose) {
                            if (ApplicationUtils.getTopActivity() is LiveLookFinishActivity)
                                return@runOnUiThread
                            Toast.makeText(this, "您的直播被后台管理员关闭了", Toast.LENGTH_LONG).show()
                            finishLive(false)
                            return@runOnUiThread
                        }
                        1 -> {
                            setTv(it.hot, binding.layoutProcessing.layoutTop.tvLeaderboardTopStartliveProcessing, it.hot
                                    ?: "")

                            setTv(it.online_num, binding.layoutProcessing.tvLineTopStartliveProcessing, (it.online_num
                                    ?: "0") + "在线")

                            setTv(it.like_num, binding.layoutProcessing.tvLikeTopStartliveProcessing, (it.like_num
                                    ?: "0") + "点赞")

                            setTv(it.view_num, binding.layoutProcessing.tvLookTopStartliveProcessing, (it.view_num
                                    ?: "0") + "观看")
                            if (StartLiveUtil.isNoEmpty(it.introduce)) {
                                // The new bulletin is also written into liveBean, so the
                                // cover-edit panel is prefilled with it the next time it opens.
                                liveBean?.data?.introduce = it.introduce

                                binding.layoutProcessing.tvBulletinBottomStartliveProcessing.text = "公告：" + it.introduce

                                binding.layoutProcessing.tvBulletinBottomStartliveProcessing.visibility = View.VISIBLE
                            }

                            if (StartLiveUtil.isNoEmpty(it.product_num) && "0" != it.product_num) {
                                binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.text = it.product_num

                                binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.visibility = View.VISIBLE
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Writes the prepared text only when the raw value is non-empty. This lets callers pass text
     * built with defaults without overwriting good values with them.
     */
    private fun setTv(data: String?, tv: TextView, s: String) {
        if (StartLiveUtil.isNoEmpty(data)) {
            tv.text = s
        }

    }

    /**
     * Adds a chat line only while on air and for this room. It skips the host's own messages
     * (matching non-null uid) and any id already in the barrage list.
     */
    fun onEvent(bulletEntity: LiveBulletEntity?) {
        bulletEntity?.run {
            if (binding.layoutProcessing.rootlayoutStartliveProcessing.visibility ==
                    View.VISIBLE) {
                if (this.room_id == liveBean?.data?.room_id) {

                    if (!(UserDataUtils.getInstance().uid == this.user?.uid
                                    && this.user?.uid != null))
                        if (!WebSocketUtil.isCheckExist(this.id, barrageAdapter?.getList())) {
                            var barrageBean = StartLiveUtil.getBarrage(this.id, this.room_id, this.user?.username, this.user?.tags?.groups?.get(0)?.text, this.content, null, null)
                            StartLiveUtil.updateBullet(this@StartLiveActivity, barrageBean, barrageAdapter, binding.layoutProcessing.rvChatBottomStartliveProcessing, mHandler)
                        }
                }
            }
        }

    }

    /**
     * For a new gift id in this room, on the UI thread: shows the gift animation with "送出" removed
     * from the hint, updates the leaderboard map, and adds a gift line to the barrage.
     */
    fun onEvent(event: LiveGiftEntity?) {
        event?.run {
            if (binding.layoutProcessing.rootlayoutStartliveProcessing.visibility ==
                    View.VISIBLE) {
                if (this.room_id == liveBean?.data?.room_id)
                    runOnUiThread {
                        if (!WebSocketUtil.isCheckExist(this.id, barrageAdapter?.getList())) {
                        StartLiveUtil.showGift(this.send_user?.avatar, this.send_hint?.replace("送出", ""), this.send_user?.username, this.cover, this.num?.toInt(), supportFragmentManager)
                            this.send_user?.run { StartLiveUtil.updateGift(this@StartLiveActivity, this, giftUser, leaderboardAdapter) }
                            var barrageBean = StartLiveUtil.getBarrage(this.id, this.room_id, this.send_user?.username, this.send_user?.tags?.groups?.get(0)?.text, this.send_hint, this.num, this.cover)
                            StartLiveUtil.updateBullet(this@StartLiveActivity, barrageBean, barrageAdapter, binding.layoutProcessing.rvChatBottomStartliveProcessing, mHandler)
                        }
                    }

            }
        }
    }

    /**
     * Declines every zoom gesture from the preview surface.
     */
    override fun onZoomValueChanged(factor: Float): Boolean {
        return false
    }
}
