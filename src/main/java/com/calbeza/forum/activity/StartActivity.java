/*
 * Runs the launch screen, from start-up through to the main tab screen or an incoming link. init
 * finishes a duplicate launcher copy, clears tracked notifications and gates everything on privacy
 * consent; getPermission then calls initData, which fetches the start-ad list and init data in
 * parallel, may download a skin package, and hands the ad JSON to showSpalshOrGuide. That shows
 * the guide, jumps straight on, or lets initSplash/showRandomAd pick one ad (or a plain logo) and
 * start the display countdown. The fields qfAdEntity, cloudAdEntity and gtdAdEntity hold the ad
 * choice, and both countdown timers and the ad's click handler end in jumpMainTab.
 */
package com.calbeza.forum.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.base.retrofit.rx.ResponseTransformer;
import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.InitStartEntity;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.entity.ResultCallback;
import com.calbeza.forum.entity.StartMultiEntity;
import com.calbeza.forum.entity.cloudad.AdContentEntity;
import com.calbeza.forum.entity.cloudad.SmartCloudAdEntity;
import com.calbeza.forum.entity.gdt.GdtAdEntity;
import com.calbeza.forum.entity.home.Dispatch;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.powerfusearch.PowerfulSearchUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.CloudAdUtils;
import com.calbeza.forum.util.FileUtils;
import com.calbeza.forum.util.FontUtils;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.InitRetrofit;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.UmengInitUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.live.PlayVideoUtil;
import com.calbeza.forum.util.pos.JsonUtils;
import com.calbeza.forum.weboffonline.FullWebPackManager;
import com.calbeza.forum.weboffonline.WebOfflineManager;
import com.calbeza.forum.wedgit.LightningConstraintLayout;
import com.calbeza.forum.wedgit.QFCountDownTimer;
import com.calbeza.forum.wedgit.dialog.PrivacyPolicyDialog;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.gdt.GDTSplashADListener;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;
import com.umeng.analytics.MobclickAgent;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Request;

import retrofit2.Call;

/**
 * CancelAdapt marks this activity for the AutoSize library, which leaves its density unadapted;
 * setAppTheme likewise turns auto-size off.
 */
public class StartActivity extends BaseActivity implements CancelAdapt {
    private static final String TAG = "StartActivity";

    private TextView tvAdTag;
    private Intent intent;
    private Button btn_pass;
    private ImageView img_logo, sdvCloudAd;
    /**
     * Intent extra key; when true, showSpalshOrGuide skips the splash and jumpMainTab restarts the
     * main screen with CLEAR_TOP and a "restart" extra.
     */
    public static final String UPDATE_CONFIG = "update_config";
    /**
     * onPause sets this false and onResume sets it true, and next() only jumps when it is already
     * true; together they delay a jump that a splash callback asks for while the screen is in the
     * background.
     */
    public boolean canJump = false;
    private CheckBox cb_voice;
    /**
     * Set in onStop and never cleared, so every onResume after the first stop runs getPermission
     * again, unless the privacy dialog is up.
     */
    private boolean isPaused = false;
    /**
     * 是否为冲突状态（账号被移除）
     */
    private boolean isConflict;
    private ImageView img_start;
    private FrameLayout fl_layout;
    /**
     * Length in milliseconds of the display countdown built by startTimer: 1000 for the logo-only
     * screen, otherwise the ad's time or 3000.
     */
    private int show_time = 1000;
    /**
     * Chosen at random from the valid type-500 entries in showRandomAd; when set, it takes
     * priority over cloudAdEntity in showRandomAd and in the click handler.
     */
    private QfAdEntity qfAdEntity;
    /**
     * Filled from the asynchronous type-510 request callback in initSplash; showRandomAd only uses
     * it when it has a non-zero ad id.
     */
    private QfAdEntity cloudAdEntity;
    /**
     * Holds the last type-501 entry parsed by initSplash, and loadEmpty clears it; showRandomAd
     * uses it only when both other ads are absent.
     */
    private GdtAdEntity gtdAdEntity;
    private TextView tvWatchAd;
    private AliyunRenderView videoView;
    /**
     * Last raw state number reported by the player's state listener; -2 means no state has arrived
     * yet, and the lifecycle methods compare it with 3 before starting, pausing or destroying
     * playback.
     */
    private int mPlayerState = -2;
    private boolean mIsUpdateConfig = false;
    private RelativeLayout rlLogo;
    /**
     * Read from the "again_open_ad" extra; when true, init leaves notifications alone and
     * jumpMainTab starts the main screen without NEW_TASK.
     */
    private boolean againOpenAd = false;
    private PrivacyPolicyDialog mPrivacyPolicyDialog;
    /**
     * True while the privacy dialog is on screen, so that onResume does not start loading data
     * before consent.
     */
    private boolean mPrivacyPolicyIsShowing = false;
    private LightningConstraintLayout lightningConstraintLayout;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Button tips longer than this are cut to 12 characters and get "..." appended, giving at most
     * 15 characters.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;

