/*
 * Shows one live room to a viewer, covering the pre-start countdown, the stream, chat, likes,
 * gifts, follow, share, goods and the floating-window handoff. init reads roomId and liveId, and
 * initView builds the views and the player. getData then enters the room, and its status decides
 * between a countdown and showData, which starts playback and the shared timers. A single Handler
 * carries the repeating work: message 100 ticks the countdown, 101 counts seconds and re-enters
 * the room before the play address expires, 102 reports playback every 60 s, and 0 shakes the
 * goods icon. Bus events and a WebSocket feed room updates, and each is matched on room_id against
 * liveBean before it touches the UI.
 */
package com.calbeza.forum.activity.live

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliLiveShiftPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.LoginActivity
import com.calbeza.forum.activity.My.PersonHomeActivity
import com.calbeza.forum.activity.adapter.LeaderboardAdapter
import com.calbeza.forum.activity.adapter.LiveBarrageAdapter
import com.calbeza.forum.apiservice.LiveService
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.base.binding
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.ActivityLookliveBinding
import com.calbeza.forum.databinding.LayoutTopsapceStartliveProcessingBinding
import com.calbeza.forum.entity.gift.GiftSourceEntity
import com.calbeza.forum.entity.live.LiveBarrageEntity
import com.calbeza.forum.entity.live.LiveBean
import com.calbeza.forum.entity.live.LiveBulletEntity
import com.calbeza.forum.entity.live.LiveEntity
import com.calbeza.forum.entity.live.LiveGiftEntity
import com.calbeza.forum.entity.live.LiveOtherEntity
import com.calbeza.forum.entity.webview.ShareEntity
import com.calbeza.forum.service.FloatViewService
import com.calbeza.forum.util.FileUtils
import com.calbeza.forum.util.GuideUtil
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.util.Utils
import com.calbeza.forum.util.live.LivePlayerUtil
import com.calbeza.forum.util.live.MsgLooper
import com.calbeza.forum.util.live.StartLiveUtil
import com.calbeza.forum.util.live.WebSocketUtil
import com.calbeza.forum.util.live.enter_live
import com.calbeza.forum.util.live.exit_live
import com.calbeza.forum.util.live.like_live
import com.calbeza.forum.util.live.startTimer
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity
import com.calbeza.forum.wedgit.Custom2ItemDialog
import com.calbeza.forum.wedgit.LiveCommentView
import com.calbeza.forum.wedgit.dialog.CusShareDialog
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog
import com.calbeza.forum.wedgit.dialog.live.BottomAddGoodsDialog
import com.calbeza.forum.wedgit.dialog.live.BottomPopularityDialog
import com.quadalio.qfimage.QfImage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.rongmedia.RongMediaProviderManger
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.time.DateUtils

import java.util.Timer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.apache.commons.lang3.time.DurationFormatUtils

import retrofit2.Call

/**
 * Activity for one room. Its state is spread over liveBean, liveStatus, the timers and mHandler,
 * so most methods read the result of the latest getData call.
 */
class LookLiveActivity : BaseActivity(), View.OnClickListener {
    /**
     * Passed both to the share dialog builder and inside the ShareEntity, so the two always carry
     * the same source value.
     */
    private val shareFrom = 3
    /**
     * Set in playLive. Loop, cache, listeners, scale mode and seeking go through this reference,
     * while prepare, start, pause, stop and destroy go through LivePlayerUtil.
     */
    private var mAliLiveShiftPlayer: AliLiveShiftPlayer? = null
    var leaderboardAdapter: LeaderboardAdapter? = null
    var barrageAdapter: LiveBarrageAdapter? = null
    private var barrageManager: LinearLayoutManager? = null
    private var liveBean: LiveBean? = null
    /**
     * Seconds counted by message 101 since the first showData. A new mTimer does not reset it, so
     * it keeps growing across address refreshes.
     */
    private var time = 0
    /**
     * Value of time at the last refresh, so time - lastTime is the number of seconds the current
     * play address has been in use.
     */
    private var lastTime = 0
    private var mGiftDialog: GiftDialog? = null
    private var mVideoPath: String? = null // 播放地址
    private var bottomAddGoodsDialog: BottomAddGoodsDialog? = null
    /**
     * Room status from the server or from a LiveOtherEntity event. 0 shows the countdown, 1 and 3
     * play (3 also shows the seek bar), 2 from an event exits, and any other value at entry ends
     * the page.
     */
    private var liveStatus: Int? = null
    private var mTimer: Timer? = null //循环发送
    private var mWebSocket: WebSocket? = null
    private var exitDialog: Custom2ItemDialog? = null
    private var countTimer: Timer? = null
    /**
     * Milliseconds left until start_time. Message 100 lowers it by 1000 before it is displayed.
     */
    private var countTime: Long = 0
    /**
     * Becomes true once the server confirms the exit or the floating service takes over. It stops
     * 101 ticks and, unless FloatViewService is running, the 102 reports.
     */
    private var isExit = false
    /**
     * -1 means the extra was missing or not a number. With liveId at -1, the enter, like and exit
     * calls use the overloads without a liveId argument.
     */
    private var liveId = -1
    private var roomId = -1
    /**
     * Lifetime of the play address. It is compared against per-second ticks in message 101, and it
     * is refreshed on every getData.
     */
    private var expireTime: Int? = null // 播放地址过期时间
    private var goodUrl: String? = null // 点击商品跳转到浮窗，并跳转链接
    /**
     * Gates the countdown ticks. It is set once the live starts or once the countdown reaches
     * zero, so the still-running countTimer sends no more 100 messages.
     */
    private var isCountDownStop = false
    private var bottomPopularityDialog: BottomPopularityDialog? = null

