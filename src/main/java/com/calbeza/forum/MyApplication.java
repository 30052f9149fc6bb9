/*
 * Boots the app process and also holds process-wide static state. onCreate runs the setup every
 * process needs: storage, the database migration, networking, image loading, logging and activity
 * lifecycle tracking. It then calls lateInit, which starts the push, map, media, IM and other
 * SDKs, but only when the stored privacy-consent flag is true. The lifecycle callbacks count
 * started activities: going from 0 to 1 may send the user to StartActivity to refresh stale config
 * or replay the start ad, and going back to 0 stores the time in "foreground_time" for that ad
 * check. initQfChat routes IM messages and connection events to notifications, profile updates,
 * module refresh events and forced logouts, while the remaining static accessors share forum,
 * contact, draft, ad and network data between screens and need mContext, which exists only after
 * onCreate.
 */
package com.calbeza.forum;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.danikula.videocache.HttpProxyCacheServer;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.StartActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.retrofit.rx.ResponseTransformer;
import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.UserInfoEntity;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.forum.ForumListActivityEntity;
import com.calbeza.forum.entity.forum.ResultAllForumEntity;
import com.calbeza.forum.entity.gold.AffairEntity;
import com.calbeza.forum.entity.gold.JudgeNewGiftEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.entity.my.TagsData;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.UpdateModuleEvent;
import com.calbeza.forum.event.chat.RefreshChatHistoryEvent;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.qfim.ImNotificationManager;
import com.calbeza.forum.qfim.QfImLoginHelper;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.AutoSizeHelper;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.util.DeviceUtil;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.HasAffairUtils;
import com.calbeza.forum.util.InitRetrofit;
import com.calbeza.forum.util.InitUtils;
import com.calbeza.forum.util.QfNetworkUtils;
import com.calbeza.forum.util.SecretUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.crash.CrashManager;
import com.calbeza.forum.util.live.LiveUtilKt;
import com.calbeza.forum.wedgit.DebugView;
import com.hjq.permissions.XXPermissions;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.quadalio.qfim.config.ImConfig;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfimage.QfImage;
import com.quadalio.taobaolibrary.AliBcManager;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.base.tondun.TDUtils;
import com.qianfanyun.base.xiaoetong.XiaoETongProviderManager;
import com.qiniu.pili.droid.shortvideo.PLQosManager;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.samluys.statusbar.StatusBarUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.InitSystemWebViewUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.network.IPUtils;
import com.miterix.utilslibrary.network.NetWorkUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.Response;

