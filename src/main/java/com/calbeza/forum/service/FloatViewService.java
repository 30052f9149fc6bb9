/*
 * Plays a live stream inside a draggable floating window and keeps the viewer's session alive
 * while the window is shown. onStartCommand reads the live details from the intent, restarts a
 * one-second timer that feeds message 1000 into mHandler, and opens the WebSocket once; on the
 * first start it also builds the window and calls initView to prepare the player. Message 1000
 * counts seconds and calls getData shortly before the play address expires; getData either exits
 * or calls initView again. exit sends the leave request and then stops the service, the timer and
 * the handler; onDestroy removes the window and also calls exit.
 */
package com.calbeza.forum.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.live.LiveLookFinishActivity;
import com.calbeza.forum.activity.live.LookLiveActivity;
import com.calbeza.forum.apiservice.LiveService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.live.LiveBean;
import com.calbeza.forum.entity.live.LiveEntity;
import com.calbeza.forum.entity.live.LiveOtherEntity;
import com.calbeza.forum.util.live.LivePlayerUtil;
import com.calbeza.forum.util.live.LiveUrlKt;
import com.calbeza.forum.util.live.MsgLooper;
import com.calbeza.forum.util.live.StartLiveUtil;
import com.calbeza.forum.util.live.TimerUtilKt;
import com.calbeza.forum.util.live.WebSocketUtil;
import com.hyphenate.util.EasyUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.floatviewlib.FloatingViewListener;
import com.qianfanyun.floatviewlib.FloatingViewManager;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.Timer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import retrofit2.Call;

/**
 * Implements FloatingViewListener so the floating view library can call onFinishFloatingView when
 * the overlay is closed.
 */
public class FloatViewService extends Service implements FloatingViewListener {

    private static final String TAG = "FloatingViewService";
    /**
     * -1 means no live id was given; getData and exit then call the API overload that takes only
     * the room id.
     */
    private int liveId = -1;
    private int roomId;
    private FloatingViewManager mFloatingViewManager;
    private View floatView;
    private FrameLayout rootLayout;
    private ProgressBar progress;//视频加载
    private SurfaceView mVideoView;//播放器

    private int lastTime = 0;//上次刷新播放地址时的计时
    private int isFollow;
    private int uid;
    /**
     * Seconds counted by message 1000, starting from the intent's "time" extra; lastTime holds
     * this count at the last address refresh and expireTime the remaining life in seconds.
     */
    private int time;
    private int expireTime;//当前播放地址还有多久过期

    private String mVideoPath;
    private String websocketUrl;
    private String userName;
    private String avatar;
    private String lookNum;
    private String liveTitle = "";

    /**
     * Set in exit's onAfter so the timer callback stops posting message 1000.
     */
    private boolean isServiceStop = false;

    private AliLiveShiftPlayer mAliLiveShiftPlayer = null;
    private Timer mTimer = null;

    private int mSurfaceWidth = 0;
    private WebSocket mWebSocket = null;

    String deviceToken = "";
    /**
     * Decremented on each reconnect in closeWebSocket(false) and never reset, so the service
     * reconnects at most five times over its life.
     */
    int retryCount = 5;//websocket 断开重新连接次数