    /**
     * The same map instance is handed to LeaderboardAdapter at construction.
     */
    var giftUser: MutableMap<Int, Int> = mutableMapOf()

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    val binding by binding<ActivityLookliveBinding>()


    /**
     * Registers on the bus first, so room events can arrive while getData is still pending.
     */
    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        try {
            // Both parses share one try. If roomId is not numeric, liveId is never parsed and both
            // stay -1; for example, roomId "abc" leaves roomId = -1 and liveId = -1.
            val roomIdStr = intent.getStringExtra("roomId")
            this.roomId = roomIdStr?.toInt() ?: -1
            val liveIdStr = intent.getStringExtra("liveId")
            this.liveId = liveIdStr?.toInt() ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initView must run before getData, because playLive inside it creates the player that
        // showData configures.
        initView()
        mLoadingView.showLoading(false);
        getData()
    }

    private fun initView() {
        LayoutTopsapceStartliveProcessingBinding.bind(binding.root).let {
            val layoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Sizes the top spacer to the status bar height, so the room info sits below the
            // transparent status bar.
            layoutParam.height = Utils.getStatusBarHeight(this)
            it.viewTopStartliveProcessing.layoutParams = layoutParam
        }
        //直播间基本信息显示，直播间礼物信息隐藏
        binding.topRootLooklive.llInfoTopStartliveProcessing.visibility = View.GONE
        binding.topRootLooklive.rlInfoTopLooklive.visibility = View.VISIBLE

//-----------------------------------------------点击监听事件--------------------------------------------------
        binding.topRootLooklive.ivAvaterTopStartliveProcessing.setOnClickListener(this)
        binding.topRootLooklive.ivAddTopLooklive.setOnClickListener(this)
        binding.topRootLooklive.ivFinishTopStartliveProcessing.setOnClickListener(this)
        binding.etLooklive.setOnClickListener(this)
        binding.ivShareLooklive.setOnClickListener(this)
        binding.ivGoodLooklive.setOnClickListener(this)
        binding.ivZanLooklive.setOnClickListener(this)
        binding.ivGiftLooklive.setOnClickListener(this)

        // Reversed horizontal list, so the first leaderboard entry is laid out at the right end.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        layoutManager.stackFromEnd = true
        binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.setLayoutManager(layoutManager)
        leaderboardAdapter =
            LeaderboardAdapter(mContext, giftUser, false).apply {
                // Tapping the leaderboard builds the popularity dialog once and reuses it. reflesh
                // runs before every show, and the dialog's button dismisses it and opens the gift
                // dialog.
                setClickListener {
                    if (null == bottomPopularityDialog) {
                        bottomPopularityDialog = BottomPopularityDialog(
                            mContext,
                            1,
                            liveBean?.data?.id ?: 0,
                            liveBean?.data?.user?.avatar,
                            liveBean?.data?.user?.username
                        ).also {
                            it.btn?.setOnClickListener { _ ->
                                it.dismiss()
                                doSendGift()
                            }
                        }
                    }
                    bottomPopularityDialog?.run {
                        reflesh()
                        show()
                    }
                }
            }
        binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.setAdapter(leaderboardAdapter)
        // The chat list is vertical and not reversed. StartLiveUtil.updateBullet receives this
        // RecyclerView and mHandler when adding barrages.
        barrageManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        barrageManager?.isSmoothScrollbarEnabled = true
        binding.rvChatLooklive.setLayoutManager(barrageManager)
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(mContext, R.anim.anim_live_bottom_enter)
        binding.rvChatLooklive.setLayoutAnimation(controller)
        binding.rvChatLooklive.setItemAnimator(DefaultItemAnimator())
        barrageAdapter = LiveBarrageAdapter(this)
        binding.rvChatLooklive.setAdapter(barrageAdapter);
        // Taps on the video surface feed this detector. A double tap plays the like animation at
        // the touch point and sends a like.
        val mGestureDetector =
            GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {

                //单击事件
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return super.onSingleTapConfirmed(e)
                }

                //双击事件
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Centres the like view on the tap. For a tap at (300, 500) and a 100×100
                    // view, the view moves to (250, 450).
                    binding.likeViewLooklive.setX(e.getX() - binding.likeViewLooklive.getWidth() / 2)
                    binding.likeViewLooklive.setY(e.getY() - binding.likeViewLooklive.getHeight() / 2)
                    binding.likeViewLooklive.start()
                    zan()
                    return super.onDoubleTap(e)
                }