import org.json.JSONException;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    /**
     * getNetworkType returns these codes, and isMobileNetwork and getNetworkName test for a value
     * greater than NETWORKTYPE_WIFI, so the mobile codes must stay above 1 and the "no connection"
     * code at 0.
     */
    public static final int NETWORKTYPE_INVALID = 0;
    public static final int NETWORKTYPE_WIFI = 1;
    public static final int NETWORKTYPE_2G = 2;
    public static final int NETWORKTYPE_3G = 3;

    /**
     * Assigned in onCreate. getNetworkType, getSiteId, getUmid, getProxy, initMapSdk and the IM
     * setup all dereference it, so calling them before onCreate has run throws a
     * NullPointerException.
     */
    public static Context mContext;
    public static String init_avatar_path;
    public static String sync_avatar_path;
    /**
     * Set to the LoginAuthActivity instance each time one starts (see onActivityStarted); this
     * class never clears it.
     */
    public static Context umAuthContext;
    /**
     * getNotificationIdList hands out this same list object, so callers change the shared state
     * directly rather than a copy.
     */
    private static List<Integer> notificationIdList = new ArrayList<>();
    private static boolean isWebViewDebug = false;
    /**
     * 推送设备token
     */
    private static String mUmengDeviceToken;
    /**
     * -1 is a sentinel meaning "not set in this process". Until setIsHasSearch runs, each read of
     * getIsHasSearch goes to preferences, because the getter does not cache what it loads.
     */
    private static int isHasSearch = -1;

    /**
     * 奖励文案
     */
    private static String rewardTxt;
    private static boolean mGlobalAdRunning = false;
    private static boolean mGlobalAdOpen = false;
    /**
     * Empty means "not loaded yet". getCloudAdUuid fills it from the "ad_uuid" preference on first
     * use.
     */
    private static String mCloudAdUuid = "";
    /**
     * Compared with the current time in onActivityStarted. While mIsConfigFirstConfig stays true,
     * its initial 0 never triggers the stale-config redirect, because that check requires
     * mIsConfigFirstConfig to be false.
     */
    public static long mConfigLastUpdateTime = 0;
    /**
     * 默认为true，表示第一次打开app需要更新数据，后续杀死app后再打开保存的数据已经过时
     */
    public static boolean mIsConfigFirstConfig = true;
    /**
     * True only while the onOtherDeviceLogin token check is in flight; onAfter resets it.
     * onActivityStarted skips the IM re-login while it is true, so returning to the foreground
     * does not log the IM in before the server has confirmed the session.
     */
    private static boolean isCheckingToken = false;
    /**
     * 配置更新的时间间隔
     */
    public static final long CONFIG_UPDATE_DURATION = 3 * 60 * 60 * 1000;
    /**
     * Works as a one-shot switch: when it is false, the next onActivityStarted skips the
     * notification, ring, config and ad handling, sets it back to true, and still increments
     * activityCount.
     */
    public static boolean showAd = true;//启动的时候显示广告，从后台切回不需要显示启动广告,从消息通知点击进来不需要显示广告
    /**
     * One-shot like showAd: when false, the next time the app goes to the background the toast is
     * skipped and the flag is set back to true. It only matters for the site ids checked in
     * onActivityStopped.
     */
    public static boolean showHackHint = true;//为false时不显示进入后台提示
    /**
     * Maps a user id to its IM id. Written only through addId, which drops empty keys or values,
     * and read through getHxId, which returns "" for unknown ids.
     */
    private static Map<String, String> idMap = new HashMap<>();
    private static Map<String, Boolean> customDialogOpen = new HashMap<>();
    private static List<String> shareWords = new ArrayList<>();//站外分享的文案
    /**
     * Filled in onCreate with a User-Agent header and passed to QfImage.setHeaders. It is public
     * and mutable, so other code can put more entries into the same map.
     */
    public static Map<String, String> imageHeaders = new HashMap<>();
    /**
     * Starts at 1, so the first call to addchannelAuth returns 2, the next 3, and so on.
     */
    private static int channelAuth = 1;
    private static boolean isNeedQueryDot = false;
    public static boolean pushStatus = false;
    public static String pushErrStr = "";
    public static String huaweiToken = null;
    public static String meizuPushId = null;
    public static String vivoToken = null;
    /**
     * Read from the "checkIsAgreePrivacyPolicy" preference in onCreate, defaulting to false.
     * onCreate calls lateInit only when it is true; lateInit is public, so starting the SDKs later
     * is left to its callers.
     */
    public static boolean isAgreePrivacy = false; //是否同意了隐私条款
    /**
     * Written only from the X5 onViewInitFinished callback in lateInit. It stays false when the
     * "isNeedInitX5" flag is not 1 or when that callback has not fired yet.
     */
    public static boolean canUseX5 = false;

    /**
     * synchronized on the class, so concurrent callers each get a distinct value; a plain ++ on
     * the static field could hand two callers the same number.
     */
    public static synchronized int addchannelAuth() {
        return ++channelAuth;
    }

    public static boolean getIsNeedQueryDot() {
        return isNeedQueryDot;
    }

    public static void setIsNeedQueryDot(boolean isNeedQueryDot) {
        MyApplication.isNeedQueryDot = isNeedQueryDot;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static List<Integer> getNotificationIdList() {
        return notificationIdList;
    }

    /**
     * Replaces the list reference. Lists returned earlier by getNotificationIdList are no longer
     * the shared one after this call.
     */
    public static void setNotificationIdList(List<Integer> notificationIdList) {
        MyApplication.notificationIdList = notificationIdList;
    }

    /**
     * webView是否开启debug模式
     */
    public static boolean isWebViewDebug() {
        return isWebViewDebug;
    }

    public static void setWebViewDebug(boolean isWebViewDebug) {
        MyApplication.isWebViewDebug = isWebViewDebug;
    }

    /**
     * 发论坛视频帖是否在压缩
     */
    private static boolean isComressing;

    public static boolean isComressing() {
        return isComressing;
    }

    public static void setComressing(boolean isComressing) {
        MyApplication.isComressing = isComressing;
    }

    public static void setUmengDeviceToken(String deviceToken) {
        mUmengDeviceToken = deviceToken;
    }

    public static String getUmengDeviceToken() {
        return mUmengDeviceToken;
    }

    /**
     * For example, if preferences hold 1 and nothing has called the setter, this returns 1; after
     * setIsHasSearch(0) it returns 0 from memory without reading preferences.
     */
    public static int getIsHasSearch() {
        // -1 means not yet loaded, so the stored value is used with 0 as its default.
        return isHasSearch == -1 ? SpUtils.getInstance().getInt("hasSearch", 0) : isHasSearch;
    }

    /**
     * Writes both memory and preferences, so the value survives a restart while later reads in
     * this process skip the preference lookup.
     */
    public static void setIsHasSearch(int hasSearch) {
        isHasSearch = hasSearch;
        SpUtils.getInstance().putInt("hasSearch", hasSearch);
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Order matters. MMKV and the database are initialised before updateSql and before anything
     * calls MMKV.defaultMMKV. mContext is set before QfImage.init uses it. parentForumsList is
     * created here, so the forum helpers see null until onCreate has run. lateInit comes last so
     * the SDKs find all of this ready.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Only Resources.NotFoundException is caught. If one is thrown, the rest of the block is
        // skipped but lateInit may still run below; any other exception escapes and fails startup.
        try {
            //适配分区存储
            XXPermissions.setScopedStorage(true);
            //今日头条适配方案，在Application中初始化适配方案
            AutoSize.initCompatMultiProcess(this);
            //判断是否有同意隐私政策
            isAgreePrivacy = SpUtils.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
            CrashManager.getInstance().init(this);
            setRxJavaErrorHandler();
            mContext = this;
            // getParentForumsList, addAllForumData and followForumPlate all assume this list
            // exists; nothing else in this class creates it.
            parentForumsList = new ArrayList<>();
            mContext = this;
            // Four threads, but the pool runs only the logger setup. The Logger adapter is
            // therefore added asynchronously and may not be registered yet when onCreate returns.
            Executor executor = Executors.newFixedThreadPool(4);
            ApplicationUtils.init(this);
            // MMKV must be initialised before lateInit and initQfChat call MMKV.defaultMMKV.
            // DbCore.init must come before updateSql, which queries both user tables.
            MMKV.initialize(this);
            //数据库初始化
            DbCore.init(this);
            //数据库更改版本
            updateSql();
            InitRetrofit.init();
            addSkinProcessor();
            if (Build.VERSION.SDK_INT >= 24) {
                //api超过24
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            // Uses mContext, which must already be assigned above, and one colour resource for
            // both placeholder arguments.
            QfImage.INSTANCE.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            //固定一个userAgent用于qfImage
            imageHeaders.put("User-Agent", AppConfig.USERAGENT.replaceAll(" ", ""));
            // The User-Agent put into imageHeaders has every space removed; for example, "a b c"
            // becomes "abc".
            QfImage.INSTANCE.setHeaders(imageHeaders);
            // Runs initLooger on the pool thread so logger setup does not hold up the main thread
            // during startup.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    initLooger();
                }
            });
            // activityCount counts activities that are started and not yet stopped. A start seen
            // while it is 0 is treated as the app coming to the foreground, and a stop that brings
            // it to 0 as the app going to the background.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Log.e("***ActivityLifecycle", "onActivityCreated==>" + activity);
                }

                // Runs for every activity start. IM notifications are always cleared, and the
                // foreground-only work runs only when showAd is true and activityCount is still 0
                // (it is incremented at the end of this method).
                @Override
                public void onActivityStarted(Activity activity) {
                    ImNotificationManager.INSTANCE.removeAllNotification();
                    Log.e("***ActivityLifecycle", "onActivityStarted==>" + activity);
                    if (showAd) {
                        // activityCount is checked before the increment at the end of this method,
                        // so 0 here means no other activity is visible: a cold start or a return
                        // from the background.
                        if (activityCount == 0) {

                            //清除通知
                            HashSet<String> data = SpUtils.getInstance().getStringSet("msgId", null);
                            // Each entry in the "msgId" set must be a decimal integer string.
                            // Integer.parseInt throws NumberFormatException for anything else, and
                            // nothing here catches it.
                            if (data != null && data.size() > 0) {
                                NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String idStr : data) {
                                    manager.cancel(Integer.parseInt(idStr));
                                }
                            }

                            ChatUtils.stopRing();

                            LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>" + "切到前台 " + activity);
                            // A redirect needs three things: config has been fetched at least once
                            // in this process, more than CONFIG_UPDATE_DURATION has passed, and
                            // the starting activity is not StartActivity itself. The last
                            // condition stops StartActivity from relaunching itself. For example,
                            // with the last update at T, a start at T plus 10,800,001 ms redirects
                            // with "update_config".
                            if (!MyApplication.mIsConfigFirstConfig && System.currentTimeMillis() - MyApplication.mConfigLastUpdateTime > CONFIG_UPDATE_DURATION
                                    && !(activity instanceof StartActivity)) {
                                LogUtils.d("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                // Only reached when the config is not stale, so a single
                                // foreground return never opens StartActivity for both the config
                                // refresh and the ad.
                                openGlobalAd(activity);
                            }
                        }
                    } else {
                        // Consumes the one-shot suppression so the next foreground return behaves
                        // normally again.
                        showAd = true;
                    }
                    // Makes the first child of the content frame fit system windows and
                    // re-requests insets, so it is laid out below the status bar, then switches to
                    // dark status-bar icons. This requires the content view to have at least one
                    // child, or getChildAt(0) returns null.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup contentView = getDecorView(activity).findViewById(android.R.id.content);
                        contentView.getChildAt(0).setFitsSystemWindows(true);
                        contentView.getChildAt(0).requestApplyInsets();
                        StatusBarUtils.StatusBarIconDark(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the auth window is
                        // stretched to full width and height.
                        activity.getWindow().setLayout(-1, -1);
                        umAuthContext = activity;
                    }

                    // Runs on every non-StartActivity start, not only foreground returns. The IM
                    // is logged in again only in non-EaseMob mode, only when the main-tab login
                    // has happened, only for a logged-in user, and never while the other-device
                    // token check is running.
                    if (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB) {
                        if (!(activity instanceof StartActivity)) {
                            //从后台切回前台 重新登录IM
                            //并且还要判断是不是主tab登录
                            if (QfImLoginHelper.INSTANCE.isMainTabLogin() && UserDataUtils.getInstance().isLogin() && !isCheckingToken) {
                                QfImLoginHelper.INSTANCE.login();
                            }
                        }
                    }

                    // Incremented last so the checks above still see the count from before this
                    // activity started.
                    activityCount++;
                }

                @Override
                public void onActivityResumed(Activity activity) {

                    Log.e("***ActivityLifecycle", "onActivityResumed==>" + activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Log.e("***ActivityLifecycle", "onActivityPaused==>" + activity);
                }

                // Decrements the started-activity count. When it reaches 0, the app is treated as
                // having gone to the background.
                @Override
                public void onActivityStopped(Activity activity) {
                    Log.e("***ActivityLifecycle", "onActivityStopped==>" + activity);
                    activityCount--;
                    if (activityCount == 0) {
                        // The background toast is limited to the four listed site ids read from
                        // the site_id resource. For other sites showHackHint is neither read nor
                        // reset here.
                        int siteId = activity.getResources().getInteger(R.integer.site_id);
                        if (siteId == 534 || siteId == 575 || siteId == 3765 || siteId == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, ResourceUtils.getStringFromConfig(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>" + "切到后台  lifecycle");
                        // Despite the key name, this stores the moment the app went to the
                        // background. openGlobalAd subtracts it from the current time to measure
                        // how long the app stayed away.
                        SpUtils.getInstance().putLong("foreground_time", System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    Log.e("***ActivityLifecycle", "onActivitySaveInstanceState==>" + activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    Log.e("***ActivityLifecycle", "onActivityDestroyed==>" + activity);
                }
            });
            // For every screen adaptation, AutoSizeHelper resets the screen size first and runs
            // its post-adaptation step afterwards.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    AutoSizeHelper.resetScreenSize(activity);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                    AutoSizeHelper.afterAdapt(activity);
                }
            });
            // 放大 CursorWindow getBlob时的数据大小
            try {
                // Sets CursorWindow's private static sCursorWindowSize to 100 × 1024 × 1024 =
                // 104,857,600 bytes so larger blobs fit in a cursor window. If the field is
                // missing or cannot be accessed, the stack trace is printed and startup continues.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Without stored consent, none of the third-party SDKs in lateInit are started during
        // onCreate.
        if (isAgreePrivacy) {
            lateInit();
        }

    }

    /**
     * Relies on onCreate having set mContext and initialised MMKV and ApplicationUtils.
     * AppConfig.init runs first so later SDK setup can read the app config.
     */
    public void lateInit() {
        AppConfig.init();
        //初始化webview
        InitSystemWebViewUtils.webviewSetPath(this);
        //各渠道推送初始化
        InitUtils.initPush(getApplicationContext());
        initMapSdk();
        //融云的
        RongMediaProviderManger.getProvider()
                .sdkInit(
                        "1528",
                        getDeviceId_2(),
                        ResourceUtils.getStringFromConfig(R.string.versionName),
                        IPUtils.getIpAddress(MyApplication.mContext),
                        QfNetworkUtils.getNetWorkType(MyApplication.mContext));
        // The ad SDK is given the application context and the qq_appId string resource.
        GDTUtils.intGdt(mContext, mContext.getString(R.string.qq_appId));
        initEmChat();

        //qf即时通讯初始化
        initQfChat();
        //阿里百川初始化
        initAliBc();
        //埋点初始化
        initBuryManager();
        //同盾
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            // Started in the production environment, and only when a tongdun partner code is
            // configured; an empty code skips it.
            initTongdun(TDUtils.ENV_PRODUCTION);
        }
        //初始化小鹅通
        XiaoETongProviderManager.getXiaoETongProvider()
                .init(this, getResources().getString(R.string.xiao_e_tong_app_id),
                        getResources().getString(R.string.xiao_e_tong_client_id));
        // The short-video environment is set up with the application context before its quality
        // reporting is turned off on the next line.
        PLShortVideoEnv.init(getApplicationContext());
        // 关闭七牛sdk数据上报
        PLQosManager.disableReport(getApplicationContext());

        // The user id passed in is the one current at startup; a user who logs in later is not
        // passed in here.
        LiveUtilKt.initApplication(getBaseContext(), Utils.getUserId());
        try {
            // X5 starts only when the MMKV flag "isNeedInitX5" is 1 (default 0). canUseX5 is
            // updated asynchronously from the callback, and any exception while starting is
            // printed and ignored.
            if (MMKV.defaultMMKV().getInt("isNeedInitX5", 0) == 1) {
                InitUtils.initX5(this, new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {
                        LogUtils.e("initX5", "onCoreInitFinished");
                    }

                    @Override
                    public void onViewInitFinished(boolean isX5Core) {
                        LogUtils.e("initX5", "onViewInitFinished " + isX5Core);
                        canUseX5 = isX5Core;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the site host name, the current uid as a string, the umid and the version name.
     * getUmid can return "" when no umid is available yet.
     */
    private void initBuryManager() {
        String QF_SECRET_KEY = SecretUtil.getQfSecretKey();
        BuryPointManager.getInstance().init(mContext,
                ResourceUtils.getStringFromConfig(R.string.site_hostname),
                UserDataUtils.getInstance().getUid() + "",
                getUmid(), ResourceUtils.getStringFromConfig(R.string.versionName), QF_SECRET_KEY);
    }

    /**
     * Starts the Alibaba Bailian SDK only when the running package name matches exactly, so builds
     * under another package skip it; exceptions are printed and ignored.
     */
    private void initAliBc() {
        try {
            String packageName = getPackageName();
            if ("com.calbeza.forum".equals(packageName)) {
                AliBcManager.getInstance().Init(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message and event listeners are registered before ImCore.init. On the one package
     * listed, the IM host is also overridden before init so the core connects to the chosen host.
     */
    private void initQfChat() {
        //注册聊天回调
        ImCore.INSTANCE.addMessageListener(new ImCore.ImMessageListener() {
            @Override
            public void onMessageReceived(QfMessage message) {


                // Messages the current user sent get no notification. For others, chat_type 1 also
                // opens the voice call screen. getFrom() must be non-null, since equals is called
                // on it.
                if (!message.getFrom().equals(UserDataUtils.getInstance().getEaseAccount())) {
                    ImNotificationManager.INSTANCE.handleNewMessage(message);
                    if (message.getChat_type() == 1) {
                        //如果是语音会话消息，则跳转语音通话
                        ChatUtils.goVoiceCall(message, mContext);
                    }
                }
                // A message from the configured today-hot account makes ChatUtils delete older
                // daily entries. The check is skipped when no such account is set.
                if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getTodayHotAccount())) {
                    if (message.getFrom().equals(BaseSettingUtils.getInstance().getTodayHotAccount())) {
                        ChatUtils.deleteOldDaily();
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(QfMessage message) {
                // Command messages are dispatched on their "action" extra, and an empty action is
                // ignored. "logout", "userinfo" and unknown actions return from inside the switch;
                // only "affair" and "module" break out to the module-update check below.
                String action = message.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                switch (action) {
                    case "affair": {
                        String data = message.getStringExt("data");
                        if (!TextUtils.isEmpty(data)) {
                            // fastjson getInteger and getLong return null for a missing key, and
                            // unboxing that null throws. So "hasaffair" and "expire_at" must be
                            // present. expire_at is in seconds and is compared with now/1000: with
                            // now at 1000 and expire_at at 1000 the affair is handled, and at 1001
                            // it is dropped.
                            JSONObject json = JSON.parseObject(data);
                            int hasaffair = json.getInteger("hasaffair");
                            String affairJson = json.getString("affair");
                            long expireViaInt = json.getLong("expire_at");
                            long now = System.currentTimeMillis() / 1000;
                            if (now <= expireViaInt) {
                                if (!TextUtils.isEmpty(affairJson)) {
                                    AffairEntity affair = JSON.parseObject(affairJson,
                                            AffairEntity.class);
                                    HasAffairUtils.dealWithAffair(hasaffair, affair);
                                }
                            }
                        }

                        break;
                    }
                    case "logout": {
                        String text = message.getStringExt("text");
                        if (!TextUtils.isEmpty(text)) {
                            // The toast and the logout are posted to the top activity's UI thread
                            // because this callback may arrive on an IM thread.
                            if (ApplicationUtils.getTopActivity() != null) {
                                ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ApplicationUtils.getTopActivity(), text, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }

                        // With no top activity, logout runs directly on the current thread; logout
                        // posts its own work to the main looper.
                        if (ApplicationUtils.getTopActivity() != null) {
                            ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logout();
                                }
                            });
                        } else {
                            // When there is no top activity, logout is called directly. logout
                            // itself posts its work to the main thread.
                            logout();
                        }
                        return;
                    }
                    case "userinfo": {
                        String username = message.getStringExt("username");
                        String faceurl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        // Updates only when a local user row exists. Every field is overwritten
                        // with whatever the message carries, then saved, the avatar refreshed and
                        // UpdateUserInfoEvent posted; the event is posted only when a top activity
                        // exists to run it on the UI thread.
                        UserDataEntity udata = UserDataUtils.getInstance().getUserDataEntity();
                        if (udata != null) {
                            udata.setUsername(username);
                            udata.setAvatar(faceurl);
                            udata.setPhone(phone);
                            udata.setSign(sign);
                            udata.setGender(gender);
                            udata.setBirthday(birthday);
                            udata.setEmail(email);

                            DbUtil.getUserDataEntityHelper().saveOrUpdate(udata);

                            AccountUtils.updateAvatar();
                            if (ApplicationUtils.getTopActivity() != null) {
                                ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBus().post(new UpdateUserInfoEvent());
                                    }
                                });
                            }
                        }
                        return;
                    }
                    // Falls through to the shared module check after the switch, like "affair".
                    case "module":
                        break;
                    default:
                        return;
                }
                // "affair" 和 "module" 都会检查是否带有模块更新
                if (message.containsKey("module")) {
                    // Reads the "module" JSON extra, parses its "data" string into a
                    // ModuleItemEntity and posts an UpdateModuleEvent on the app bus. A
                    // JSONException is printed and the message is otherwise ignored.
                    try {
                        org.json.JSONObject module = message.getJsonObjectExt("module");
                        if (module != null && module.has("data")) {
                            String dataJsonString = module.getString("data");
                            ModuleItemEntity moduleItemEntity = JSON.parseObject(dataJsonString, ModuleItemEntity.class);
                            if (moduleItemEntity != null) {
                                //发送模块更新事件
                                getBus().post(new UpdateModuleEvent(moduleItemEntity));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessageRead(QfMessage message) {

            }

            @Override
            public void onMessageReCall(QfMessage message) {

            }
        });
        // Only on this package: the host is the first entry of the chat_api array, replaced by the
        // MMKV "im_host" value when one is stored.
        if (ResourceUtils.getStringFromConfig(R.string.package_name).equals("com.qianfanyidong.forum")) {
            String[] api = getResources().getStringArray(R.array.chat_api);
            String host = api[0];
            host = MMKV.defaultMMKV().decodeString("im_host", host);
            ImConfig.INSTANCE.setHOST(host + "");
        }
        // The AccountProvider reads the IM username and password from UserDataUtils on every call,
        // so the core always uses the currently logged-in user rather than the one at startup.
        ImCore.INSTANCE.init(getResources().getInteger(R.integer.site_id),
                new ImCore.AccountProvider() {
                    @Override
                    public String getUsername() {
                        return UserDataUtils.getInstance().getEaseAccount();
                    }

                    @Override
                    public String getPassword() {
                        return UserDataUtils.getInstance().getEasemob();

                    }
                });
        // Most connection events are only written to the IM log file through AndroidLogSaveManager
        // for diagnosis; onLoginSuccess, onTokenInvalid and onOtherDeviceLogin also change app
        // state.
        ImCore.INSTANCE.addImEventListener(new ImCore.ImEventListener() {
            @Override
            public void onReceiveMessageParseFailure(String reason, String text) {
                String s = "event:onMessageParseFailure\n" +
                        "reason:" + reason + "\n" +
                        "text:" + text;
                AndroidLogSaveManager.getInstance().writeImLog(s);
            }

            @Override
            public void onGetTokenFailure(String reason, String detail, String extra) {
                String s = "event:onGetTokenFailure\n" +
                        "reason:" + reason + "\n" +
                        detail + "\n" +
                        extra;
                AndroidLogSaveManager.getInstance().writeImLog(s);
            }

            @Override
            public void onMessageSendFailure(int code, String reason) {
                String s = "event:onMessageSendFailure\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                AndroidLogSaveManager.getInstance().writeImLog(s);
            }

            @Override
            public void onClosing(int code, String reason) {
                String s = "event:onClosing\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                AndroidLogSaveManager.getInstance().writeImLog(s);
            }

            @Override
            public void onClosed(int code, String reason) {
                String s = "event:onClosed\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                AndroidLogSaveManager.getInstance().writeImLog(s);
            }

            @Override
            public void onMessage(String text) {

            }

            @Override
            public void onFailure(Throwable t, Response response) {
                String s = "event:onFailure\n" +
                        "reason:" + t.getMessage();
                AndroidLogSaveManager.getInstance().writeImLog(s);
            }

            @Override
            public void onOpen(Response response) {
                String s = "event:onOpen\n" +
                        "response:" + response.toString();
                AndroidLogSaveManager.getInstance().writeImLog(s);
            }

            @Override
            public void onSendToken(String token) {
                AndroidLogSaveManager.getInstance().writeImLog("event:onSendToken");
            }


            @Override
            public void onLoginSuccess() {
                // Posting RefreshChatHistoryEvent lets the chat screens reload once the IM session
                // is up.
                getBus().post(new RefreshChatHistoryEvent());
                AndroidLogSaveManager.getInstance().writeImLog("event:onLoginSuccess");
            }

            @Override
            public void onLoginFailure(String reason) {

            }

            // The server has invalidated the token: log it, and if any user row exists, record the
            // logout time, delete the stored user and empty the forum list. Then MainTabActivity
            // opens with "account_removed". NEW_TASK is needed because the intent is started from
            // the application context.
            @Override
            public void onTokenInvalid(int code, String reason) {
                String s = "event:onTokenInvalid\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                AndroidLogSaveManager.getInstance().writeImLog(s);
                //被踢出登录
                Intent intent = new Intent(ApplicationUtils.getApp(),
                        MainTabActivity.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("account_removed", true);

                if (DbUtil.getUserDataEntityHelper().queryAll().size() > 0) {
                    AccountUtils.markLogoutTime(UserDataUtils.getInstance().getUid());
                    UserDataUtils.getInstance().deleterUserData();
                    MyApplication.getParentForumsList().clear();
                }
                ApplicationUtils.getApp().startActivity(intent);
            }

            @Override
            public void onOtherDeviceLogin(int code, String reason) {
                String s = "event:onOtherDeviceLogin\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                AndroidLogSaveManager.getInstance().writeImLog(s);
                //在此验证当前登录状态
                isCheckingToken = true;

                // Asks the server whether this device's login is still valid, keyed by umid. A
                // login_status of 1 means it is: the stale IM token is removed and the IM logs in
                // again. Any other status, a failure or an unexpected ret all go to otherLogin.
                RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(LoginService.class)
                        .getToken(getUmid())
                        .compose(RxTransformer.transform())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new RxSubscriber<UserInfoEntity>() {
                            @Override
                            protected void onSuccess(UserInfoEntity data) {
                                String s = "event:通过验证当前登录状态,onSuccess\n" +
                                        "Login_status:" + data.getLogin_status();
                                AndroidLogSaveManager.getInstance().writeImLog(s);
                                if (data.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.removeToken();
                                    QfImLoginHelper.INSTANCE.login();
                                } else {
                                    otherLogin();
                                }
                            }

                            @Override
                            protected void onFail(Throwable e, int httpCode) {
                                String s = "event:通过验证当前登录状态,onFail\n" +
                                        "httpCode:" + httpCode;
                                AndroidLogSaveManager.getInstance().writeImLog(s);
                                otherLogin();
                            }

                            @Override
                            protected void onOtherRet(BaseEntity data, int ret) {
                                String s = "event:通过验证当前登录状态,onOtherRet\n" +
                                        "ret:" + ret;
                                AndroidLogSaveManager.getInstance().writeImLog(s);
                                otherLogin();
                            }


                            // onAfter runs after success and failure alike, so isCheckingToken is
                            // always cleared and IM re-login on foreground is allowed again.
                            @Override
                            protected void onAfter() {
                                isCheckingToken = false;
                            }
                        });
            }


        });

    }

    /**
     * Same local cleanup as onTokenInvalid, but MainTabActivity opens with the "conflict" extra.
     * It starts from the top activity when there is one and otherwise from the application
     * context, which the NEW_TASK flag allows.
     */
    private void otherLogin() {
        Intent intent = new Intent(ApplicationUtils.getApp(),
                MainTabActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("conflict", true);
        if (DbUtil.getUserDataEntityHelper().queryAll().size() > 0) {
            AccountUtils.markLogoutTime(UserDataUtils.getInstance().getUid());
            UserDataUtils.getInstance().deleterUserData();
            MyApplication.getParentForumsList().clear();
        }
        if (ApplicationUtils.getTopActivity() != null) {
            ApplicationUtils.getTopActivity().startActivity(intent);
        } else {
            ApplicationUtils.getApp().startActivity(intent);
        }
    }

    /**
     * Posts to the main looper so it is safe to call from an IM callback thread. On success,
     * LoginActivity opens only if some activity is still alive; on failure a toast is shown
     * through mContext.
     */
    private void logout() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        if (ApplicationUtils.getActivitySize() > 0) {
                            Intent intent =
                                    new Intent(ApplicationUtils.getTopActivity(),
                                            LoginActivity.class);
                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            ApplicationUtils.getTopActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(mContext,
                                "退出登录失败……",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * The cast holds because a window's decor view is a ViewGroup, which lets onActivityStarted
     * look up android.R.id.content inside it.
     */
    private ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * 更新数据库
     */
    private void updateSql() {
        // Runs on every start. Rows found in the old user table are deleted there and saved
        // through the new helper; once the old table is empty, only the timing log runs.
        long startUpdate = System.currentTimeMillis();
        List list = DbUtil.getUserDataEntityHelperOld().queryAll();
        if (list != null && !list.isEmpty()) {
            LogUtils.e("updateSql", "数据存在，正在迁移");
            DbUtil.getUserDataEntityHelperOld().deleteAll();
            LogUtils.e("updateSql", "" + list.size());
            DbUtil.getUserDataEntityHelper().save(list);
        } else {
            LogUtils.e("updateSql", "数据不存在");
        }
        Log.d("updateSql", "updateSql spend-->" + (System.currentTimeMillis() - startUpdate));
    }

    /**
     * RxJava 2 sends errors that have no subscriber left to deliver them to this handler, and by
     * default rethrows them to the thread's uncaught-exception handler. Printing them instead
     * keeps such errors from crashing the process.
     */
    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Replays the start ad only when a "start_ad" entry is cached, start_ad_show_again is 1 and
     * the time in the background exceeds the configured seconds × 1000. For example, with 30
     * configured and 45 s away, 45,000 > 30,000 opens StartActivity with "again_open_ad". With no
     * stored "foreground_time", the default 0 makes the elapsed time the whole epoch time, so that
     * check passes.
     */
    private void openGlobalAd(Activity activity) {
        long fore_time = SpUtils.getInstance().getLong("foreground_time", 0);
        long subTime = System.currentTimeMillis() - fore_time;
        if (SpUtils.getInstance().getString("start_ad", null) != null) {
            if (BaseSettingUtils.getInstance().getStart_ad_show_again() == 1) {
                if (subTime > (BaseSettingUtils.getInstance().getStart_ad_show_again_time() * 1000)) {
                    Log.e("***", "启动广告启动了");
                    Intent mainIntent = new Intent(activity, StartActivity.class);
                    mainIntent.putExtra("again_open_ad", true);
                    activity.startActivity(mainIntent);
                }
            }
        }
    }


    /**
     * An lbs_type of "gaode" selects map_api_key; any other value falls back to the Baidu location
     * key. The chosen key goes to whichever map provider MapProviderManager supplies.
     */
    public void initMapSdk() {
        String key = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.e("gaode 初始化");
            key = mContext.getString(R.string.map_api_key);
        } else {
            LogUtils.e("百度 初始化");
            key = mContext.getString(R.string.location_baidu_api_key);
        }
        MapProviderManager.getiMapServiceProvider().initSdk(getApplicationContext(), key);
    }

    public void initEmChat() {
        EaseHXSDKHelper.getInstance().init(mContext);
    }

    private void initTongdun(String type) {
        TDUtils.initTondun(mContext, type);
    }

    /**
     * Changed only in the lifecycle callbacks above, which the framework calls on the main thread.
     */
    private int activityCount = 0;

    /**
     * Each log line's tag gets a single-digit prefix that always differs from the previous line's
     * prefix.
     */
    public class LogCatStrategy implements LogStrategy {
        private int last;

        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, randomKey() + tag, message);
        }

        /**
         * Picks 0–9 and bumps a repeat of the previous digit by one modulo 10. With last = 9 and a
         * draw of 9, the result is (9+1)%10 = 0. Since last starts at 0, the first key is never
         * "0".
         */
        private String randomKey() {
            int random = (int) (10 * Math.random());
            if (random == last) {
                random = (random + 1) % 10;
            }
            last = random;
            return String.valueOf(random);
        }
    }

    /**
     * The adapter is added only if debug is on when this runs. isLoggable checks again on every
     * call, so switching debug off later silences output, while switching it on later adds
     * nothing.
     */
    private void initLooger() {
        if (DebugView.shouldOpenDebug()) {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new LogCatStrategy())
                    .tag("QF Log")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return DebugView.shouldOpenDebug();
                }
            });
        }
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        LogUtils.d("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        // 低内存的时候执行
        LogUtils.d("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    private void addSkinProcessor() {
    }


    /**
     * 获取网络类型
     */
    public static int getNetworkType() {
        // Needs mContext. Returns INVALID when there is no active network or it is not connected.
        // WIFI maps to 1, MOBILE to 3G or 2G depending on NetWorkUtils.isFastMobileNetwork, and
        // any other connected type stays at INVALID.
        int netType = NETWORKTYPE_INVALID;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return netType;
        }

        String typeName = networkInfo.getTypeName();
        if ("WIFI".equalsIgnoreCase(typeName)) {
            netType = NETWORKTYPE_WIFI;
        } else if ("MOBILE".equalsIgnoreCase(typeName)) {
            if (NetWorkUtils.isFastMobileNetwork(mContext)) {
                netType = NETWORKTYPE_3G;
            } else {
                netType = NETWORKTYPE_2G;
            }
        }
        return netType;
    }

    public static boolean isMobileNetwork() {
        // True only for the two mobile codes, since they are the only values above
        // NETWORKTYPE_WIFI.
        return getNetworkType() > NETWORKTYPE_WIFI;
    }

    /**
     * 返回网络类型 无连接/WIFI/移动网络
     */
    public static String getNetworkName() {
        // Returns "" for no connection or an unrecognised type, and also when the lookup throws,
        // because the exception is caught and the empty default is kept.
        int netWorkState = MyApplication.NETWORKTYPE_INVALID;
        String networkName = "";
        try {
            netWorkState = getNetworkType();
            if (netWorkState == MyApplication.NETWORKTYPE_WIFI) {
                networkName = "WIFI";
            } else if (netWorkState > MyApplication.NETWORKTYPE_WIFI) {
                networkName = "移动网络";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkName;
    }

    private static int screenRealHeight;

    public static int getScreenRealHeight() {
        return screenRealHeight;
    }

    public static void setScreenRealHeight(int screenRealHeight) {
        MyApplication.screenRealHeight = screenRealHeight;
    }

    public static int statusHeight;

    /**
     * Returns the DeviceUtil id when it is non-empty, and otherwise the fixed default string,
     * including when the lookup throws.
     */
    public static String getDeviceId_2() {
        String deviceId = "000000000000000";//默认值
        try {
            String qfId = DeviceUtil.getQfDeviceId();
            if (!StringUtils.isEmpty(qfId)) {
                deviceId = qfId;
            }
        } catch (Exception e) {
            return deviceId;
        }

        return deviceId;
    }

    private static int isAdmin = -1;


    private static EventBus bus;

    /**
     * Creates the bus lazily on first use. This is a separate EventBus instance, not
     * EventBus.getDefault(), so subscribers must register on getBus() to receive events posted
     * here.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    private static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    /**
     * Keeps the same list object and swaps its contents, so anyone holding the reference from
     * getParentForumsList sees the new data. A null argument makes addAll throw.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> forumsEntityList) {
        parentForumsList.clear();
        parentForumsList.addAll(forumsEntityList);
    }

    /**
     * Searches only the subforums, locked on the class, and updates the first one whose fid
     * matches, then returns; no match leaves everything unchanged. A subforum with a null fid
     * throws on equals, which the outer catch prints.
     */
    public static void followForumPlate(String forumPlateId, int isFavor) {
        try {
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity forumPlate : parentForumsList) {
                    if (forumPlate.getSubforum() != null) {
                        if (forumPlate.getSubforum().size() == 0) {
                            continue;
                        }
                        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity soloForumPlate : forumPlate.getSubforum()) {
                            if (soloForumPlate.getFid().equals(forumPlateId)) {
                                soloForumPlate.setIsfavor(isFavor);
                                LogUtils.e("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ResultContactsEntity.ContactsDataEntity contactsDataEntity;

    /**
     * Null clears the cache. Otherwise the existing instance is reused: its fixed and list
     * collections are emptied and refilled from data. A freshly created instance must come with
     * non-null lists, because getFixed() and getList() are used without checks.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity data) {
        if (data != null) {
            if (contactsDataEntity != null) {
                if (contactsDataEntity.getFixed() != null) {
                    contactsDataEntity.getFixed().clear();
                }
                if (contactsDataEntity.getList() != null) {
                    contactsDataEntity.getList().clear();
                }
            } else {
                contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsDataEntity.getFixed().addAll(data.getFixed());
            contactsDataEntity.getList().addAll(data.getList());
        } else {
            contactsDataEntity = null;
        }
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    private static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
        MyApplication.groupEntityList = groupEntityList;
    }


    /**
     * 金币检查是否有新的奖励
     */
    private static JudgeNewGiftEntity.DataEntity judgeNewData;

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity data) {
        judgeNewData = data;
    }

    /**
     * 是否有事务提醒
     */
    private static int hasaffair = 0;

    public static void setHasaffair(int value) {
        hasaffair = value;
    }

    public static int getHasaffair() {
        return hasaffair;
    }

    public static List<TagsData> mTags = new ArrayList<>();

    //发论坛的图文集合
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();

    /**
     * Recreates the list if the public field was set to null, so callers never get null.
     * getAllImageList and getUploadFailedList below follow the same pattern.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        }
        forumPhotoTextList = new ArrayList<>();
        return forumPhotoTextList;
    }

    //发论坛的图片集合
    public static List<String> allImageList = new ArrayList<>();

    public static List<String> getAllImageList() {
        if (allImageList != null) {
            return allImageList;
        }
        allImageList = new ArrayList<>();
        return allImageList;
    }

    //上传失败的帖子集合
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        }
        uploadFailedThreadList = new ArrayList<>();
        return uploadFailedThreadList;
    }

    /**
     * 存放本地图片路径
     */
    public static List<String> imagPathInPhone = new ArrayList<>();

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    public static void setImagPathInPhone(List<String> value) {
        imagPathInPhone = value;
    }

    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();

    /**
     * Replaces the reference, so lists returned earlier by getVideoFilePathList are no longer the
     * shared one.
     */
    public static void setVideoFile(List<FileEntity> list) {
        mVideoFilePathList = list;
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    private static boolean mPlayVideoAnyway = false;

    public static void setPlayVideoAnyway(boolean playAnyway) {
        mPlayVideoAnyway = playAnyway;
    }

    public static boolean getPlayVideoAnyway() {
        return mPlayVideoAnyway;
    }

    public static boolean isGlobalAdRunning() {
        return mGlobalAdRunning;
    }

    public static void setmGlobalAdRunning(boolean mGlobalAdRunning) {
        MyApplication.mGlobalAdRunning = mGlobalAdRunning;
    }

    public static boolean ismGlobalAdOpen() {
        return mGlobalAdOpen;
    }

    public static void setmGlobalAdOpen(boolean mGlobalAdOpen) {
        MyApplication.mGlobalAdOpen = mGlobalAdOpen;
    }


    private static HttpProxyCacheServer mProxyCacheServer;

    /**
     * Built once from mContext with a cap of 200 × 1024 × 1024 = 209,715,200 bytes, then reused
     * for every later call.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        if (mProxyCacheServer == null) {
            mProxyCacheServer = new HttpProxyCacheServer.Builder(mContext)
                    .maxCacheSize(200 * 1024 * 1024)
                    .build();
        }
        return mProxyCacheServer;
    }

    public static String getCloudAdUuid() {
        // Loads from "ad_uuid" with default "0". Since "0" is non-empty, the preference is read at
        // most once per process unless a setter stores an empty string.
        if (TextUtils.isEmpty(mCloudAdUuid)) {
            mCloudAdUuid = SpUtils.getInstance().getString("ad_uuid", "0");
            LogUtils.d("lsls", "初始化时获取uuid-->" + mCloudAdUuid);
        }
        LogUtils.d("lsls", "获取uuid-->" + mCloudAdUuid);
        return mCloudAdUuid;
    }

    public static void setCloudAdUuid(String mCloudAdUuid) {
        // Stores the value in memory and in the "ad_uuid" preference, so getCloudAdUuid returns it
        // now and after a restart.
        MyApplication.mCloudAdUuid = mCloudAdUuid;
        SpUtils.getInstance().putString("ad_uuid", mCloudAdUuid);

    }

    public static int getSiteId() {
        // Requires mContext, and reads the same site_id integer that onActivityStopped and
        // ImCore.init use.
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    public static String getUmid() {
        // A cached "umid" preference wins. Otherwise the id comes from UMConfigure; a non-empty
        // result is cached, while an empty one is returned as "" without caching, so the next call
        // tries again.
        if (!TextUtils.isEmpty(SpUtils.getInstance().getString("umid", ""))) {
            return SpUtils.getInstance().getString("umid", "");
        }
        String id = UMConfigure.getUMIDString(mContext);
        if (TextUtils.isEmpty(id)) {
            return "";
        } else {
            SpUtils.getInstance().putString("umid", id);
            return id;
        }
    }

    /**
     * Skips empty uids and hx ids; a uid already present has its hx id replaced.
     */
    public static void addId(String uid, String hxId) {
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        if (StringUtils.isEmpty(hxId)) {
            return;
        }
        if (idMap == null) {
            return;
        }
        idMap.put(uid, hxId);
    }

    /**
     * Empty keys are ignored; for a key set earlier, the new state replaces the old one.
     */
    public static void setCustomDialogState(String key, boolean state) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        if (customDialogOpen == null) {
            return;
        }
        customDialogOpen.put(key, state);
    }

    /**
     * An empty key or a key never set returns false.
     */
    public static boolean getDialogState(String key) {
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        if (customDialogOpen.containsKey(key)) {
            return customDialogOpen.get(key);
        }
        return false;
    }

    public static String getHxId(String uid) {
        if (StringUtils.isEmpty(uid)) {
            return "";
        }
        if (idMap.containsKey(uid)) {
            return idMap.get(uid);
        } else {
            return "";
        }

    }

    public static void setShareWords(List<String> words) {
        // A null or empty list is ignored and keeps the previous words. Otherwise the stored list
        // is cleared and refilled, so references from getShareWords see the new contents.
        if (words == null  || words.size() <= 0) {
            return;
        }
        shareWords.clear();
        shareWords.addAll(words);
    }

    public static List<String> getShareWords() {
        return shareWords;
    }
}