    /**
     * Set true once the window has been added, and false in destroyFloatingView and stopService.
     */
    public static boolean isRunning = false;//全局变量

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    time++;
                    // Example: time 50, lastTime 0, expireTime 60 gives 50 - 0 + 10 = 60 >= 60, so
                    // the refresh starts at 50 s and lastTime becomes 50; expireTime is then
                    // replaced by getData.
                    if (time - lastTime + 10 >= expireTime) {//提前10s获取
                        lastTime = time;
                        LogUtils.i("===悬浮窗", "还有10s播放地址将过期");
                        getData();//获取新数据
                    }
                    break;
                case 102:
                    // Reports the play with a 60000 interval and re-posts itself, so the report
                    // repeats every 60 s until the handler's messages are removed.
                    RongMediaProviderManger.getProvider().livePlay(String.valueOf(UserDataUtils.getInstance().getUid()),
                            String.valueOf(liveId), liveTitle, 60000);
                    sendEmptyMessageDelayed(102, 60000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * websocket监听
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // A failed socket is closed and replaced with a new one while retries remain.
            closeWebSocket(false);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            WebSocketUtil.INSTANCE.handleMsg(text);
        }
    };


    /**
     * With isKill true the reference is dropped and nothing reconnects; with false a new socket is
     * opened on the same URL if retryCount is above zero, otherwise the old closed socket stays
     * referenced, so onStartCommand will not open another.
     */
    private void closeWebSocket(boolean isKill) {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "bye");
        }
        if (isKill) {
            mWebSocket = null;
        } else {
            if (retryCount > 0) {
                mWebSocket = WebSocketUtil.INSTANCE.initWebSocket(websocketUrl, mWebSocketListener);
                retryCount--;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Runs on every start command. The bus registration below runs only on the first start,
        // before the window exists.
        mSurfaceWidth = this.getResources().getDisplayMetrics().widthPixels;
        if (mFloatingViewManager == null) {
            MyApplication.getBus().register(this);
        }
        // The token is only replaced when the application has a non-empty one, so an earlier value
        // or "" is kept otherwise.
        if (!TextUtils.isEmpty(MyApplication.getUmengDeviceToken())) {
            deviceToken = MyApplication.getUmengDeviceToken();
        }
        if (intent != null) {
            // The extras are read again on every start, but when the window already exists the
            // method returns before initView, so a new URL only takes effect when initView next
            // runs.
            liveId = intent.getIntExtra("liveId", -1);
            roomId = intent.getIntExtra("roomId", -1);
            mVideoPath = intent.getStringExtra("url");
            websocketUrl = intent.getStringExtra("websocketUrl");
            userName = intent.getStringExtra("username");
            avatar = intent.getStringExtra("avatar");
            lookNum = intent.getStringExtra("looknum");

            isFollow = intent.getIntExtra("isfollow", 0);
            uid = intent.getIntExtra("uid", -1);

            time = intent.getIntExtra("time", 0);
            expireTime = intent.getIntExtra("expireTime", 0);
            liveTitle = intent.getStringExtra("liveTitle");

            // Cancels the previous timer so repeated start commands do not stack timers and speed
            // up the seconds count.
            if (mTimer != null) {
                mTimer.cancel();
            }
            // The timer only posts message 1000, so the counting and the refresh check run in
            // handleMessage rather than in the timer callback.
            mTimer = TimerUtilKt.startTimer(1000L, new MsgLooper() {
                @Override
                public void startMsgLooper() {
                    if (!isServiceStop) {
                        mHandler.sendEmptyMessage(1000);
                    }
                }
            });

            //悬浮窗数据
            if (mWebSocket == null) {
                // Opened only when no socket exists; later start commands reuse the existing
                // connection.
                mWebSocket = WebSocketUtil.INSTANCE.initWebSocket(websocketUrl, mWebSocketListener);
            }

        }
        if (mFloatingViewManager != null) {
            // Later start commands return START_STICKY, while the first one returns
            // START_REDELIVER_INTENT below.
            return START_STICKY;
        }
        // inflate the entity view for the service
        floatView = LayoutInflater.from(this).inflate(R.layout.layout_floatview, null, false);
        rootLayout = floatView.findViewById(R.id.layout_floatview);
        progress = floatView.findViewById(R.id.progress_floatview);
        mVideoView = floatView.findViewById(R.id.videoView_floatview);
        // If the app is in the background and the background pop-up permission is missing, only a
        // toast is shown; otherwise the service stops and LookLiveActivity opens with the ids as
        // strings, using FLAG_ACTIVITY_NEW_TASK because it is started from a service context.
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EasyUtils.isAppRunningForeground(FloatViewService.this) && !StartLiveUtil.INSTANCE.isAllowed(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "未开启后台弹出界面权限，请至应用-设置-权限中开启", Toast.LENGTH_SHORT).show();
                } else {
                    stopSelf();
                    Intent intent = new Intent(FloatViewService.this, LookLiveActivity.class);
                    intent.putExtra("liveId", String.valueOf(liveId));
                    intent.putExtra("roomId", String.valueOf(roomId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        // intialize FloatingViewManager
        mFloatingViewManager = new FloatingViewManager(this, this);
        final FloatingViewManager.Configs configs = new FloatingViewManager.Configs();
        // Example: a 1080x1920 screen at density 3 places the view at x 540 and y 480, with an
        // overMargin of -24 px.
        configs.floatingViewX = metrics.widthPixels / 2;
        configs.floatingViewY = metrics.heightPixels / 4;
        configs.overMargin = -(int) (8 * metrics.density);
        mFloatingViewManager.addFloatingView(floatView, configs);

        initView();
        isRunning = true;
        return Service.START_REDELIVER_INTENT;//系统杀死服务后重新启动，并重新传入intent
    }

    /**
     * Called on first start and again after each address refresh, so the listeners are set up
     * again every time. The 102 report loop is started only when it is not already queued.
     */
    private void initView() {
        // Runs on every initView call, so each address refresh gets a new player from
        // LivePlayerUtil with its listeners set again, and another surface callback is added to
        // the holder.
        mAliLiveShiftPlayer = LivePlayerUtil.INSTANCE.initLivePlayer(this, IPlayer.ScaleMode.SCALE_ASPECT_FIT, progress);
        mAliLiveShiftPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                try {
                    // Half the screen width, halved in int arithmetic; 1080 gives 540.
                    mSurfaceWidth = (int) Math.ceil(getResources().getDisplayMetrics().widthPixels / 2);//宽度为屏幕一半
                    int newWidth = 0;
                    int newHeight = 0;
                    // Landscape video keeps the half-screen width and takes its height from the
                    // ratio returned by LivePlayerUtil.divide; for example, a ratio of 1.78 gives
                    // ceil(540 / 1.78) = 304. Portrait or square video uses a fixed 120 x 200 dp
                    // box.
                    if (height < width) {
                        float videoWH = (float) LivePlayerUtil.INSTANCE.divide(width, height, 2);
                        newWidth = mSurfaceWidth;
                        newHeight = (int) Math.ceil(newWidth / videoWH);
                    } else {
                        mSurfaceWidth = DeviceUtils.dp2px(getApplicationContext(), 120);
                        newWidth = mSurfaceWidth;
                        newHeight = DeviceUtils.dp2px(getApplicationContext(), 200);
                    }


                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newWidth,
                            newHeight);

                    // The root and the surface get the same size so the window fits the video; the
                    // fill scale mode then fills that box.
                    rootLayout.setLayoutParams(layoutParams);
                    mVideoView.setLayoutParams(layoutParams);
                    mAliLiveShiftPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mAliLiveShiftPlayer != null) {
                    // Attaches the player to the new surface; surfaceDestroyed detaches it with
                    // setSurface(null) so the player stops drawing into a released surface.
                    mAliLiveShiftPlayer.setDisplay(holder);
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mAliLiveShiftPlayer != null) {
                    mAliLiveShiftPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mAliLiveShiftPlayer != null) {
                    mAliLiveShiftPlayer.setSurface(null);
                }

            }
        });


        mAliLiveShiftPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // When the stream completes, the session is left and the finish page is shown,
                // unless that page is already on top.
                if (!(ApplicationUtils.getTopActivity() instanceof LiveLookFinishActivity)) {
                    exit(false);
                }

            }
        });


        mAliLiveShiftPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Toast.makeText(getApplicationContext(), errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                // On a player error the message is shown and the session is left with isClose
                // true, so no finish page opens.
                exit(true);
            }
        });
        LivePlayerUtil.INSTANCE.prepare(mVideoPath);
        // The hasMessages guard keeps refreshes through initView from starting a second report
        // loop; the first report is sent at once and then repeats every 60 s.
        if (!mHandler.hasMessages(102)) {
            RongMediaProviderManger.getProvider().livePlay(String.valueOf(UserDataUtils.getInstance().getUid()),
                    String.valueOf(liveId), liveTitle, 60000);
            mHandler.sendEmptyMessageDelayed(102, 60000);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, then removes the window and player; exit(true) still sends the
        // leave request, and its callbacks arrive after the service is destroyed.
        MyApplication.getBus().unregister(this);
        destroyFloatingView();
        exit(true);
        super.onDestroy();
    }

    /**
     * 悬浮窗关闭时停止服务
     */
    @Override
    public void onFinishFloatingView() {
        // Closing the overlay through the library stops the service, which leads to onDestroy.
        stopSelf();
    }


    private void destroyFloatingView() {
        // Uses isKill true so the closed socket is not reopened.
        closeWebSocket(true);
        LivePlayerUtil.INSTANCE.destroy();
        if (mFloatingViewManager != null) {
            mFloatingViewManager.removeAllFloatingView();
            mFloatingViewManager = null;
        }
        Log.d(TAG, "悬浮窗已销毁");
        isRunning = false;
    }


    /**
     * Calls the enter-live endpoint again to renew the play address. On success, play_expire
     * becomes the new expireTime; status 2 ends the session through exit(false), and any other
     * status re-prepares playback through initView. Failures change nothing, so the next refresh
     * waits until the check in message 1000 passes again.
     */
    private void getData() {
        Call<BaseEntity<LiveEntity>> call;
        if (liveId != -1) {
            call = RetrofitUtils.getInstance().creatBaseApi(LiveService.class).enterlive(
                    LiveUrlKt.getEnter_live(), deviceToken, roomId, liveId);
        } else {
            call = RetrofitUtils.getInstance().creatBaseApi(LiveService.class).enterlive(
                    LiveUrlKt.getEnter_live(), deviceToken, roomId);
        }
        call.enqueue(new QfCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LiveEntity> result) {
                LiveBean live = result.getData().getLive();
                expireTime = live.getData().getPlay_expire();
                if (live.getData().getStatus() == 2) {
                    Toast.makeText(FloatViewService.this, "直播已结束", Toast.LENGTH_SHORT).show();
                    exit(false);
                } else {
                    initView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable tr, int flag) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> t, int ret) {

            }
        });
    }


    /**
     * Sends the leave request with or without liveId. When isClose is false, a successful response
     * opens LiveLookFinishActivity with the host details from the top activity. In onAfter the
     * service stops, the timer is cancelled and the handler's pending messages, including the 60 s
     * report loop, are removed.
     */
    private void exit(boolean isClose) {
        Call<BaseEntity<String>> call;
        if (liveId != -1) {
            call = RetrofitUtils.getInstance().creatBaseApi(LiveService.class).exitlive(
                    LiveUrlKt.getExit_live(), deviceToken, roomId, liveId);
        } else {
            call = RetrofitUtils.getInstance().creatBaseApi(LiveService.class).exitlive(
                    LiveUrlKt.getExit_live(), deviceToken, roomId);
        }
        call.enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> result) {
                if (!isClose) {
                    LogUtils.i("===", "LiveLookFinishActivity");
                    Intent intent = new Intent(FloatViewService.this, LiveLookFinishActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("looknum", lookNum);
                    intent.putExtra("isfollow", isFollow);
                    intent.putExtra("uid", uid);
                    ApplicationUtils.getTopActivity().startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable tr, int flag) {

            }

            @Override
            public void onAfter() {
                stopSelf();
                isServiceStop = true;
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                mHandler = null;
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int ret) {

            }
        });
    }

    @Override
    public boolean stopService(Intent name) {
        // Clears the running flag before the stop request is passed on.
        isRunning = false;
        return super.stopService(name);
    }

    /**
     * 处理退出直播
     */
    public void onEvent(LiveOtherEntity exitBean) {
        // Status 2 is handled as leaving the room; exit(false) runs unless the finish page is
        // already on top, the same check as on stream completion.
        if (exitBean.getStatus() == 2) {//退出直播间
            if (!(ApplicationUtils.getTopActivity() instanceof LiveLookFinishActivity)) {
                exit(false);
            }
        }
    }


}