                //down event
                override fun onDown(e: MotionEvent): Boolean {
                    // Returning true on down keeps the gesture's following events flowing to the
                    // detector; without it, no double tap would ever be reported.
                    return true
                }
            })
        // The listener returns the detector's result, so a false from a down event would end the
        // gesture for this view.
        binding.videoViewLooklive.setOnTouchListener(View.OnTouchListener { v, event -> mGestureDetector.onTouchEvent(event) })
        // Creates the player now. The stream is only prepared later, in showData.
        playLive()
    }

    /**
     * Enters the room, using the liveId overload when one was given, and branches on the returned
     * status. Non-success codes and network failures finish the activity, and onAfter always
     * dismisses the loading view shown in init. Message 101 calls this again to refresh the play
     * address, which reruns the whole status branch.
     */
    private fun getData() {//获取直播间信息
        val deviceToken = MyApplication.getUmengDeviceToken()
        (if (liveId != -1)
            RetrofitUtils.getInstance()
                .creatBaseApi(LiveService::class.java)
                .enterlive(enter_live, deviceToken ?: "", roomId, liveId)
        else
            RetrofitUtils.getInstance()
                .creatBaseApi(LiveService::class.java)
                .enterlive(enter_live, deviceToken ?: "", roomId)).enqueue(object :
            QfCallback<BaseEntity<LiveEntity>>() {
            override fun onSuc(response: BaseEntity<LiveEntity>) {
                liveBean = response.data.live
                // Refreshed on every entry, so each new play address brings its own lifetime.
                expireTime = liveBean?.data?.play_expire
                // The follow button is hidden when the viewer already follows the host.
                binding.topRootLooklive.ivAddTopLooklive.visibility =
                    if (liveBean?.data?.user?.is_followed == 1) View.GONE else View.VISIBLE

                liveStatus = liveBean?.data?.status
                when (liveStatus) {
                    // Not started yet: show the countdown screen and hide the leaderboard.
                    0 -> {
                        binding.llBeforeLooklive.setVisibility(View.VISIBLE)
                        binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.setVisibility(
                            View.GONE
                        )

                        // start_time is in seconds, so it is scaled to ms before subtracting now.
                        // For a start 600 s away, countTime = 600000 and the first tick shows
                        // 00:09:59. A null start_time counts as "0", so countTime is negative and
                        // the first tick ends the countdown.
                        countTime =
                            (liveBean?.data?.start_time ?: "0").toLong() * 1000 - System.currentTimeMillis()

                        // 倒计时每秒刷新一次
                        countTimer = startTimer(
                            1000,
                            object : MsgLooper {
                                override fun startMsgLooper() {
                                    if (!isCountDownStop) {
                                        mHandler?.sendEmptyMessage(100)
                                    }
                                }
                            })
                        // showData(0) still runs before the start: it starts the 101 timer, the
                        // 102 reports and the WebSocket, and shows any preview notice.
                        showData(0)
                    }
                    1, 3 -> {
                        // Stops the countdown path; countTimer is never started in this branch.
                        isCountDownStop = true
                        binding.llBeforeLooklive.setVisibility(View.GONE)
                        binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.setVisibility(
                            View.VISIBLE
                        )
                        showData(1)
                    }
                    else -> {
                        Toast.makeText(mContext, "直播已结束", Toast.LENGTH_SHORT).show()
                        exit(false)
                    }
                }
            }

            override fun onOtherRet(response: BaseEntity<LiveEntity>, ret: Int) {
                finish()
            }

            override fun onFail(call: Call<BaseEntity<LiveEntity>>, t: Throwable, httpCode: Int) {
                finish()
            }

            override fun onAfter() {
                mLoadingView?.dismissLoadingView()
            }
        })
    }

    /**
     * Fills the room UI. Status 0 means pre-start with an optional preview, and 1 means the live
     * stream. Callers are getData, the end of the countdown and the start event. Each call
     * replaces the 101 timer and sends a new 102 report.
     */
    private fun showData(status: Int) {
        try {
            // Cancels the previous 101 timer so that repeated calls keep one tick source for time.
            mTimer?.cancel()
            mTimer = startTimer(
                1000,
                object : MsgLooper {
                    override fun startMsgLooper() {
                        if (!isExit) {
                            mHandler?.sendEmptyMessage(101)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        QfImageHelper.loadAvatar(
            binding.topRootLooklive.ivAvaterTopStartliveProcessing,
            Uri.parse(liveBean?.data?.user?.avatar),
            R.mipmap.icon_default_avatar_female
        )
        binding.topRootLooklive.tvNameTopLooklive.text = liveBean?.data?.user?.username
        // A view count of "0" is shown as "1", so "0" becomes "1观看"; any other value, or null, is
        // used as it is.
        var numPerson = if ("0" == liveBean?.data?.view_num) "1" else liveBean?.data?.view_num
        binding.topRootLooklive.tvNumLookerTopLooklive.text = "$numPerson" + "观看"
        leaderboardAdapter?.setList(liveBean?.data?.gift?.users)
        binding.topRootLooklive.tvLeaderboardTopStartliveProcessing.text = liveBean?.data?.hot
        liveBean?.data?.let {
            // The like count changes only when the server sent one, and it is hidden when it is
            // "0".
            if (StartLiveUtil.isNoEmpty(it.like_num)) {
                binding.tvZannumLooklive.text = it.like_num
                binding.tvZannumLooklive.visibility =
                    if ("0" == it?.like_num) View.GONE else View.VISIBLE
            }
        }
        if (status == 0) {
            // it can be null here. In that case both notice_type checks fail and the grey,
            // cover-less else branch applies.
            liveBean?.data.let {
                binding.tvBulletinLooklive.visibility = View.GONE
                binding.loadingLooklive.visibility = View.GONE
                // notice_type picks the pre-start look: 1 shows a cover image, 2 loops a preview
                // video from notice_attach, and anything else uses a plain grey background.
                if (it?.notice_type == 1) {
                    val covers = it?.notice_attach
                    if (null != covers) {
                        QfImage.loadImage(binding.ivCoverLooklive, covers)
                    }
                    binding.ivCoverLooklive.visibility = View.VISIBLE
                    binding.llBeforeLooklive.setBackgroundColor(Color.TRANSPARENT)
                } else if (it?.notice_type == 2) {
                    binding.loadingLooklive.visibility = View.VISIBLE
                    mAliLiveShiftPlayer?.isLoop = true
                    // The preview is cached on disk, up to 100 s of video and 200 MB, in the app's
                    // video cache directory.
                    val cacheConfig = CacheConfig().also {
                        it.mEnable = true
                        it.mMaxDurationS = 100
                        it.mDir = FileUtils.getVideoCacheDir(mContext).absolutePath
                        it.mMaxSizeMB = 200
                    }
                    mAliLiveShiftPlayer?.setCacheConfig(cacheConfig)
                    LivePlayerUtil.prepare(it?.notice_attach)
                } else {
                    binding.ivCoverLooklive.visibility = View.GONE
                    binding.llBeforeLooklive.setBackgroundColor(Color.parseColor("#707070"))
                }
            }

        } else {
            // Live state. The announcement is filled only while its text is still empty, so a
            // newer one from a LiveOtherEntity event is not overwritten by a refresh.
            binding.loadingLooklive.visibility = View.VISIBLE
            if (TextUtils.isEmpty(binding.tvBulletinLooklive.text.toString())) {
                val text: String? = liveBean?.data?.introduce
                if (!TextUtils.isEmpty(text)) {
                    binding.tvBulletinLooklive.text = "公告：" + liveBean?.data?.introduce
                    binding.tvBulletinLooklive.visibility = View.VISIBLE
                }
            }
            binding.ivCoverLooklive.visibility = View.GONE
            binding.llBeforeLooklive.setBackgroundColor(Color.parseColor("#707070"))
        }
        try {
            // When the room has products, the goods icon starts shaking after 5 s, and message 0
            // then repeats every 30 s. A non-numeric product_num lands in the catch and schedules
            // nothing.
            if ((liveBean?.data?.product_num ?: "0").toInt() > 0) {
                mHandler?.sendEmptyMessageDelayed(0, 5000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The address is stored even before the start, for the floating window and for error
        // retries.
        mVideoPath = liveBean?.data?.play_stream
        // For the live stream, any looping preview is stopped first and looping is turned off
        // before play_stream is prepared.
        if (status == 1) {
            LivePlayerUtil.stop()
            mAliLiveShiftPlayer?.isLoop = false
            LivePlayerUtil.prepare(mVideoPath)
        }
        // Reports playback right away. Message 102 then repeats the report every 60 s.
        val provider = RongMediaProviderManger.getProvider()
        provider.livePlay(
            UserDataUtils.getInstance().uid.toString(),
            liveBean?.data?.id.toString(),
            liveBean?.data?.title,
            60000
        )
        mHandler?.sendEmptyMessageDelayed(102, 60000)
        // The socket is opened only once. Later refreshes keep the existing connection, and
        // reconnects happen in closeWebSocket.
        if (mWebSocket == null)
            mWebSocket = WebSocketUtil.initWebSocket(liveBean?.data?.room_url ?: "", mWebSocketListener)

    }

    /**
     * Created on the thread that builds the activity, so all messages run there. The timers send
     * through mHandler?, so once onDestroy nulls it, those callbacks send nothing.
     */
    var mHandler: Handler? = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Shakes the goods icon and re-posts itself every 30 s. Each send of message 0
                // from showData or showGoodDialog starts a separate repeating chain.
                0 -> {
                    binding.ivGoodLooklive.startAnimation(shakeAnimation(4))
                    sendEmptyMessageDelayed(0, 30000)
                }
                101 -> {
                    // One tick per second from mTimer.
                    time++
                    if (time - lastTime + 10 >= (expireTime ?: 0)) {
                        // Re-enters the room 10 s before the address expires. With expireTime
                        // 3600, getData runs when time - lastTime reaches 3590. With expireTime
                        // null, it counts as 0 and the test passes on every tick.
                        lastTime = time
                        LogUtils.i("===expireTime", "还有10s播放地址将过期")
                        // getData is asynchronous and its onSuc calls showData again, which replaces
                        // mTimer and sends another delayed 102 without cancelling the earlier
                        // ones, so each refresh adds one more 102 source.
                        getData()
                    }
                }

                // Countdown tick: lower first, then show. Any value at or below zero shows
                // 00:00:00.
                100 -> {
                    countTime -= 1000
                    var text: String?
                    if (countTime > 0) {
                        // Formats ms as hours:minutes:seconds; for example, 3661000 ms shows
                        // 01:01:01.
                        text = DurationFormatUtils.formatDuration(countTime, "HH:mm:ss")
                    } else {
                        text = "00:00:00"
                    }
                    binding.tvCountdownTimeLooklive.text = text
                    // At zero the countdown stops for good. If the host is not live yet, a tip and
                    // a toast appear; otherwise the page switches to the stream.
                    if (countTime <= 0) {
                        countTimer?.cancel()
                        countdownFinish = true
                        isCountDownStop = true
                        if (liveStatus != 1) {
                            binding.tvTipLooklive.visibility = View.VISIBLE
                            Toast.makeText(mContext, "对方未开播", Toast.LENGTH_SHORT).show()
                        } else {
                            binding.llBeforeLooklive.setVisibility(View.GONE)
                            binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.setVisibility(
                                View.VISIBLE
                            )
                            showData(1)
                        }
                    }
                }

                102 -> {
                    // Keeps reporting unless the viewer has exited, or while the floating service
                    // is still running after the exit.
                    if (!(isExit && !FloatViewService.isRunning)) {
                        RongMediaProviderManger.getProvider().livePlay(
                            UserDataUtils.getInstance().uid.toString(),
                            liveBean?.data?.id.toString(),
                            liveBean?.data?.title,
                            60000
                        )
                        sendEmptyMessageDelayed(102, 60000)
                    }
                }
            }
        }
    }
    var countdownFinish = false

    /**
     * Builds the player through LivePlayerUtil, which is given the loading view. It then wires
     * scale, completion, error, render and position listeners, the seek bar and the surface
     * lifecycle.
     */
    fun playLive() {
        mAliLiveShiftPlayer = LivePlayerUtil.initLivePlayer(
            this,
            IPlayer.ScaleMode.SCALE_ASPECT_FILL,
            binding.loadingLooklive
        )

        mAliLiveShiftPlayer?.setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener { width, height ->
            if (width > height) {
                mAliLiveShiftPlayer?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
            } else {
                mAliLiveShiftPlayer?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            }
        })

        mAliLiveShiftPlayer?.setOnCompletionListener(IPlayer.OnCompletionListener {
            // When the stream ends, the viewer is taken to the finish page, unless that page is
            // already on top. This keeps it from opening twice alongside the status-2 event.
            if (ApplicationUtils.getTopActivity() !is LiveLookFinishActivity)
                exit(false)
        })
        mAliLiveShiftPlayer?.setOnErrorListener(object : IPlayer.OnErrorListener {
            override fun onError(errorInfo: ErrorInfo) {
                // During a live broadcast, an unknown network error re-prepares the same address
                // after 10 s. Every other error shows its message and exits without the finish
                // page.
                if (liveStatus == 1 && ErrorCode.ERROR_NETWORK_UNKNOWN == errorInfo.code) {
                    mHandler?.postDelayed({
                        LivePlayerUtil.prepare(mVideoPath)
                    }, 10000)
                } else {
                    Toast.makeText(mContext, errorInfo.msg, Toast.LENGTH_SHORT).show()
                    exit(true)
                }
            }
        })

        mAliLiveShiftPlayer?.setOnVideoRenderedListener(object : IPlayer.OnVideoRenderedListener {
            override fun onVideoRendered(first: Long, second: Long) {
                // Status 3 has a seekable duration. Once video renders, the seek bar appears with
                // the player's duration as its max.
                if (null != liveStatus && liveStatus == 3) {
                    binding.seekLooklive.visibility = View.VISIBLE
                    binding.seekLooklive.max = (mAliLiveShiftPlayer?.duration ?: 0L).toInt()
                }
            }
        })

        mAliLiveShiftPlayer?.setOnInfoListener(object : IPlayer.OnInfoListener {
            override fun onInfo(infoBean: InfoBean?) {
                // A null infoBean counts as position 0.
                val result: Int = if (infoBean == null) {
                    0
                } else {
                    infoBean.extraValue.toInt()
                }
                if (infoBean?.code == InfoCode.CurrentPosition) {
                    // Progress only ever moves forward from position reports.
                    if (result > binding.seekLooklive.getProgress()) {
                        binding.seekLooklive.setProgress(result)
                    }
                }
            }
        })
        binding.seekLooklive.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Shows position and total as mm:ss. It seeks only while the user is dragging, so
            // progress set from position reports never triggers a seek.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                val durationTime: Long = i.toLong()
                val timeFormat = DateUtils.timestampToStringFormat(durationTime, "mm:ss")
                val totalTime =
                    DateUtils.timestampToStringFormat(mAliLiveShiftPlayer?.duration ?: 0, "mm:ss")
                binding.durationTvLooklive.text = "$timeFormat / $totalTime"
                if (isTouch) {
                    mAliLiveShiftPlayer?.seekTo(durationTime)
                }
            }

            // While dragging, the time label replaces the chat area; both are swapped back on
            // release.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTouch = true
                binding.durationTvLooklive.visibility = View.VISIBLE
                binding.layoutBarrageLooklive.visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTouch = false
                binding.durationTvLooklive.visibility = View.GONE
                binding.layoutBarrageLooklive.visibility = View.VISIBLE
            }
        })
        // Follows the surface lifecycle: the player draws to the surface when it is created,
        // redraws on resize, and is detached when the surface is destroyed.
        binding.videoViewLooklive.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                mAliLiveShiftPlayer?.setDisplay(surfaceHolder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                mAliLiveShiftPlayer?.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mAliLiveShiftPlayer?.setSurface(null)
            }
        })
    }

    var isTouch = false

    //聊天
    val mWebSocketListener: WebSocketListener = object : WebSocketListener() {

        // A successful connection restores the full reconnect budget.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (retryCount != 5) {
                retryCount = 5
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            LogUtils.i("=====WebSocket消息", text)
            // Raw text is logged and handed to WebSocketUtil.handleMsg; the activity does not
            // parse it.
            WebSocketUtil.handleMsg(text)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            LogUtils.i("=====", "onFailure")

            // A failed connection is closed and reopened while retryCount lasts.
            closeWebSocket(true)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            LogUtils.i("=====", code.toString() + "\n" + reason);
        }

    }

    /**
     * Reconnect budget. It is reset to 5 by a successful open and by onResume.
     */
    var retryCount = 5
    /**
     * With reConnect false, the socket is closed and dropped. With true, a new socket opens on the
     * same room_url, which uses one retry. For example, five failures in a row open five new
     * sockets, and a sixth failure only closes the socket.
     */
    fun closeWebSocket(reConnect: Boolean) {
        // Close code 1000 is the WebSocket normal-closure code.
        mWebSocket?.close(1000, "bye")
        if (!reConnect) {
            mWebSocket = null
        } else {
            if (retryCount > 0) {
                mWebSocket = WebSocketUtil.initWebSocket(liveBean?.data?.room_url ?: "", mWebSocketListener)
                retryCount--
            }
        }
    }

    /**
     * Routes the view ids registered in initView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_finish_top_startlive_processing -> close()
            R.id.iv_avater_top_startlive_processing -> {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // The host uid is passed to the profile page as a string extra.
                intent.putExtra("uid", liveBean?.data?.user?.uid?.toString() + "")
                startActivity(intent)
            }
            R.id.iv_add_top_looklive -> {
                follow()
            }

            R.id.iv_share_looklive -> {
                // Shares the room: the live id as a string plus the server's share fields, with
                // the url passed in two positions.
                val share = liveBean?.data?.share
                val dialog = CusShareDialog.CusShareBuilder(mContext, shareFrom).setHasCopy(true)
                    .setHasRefresh(true).build()
                dialog.showDialog(
                    ShareEntity(
                        "${liveBean?.data?.id?.toString()}",
                        share?.title,
                        share?.url,
                        share?.content,
                        share?.image,
                        shareFrom,
                        1,
                        share?.direct,
                        share?.url,
                        null,
                        ""
                    ), null
                )
            }
            R.id.iv_zan_looklive -> {
                zan()
            }
            R.id.iv_gift_looklive -> doSendGift()
            R.id.et_looklive -> commentOperation()
            R.id.iv_good_looklive -> showGoodDialog()
        }

    }

    /**
     * Once the countdown screen is gone, leaving offers three choices: keep watching, switch to a
     * floating window, or exit. Before the start, it exits at once. Both exit paths pass true, so
     * no finish page opens.
     */
    private fun close() {
        if (binding.llBeforeLooklive.getVisibility() == View.GONE) {
            // The dialog and its listeners are built once and reused on later close calls.
            if (null == exitDialog) {
                exitDialog = Custom2ItemDialog(mContext).also {
                    it.setText(
                        "继续观看", "悬浮窗观看", "退出直播间",
                        Color.parseColor("#007AFF"), 18f
                    )
                    it.itemFirst.setOnClickListener {
                        exitDialog?.dismiss()
                    }
                    it.itemSecond.setOnClickListener {
                        exitDialog?.dismiss()
                        showFloatingView(mContext.applicationContext)
                    }
                    it.itemThree.setOnClickListener {
                        exitDialog?.dismiss()
                        exit(true)
                    }
                }
            }
            exitDialog?.show()
        } else {
            exit(true)
        }
    }

    /**
     * Posting a comment needs a login. A sent comment is added to the local chat list right away
     * with only the user name and text, and onEvent(LiveBulletEntity) skips the server echo of the
     * viewer's own messages.
     */
    private fun commentOperation() {
        if (UserDataUtils.getInstance().isLogin) {
            val commentView = LiveCommentView()
            commentView.showReplyView(supportFragmentManager, roomId, liveId)
            commentView.setOnCommentListener { comment ->
                val list: MutableList<LiveBarrageEntity?> = ArrayList()
                list.add(
                    LiveBarrageEntity(
                        null,
                        null,
                        null,
                        null,
                        UserDataUtils.getInstance().userName, comment, null, null
                    )
                )
                StartLiveUtil.updateBullet(
                    this,
                    list,
                    barrageAdapter,
                    binding.rvChatLooklive,
                    mHandler
                )
            }

        } else {
            StartLiveUtil.startActivity(this, LoginActivity::class.java)
        }

    }

    /**
     * The first call creates the goods dialog with the live id, or -1 if it is missing. Later
     * calls reflesh the existing one. When the dialog reports goods, another shake chain is
     * scheduled 5 s later.
     */
    private fun showGoodDialog() {
        if (null == bottomAddGoodsDialog) {
            bottomAddGoodsDialog =
                BottomAddGoodsDialog(
                    mContext,
                    1,
                    liveBean?.data?.id ?: -1
                )
        } else {
            bottomAddGoodsDialog?.reflesh()
        }
        bottomAddGoodsDialog?.show()
        if ((bottomAddGoodsDialog?.getLookGoodsNum() ?: 0) > 0) {
            mHandler?.sendEmptyMessageDelayed(0, 5000)
        }
    }

    //发送礼物
    private fun doSendGift() {
        // Opens the gift dialog for this live, with source type 6 and the live id as target; a
        // guest goes to login instead. mGiftDialog is cleared after show, so each call builds a
        // fresh dialog.
        if (UserDataUtils.getInstance().isLogin()) {
            if (mGiftDialog == null) {
                mGiftDialog = GiftDialog()
            }
            val giftSourceEntity = GiftSourceEntity()
            giftSourceEntity.setType(6)
            // 固定的礼物接收用户id
            giftSourceEntity.setToUid(100)
            giftSourceEntity.setTargetId(liveBean?.data?.id ?: 0)
            mGiftDialog?.show(supportFragmentManager, giftSourceEntity)
            mGiftDialog = null
        } else {
            StartLiveUtil.startActivity(this, LoginActivity::class.java)
        }
    }

    /**
     * Returns a 2 s rotation of up to 20° around the view's centre. CycleInterpolator output runs
     * between -1 and 1, so the icon swings between -20° and +20°, counts times per pass.
     * repeatCount 1 plays it twice.
     */
    fun shakeAnimation(counts: Int): Animation {
        val rotateAnimation: Animation = RotateAnimation(
            0f, 20f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        //CycleInterpolator 工具也是一个实现了Interpolator 接口的类，
        // 它的作用是使物体在动画效果下做来回运动，
        // 从而达到一种抖动的效果，摇晃的次数由外部传入
        rotateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        rotateAnimation.repeatCount = 1
        rotateAnimation.setDuration(2000)
        rotateAnimation.setFillBefore(true)
        return rotateAnimation
    }

    /**
     * A like needs a login. It pulses the like icon to half size and back in 200 ms, then sends
     * one like and shows the count the server returns.
     */
    private fun zan() {
        if (UserDataUtils.getInstance().isLogin()) {
            val animatorScaleX =
                ObjectAnimator.ofFloat(
                    binding.ivZanLooklive,
                    "scaleX",
                    1.0f,
                    0.5f,
                    1.0f
                )
            animatorScaleX.duration = 200
            val animatorScaleY =
                ObjectAnimator.ofFloat(
                    binding.ivZanLooklive,
                    "scaleY",
                    1.0f,
                    0.5f,
                    1.0f
                )
            animatorScaleY.duration = 200
            animatorScaleX.start()
            animatorScaleY.start()
            (if (liveId != -1)
                RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java)
                    .like(like_live, roomId, 1, liveId)
            else
                RetrofitUtils.getInstance().creatBaseApi(LiveService::class.java)
                    .like(like_live, roomId, 1))
                .enqueue(object : QfCallback<BaseEntity<LiveEntity>>() {
                    // Only success changes the UI; the other outcomes are ignored.
                    override fun onSuc(response: BaseEntity<LiveEntity>) {
                        binding.tvZannumLooklive.text = response.data.live?.data?.like_num
                        binding.tvZannumLooklive.visibility = View.VISIBLE
                    }

                    override fun onOtherRet(response: BaseEntity<LiveEntity>, ret: Int) {
                    }

                    override fun onAfter() {
                    }

                    override fun onFail(
                        call: Call<BaseEntity<LiveEntity>>,
                        t: Throwable,
                        httpCode: Int
                    ) {
                    }
                })
        } else {
            StartLiveUtil.startActivity(this, LoginActivity::class.java)
        }

    }

    /**
     * Follows the host. On success it hides the follow button and may show a notification prompt;
     * other outcomes do nothing.
     */
    private fun follow() {
        if (UserDataUtils.getInstance().isLogin()) {
            RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
                .followUser("${liveBean?.data?.user?.uid?.toString()}", 1)
                .enqueue(object : QfCallback<BaseEntity<String>>() {
                    override fun onSuc(response: BaseEntity<String>) {
                        Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                        binding.topRootLooklive.ivAddTopLooklive.visibility = View.GONE
                        GuideUtil.showNotificationDialog(mContext, 2)
                    }

                    override fun onOtherRet(response: BaseEntity<String>, ret: Int) {
                    }

                    override fun onAfter() {
                    }

                    override fun onFail(
                        call: Call<BaseEntity<String>>,
                        t: Throwable,
                        httpCode: Int
                    ) {
                    }
                })
        } else {
            StartLiveUtil.startActivity(this, LoginActivity::class.java)
        }
    }

    /**
     * Leaves the room on the server, then always finishes in onAfter, whether the call succeeded
     * or failed. isClosed true means the viewer chose to leave, so no finish page opens; false
     * opens LiveLookFinishActivity with the host's data.
     */
    private fun exit(isClosed: Boolean) {
        val deviceToken = MyApplication.getUmengDeviceToken()
        (if (liveId != -1)
            RetrofitUtils.getInstance()
                .creatBaseApi(LiveService::class.java)
                .exitlive(exit_live, deviceToken ?: "", roomId, liveId)
        else
            RetrofitUtils.getInstance()
                .creatBaseApi(LiveService::class.java)
                .exitlive(exit_live, deviceToken ?: "", roomId)).enqueue(object :
            QfCallback<BaseEntity<String>>() {
            // Only a confirmed exit stops the 101 timer and sets isExit.
            override fun onSuc(response: BaseEntity<String>) {
                mTimer?.cancel()
                isExit = true
                if (!isClosed) {
                    val bundle = Bundle()
                    bundle.putString("username", liveBean?.data?.user?.username)
                    bundle.putString("avatar", liveBean?.data?.user?.avatar)
                    bundle.putString("looknum", liveBean?.data?.view_num)
                    bundle.putInt("isfollow", liveBean?.data?.user?.is_followed ?: 0)
                    bundle.putInt("uid", liveBean?.data?.user?.uid ?: -1)
                    // Passes the list-origin flag on to the finish page only when the caller set
                    // it to true.
                    if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                        bundle.putBoolean("isFromLiveList", true)
                    }
                    StartLiveUtil.startActivity(
                        this@LookLiveActivity,
                        LiveLookFinishActivity::class.java,
                        bundle
                    )

                }
            }

            override fun onOtherRet(response: BaseEntity<String>, ret: Int) {
            }

            override fun onAfter() {
                mLoadingView?.dismissLoadingView()
                finish()
            }

            override fun onFail(call: Call<BaseEntity<String>>, t: Throwable, httpCode: Int) {
            }
        })
    }

    /**
     * Packs the stream, socket, host and timer state into a FloatViewService intent, including
     * time and expireTime. Since API 23, drawing over other apps needs the overlay permission, so
     * when it is missing a prompt is shown instead.
     */
    private fun showFloatingView(context: Context) {
        val intent = Intent(context, FloatViewService::class.java)
        intent.putExtra("liveId", liveId)
        intent.putExtra("roomId", roomId)
        intent.putExtra("url", mVideoPath)
        intent.putExtra("websocketUrl", liveBean?.data?.room_url)
        intent.putExtra("username", liveBean?.data?.user?.username)
        intent.putExtra("avatar", liveBean?.data?.user?.avatar)
        intent.putExtra("looknum", liveBean?.data?.view_num)
        intent.putExtra("isfollow", liveBean?.data?.user?.is_followed)
        intent.putExtra("uid", liveBean?.data?.user?.uid)
        intent.putExtra("time", time)
        intent.putExtra("expireTime", expireTime)
        intent.putExtra("liveTitle", liveBean?.data?.title)
        if (Build.VERSION.SDK_INT > 22) {
            if (!Settings.canDrawOverlays(mContext)) { // 检查是否已开启悬浮窗权限
                showDialog()
            } else {
                FloatingService(context, intent)
            }
        } else {
            FloatingService(context, intent)
        }
    }

    /**
     * Hands playback to the floating service. The local player is destroyed and the 101 timer
     * stopped before the service starts. A pending product link then opens, and finish closes this
     * page's socket.
     */
    private fun FloatingService(
        context: Context,
        intent: Intent
    ) {
        LivePlayerUtil.destroy()
        mTimer?.cancel()
        isExit = true
        // isExit set just above together with a running FloatViewService lets message 102 keep
        // reporting until onDestroy.
        context.startService(intent)
        goGoodsDetail()
        finish()
    }

    /**
     * Asks for the overlay permission. Accepting opens this app's overlay settings; cancelling
     * skips the floating window and only opens any pending product link.
     */
    private fun showDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage("请开启悬浮窗权限")
        dialog.setPositiveButton(
            "开启"
        ) { dialog, which ->
            dialog.dismiss()
            val intent = Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:$packageName")
            )
            // The result returns to onActivityResult under this request code.
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE)
        }
        dialog.setNegativeButton(
            "取消"
        ) { dialog, which ->
            dialog.dismiss()
            goGoodsDetail()
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-runs showFloatingView whatever the result code, so the permission is checked again,
        // and the prompt returns if it is still off.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            showFloatingView(mContext)
        }
    }

    /**
     * Bus event carrying a product link. Only strings containing start_floatingView are handled,
     * and the "start_floatingView:" prefix is stripped; for example, "start_floatingView:X" sets
     * goodUrl to "X".
     */
    fun onEvent(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (url.contains("start_floatingView")) {
            goodUrl = url.replace("start_floatingView:", "")
            // During the live, the viewer moves to the floating window and then the link opens.
            // Before the start, the link opens directly.
            if (binding.llBeforeLooklive.visibility == View.GONE) {
                showFloatingView(mContext)
            } else {
                goGoodsDetail()
            }
        }
    }

    /**
     * Opens the stored product link in the web view page. It does nothing while goodUrl is null or
     * empty.
     */
    private fun goGoodsDetail() {
        if (!TextUtils.isEmpty(goodUrl)) {
            val bundle = Bundle()
            bundle.putString("url", goodUrl)
            StartLiveUtil.startActivity(this, SystemWebviewActivity::class.java, bundle)
        }
    }

    /**
     * Room status and counter push. Events for other rooms are ignored, and the UI is changed on
     * the main thread.
     */
    fun onEvent(entity: LiveOtherEntity?) {
        entity?.let {
            if (it.room_id == liveBean?.data?.room_id) {
                runOnUiThread {
                    liveStatus = it.status
                    LogUtils.i("===", it.status.toString() + "")
                    // Status 1 switches the countdown screen to the stream: the timer is
                    // cancelled, ticks are blocked and any queued 100 message is removed. Status 2
                    // ends viewing unless the finish page is already on top, and skips the field
                    // updates below.
                    when (liveStatus) {
                        1 -> {
                            if (binding.llBeforeLooklive.getVisibility() == View.VISIBLE) {
                                Toast.makeText(mContext, "直播已经开始", Toast.LENGTH_SHORT).show()
                                countTimer?.cancel()
                                isCountDownStop = true
                                mHandler?.removeMessages(100)
                                binding.llBeforeLooklive.setVisibility(View.GONE)
                                binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.setVisibility(
                                    View.VISIBLE
                                )
                                showData(1)
                            }
                        }
                        2 -> {
                            if (ApplicationUtils.getTopActivity() !is LiveLookFinishActivity) {
                                exit(false)
                            }
                            return@runOnUiThread
                        }
                    }
                    // Each counter updates only when the event carries a non-empty value.
                    if (!TextUtils.isEmpty(it.view_num)) {
                        binding.topRootLooklive.tvNumLookerTopLooklive.text = it.view_num + "观看"
                    }
                    if (!TextUtils.isEmpty(it.hot)) {
                        binding.topRootLooklive.tvLeaderboardTopStartliveProcessing.text = it.hot
                    }
                    // The announcement text is always stored, but it is shown only while the room
                    // is live.
                    if (!TextUtils.isEmpty(it.introduce)) {
                        binding.tvBulletinLooklive.text = "公告：" + it.introduce
                        if (liveStatus == 1) {
                            binding.tvBulletinLooklive.visibility = View.VISIBLE
                        }
                    }
                    if (!TextUtils.isEmpty(it?.like_num)) {
                        binding.tvZannumLooklive.text = it.like_num
                        binding.tvZannumLooklive.visibility =
                            if ("0" == it?.like_num) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Chat push. Messages are dropped when they belong to another room, come from the viewer
     * (already added by commentOperation), or repeat an id already in the chat list.
     */
    fun onEvent(bulletEntity: LiveBulletEntity?) {
        bulletEntity?.let {
            if (it.room_id == liveBean?.data?.room_id) {
                if (UserDataUtils.getInstance().uid != it.user?.uid) {
                    if (!WebSocketUtil.isCheckExist(it.id, barrageAdapter?.getList())) {
                        val barrage = StartLiveUtil.getBarrage(
                            it.id,
                            it.room_id,
                            it.user?.username,
                            it.user?.tags?.groups?.firstOrNull()?.text,
                            it.content,
                            null,null
                        )
                        StartLiveUtil.updateBullet(
                            this@LookLiveActivity,
                            barrage,
                            barrageAdapter,
                            binding.rvChatLooklive,
                            mHandler
                        )
                    }
                }
            }
        }
    }

    /**
     * Gift push for this room, run on the main dispatcher.
     */
    fun onEvent(event: LiveGiftEntity?) {
        event?.let {
            if (it.room_id == liveBean?.data?.room_id) {
                GlobalScope.launch(Dispatchers.Main) {
                    showGiftEvent(it)
                }
            }
        }
    }

    /** 监听返回键 */
    override fun onBackPressed() {
        // Back uses the same exit choices as the close button.
        close()
    }

    override fun finish() {
        // Every finish path closes the socket without reconnecting.
        closeWebSocket(false)
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on while the room is in the foreground; onStop clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LivePlayerUtil.start(true)
        // Returning to the page restores the full reconnect budget.
        if (retryCount != 5) {
            retryCount = 5
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the activity pauses the stream; onResume starts it again.
        LivePlayerUtil.pause()
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Unregisters from the bus and stops the countdown timer. The player is destroyed only when
     * FloatViewService is not running.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        // From here on, timer callbacks that go through mHandler? send nothing.
        mHandler = null
        countTimer?.cancel()
        if (!FloatViewService.isRunning) {
            LivePlayerUtil.destroy()
        }

    }

    companion object {
        /**
         * Request code for the overlay-permission settings screen, matched in onActivityResult. It
         * is separate from the Handler's message codes.
         */
        private const val OVERLAY_PERMISSION_REQUEST_CODE = 100
    }


}