    /**
     * Glide listener for ad images. A load result of either kind cancels the time-skip fallback
     * timer, so only the display countdown then ends the screen. Both methods return false, so
     * Glide still puts the image or error drawable into the view.
     */
    class StartSdvControllerListener implements RequestListener<Drawable> {
        private QfAdEntity qfAdEntity;
        private boolean isNeedAdjust;
        private ImageView sdv;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // A show_pass_type of 0 shows the skip button; any other value hides it.
            int showPassType = qfAdEntity.getShow_pass_type();
            if (showPassType == 0) {
                btn_pass.setVisibility(View.VISIBLE);
            } else {
                btn_pass.setVisibility(View.GONE);
            }

            // Only the smart-cloud image path passes true here, and only then is the view resized
            // to the image's aspect ratio.
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            return false;
        }
    }

    @Override
    protected void setAppTheme() {
        Log.e("setAppTheme", "setAppTheme");
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);
    }

    /**
     * Message 1 is sent by MyCountDownTimer.onFinish. super.dispatchMessage runs handleMessage
     * first, which does nothing more, and then the display timer is cancelled and the jump happens
     * on the main thread.
     */
    private MyHandler handler = new MyHandler(this) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                jumpMainTab();
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // When the app task already has other activities and this copy came from the launcher
        // intent (MAIN action with LAUNCHER category), finishing it brings back the running task
        // instead of a second splash.
        if (!isTaskRoot()) {//不是任务栈的根Activity且由桌面启动时，直接关闭
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Views must exist before anything below, because the privacy dialog path and
        // getPermission both end up changing them.
        realInit();

        if (getIntent() != null) {
            againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            isConflict = getIntent().getBooleanExtra("account_removed",
                    false);
            mIsUpdateConfig = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
        }

        // A re-opened ad screen keeps notifications; a normal launch cancels every notification id
        // the application recorded and then empties that list.
        if (!againOpenAd) {
            try {
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    List<Integer> notificationId = new ArrayList<>();

                    // Ids are copied in reverse order into a local list under this activity's
                    // lock, so the cancel calls below walk a private copy instead of the shared
                    // list.
                    synchronized (this) {
                        for (int i = MyApplication.getNotificationIdList().size() - 1; i >= 0; i--) {
                            notificationId.add(MyApplication.getNotificationIdList().get(i));
                        }
                    }
                    for (int id : notificationId) {
                        Log.e("ActivityLifecycle", "id=" + id);
                        nm.cancel(id);
                    }
                    MyApplication.getNotificationIdList().clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without stored consent the dialog decides: only a dismiss with consent granted calls
        // lateInit on the application and then getPermission. Dismissing without consent leaves
        // the screen waiting, with no timer running.
        if (!MyApplication.isAgreePrivacy) {
            mPrivacyPolicyDialog = new PrivacyPolicyDialog(mContext);
            mPrivacyPolicyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (MyApplication.isAgreePrivacy) {
                        ((MyApplication) getApplication()).lateInit();
                        mPrivacyPolicyIsShowing = false;
                        getPermission();
                    }
                }
            });
            mPrivacyPolicyDialog.showDialog();
            mPrivacyPolicyIsShowing = true;
        } else {
            // Consent was already given, so the flag is written to preferences again and loading
            // starts at once.
            SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            MyApplication.isAgreePrivacy = true;
            getPermission();
        }

    }

    private void realInit() {
        // The real screen height is measured only once; a positive cached value is kept.
        if (MyApplication.getScreenRealHeight() <= 0) {
            MyApplication.setScreenRealHeight(DeviceUtils.getScreenRealHeight(getWindowManager()));
        }
        setContentView(R.layout.activity_start);
        btn_pass = findViewById(R.id.btn_pass);
        cb_voice = findViewById(R.id.cb_voice);
        img_logo = findViewById(R.id.img_logo);
        img_start = findViewById(R.id.img_start);
        tvAdTag = findViewById(R.id.tv_ad_tag);
        videoView = findViewById(R.id.videoView);
        fl_layout = findViewById(R.id.fl_layout);
        sdvCloudAd = findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = findViewById(R.id.rl_logo);

        initFontSize();
    }

    private void initFontSize() {
        // Font scaling follows the server setting only until the user picks a font size. Flags 0
        // to 3 map to 1.0, 1.08, 1.16 and 1.24 (steps of 0.08); any other value falls back to 1.0.
        if (!SpUtils.getInstance().getBoolean("isUserEditFont", false)) {
            int font_size_flag = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag();
            switch (font_size_flag) {
                case 0:
                    FontUtils.setFont(1.0f);
                    break;
                case 1:
                    FontUtils.setFont(1.08f);
                    break;
                case 2:
                    FontUtils.setFont(1.16f);
                    break;
                case 3:
                    FontUtils.setFont(1.24f);
                    break;
                default:
                    FontUtils.setFont(1.0f);
                    break;
            }
        }
    }


    /**
     * Despite its name, this asks for no permissions; it sets up push and then starts the data
     * flow in initData.
     */
    private void getPermission() {
        initUmengNotificaiton();
        initData();
    }

    /**
     * Starts several background requests, then zips the start-ad list with the init data so that
     * both results are handled in one callback.
     */
    private void initData() {
        CloudAdUtils.INSTANCE.initHandler();
        getShareWords();
        WebOfflineManager.INSTANCE.requestPackage(mContext);
        FullWebPackManager.INSTANCE.requestPackage(mContext);
        // Errors turn into an empty list, so the zip below still emits and a failed ad request
        // only means no ad.
        final Flowable<List<ModuleItemEntity>> calendarStart = RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(HomeService.class)
                .getStartAd()
                .compose(ResponseTransformer.handleResult())
                .compose(RxTransformer.transform())
                .onErrorReturn(new Function<Throwable, List<ModuleItemEntity>>() {
                    @Override
                    public List<ModuleItemEntity> apply(Throwable throwable) throws Exception {
                        return new ArrayList<>();
                    }
                });

        // Errors turn into NullInitStartEntity, so the zip does not fail when the init request
        // fails.
        final Flowable<InitStartEntity> initStart = RetrofitUtils.getInstance()
                .creatBaseApiWithRxAdapter(HomeService.class)
                .getInitStart()
                .compose(ResponseTransformer.<InitStartEntity>handleResult())
                .compose(RxTransformer.<InitStartEntity>transform())
                .onErrorReturn(new Function<Throwable, InitStartEntity>() {
                    @Override
                    public InitStartEntity apply(Throwable throwable) throws Exception {
                        return new InitStartEntity.NullInitStartEntity();
                    }
                });
        // zip waits for one item from each source and pairs them; StartMultiEntity carries both to
        // onSuccess.
        Flowable<StartMultiEntity> multiFlowable = Flowable.zip(calendarStart, initStart, new BiFunction<List<ModuleItemEntity>, InitStartEntity, StartMultiEntity>() {
            @Override
            public StartMultiEntity apply(List<ModuleItemEntity> list, InitStartEntity initStartEntity) throws Exception {
                return new StartMultiEntity(list, initStartEntity);
            }
        });
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        // If the zipped result does not arrive within 3 seconds, the timeout makes onFail run, and
        // doOnError goes straight to the main screen with no ad.
        multiFlowable.timeout(3, TimeUnit.SECONDS)
                .subscribe(new RxSubscriber<StartMultiEntity>() {
                    @Override
                    protected void onAfter() {
                    }

                    @Override
                    protected void onSuccess(StartMultiEntity startMultiEntity) {
                        LogUtils.d("multiFlowable-->onSuccess");
                        // The filtered ad list is written to preferences before the fresh JSON is
                        // used for this launch's splash.
                        cacheAd(startMultiEntity.getAdListEntity());
                        String adJson = JSONArray.toJSONString(startMultiEntity.getAdListEntity());
                        Dispatch dispatch = startMultiEntity.getInitStartEntity().getDispatch();
                        if (dispatch != null) {
                            // A dispatch time of "0" removes any skin package and reloads
                            // resources. A newer time with a URL starts a download whose callbacks
                            // call showSpalshOrGuide, hence the return so it is not called twice.
                            if ("0".equals(dispatch.getTime())) {
                                SkinApkManager.deleteApk(mContext);
                                ResourcesHelper.loadResource(mContext);
                            } else if (needDownloadSkin(dispatch)) {
                                downloadSkin(dispatch, adJson);
                                return;
                            }
                        }
                        showSpalshOrGuide(adJson);
                    }

                    @Override
                    protected void onFail(Throwable e, int reCode) {
                        LogUtils.d("multiFlowable-->onFail:" + e.getCause());
                        doOnError();
                    }

                    @Override
                    protected void onOtherRet(BaseEntity<StartMultiEntity> retEntity, int reCode) {
                        doOnError();
                    }

                });
        // Video cleanup runs on its own thread; 2 means files older than two days.
        deleteLongTimeVideoFile(2);
        getBaseSetting();
    }

    /**
     * Fire-and-forget request; only a non-empty list replaces the application's share words, and
     * failures are ignored.
     */
    private void getShareWords() {
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class)
                .getShareWords()
                .enqueue(new QfCallback<BaseEntity<List<String>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<String>> ret) {
                        if (ret != null && ret.getData() != null && ret.getData().size() > 0) {
                            MyApplication.setShareWords(ret.getData());
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<String>> retEntity, int reCode) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<String>>> call, Throwable e, int reCode) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 获取全局设置
     */
    private void getBaseSetting() {
        // When the base settings arrive, successful or not, the search state is checked against
        // the current search mode.
        BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean success) {
                PowerfulSearchUtils.INSTANCE.checkPowerfulSearchState(BaseSettingUtils.getInstance().getSearchMode());
            }
        });
    }

    /**
     * Any failure of the zipped start request skips the ad and goes straight to jumpMainTab.
     */
    private void doOnError() {
        jumpMainTab();
    }

    /**
     * Writes the whole list as JSON under "start_ad" only if it holds a type-500 entry that is
     * within its time window and has a URL on its first attachment, or a type-501 entry with both
     * ids. Otherwise, and for a null or empty list, it writes an empty string. A list with only a
     * 510 entry stores "".
     */
    private void cacheAd(List<ModuleItemEntity> moduleItemEntities) {
        if (moduleItemEntities != null && moduleItemEntities.size() > 0) {
            boolean hasQfAd = false; //是否有晴天广告可展示
            boolean hasGDT = false;

            for (ModuleItemEntity entity : moduleItemEntities) {
                switch (entity.getType()) {
                    case 500: { //晴天平台广告
                        QfAdEntity qfAdEntity = (QfAdEntity) JsonUtils.getInfoFlowEntity(entity.getData(), QfAdEntity.class);
                        if (qfAdEntity != null && DateUtils.isTimeValid(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())) {
                            if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0
                                    && qfAdEntity.getAttach().get(0) != null
                                    && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                                hasQfAd = true;
                            }
                        }
                        break;
                    }
                    case 501: { //广点通
                        GdtAdEntity adInfoFlowEntity = (GdtAdEntity) JsonUtils.getInfoFlowEntity(entity.getData(), GdtAdEntity.class);
                        if (adInfoFlowEntity != null && !TextUtils.isEmpty(adInfoFlowEntity.getAndroid_ad_id())
                                && !TextUtils.isEmpty(adInfoFlowEntity.getAndroid_media_id())) {
                            hasGDT = true;
                        }
                        break;
                    }
                }
            }
            if (!hasQfAd && !hasGDT) {
                SpUtils.getInstance().putString("start_ad", "");
            } else {
                String adJson = JSONArray.toJSONString(moduleItemEntities);
                SpUtils.getInstance().putString("start_ad", adJson);
            }
        } else {
            SpUtils.getInstance().putString("start_ad", "");
        }
    }


    /**
     * Compares the server's skin time with the stored "skin_time" (default 0). For example, remote
     * 5 against local 0 with a non-empty URL gives true; an equal or older remote time, or an
     * empty URL, gives false.
     */
    private boolean needDownloadSkin(Dispatch dispatch) {
        String remoteSkinTimeStr = dispatch.getTime();
        if (!TextUtils.isEmpty(remoteSkinTimeStr)) {
            long remoteSkinTime = Long.parseLong(remoteSkinTimeStr);
            long localSkinTime = SpUtils.getInstance().getLong("skin_time", 0);
            LogUtils.d("remoteSkinTime--->" + remoteSkinTime + "  localSkinTime--->" + localSkinTime);
            if (remoteSkinTime > localSkinTime) {
                String apkUrl = dispatch.getUrl();
                LogUtils.d("apkUrl--->" + apkUrl);
                return !TextUtils.isEmpty(apkUrl);
            }
        }
        return false;
    }

    /**
     * The network timeout is raised to 6 seconds for the download and put back in both callbacks.
     * A failure deletes the package file; a success stores the skin time, so the next launch
     * compares against it, and reloads resources. Both paths go on to the splash.
     */
    private void downloadSkin(Dispatch dispatch, final String cloudAdJson) {
        String apkUrl = dispatch.getUrl();
        InitRetrofit.setTimeOut(6);
        FileUtils.downloadFile(mContext, false, apkUrl, 0, SkinApkManager.getApkPath(mContext), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e, int reCode) {
                InitRetrofit.setDefaultTimeOut();
                SkinApkManager.deleteApk(mContext);
                showSpalshOrGuide(cloudAdJson);
            }

            @Override
            public void onSuccess(String response) {
                InitRetrofit.setDefaultTimeOut();
                try {
                    SpUtils.getInstance().putLong("skin_time", Long.parseLong(dispatch.getTime()));
                    ResourcesHelper.loadResource(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSpalshOrGuide(cloudAdJson);
            }
        });
    }

    /**
     * The guide wins when it is configured and not yet shown; its flag is saved before leaving, so
     * it appears only once. After that, a config update skips the ad entirely.
     */
    private void showSpalshOrGuide(String cloudAdJson) {
        if (openGuide()) {
            SpUtils.getInstance().putBoolean("has_show_guide", true);
            Intent indent = new Intent(this, GuideActivity.class);
            startActivity(indent);
            finish();
        } else {
            if (mIsUpdateConfig) {
                jumpMainTab();
            } else {
                initSplash(cloudAdJson);
            }
        }
    }

    /**
     * No guide images configured means no guide, whatever the stored flag says.
     */
    private boolean openGuide() {
        if (ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal().length == 0) {
            return false;
        }
        return !SpUtils.getInstance().getBoolean("has_show_guide", false);
    }

    /**
     * 解析启动广告列表并展示
     */
    private void initSplash(String moduleItemEntitiesStr) {
        List<ModuleItemEntity> moduleItemEntities = null;
        if (!TextUtils.isEmpty(moduleItemEntitiesStr)) {
            moduleItemEntities = JSON.parseArray(moduleItemEntitiesStr, ModuleItemEntity.class);
        }

        List<QfAdEntity> qfList = new ArrayList<>();
        boolean hasShowAd = false;
        if (moduleItemEntities != null && !moduleItemEntities.isEmpty()) {
            for (ModuleItemEntity entity : moduleItemEntities) {
                switch (entity.getType()) {
                    case 500: { //晴天平台广告
                        final QfAdEntity qfAdEntity = (QfAdEntity) JsonUtils.getInfoFlowEntity(entity.getData(), QfAdEntity.class);
                        if (qfAdEntity != null && DateUtils.isTimeValid(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())) {
                            if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0
                                    && qfAdEntity.getAttach().get(0) != null
                                    && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                                qfList.add(qfAdEntity);
                            }
                        }
                        break;
                    }
                    case 501: { //广点通
                        gtdAdEntity = (GdtAdEntity) JsonUtils.getInfoFlowEntity(entity.getData(), GdtAdEntity.class);
                        break;
                    }
                    case 510: { //智能云控
                        final SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonUtils.getInfoFlowEntity(entity.getData(), SmartCloudAdEntity.class);

                        if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                            CloudAdUtils.INSTANCE.getAdContent(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                @Override
                                public void update(AdContentEntity adContentEntity) {
                                    if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                        // The fetched content is turned into a QfAdEntity and
                                        // marked with content type 1, which later selects the
                                        // cloud image view, the tag text and click reporting.
                                        cloudAdEntity = CloudAdUtils.INSTANCE.getQfAdEntity(smartCloudAdEntity, adContentEntity);
                                        if (cloudAdEntity != null) {
                                            cloudAdEntity.setAdContentType(1);
                                        }
                                    }
                                    showRandomAd(qfList);
                                }

                                @Override
                                public void loadEmpty() {
                                    // An empty result also drops the type-501 ad, so showRandomAd
                                    // falls back to the logo when no type-500 ad exists.
                                    gtdAdEntity = null;
                                    showRandomAd(qfList);
                                }

                                @Override
                                public void loadFail() {
                                    showRandomAd(qfList);
                                }
                            });
                            // Set only when a request was sent, so its callbacks call showRandomAd.
                            hasShowAd = true; //接口里面至少有一个智能云控
                        }
                        break;
                    }
                }
            }
        } else {
            // No ads at all means the bottom logo is shown; showRandomAd then takes the logo-only
            // branch.
            rlLogo.setVisibility(View.VISIBLE);
        }
        if (!hasShowAd) { //接口里面没有智能云控
            showRandomAd(qfList);
        }
    }

    /**
     * Priority is: a random type-500 ad, then the cloud ad with a non-zero id, then the type-501
     * splash if the open_gdt config flag is set, and finally a one-second logo screen. Only the
     * first matching branch runs.
     */
    private void showRandomAd(List<QfAdEntity> qfList) {
        Random random = new Random();
        if (qfList.size() > 0) {
            // nextInt(size) returns 0 to size-1; with three valid ads each index 0, 1 or 2 can be
            // chosen.
            qfAdEntity = qfList.get(random.nextInt(qfList.size()));
        }
        if (qfAdEntity != null) { //晴天广告
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) { //智能云广告
            fl_layout.setVisibility(View.INVISIBLE);
            sdvCloudAd.setVisibility(View.VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && ResourceUtils.getBooleanFromConfig(R.bool.open_gdt)) {
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);

            // The fetch timeout defaults to 3000 ms; a configured timeout is given in seconds, so
            // 5 becomes 5000 ms.
            int fecth_delay = 3000;
            if (gtdAdEntity.getTimeout() != 0) {
                fecth_delay = gtdAdEntity.getTimeout() * 1000;
            }

            tvAdTag.setVisibility(View.GONE);
            // The container is emptied and the skip button hidden before GDTUtils.fetchSplashAD
            // receives both to show its own splash and skip control.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(View.INVISIBLE);
            GDTUtils.fetchSplashAD(this, fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new GDTSplashADListener() {
                @Override
                public void onADPresent() {

                }

                @Override
                public void onADTick(long l) {
                    // Milliseconds are rounded to whole seconds with a floor of 1: 2400 becomes 2
                    // and 400 would round to 0, so it shows 1.
                    int secondsLeft = Math.max(1, Math.round(l / 1000.0f));
                    btn_pass.setText(String.format("跳过 %ds", secondsLeft));
                }

                @Override
                public void onNoAD() {
                    // Both the no-ad and dismissed callbacks go through next(), so a jump
                    // requested while the screen is paused waits for onResume.
                    next();
                }

                @Override
                public void onADDismissed() {
                    next();
                }


                @Override
                public void onClick() {
                    UmengAnalyticsUtils.umengAdvertClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                    UmengAnalyticsUtils.umengAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onClose() {

                }
            }, fecth_delay);
        } else {
            // Logo-only fallback: no ad image, no skip button, and a one-second countdown that
            // then jumps.
            rlLogo.setVisibility(View.VISIBLE);
            tvAdTag.setVisibility(View.GONE);
            show_time = 1000;
            img_start.setVisibility(View.INVISIBLE);
            btn_pass.setVisibility(View.GONE);
            startTimer();
        }
    }

    /**
     * 处理晴天广告跟智能云广告
     *
     * @param qfAdEntity
     */
    private void setQfAd(QfAdEntity qfAdEntity) {
        Log.d(TAG, "qfAdEntity: getTime_skip" + qfAdEntity.getTime_skip());
        Log.d(TAG, "qfAdEntity:getShow_pass_type " + qfAdEntity.getShow_pass_type());
        Log.d(TAG, "qfAdEntity:getTime " + qfAdEntity.getTime());

        displayBottomLogo(qfAdEntity.getFull_screen() == 1, qfAdEntity);

        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }
        // Content type 1 shows the ad's own tag text; everything else uses the fixed label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }

        // A time of 0 means no length was given, so the ad stays 3000 ms; otherwise the value is
        // used as milliseconds.
        if (qfAdEntity.getTime() != 0) {
            show_time = qfAdEntity.getTime();
        } else {
            show_time = 3000;
        }

        String watchAdStr;
        if (StringUtils.isEmpty(qfAdEntity.getButton_tip())) {
            watchAdStr = "点击立刻观看";
        } else {
            watchAdStr = qfAdEntity.getButton_tip();
        }
        if (watchAdStr.length() > MAX_WATCH_AD_LENGTH) {
            watchAdStr = watchAdStr.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(watchAdStr);
        lightningConstraintLayout.startAnimation();
        // time_skip is passed to TimeSkipCountDownTimer as milliseconds; if the media has not
        // loaded or started playing by then, that timer jumps to the main screen.
        int time_skip = qfAdEntity.getTime_skip();
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(View.VISIBLE);
        } else {
            btn_pass.setVisibility(View.GONE);
        }
        // Attachment type 2 is played as video; any other type is loaded as an image.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            img_start.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);

            // A player already in state 3 is not set up again.
            if (videoView != null && mPlayerState != 3) {
                final UrlSource urlSource = new UrlSource();
                urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());
                PlayVideoUtil.INSTANCE.initAliPlayer(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);

                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // State 2 cancels the fallback timer, just as a finished image load does.
                        if (state == 2) {
                            if (timeSkipCountDownTimer != null) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                        }
                        mPlayerState = state;
                    }
                });
                PlayVideoUtil.INSTANCE.setLocalSource(urlSource);
                // is_mute 1 starts muted. The checkbox means sound on, so it is checked only when
                // is_mute is 0, and toggling it unmutes or mutes.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);

                if (time_skip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }

        } else {
            // Content type 0 images go into img_start at the fixed crop size; cloud images go into
            // sdvCloudAd and are resized to the image's aspect ratio.
            if (qfAdEntity.getAdContentType() == 0) { //晴天后台设置的
                img_start.setVisibility(View.VISIBLE);
                fl_layout.setVisibility(View.VISIBLE);
                sdvCloudAd.setVisibility(View.GONE);
                setSdvAttribute(qfAdEntity, img_start, false, time_skip);
            } else { //智能云设置的
                img_start.setVisibility(View.GONE);
                fl_layout.setVisibility(View.GONE);
                sdvCloudAd.setVisibility(View.VISIBLE);

                if (qfAdEntity.getStart_ad_click_area() == 1) { //点击文字浮层
                    lightningConstraintLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtils.INSTANCE.sendAdClickEvent(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                        }
                    });
                } else {
                    sdvCloudAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtils.INSTANCE.sendAdClickEvent(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                        }
                    });
                }
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, time_skip);
            }
        }

        // The view that opens the ad: the text overlay when click area is 1, the cloud image for
        // cloud ads, otherwise the whole ad container.
        if (qfAdEntity.getStart_ad_click_area() == 1) { //点击文字浮层
            setOnStartOnClickListener(lightningConstraintLayout);
        } else if (qfAdEntity.getAdContentType() == 1) {
            setOnStartOnClickListener(sdvCloudAd);
        } else {
            setOnStartOnClickListener(fl_layout);
        }

        startTimer();
    }

    /**
     * Hides the video widgets, restarts the fallback timer when time_skip is positive, and loads
     * the first attachment with Glide only while the activity is alive. Transparent placeholder
     * and error drawables keep the area blank on failure.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int time_skip) {
        cb_voice.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (time_skip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
            timeSkipCountDownTimer.start();

        }
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(sdv)
                    .load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl()))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .error(R.color.transparent)
                    .placeholder(R.color.transparent)
                    .centerCrop()
                    .listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust))
                    .into(sdv);
        }
    }

    /**
     * Full-screen ads hide the bottom logo and anchor the overlay 150dp above the parent bottom.
     * Other ads show the logo only when a bottom-logo setting exists and place the overlay 55dp
     * above rl_logo. Each branch removes the other's rule so the two rules never combine.
     */
    private void displayBottomLogo(boolean isFullScreen, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (isFullScreen) {
            rlLogo.setVisibility(View.GONE);
            params.bottomMargin = DeviceUtils.dp2px(mContext, 150);
            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }
            params.bottomMargin = DeviceUtils.dp2px(mContext, 55);
            params.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        lightningConstraintLayout.setLayoutParams(params);
    }

    /**
     * The skip button ignores fast double taps and cancels the display timer before jumping. Any
     * running display timer is replaced, so calling this twice never leaves two timers running;
     * for example, show_time 3000 with 1000 ms ticks counts 3, 2, 1.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    /**
     * 删除过期的视频
     */
    private void deleteLongTimeVideoFile(float days) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(FileUtils.getVideoPath());
                if (dir.exists()) {
                    long currentTime = System.currentTimeMillis();
                    for (File f : dir.listFiles()) {
                        String fileName = f.getName();
                        if (fileName.contains(".mp4")) {
                            long lastModifiedTime = f.lastModified();
                            if ((currentTime - lastModifiedTime) * 1.0f / (1000 * 60 * 60 * 24) > days) {
                                f.delete();
                            }
                        }

                    }
                }
            }
        }).start();
    }

    /**
     * 友盟推送
     */
    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);

        if (SpUtils.getInstance().getBoolean("open_umeng_push", true)) {
            UmengInitUtils.enableNotification(true);
        }

        UmengInitUtils.getmPushAgent(ApplicationUtils.getApp()).setResourcePackageName(ResourceUtils.getStringFromConfig(R.string.package_name));
    }

    /**
     * Display countdown. onTick rounds up to whole seconds, so 2300 ms left shows 3. onFinish
     * posts message 1, and the handler does the jump on the main thread.
     */
    class MyCountDownTimer extends QFCountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                int count = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                btn_pass.setText("跳过 " + count + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            btn_pass.setText("跳过");
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * The first call only arms canJump and the second call jumps. A splash that closes while the
     * screen is visible finds canJump already true from onResume and jumps at once; one that
     * closes while paused arms the flag, and onResume completes the jump.
     */
    private void next() {
        if (canJump) {
            jumpMainTab();
        } else {
            canJump = true;
        }
    }

    /**
     * API 12 to 18 passes the value of View.GONE as the UI visibility flags; API 19 and up hides
     * the navigation and status bars in sticky immersive mode.
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        try {
            Log.e("onNewIntent", "onNewIntent");
            setIntent(intent);
            if (intent != null) {
                isConflict = intent.getBooleanExtra("account_removed",
                        false);
            } else {
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                myCountDownTimer = new MyCountDownTimer(show_time, 1000);
                myCountDownTimer.start();
            }
        } catch (final Exception e) {
            doFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            if (!mPrivacyPolicyIsShowing) {
                getPermission();
            }
        }
        LogUtils.d("lastActivityName-->" + ApplicationUtils.getLastActivityName());
        // Completes a jump that next() deferred while the screen was paused, then re-arms the flag
        // for later callbacks.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause", "removeQfAdapterWithDivider runnable");
        canJump = false;
        if (videoView.getVisibility() == View.VISIBLE && mPlayerState == 3) {
            videoView.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (videoView.getVisibility() == View.VISIBLE) {
            if (mPlayerState != 3) {
                PlayVideoUtil.INSTANCE.start();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPaused = true;
        if (videoView.getVisibility() == View.VISIBLE) {
            if (mPlayerState != -2) {
                PlayVideoUtil.INSTANCE.destroy();
            }
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        SpUtils.getInstance().putString("pushMsg", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPrivacyPolicyDialog != null) {
            mPrivacyPolicyDialog.setOnDismissListener(null);
            mPrivacyPolicyDialog.dismiss();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopAnimation();
        }
    }

    /**
     * Fallback timer armed when ad media starts loading; image results, video state 2, ad clicks
     * and jumpMainTab cancel it.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;

    /**
     * Has no tick work; if it runs out before the media is ready, it ends the splash through
     * jumpMainTab.
     */
    class TimeSkipCountDownTimer extends QFCountDownTimer {

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * A launch link whose host is anything but "startapp" is forwarded through Utils.jumpIntent.
     * Otherwise the main screen starts with any stored push message, which is read once and then
     * cleared: with CLEAR_TOP and "restart" on a config update, or with NEW_TASK and the
     * account_removed flag on a fresh start without a main screen. Every path finishes this
     * screen.
     */
    private void jumpMainTab() {
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
        }

        if (getIntent() != null
                && getIntent().getData() != null
                && getIntent().getData().getHost() != null
                && !"startapp".equals(getIntent().getData().getHost())) { //从外部点进APP
            Utils.jumpIntent(mContext, getIntent().getData().toString(), false, null, true);
        } else {
            Intent intent = new Intent(this,
                    MainTabActivity.class);

            String pushMsg = SpUtils.getInstance().getString("pushMsg", null);
            if (!TextUtils.isEmpty(pushMsg)) {
                intent.putExtra("pushMsg", pushMsg);
                SpUtils.getInstance().putString("pushMsg", null);
            }

            if (mIsUpdateConfig) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            } else {
                if (!againOpenAd && !ApplicationUtils.isActivityExist(MainTabActivity.class)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("account_removed",
                            isConflict);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        }
        doFinish();
    }

    /**
     * The ad to open is qfAdEntity if set, else cloudAdEntity. A cloud ad click event is sent
     * before the double-click guard, so every tap reports it. Both timers are cancelled before
     * leaving so neither can jump later, and the account-removed state sends the user to the main
     * screen instead of the ad target.
     */
    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final QfAdEntity qfAdEntity = StartActivity.this.qfAdEntity != null ? StartActivity.this.qfAdEntity : cloudAdEntity;
                if (qfAdEntity.getAdContentType() == 1) {
                    CloudAdUtils.INSTANCE.sendAdClickEvent(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (!StringUtils.isEmpty("" + qfAdEntity.getDirect())) {

                    if (myCountDownTimer != null) {
                        myCountDownTimer.cancel();
                        myCountDownTimer = null;
                    }
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }

                    UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "1", qfAdEntity.getAd_id() + "");
                    UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                    if (!isConflict) {
                        IntentUtils.startActivityAndGoToMain(StartActivity.this, qfAdEntity.getDirect(), null);
                        finish();
                    } else {
                        jumpMainTab();
                    }
                }
            }
        });
    }

    /**
     * Width fills the parent and height keeps the image's aspect ratio: an intrinsic 720×1280
     * image gives a ratio of 1280/720 ≈ 1.78, so on a 1080-pixel-wide screen the height becomes
     * 1920.
     */
    private void adjustSdv(ImageView sdv, Drawable drawable) {
        if (drawable != null) {
            ViewGroup.LayoutParams params = sdv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            float rat = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
            params.height = (int) (rat * AppConfig.SCREENWIDTH);
            sdv.setLayoutParams(params);
        }
    }

    private void doFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Keeps only a weak reference to the activity, and handleMessage just calls the base class;
     * the work for message 1 is in the dispatchMessage override above.
     */
    public class MyHandler extends Handler {
        protected WeakReference<android.app.Activity> mWeakReference;

        public MyHandler(Activity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
