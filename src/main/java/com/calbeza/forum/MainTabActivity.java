/*
 * Hosts the app's bottom-tab home screen and runs the work that must happen once the user reaches
 * it. On a normal start, init builds the tabs from the layout config, applies any deep link, push
 * or shortcut request in the intent, then fetches the base setting, binds push aliases, checks for
 * an app update and schedules deferred housekeeping two seconds later. The base-setting callback
 * drives the login-status check, the chat server login (Hyphenate or ImCore, chosen by
 * ChatConfig.IM_MODE), the site-closed dialog and shortcut jumps. Message listeners and event-bus
 * handlers keep the tab unread badges, the login guide bar and the "tribe" tab fragment in step
 * with login state, and onNewIntent repeats the intent handling for an instance that is already
 * running.
 */
package com.calbeza.forum;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.activity.Chat.ChatFriendActivity;
import com.calbeza.forum.activity.Chat.MessageAtActivity;
import com.calbeza.forum.activity.Chat.MessageCommentNoticeActivity;
import com.calbeza.forum.activity.Chat.MessageLikeActivity;
import com.calbeza.forum.activity.Chat.RadarActivity;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.HomeSpecialTopicActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.identification.IdentificationInfoActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.activity.Pai.PaiFriendActivity;
import com.calbeza.forum.activity.Pai.PaiNearActivity;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.activity.Pai.VideoDetailActivity;
import com.calbeza.forum.activity.StartActivity;
import com.calbeza.forum.activity.TestActivity;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.easemob.EaseUI;
import com.calbeza.forum.easemob.utils.EaseCommonUtils;
import com.calbeza.forum.entity.CheckVersionEntity;
import com.calbeza.forum.entity.ResultCallback;
import com.calbeza.forum.entity.TabEntity;
import com.calbeza.forum.entity.pai.PaiPublishPageData;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.ChangeNightEvent;
import com.calbeza.forum.event.ClosePopupWindowEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.ShowFollowDotEvent;
import com.calbeza.forum.event.UmengDialogEvent;
import com.calbeza.forum.event.WifiConnectEvent;
import com.calbeza.forum.event.chat.DismissUnreadLableEvent;
import com.calbeza.forum.event.chat.UpdateUnreadEvent;
import com.calbeza.forum.event.chat.UpdateUnreadLabelEvent;
import com.calbeza.forum.event.upload.UploadAvatarSuccessEvent;
import com.calbeza.forum.fragment.ChatFragment;
import com.calbeza.forum.fragment.HomeFragment;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.qfim.QfImLoginHelper;
import com.calbeza.forum.qfim.sync.SyncHxManager;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.service.FileUploadTask;
import com.calbeza.forum.service.PublishTaskInterface;
import com.calbeza.forum.service.PublishUploadFloatViewManager;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.AutoSizeHelper;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.util.DeviceUtil;
import com.calbeza.forum.util.FileUtils;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.LoginStackUtil;
import com.calbeza.forum.util.PreviewDataManager;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.UmengInitUtils;
import com.calbeza.forum.util.UpdateUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.webviewlibrary.SystemWebViewFragment;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.MainTabFragmentConfig;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.DownloadDialog;
import com.calbeza.forum.wedgit.dialog.PublishListDialog;
import com.calbeza.forum.wedgit.dialog.UmengDialog;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hulab.debugkit.DebugFunction;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.core.ImCore;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Publish;
import com.qianfanyun.skinlibrary.bean.config.Tab;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.samluys.statusbar.StatusBarUtils;
import com.samluys.tablib.OnTabSelectListener;
import com.samluys.tablib.QFBottomTabLayout;
import com.samluys.tablib.QFTabEntity;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.CommonIntentUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.RootUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.network.NetWorkUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.Request;

import retrofit2.Call;

/**
 * 主TAB的Activity
 */

public class MainTabActivity extends BaseActivity {

    public static int EMOJI_TAB_CONTENT = 0;

    private static final String TAG = "MainTabActivity";

    /**
     * Preferences key for the time, formatted yyyy-MM-dd HH:mm:ss, at which an update reminder was
     * last recorded; isNeedToShow reads it and writes it on first use, and showVersionDialog
     * rewrites it each time the dialog opens.
     */
    private static final String KEY_TIME_UPDATE_DIALOG_OPEN = "key_time_latest_open";
    /**
     * Call returned by FileUtils.downloadFile for the APK download in progress;
     * onEvent(WifiConnectEvent) cancels it whenever Wi-Fi connects or drops.
     */
    private Call mCall;
    private QFBottomTabLayout bottomTabLayout;
    private RelativeLayout rlGuideLogin;
    private TextView tvGuide, tvLogin;
    /**
     * Update details copied from the version check response in checkVersion; doDownLoadApk,
     * showVersionDialog and the download callbacks read them later, so they must be filled before
     * either of those runs.
     */
    private String updateurl = "";
    private String updateText = "";
    /**
     * Set in checkVersion: 2 when a force-upgrade reminder is present, 1 when there is only update
     * text, 0 when there is no update or the server returns 1001. Value 1 lets the dialog be
     * dismissed by back or isNeedDissmiss; value 2 makes back finish the activity.
     */
    private int updateType = 0;
    private DownloadDialog downloadDialog;
    private UmengDialog umengDialog;
    private boolean isInstall = false;
    /**
     * Time of the last back press that showed the exit hint; onKeyDown finishes the activity when
     * the next press comes within INTERVAL_TIME of it.
     */
    private long exitTime;
    private static final long INTERVAL_TIME = 2000;
    /**
     * Path of the APK that the install step uses, either the freshly downloaded file or one
     * UpdateUtil reports as already present.
     */
    private String loaclAppPath;
    /**
     * Saved by onSaveInstanceState; a recreated activity that finds it true logs out of the chat
     * SDK and opens login instead of building tabs.
     */
    private boolean isCurrentAccountRemoved = false;
    /**
     * Set after the conflict dialog is shown and saved in onSaveInstanceState, so a recreated
     * activity goes straight to the login screen.
     */
    public boolean isConflict = false;
    /**
     * Stops a second conflict dialog from stacking on the first; the dialog's dismiss listener
     * clears it.
     */
    private boolean isConflictDialogShow;
    private CustomTitleDialog accountRemovedDialog;
    /**
     * Main-thread handler that runs the two push alias bindings and the delayed startup work;
     * onDestroy removes everything queued on it.
     */
    private MyHandler mHandler = new MyHandler(this);
    private CustomOneBtnDialog siteCloseDialog;
    private String updateName;
    /**
     * Minimum gap between optional update reminders, compared with getTimeDifference in
     * isNeedToShow; 0 means remind on every check.
     */
    private int reminderFrequency;
    private String forceUpgradeReminder;
    /**
     * Push message waiting to be shown as a dialog; onEvent(UmengDialogEvent) stores it and
     * showUmengDialog consumes it on the next onResume.
     */
    private UMessage uMessage;

    /**
     * Holds the activity through a WeakReference, so messages still queued do not keep a destroyed
     * activity reachable; once the activity is collected, handleMessage drops them.
     */
    static class MyHandler extends Handler {
        private WeakReference<MainTabActivity> mActivity;

        public MyHandler(MainTabActivity activity) {
            mActivity = new WeakReference<MainTabActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainTabActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Binds a group alias so pushes can target a subset of devices.
                case 1578:
                    try {
                        // Reduces the device id hash to one of ten groups, 0 to 9; abs is taken
                        // after the remainder because a negative hash gives a negative remainder.
                        // Example: hash -37 gives -37 % 10 = -7, abs 7, alias "7".
                        String groupid = Math.abs(DeviceUtil.getQfDeviceIdHashCode() % 10) + "";
                        UmengInitUtils.getmPushAgent(ApplicationUtils.getApp()).addAlias(groupid, "groupid", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                // A failed binding is only logged; nothing retries it here, though
                                // loginEaseMob sends both alias messages again after a chat login.
                                if (!isSuccess) {
                                    if (null != message) {
                                        Log.e(TAG, "addAlias--->" + message);
                                    }
                                }
                            }
                        });
                        LogUtils.e("绑定分组alias==》", "Imei余数为=》" + groupid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Binds the user id as an alias; with no logged-in user nothing is bound, which is
                // why the chat login paths send this message again after login.
                case 1577:
                    try {
                        if (UserDataUtils.getInstance().isLogin()) {
                            UmengInitUtils.getmPushAgent(ApplicationUtils.getApp()).addAlias(UserDataUtils.getInstance().getUid() + "", "kUMessageAliasTypeUserId", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                    if (!isSuccess) {
                                        if (null != message) {
                                            Log.e(TAG, "addAlias--->" + message);
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Badges are refreshed on every return to the screen, since the message listeners are
        // removed in onStop and messages may have arrived meanwhile.
        updateUnreadLabel();
        // Paired with popActivity in onStop, so the helper only sees this activity while it is
        // started.
        EaseHXSDKHelper.getInstance().pushActivity(this);
        // The notifier reset applies only in Hyphenate mode and only when the helper has a
        // notifier.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB && EaseHXSDKHelper.getInstance().getNotifier() != null) {
            EaseHXSDKHelper.getInstance().getNotifier().reset();
        }
        try {
            // Listeners are added here and removed in onStop, so badges update live only while the
            // activity is visible; an exception from either IM SDK is printed and ignored.
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
            ImCore.INSTANCE.addMessageListener(imMessageListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
        // Shows any push message that onEvent(UmengDialogEvent) captured while the screen was
        // away.
        showUmengDialog();
    }

    @Override
    protected void onStop() {
        try {
            // Removes exactly the two listeners added in onResume; any exception is printed so
            // super.onStop still runs.
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            ImCore.INSTANCE.removeMessageListener(imMessageListener);
            EaseHXSDKHelper.getInstance().popActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            // Unregistering can throw, for example when init returned before registering; the
            // activity is then finished before teardown continues.
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            finish();
        }
        super.onDestroy();
        // The site-closed dialog is dismissed so it does not outlive the activity window.
        if (siteCloseDialog != null) {
            siteCloseDialog.dismiss();
        }
        if (mHandler != null) {
            // Passing null removes every callback and message, which cancels the 2000 ms startup
            // runnable and pending alias bindings if the activity goes away first.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
        // The transparent status bar is applied only on API 20 and above.
        if (Build.VERSION.SDK_INT >= 20) {
            StatusBarUtils.transparencyBar(this);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isBackgrounded = true;
        // A saved state means the system recreated this activity. A removed account logs out of
        // the chat SDK and goes to login; a conflict goes to login only.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            EaseHXSDKHelper.getInstance().logout(true, null);
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        } else if (savedInstanceState != null) {
            Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
            finish();
            LogUtils.d("应用在后台时被清，重新启动");
            return;
        } else {
            LogUtils.d("应用正常启动");
            // The bus is registered only on this normal-start branch; onDestroy unregisters it,
            // and the early-return branches never register.
            MyApplication.getBus().register(this);
            setIsShowLoadingView(false);
            setContentView(R.layout.activity_maintab);
            // The real screen height is measured once per process; zero or less means it has not
            // been measured yet.
            if (MyApplication.getScreenRealHeight() <= 0) {
                MyApplication.setScreenRealHeight(DeviceUtils.getScreenRealHeight(getWindowManager()));
            }
            // Sets the status bar icon color from the module at position 0.
            switchStatusBarColor(0);
            LogUtils.d("MainTabInit initViews" + System.currentTimeMillis());
            // initTab must run before getMyIntent, which can call bottomTabLayout.setCurrentTab.
            initGuideLine();
            initTab();
            getMyIntent();
            // The base setting arrives asynchronously; its observer, not this method, triggers the
            // login-status check, chat login and shortcut jump.
            getBaseSetting();
            bindUmeng();
            checkVersion();
            // Deferred work is posted on mHandler with a 2000 ms delay, so the
            // removeCallbacksAndMessages call in onDestroy cancels it if the activity is gone by
            // then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkNotificationIsOpen();
                    AndroidLogSaveManager.getInstance().createLogTxt();
                    // Turns drafts stored in failed-publish state into a floating upload task for
                    // a logged-in user.
                    showPublishFailFlowView();
                    PreviewDataManager.getInstance().uploadPreviewDate();
                    BuryPointManager.getInstance().upload();
                }
            }, 2000);
            initShortcuts();
            UmengAnalyticsUtils.uploadOpenEvent(this);
            GDTUtils.showBanner = true;
            // For a logged-in user, requests an IM account when none is stored, otherwise
            // registers the Huawei push token.
            getEaseAccount();
            // A pushMsg extra opens the matching message screen through goActivity.
            String pushMsg = getIntent().getStringExtra("pushMsg");
            if (!TextUtils.isEmpty(pushMsg)) {
                goActivity(pushMsg);
            }
            // The root warning is shown once; the MMKV flag persists and suppresses it on later
            // launches.
            if (RootUtils.isDeviceRooted() && !MMKV.defaultMMKV().getBoolean("is_root_hint", false)) {
                Toast.makeText(mContext, "您当前设备已经root，存在数据泄露风险。", Toast.LENGTH_SHORT).show();
                MMKV.defaultMMKV().putBoolean("is_root_hint", true);
            }

            // Registers named debug actions; each call() performs its action and returns null.
            addDebugFunction(new DebugFunction("屏幕直播") {
                @Override
                public String call() throws Exception {
                    startActivity(new Intent(mContext, Test.class));
                    return null;
                }
            });

            addDebugFunction(new DebugFunction("新版小视频") {
                @Override
                public String call() throws Exception {
                    startActivity(new Intent(mContext, VideoDetailActivity.class));
                    return null;
                }
            });

            addDebugFunction(new DebugFunction("TestActivity") {
                @Override
                public String call() throws Exception {
                    startActivity(new Intent(mContext, TestActivity.class));
                    return null;
                }
            });

            addDebugFunction(new DebugFunction("设置为未同步") {
                @Override
                public String call() throws Exception {
                    MMKV.defaultMMKV().encode("is_sync_message", false);
                    return null;
                }
            });

            addDebugFunction(new DebugFunction("测试插入数据") {
                @Override
                public String call() throws Exception {
                    SyncHxManager.INSTANCE.addTestData(mContext);
                    return null;
                }
            });

            // Deletes the conversation with the configured today-hot account through whichever IM
            // back end ChatConfig.IM_MODE selects; in ImCore mode the conversation is looked up
            // with type 1 first.
            addDebugFunction(new DebugFunction("删除当前今日头条的会话") {
                @Override
                public String call() throws Exception {
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        EMClient.getInstance().chatManager().deleteConversation(BaseSettingUtils.getInstance().getTodayHotAccount(), true);
                    } else {
                        QfConversation conversation = ImConversationManager.INSTANCE.getConversation(BaseSettingUtils.getInstance().getTodayHotAccount(), 1);
                        ImConversationManager.INSTANCE.deleteConversation(conversation);
                    }
                    return null;
                }
            });

            addDebugFunction(new DebugFunction("跳转人脸识别") {
                @Override
                public String call() throws Exception {
                    startActivity(new Intent(mContext, IdentificationInfoActivity.class));
                    return null;
                }
            });
        }
    }

    /**
     * 显示发布失败的悬浮框
     */
    private void showPublishFailFlowView() {
        // Only for a logged-in user. Drafts stored with state 1 are collected, one floating task
        // represents all of them, and each is then moved to state 3.
        if (UserDataUtils.getInstance().isLogin()) {
            final List<NewDraftEntity> newDraftEntityList = DBService.getNewDrafyListByState(1);
            if (newDraftEntityList.size() > 0) {
                PublishUploadFloatViewManager.getInstance().addTask(new PublishTaskInterface() {
                    @Override
                    public List<FileUploadTask> getFileUploadTasks() {
                        List<FileUploadTask> fileUploadTaskList = new ArrayList<>();
                        // Only the first draft supplies a file for the task, even when several
                        // drafts are listed.
                        NewDraftEntity newDraftEntity = newDraftEntityList.get(0);
                        // publishEnter selects how the stored JSON is parsed: 0 as
                        // OldPublishForumPageData, 1 as PublishForumPageData, 3 as
                        // PaiPublishPageData. Any other value yields an empty list.
                        if (newDraftEntity.getPublishEnter() == 0) {
                            OldPublishForumPageData oldpublishForumPageData = JSONObject.parseObject(newDraftEntity.getPublishJson(), OldPublishForumPageData.class);
                            // Takes the first image of the first entry that has any images, then
                            // stops scanning.
                            for (NewAddImgTextEntity imgTextEntity : oldpublishForumPageData.mAddList) {
                                if (imgTextEntity.getImagePath().size() > 0) {
                                    FileEntity fileEntity = imgTextEntity.getImagePath().get(0);
                                    FileUploadTask fileUploadTask = new FileUploadTask(fileEntity, true);
                                    fileUploadTaskList.add(fileUploadTask);
                                    break;
                                }
                            }
                        }
                        if (newDraftEntity.getPublishEnter() == 1) {
                            PublishForumPageData publishForumPageData = JSONObject.parseObject(newDraftEntity.getPublishJson(), PublishForumPageData.class);
                            if (publishForumPageData.uploadFiles.size() > 0) {
                                //获取第一个文件的上传任务
                                FileEntity fileEntity = publishForumPageData.uploadFiles.get(0);
                                FileUploadTask fileUploadTask = new FileUploadTask(fileEntity, true);
                                fileUploadTaskList.add(fileUploadTask);
                            }
                        }
                        if (newDraftEntity.getPublishEnter() == 3) {
                            PaiPublishPageData paiPublishPageData = JSONObject.parseObject(newDraftEntity.getPublishJson(), PaiPublishPageData.class);
                            if (paiPublishPageData.fileEntityList.size() > 0) {
                                //获取第一个文件的上传任务
                                FileEntity fileEntity = paiPublishPageData.fileEntityList.get(0);
                                FileUploadTask fileUploadTask = new FileUploadTask(fileEntity, false);
                                fileUploadTaskList.add(fileUploadTask);
                            }
                        }

                        return fileUploadTaskList;
                    }

                    // The task reports a fixed state 3 with progress 0 of 100; the add and restart
                    // hooks do nothing.
                    @Override
                    public int getTaskState() {
                        return 3;
                    }

                    @Override
                    public void addEveryUploadFileTask(FileEntity fileEntity) {

                    }

                    @Override
                    public void restartTask(FileEntity fileEntity) {

                    }

                    @Override
                    public double getTotalProgress() {
                        return 100;
                    }

                    @Override
                    public double getCurrentProgress() {
                        return 0;
                    }
                });
                // Every listed draft is moved from state 1 to 3, the state getTaskState reports,
                // so the next call finds none and does not add the task again.
                for (NewDraftEntity newDraftEntity : newDraftEntityList) {
                    newDraftEntity.setState(3);
                    DBService.updateNewDraft(newDraftEntity);
                }
            }
        }
    }

    /**
     * Opens the system screen that grants this package the overlay permission, with request code
     * 111; callers must be on API 23 or higher, where this settings action exists.
     */
    @TargetApi(23)
    public void askForPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 111);
    }

    /**
     * Maps a push message key to its screen; any other key selects the "message" tab through
     * jumpTargetModule, or tab 0 when no such tab is configured.
     */
    public void goActivity(String data) {
        switch (data) {
            case "quadalio_make_friend":
                startActivity(new Intent(this, ChatFriendActivity.class));
                break;
            case "like":
                startActivity(new Intent(this, MessageLikeActivity.class));
                break;
            case "comment":
                startActivity(new Intent(this, MessageCommentNoticeActivity.class));
                break;
            case "quadalio_at":
                startActivity(new Intent(this, MessageAtActivity.class));
                break;
            case "quadalio_wallet_notice":
                IntentUtils.jumpWalletNotice(this);
                break;
            default:
                jumpTargetModule("message");
                break;
        }
    }


    /**
     * Does nothing for a logged-out user. A logged-in user with no stored IM account gets one
     * requested through LoginActivity.getImAccount; otherwise the Huawei token is fetched and
     * registered.
     */
    private void getEaseAccount() {
        if (UserDataUtils.getInstance().isLogin()) {
            if (TextUtils.isEmpty(UserDataUtils.getInstance().getEaseAccount())) {
                LoginActivity.getImAccount(true, -1);
            } else {
                getHuaWeiToken();
            }
        }
    }

    /**
     * 获取华为手机token
     */
    private void getHuaWeiToken() {
        // Runs only on Huawei devices. getToken is called on a new thread, and the token is stored
        // and sent to the Hyphenate server from the UI thread; an ApiException is only printed.
        if (SystemUtils.isHuawei()) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        String appId = getString(R.string.huawei_app_id);
                        String token = HmsInstanceId.getInstance(mContext).getToken(appId, "HCM");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyApplication.huaweiToken = token;
                                EMClient.getInstance().sendHMSPushTokenToServer(MyApplication.huaweiToken);
                            }
                        });
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * Applies the launch intent's requests. A "direct" extra takes priority over should_chat,
     * account_freeze and tabindex, which are tried in that order. The conflict and account-removed
     * checks that follow run in every case except account_freeze, which returns early.
     */
    private void getMyIntent() {
        if (getIntent() == null) {
            return;
        }
        // -1 means no tab was requested. Only a VIEW intent whose "tabindex" query parameter is
        // present sets it, and a value that is not a number is ignored.
        int tabIndex = -1;
        if (!TextUtils.isEmpty(getIntent().getAction()) && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri schemeUri = getIntent().getData();
            if (schemeUri != null && !StringUtils.isEmpty(schemeUri.getQueryParameter("tabindex"))) {
                try {
                    tabIndex = Integer.parseInt(schemeUri.getQueryParameter("tabindex"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        String direct = getIntent().getStringExtra("direct");
        if (!TextUtils.isEmpty(direct)) {
            // The need_login extra is passed on so the jump can require login first.
            Utils.jumpIntent(this, direct, getIntent().getBooleanExtra("need_login", false));
        } else {
            if (getIntent().getBooleanExtra("should_chat", false)) {
                // The message tab is selected after 1500 ms rather than at once.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        jumpTargetModule("message");
                    }
                }, 1500);
            } else if (getIntent().getBooleanExtra("account_freeze", false)) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("account_freeze", true);
                intent.putExtra("account_freeze_reason", getIntent().getStringExtra("account_freeze_reason"));
                startActivity(intent);
                return;
            } else if (tabIndex >= 0) {
                bottomTabLayout.setCurrentTab(tabIndex);
            }
        }
        // Conflict wins over account removed, which wins over the unknown-reason conflict; only
        // one of the three dialogs is opened per intent.
        if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow) {
            showConflictDialog(0);
        } else if (getIntent().getBooleanExtra("account_removed", false)) {
            // No new dialog is shown while an account-removed dialog exists and is showing.
            if (accountRemovedDialog != null && (accountRemovedDialog == null || accountRemovedDialog.isShowing())) {
            } else {
                showAccountRemovedDialog();
            }
        } else if (getIntent().getBooleanExtra("conflict_unknown_reason", false) && !isConflictDialogShow) {
            LogUtils.e("onNewIntent", "执行了账号在异地登录");
            showConflictDialog(1);
        }
    }

    /**
     * The first run only clears the first-install flag and never prompts. Later runs prompt when
     * notifications are off and either no time is stored or fourteen days have passed since the
     * stored time; when notifications are on, the stored time is reset to 0.
     */
    private void checkNotificationIsOpen() {
        boolean isFirstInstall = SpUtils.getInstance().getBoolean("is_first_install_for_push", true);
        if (isFirstInstall) {
            SpUtils.getInstance().putBoolean("is_first_install_for_push", false);
        } else {
            boolean isOpen = SystemUtils.isNotificationEnabled(mContext);
            if (!isOpen) {
                long notificationTime = SpUtils.getInstance().getLong("notificationTime", 0);
                boolean isShowNotificationDialog = false;
                if (notificationTime == 0) {
                    isShowNotificationDialog = true;
                } else if (System.currentTimeMillis() - 14 * 24 * 60 * 60 * 1000 >= notificationTime) {
                    isShowNotificationDialog = true;
                }
                if (isShowNotificationDialog) {
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 0, true);
                }
            } else {
                SpUtils.getInstance().putLong("notificationTime", 0);
            }
        }
    }

    /**
     * Queues both alias bindings on mHandler, so they run on the main thread after init returns.
     */
    private void bindUmeng() {
        //监听绑定分组主线程
        mHandler.sendEmptyMessage(1578);
        //监听绑定个人别名主线程
        mHandler.sendEmptyMessage(1577);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These two flags are the ones init checks on recreation to route straight to login.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
        super.onSaveInstanceState(outState);
    }

    /**
     * Logs in to Hyphenate with the stored IM account and password when a user is logged in and
     * the network is up. When the SDK already reports a login, only the post-login loading runs,
     * on a background executor. Both paths rebind push aliases and update badges on the UI thread.
     */
    private void loginEaseMob(final boolean needRegister) {
        if (UserDataUtils.getInstance().isLogin()) {
            if (!EaseCommonUtils.isNetWorkConnected(this)) {
                return;
            }
            final String uid = "" + UserDataUtils.getInstance().getEaseAccount();
            final String password = "" + UserDataUtils.getInstance().getEasemob();
            LogUtils.e(TAG, "uid==>" + uid);
            // Either empty field stops the login with a toast.
            if (TextUtils.isEmpty(uid)) {
                Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // A login is attempted only when the SDK has a context and reports no earlier
                // login; otherwise the else branch reloads push settings, groups and conversations
                // for the existing session.
                if (EMClient.getInstance().getContext() != null && !EMClient.getInstance().isLoggedInBefore()) {
                    EMClient.getInstance().login(uid, password, new EMCallBack() { // 回调
                        @Override
                        public void onSuccess() {
                            LogUtils.e(TAG, "环信登录成功");
                            try {
                                //初始化push信息
                                //1. 拉取push配置
                                EMClient.getInstance().groupManager().loadAllGroups();
                                // Conversations are loaded before the unread count is taken below,
                                // so the count reflects them.
                                EMClient.getInstance().chatManager().loadAllConversations();
                                EMClient.getInstance().pushManager().getPushConfigsFromServer();
                                EaseUI.getInstance().setNoPushGroups(EMClient.getInstance().pushManager().getNoPushGroups());
                                getHuaWeiToken();
                                // Push aliases are bound again here because the user alias is
                                // skipped when no user was logged in at startup.
                                initConnectionListener();
                                mHandler.sendEmptyMessage(1578);
                                mHandler.sendEmptyMessage(1577);
                                boolean isSuccess = EMClient.getInstance().pushManager().updatePushNickname("" + UserDataUtils.getInstance().getUserName());
                                if (!isSuccess) {
                                    LogUtils.e(TAG, "update current user nick fail==>username=>" + UserDataUtils.getInstance().getUserName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Counted on the callback thread, then applied to the tab bar on the
                            // UI thread.
                            int count = ChatUtils.getUnreadMsgCountTotal();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setUnRead(count);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, final String message) {
                            LogUtils.e(TAG, "环信onError" + message);
                            // Error code 204 with needRegister asks LoginActivity for an IM
                            // account instead of showing the failure toast; a second attempt is
                            // not tied to this callback.
                            if (code == 204 && needRegister) {
                                requestRegisterEasemob(true);
                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (mContext != null) {
                                            Toast.makeText(mContext, "连接聊天服务器失败……", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                            // Every failure, including the 204 case, is appended to the local log
                            // file with the time, user name, IM account, code and message.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append(simpleDateFormat.format(new Date(System.currentTimeMillis()))).append("\n");
                            stringBuffer.append("用户名：").append(UserDataUtils.getInstance().getUserName()).append("\n");
                            stringBuffer.append("环信uid：").append(uid).append("\n");
                            stringBuffer.append("环信code：").append(code).append("\n");
                            stringBuffer.append("环信登录失败：").append("\n");
                            stringBuffer.append(message);
                            AndroidLogSaveManager.getInstance().writeLogToTextFile(stringBuffer.toString());
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
                } else {
                    // Each call creates a new single-thread executor for this work.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                try {
                                    EMClient.getInstance().pushManager().getPushConfigsFromServer();
                                    EaseUI.getInstance().setNoPushGroups(EMClient.getInstance().pushManager().getNoPushGroups());
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }

                                mHandler.sendEmptyMessage(1578);
                                mHandler.sendEmptyMessage(1577);
                                final int count = ChatUtils.getUnreadMsgCountTotal();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            setUnRead(count);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                EMClient.getInstance().pushManager().updatePushNickname("" + UserDataUtils.getInstance().getUserName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.e(TAG, "未登录，暂不连接聊天服务器");
        }
    }

    private void initConnectionListener() {
    }

    private void loginQfIm() {
        // Marks the login as started from the main tab before ImCore login begins.
        QfImLoginHelper.INSTANCE.setMainTabLogin(true);
        QfImLoginHelper.INSTANCE.login();
    }

    /**
     * Badges the chat tab with count. If module 0 is not a chat home, the first module that is
     * gets the badge; if module 0 is one, every tab badge is cleared. Every "message" module is
     * then badged too. Example: types [home, message, my] with count 5 shows 5 on tab 1; count 0
     * hides it.
     */
    private void setUnRead(int count) {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        if (!ConfigUtils.isHaveChatHome(modules.get(0))) {
            for (int i = 0; i < modules.size(); i++) {
                if (ConfigUtils.isHaveChatHome(modules.get(i))) {
                    if (count == 0) {
                        bottomTabLayout.hideMsg(i);
                    } else {
                        bottomTabLayout.showMsg(i, count);
                    }
                    break;
                }
            }
        } else {
            for (int i = 0; i < modules.size(); i++) {
                bottomTabLayout.hideMsg(i);
            }
        }
        for (int i = 0; i < modules.size(); i++) {
            if ("message".equals(modules.get(i).getType())) {
                if (count == 0) {
                    bottomTabLayout.hideMsg(i);
                } else {
                    bottomTabLayout.showMsg(i, count);
                }
            }
        }

    }

    /**
     * Clears the badge on every tab, one per configured module.
     */
    private void hideUnRead() {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            bottomTabLayout.hideMsg(i);
        }
    }

    /**
     * Requests an IM account for the user; called when a chat login fails with code 204.
     */
    private void requestRegisterEasemob(boolean isLogin) {
        LoginActivity.getImAccount(isLogin, -1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, in jumpShortcuts, showAccountRemovedDialog and
        // the restart step, see this new intent.
        setIntent(intent);
        try {
            int tabIndex = -1;
            Uri uri = intent.getData();
            // Unlike getMyIntent, tabindex is read here only from a URI whose host is "main", and
            // a value that is not a number throws into the outer catch, skipping the rest of this
            // method.
            if (uri != null && uri.getHost() != null && uri.getHost().equals("main") && !StringUtils.isEmpty(uri.getQueryParameter("tabindex"))) {
                tabIndex = Integer.parseInt(uri.getQueryParameter("tabindex"));
            }
            LogUtils.e(TAG, "执行了onNewIntent");
            // The first matching flag wins: conflict, account removed, login state, unknown-reason
            // conflict, then freeze, which returns early.
            boolean conflict = intent.getBooleanExtra("conflict", false);
            boolean isAccountRemoved = intent.getBooleanExtra("account_removed", false);
            boolean isLoginState = intent.getBooleanExtra("login_state", false);
            if (conflict && !isConflictDialogShow) {
                LogUtils.e("onNewIntent", "执行了账号在异地登录");
                showConflictDialog(0);
            } else if (isAccountRemoved) {
                if (accountRemovedDialog != null && (accountRemovedDialog == null || accountRemovedDialog.isShowing())) {
                } else {
                    showAccountRemovedDialog();
                }
                // Tab 0 is selected on a posted runnable, after the current intent handling
                // finishes.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        bottomTabLayout.setCurrentTab(0);
                    }
                });
            } else if (isLoginState) {
                // checkToken refetches the base setting; its observer re-checks login status and
                // logs into chat again.
                checkToken();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        bottomTabLayout.setCurrentTab(0);
                    }
                });
            } else if (intent.getBooleanExtra("conflict_unknown_reason", false) && !isConflictDialogShow) {
                LogUtils.e("onNewIntent", "执行了账号在异地登录");
                showConflictDialog(1);
            } else if (intent.getBooleanExtra("account_freeze", false)) {
                Intent freezeIntent = new Intent(this, LoginActivity.class);
                freezeIntent.putExtra("account_freeze", true);
                freezeIntent.putExtra("account_freeze_reason", intent.getStringExtra("account_freeze_reason"));
                startActivity(freezeIntent);
                return;
            }
            // Independent of the branch above; the login screen opens after 600 ms.
            if (intent.getBooleanExtra("should_login", false)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainTabActivity.this, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }, 600);
            }
            if (intent.getBooleanExtra("toggle_pai", false)) {
                LogUtils.e("onNewIntent", "toggle_pai");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        jumpTargetModule("quanzi");
                    }
                }, 500);
                // Returning here skips the restart and shortcut steps below for a toggle_pai
                // intent.
                return;
            } else if (intent.getBooleanExtra("should_chat", false)) {
                LogUtils.e("onNewIntent", "should_chat");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        jumpTargetModule("message");
                    }
                }, 1500);
            } else if (!TextUtils.isEmpty(intent.getStringExtra("pushMsg"))) {
                goActivity(intent.getStringExtra("pushMsg"));
            } else if (tabIndex >= 0) {
                bottomTabLayout.setCurrentTab(tabIndex);
            } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        bottomTabLayout.setCurrentTab(0);
                    }
                });
            }
            if (intent.getBooleanExtra("restart", false)) {
                // The restart starts a new instance with this same intent after finishing the
                // current one.
                Intent restartIntent = getIntent();
                finish();
                startActivity(restartIntent);
            }
            // A shortcut extra is acted on for every new intent that reaches this point.
            jumpShortcuts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first tab whose module type equals data. With no match index stays 0, so the
     * first tab is selected. Example: types [home, publish, message] with data "message" select 2.
     */
    private void jumpTargetModule(String data) {
        int index = 0;
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            if (data.equals(modules.get(i).getType())) {
                index = i;
                break;
            }
        }
        bottomTabLayout.setCurrentTab(index);
    }


    private void switchStatusBarColor(int position) {
        //设置状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
            // A position past the module list leaves the icons unchanged; "black" gives dark icons
            // and any other value light ones.
            if (position < modules.size()) {
                if ("black".equals(modules.get(position).getStatusbar_icon_color())) {
                    StatusBarUtils.StatusBarIconDark(this);
                } else {
                    StatusBarUtils.StatusBarIconLight(this);
                }
            }

        }
    }

    /**
     * Shows the login prompt bar only to logged-out users; the login and logout events toggle it
     * later. Its button calls Utils.jumpIntent with an empty target and the need-login flag.
     */
    private void initGuideLine() {
        rlGuideLogin = findViewById(R.id.rl_guide_login);
        tvGuide = findViewById(R.id.tv_guide_text);
        tvLogin = findViewById(R.id.tv_login);
        String appName = mContext.getString(R.string.app_name);
        tvGuide.setText("登录" + appName + "体验更多精彩内容");
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, "", true);
            }
        });
        if (UserDataUtils.getInstance().isLogin()) {
            rlGuideLogin.setVisibility(View.GONE);
        } else {
            rlGuideLogin.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds one tab entity per module and collects the fragments from MainTabFragmentConfig, then
     * hands both to bottomTabLayout with the listener that handles selection, reselection and
     * publish taps.
     */
    private void initTab() {
        try {
            final ArrayList<QFTabEntity> mTabEntities = new ArrayList<>();
            final List<Module> moduleList = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
            for (int i = 0; i < moduleList.size(); i++) {
                final Module module = moduleList.get(i);
                final BaseHomeFragment baseHomeFragment = MainTabFragmentConfig.getFragment(mContext, i);
                // A null fragment adds nothing, so from that point baseFragments indices fall
                // behind module positions.
                if (baseHomeFragment != null) {
                    baseFragments.add(baseHomeFragment);
                }
                // A publish module uses its publish icon for both states, has no title and passes
                // true as the last flag.
                if ("publish".equals(module.getType())) {
                    mTabEntities.add(new TabEntity("", ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish().getIcon())
                            , ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish().getIcon()), null, true));
                } else {
                    if ("define".equals(module.getType())) {
                        // define modules with direct type 2 pass an extra trailing true argument;
                        // all other modules share the same three-icon form, with a publish icon
                        // only when isShow_publish is 1.
                        if (module.getDefine_direct_type() == 2) {
                            mTabEntities.add(new TabEntity(module.getTab_name(), ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getSelect())
                                    , ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getUnselect())
                                    , module.isShow_publish() == 1 ? ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish_icon()) : null, false, true));
                        } else {
                            mTabEntities.add(new TabEntity(module.getTab_name(), ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getSelect())
                                    , ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getUnselect())
                                    , module.isShow_publish() == 1 ? ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish_icon()) : null, false));
                        }
                    } else {
                        mTabEntities.add(new TabEntity(module.getTab_name(), ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getSelect())
                                , ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getUnselect())
                                , module.isShow_publish() == 1 ? ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish_icon()) : null, false));
                    }

                }
            }
            bottomTabLayout = findViewById(R.id.bottomTabLayout);
            Tab tabConfig = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getTab();
            // Style 1 shows text and icons, 2 icons only, 3 text only at size 18; any other value
            // keeps the layout's defaults.
            switch (tabConfig.getStyle()) {
                case 1:
                    bottomTabLayout.setTextVisible(true);
                    bottomTabLayout.setIconVisible(true);
                    break;
                case 2:
                    bottomTabLayout.setTextVisible(false);
                    bottomTabLayout.setIconVisible(true);
                    break;
                case 3:
                    bottomTabLayout.setTextVisible(true);
                    bottomTabLayout.setIconVisible(false);
                    bottomTabLayout.setTextsize(18);
                    break;
            }
            // Color.parseColor throws on a malformed value; the outer catch then prints it and the
            // remaining setup, including the listener, is skipped.
            bottomTabLayout.setBackgroundColor(Color.parseColor(tabConfig.getColor_bottom_bg()));
            bottomTabLayout.setTextSelectColor(Color.parseColor(tabConfig.getColor_bottom_item_selected()));
            bottomTabLayout.setTextUnselectColor(Color.parseColor(tabConfig.getColor_bottom_item_unselected()));
            bottomTabLayout.setTabData(mTabEntities, this, R.id.fl_maintab, baseFragments);
            bottomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switchStatusBarColor(position);
                    final Module module = moduleList.get(position);
                    // Selecting a dynamic or channel tab posts ShowFollowDotEvent(1, 0), but only
                    // when the application says a dot query is needed.
                    if ("dynamic".equals(module.getType()) || "channel".equals(module.getType())) {
                        if (MyApplication.getIsNeedQueryDot()) {
                            MyApplication.getBus().post(new ShowFollowDotEvent(1, 0));
                        }
                    }
                }

                @Override
                public void onTabReselect(int position) {
                    Module module = moduleList.get(position);
                    // Reselecting a tab with no publish button scrolls its fragment to the top;
                    // the current fragment must be a BaseHomeFragment for the cast to succeed.
                    if (module.isShow_publish() == 0) {
                        BaseHomeFragment baseHomeFragment = (BaseHomeFragment) bottomTabLayout.getCurrentFragment();
                        baseHomeFragment.scrollToTop();
                    }
                }

                @Override
                public boolean shouldInterceptJumpFragment(int position) {
                    return false;
                }

                @Override
                public void onDoubleClick(int position) {
                }

                @Override
                public void onTabPublish(int position) {
                    // A "publish" module with publish type 1 opens the entrance list dialog, and
                    // any other type jumps to its direct link with login required. Other module
                    // types map to fixed publish schemes, and unknown types do nothing.
                    final Module module = moduleList.get(position);
                    String type = module.getType();
                    if ("publish".equals(type)) {
                        Publish publish = module.getPublish();
                        if (publish.getType() == 1) {
                            List<Entrance> list = publish.getPublish_list();
                            showPublishListDialog(list);
                        } else {
                            Utils.jumpIntent(mContext, publish.getDirect(), true);
                        }
                    } else {
                        switch (type) {
                            case "quanzi":
                                Utils.jumpIntent(mContext, IntentUtils.addScheme("://paipublishvideo"), true);
                                break;
                            case "community":
                                Utils.jumpIntent(mContext, IntentUtils.addScheme("://forumpublish"), true);
                                break;
                            case "tiny_video":
                                Utils.jumpIntent(mContext, IntentUtils.addScheme("://paipublishvideo?photo_first=false"), true);
                                break;
                            case "category_message":
                                Utils.jumpIntent(mContext, IntentUtils.addScheme("://publishclassify"), true);
                                break;
                            default:
                                break;
                        }
                    }


                }

                @Override
                public void onNewPage(int position) {
                    // Opens the module's define_direct_url without requiring login.
                    Module module = moduleList.get(position);
                    Utils.jumpIntent(mContext, module.getDefine_direct_url(), false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fragments passed to the tab bar in module order, skipping modules that produced none; the
     * login and logout handlers replace the "tribe" entry in place.
     */
    ArrayList<BaseFragment> baseFragments = new ArrayList<>();

    long lastClickTime = 0;

    /**
     * Returns true when called within 1000 ms of the previous call. Every call records its time,
     * so taps every 800 ms keep returning true. Example: calls at 0 and 700 ms make the second
     * true; at 0 and 1200 ms it is false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        }

        return false;
    }

    PublishListDialog publishListDialog;

    private void showPublishListDialog(List<Entrance> list) {
        // Calls within 300 ms of the last fast-click check are ignored.
        if (FastClickUtils.isFastDoubleClick(300)) {
            return;
        }
        // One dialog is reused, and its entrance list is replaced on each show.
        if (publishListDialog == null) {
            publishListDialog = new PublishListDialog();
        }
        publishListDialog.setPublishList(list);
        publishListDialog.show(getSupportFragmentManager(), this);
    }

    /**
     * Logs in to the configured IM back end when the event asks for it, and hides the login guide
     * in every case.
     */
    public void onEvent(LoginEvent event) {
        if (event.isNeedLoginEase()) {
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                loginEaseMob(true);
            } else {
                loginQfIm();
            }
        }
        rlGuideLogin.setVisibility(View.GONE);
    }

    public void onEvent(ChangeNightEvent e) {
        setNightFrame();
    }

    /**
     * Only for a logged-in user; updateUnreadLabel is posted to the UI thread because it updates
     * tab views and the IM listeners call this from their callbacks.
     */
    private void refreshUI() {
        LogUtils.e("refreshUI", "refreshUI");
        if (UserDataUtils.getInstance().isLogin()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    updateUnreadLabel();
                }
            });
        }
    }

    /**
     * Chooses between the chat unread count and the logged-out message count, updates the tab
     * badges and posts the result on the bus for other listeners.
     */
    public void updateUnreadLabel() {
        LogUtils.e(TAG, "执行了updateUnreadLabel");
        try {
            // In Hyphenate mode the chat count is used only once the SDK reports a login; in
            // ImCore mode an app login is enough.
            if (UserDataUtils.getInstance().isLogin() && (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB || EMClient.getInstance().isLoggedInBefore())) {
                //已登录且连接聊天服务器，展示聊天未读数量
                int count = 0;
                if (BaseSettingUtils.getInstance().getIn_review() == 0) {
                    count = ChatUtils.getUnreadMsgCountTotal();
                } else {
                    // While in review, wallet-notice unread is left out. Example: 12 unread in
                    // total with 3 in "quadalio_wallet_notice" shows 9.
                    count = ChatUtils.getUnreadMsgCountTotal() - ChatUtils.getConversationUnread("quadalio_wallet_notice");
                }
                setUnRead(count);
                MyApplication.getBus().post(new UpdateUnreadEvent(count));
            } else {
                //未登录或未连接聊天服务器，展示未登录时的未读数量
                if (ChatUtils.getNoLoginMsgCount() == 0) {
                    // With no logged-out messages every badge is cleared and listeners are told to
                    // dismiss theirs.
                    hideUnRead();
                    MyApplication.getBus().post(new DismissUnreadLableEvent());
                } else {
                    setUnRead(ChatUtils.getNoLoginMsgCount());
                    MyApplication.getBus().post(new UpdateUnreadEvent(ChatUtils.getNoLoginMsgCount()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the user out, then offers automatic re-login with the stored login for the earlier uid,
     * or a jump to login. type 1 uses the generic wording; any other type names the current time
     * as when another device logged in.
     */
    private void showConflictDialog(final int type) {
        LogUtils.e("showConflictDialog", "执行了showConflictDialog");
        // Captured before logout; the OK handler uses it to look up the saved login entity for the
        // same user.
        final int uid = UserDataUtils.getInstance().getUid();
        AccountUtils.logout(false);
        if (!isConflictDialogShow) {
            isConflictDialogShow = true;
            // The dialog is skipped when the activity is finishing; the guard flag still stays set
            // in that case.
            if (!isFinishing()) {
                try {
                    final CustomTitleDialog customTitleDialog = new CustomTitleDialog(mContext);
                    if (type == 1) {
                        customTitleDialog.showInfo("下线通知", "无法验证您的账号登录状态，需要麻烦您重新登录一下下(╯﹏╰）", "重新登录", "取消");
                    } else {
                        customTitleDialog.showInfo("下线通知", "您的账号于" + DateUtils.currentTimestampToStringFormat("HH:mm") + "在另一台设备登录。如非本人操作，则密码可能泄露，建议修改密码", "重新登录", "取消");
                    }
                    customTitleDialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                    customTitleDialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    // The cancel button also leads to the login screen after refreshing badges,
                    // rather than only closing.
                    customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customTitleDialog.dismiss();
                            updateUnreadLabel();

                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                    ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                    progressDialog.setMessage("登录中...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    customTitleDialog.getOkButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserLoginEntity userLoginEntity = AccountUtils.getEntityById(uid);
                            // With no saved entity for that uid, a toast and the login screen
                            // replace the automatic login.
                            if (userLoginEntity != null) {
                                progressDialog.show();
                                AccountUtils.login(mContext, userLoginEntity, new AccountUtils.LoginStateListener() {
                                    @Override
                                    public void onSuccess() {
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onJumpSmsLogin() {
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String text) {
                                        progressDialog.dismiss();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, "自动登录失败,请重新登录", Toast.LENGTH_SHORT).show();
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    }
                                });
                            }
                            customTitleDialog.dismiss();
                        }
                    });
                    // Dismissal by either button clears the guard so a later conflict can show a
                    // new dialog.
                    customTitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            isConflictDialogShow = false;
                        }
                    });
                    // Not cancelable, so the user must pick one of the two buttons.
                    customTitleDialog.setCancelable(false);
                    customTitleDialog.show();
                    isConflict = true;
                } catch (Exception e) {
                    EMLog.e(TAG, "---------color conflictBuilder error" + e.getMessage());
                }
            }
        }

    }

    /**
     * Logs out with AccountUtils.logout(true) on every call, then builds or reuses one dialog
     * whose message comes from the intent's account_removed_str extra or a default string.
     */
    private void showAccountRemovedDialog() {
        LogUtils.e("showAccountRemovedDialog", "执行了showAccountRemovedDialog");
        AccountUtils.logout(true);

        if (!isCurrentAccountRemoved) {
            isCurrentAccountRemoved = true;
            String removedTitle = getResources().getString(R.string.Remove_the_notification);
            if (!MainTabActivity.this.isFinishing()) {
                try {
                    // The dialog is created once and reused by later calls; touching outside does
                    // not close it.
                    if (accountRemovedDialog == null) {
                        accountRemovedDialog = new CustomTitleDialog(MainTabActivity.this.mContext);
                        accountRemovedDialog.setCanceledOnTouchOutside(false);
                    }

                    String account_removedStr = getIntent().getStringExtra("account_removed_str");
                    // 如果没有获取到后台下发的账号被删除的原因，则显示默认的那段原因
                    if (TextUtils.isEmpty(account_removedStr)) {
                        account_removedStr = getResources().getString(R.string.em_user_remove);
                    }
                    accountRemovedDialog.showInfo(removedTitle, account_removedStr, "去登录", "知道了");
                    accountRemovedDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            accountRemovedDialog.dismiss();
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                    accountRemovedDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            accountRemovedDialog.dismiss();
                        }
                    });
                    updateUnreadLabel();
                    // Reset once setup succeeds; if setup throws, the flag stays true and later
                    // calls only log out.
                    isCurrentAccountRemoved = false;
                } catch (Exception e) {
                    EMLog.e(TAG, "---------color userRemovedBuilder error" + e.getMessage());
                }
            }
        }
    }

    /**
     * Registers an observer with BaseSettingUtils. On success it runs, in this order, the
     * login-status check, the site-open check, the search flag setup and the shortcut jump; a
     * failed fetch runs none of them.
     */
    private void getBaseSetting() {
        BaseSettingObserver registerObserver = new BaseSettingObserver() {

            @Override
            public void onBaseSettingReceived(boolean isSuccess) {
                if (isSuccess) {
                    checkLoginStatus(BaseSettingUtils.getInstance().getLogin_status());
                    checkOpenSite();
                    initBaseSettingData();
                    jumpShortcuts();
                }
            }
        };
        BaseSettingUtils.getInstance().getDataWithObserver(registerObserver);
    }

    private void initBaseSettingData() {
        // With a search URL the search flags are turned on after 2500 ms; without one they are
        // turned off at once.
        if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getSearch_url())) {
            new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SpUtils.getInstance().putBoolean("is_open_search", true);
                        MyApplication.setIsHasSearch(1);
                    }
                },2500);
        } else {
            MyApplication.setIsHasSearch(0);
            SpUtils.getInstance().putBoolean("is_open_search", false);
        }
    }

    public void checkLoginStatus(int status) {

        // Status 0 means the login has expired: a logged-in user has settings and cookies cleared
        // and sees the token dialog, and a logged-out user gets nothing. Any other status logs
        // into the configured IM back end.
        if (status == 0) {
            Log.e(TAG, "登录状态过期");
            if (UserDataUtils.getInstance().isLogin()) {
                BaseSettingUtils.getInstance().clearBaseSetting();
                SystemCookieUtil.removeCookie();
                showTokenDialog();
            }
        } else {
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                loginEaseMob(true);
            } else {
                loginQfIm();
            }
        }
    }

    private void checkOpenSite() {
        // An open_site value of 0 shows a non-cancelable notice with the server's close tip.
        int isOpenSite = BaseSettingUtils.getInstance().getOpen_site();
        String closeSiteContent = BaseSettingUtils.getInstance().getClose_site_tip();
        if (isOpenSite == 0) {
            // The dialog is created once and shown again on each check.
            if (siteCloseDialog == null) {
                siteCloseDialog = new CustomOneBtnDialog(this);
            }
            siteCloseDialog.showInfo("", closeSiteContent, "知道了");
            siteCloseDialog.setCancelable(false);
            siteCloseDialog.show();
            siteCloseDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only button finishes every activity the application tracks.
                    for (Activity activity : ApplicationUtils.getActivityList()) {
                        activity.finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: close a home-tab popup, stop when a web view reports it can go
        // back, close chat search, close an optional update dialog, then the two-press exit. Every
        // back press returns true, so the default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (bottomTabLayout.getCurrentFragment() instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) bottomTabLayout.getCurrentFragment();
                if (homeFragment != null && homeFragment.getPopupWindowStatus()) {
                    MyApplication.getBus().post(new ClosePopupWindowEvent("click_back"));
                    return true;
                } else if (homeFragment != null && homeFragment.getCurrentFragment() instanceof SystemWebViewFragment) {
                    SystemWebViewFragment systemWebViewFragment = (SystemWebViewFragment) homeFragment.getCurrentFragment();
                    if (systemWebViewFragment != null && systemWebViewFragment.canWebViewBack()) {
                        return true;
                    }

                }
            }
            if (bottomTabLayout.getCurrentFragment() != null && bottomTabLayout.getCurrentFragment() instanceof SystemWebViewFragment) {
                SystemWebViewFragment systemWebViewFragment = (SystemWebViewFragment) bottomTabLayout.getCurrentFragment();
                if (systemWebViewFragment != null && systemWebViewFragment.canWebViewBack()) {
                    return true;
                }
            }

            if (bottomTabLayout.getCurrentFragment() != null && bottomTabLayout.getCurrentFragment() instanceof ChatFragment
                    && ((ChatFragment) bottomTabLayout.getCurrentFragment()).getSearchOpen()) {
                ChatFragment chatFragment = (ChatFragment) bottomTabLayout.getCurrentFragment();
                if (chatFragment != null && chatFragment.getSearchOpen()) {
                    chatFragment.onBackPress();
                }
                return true;
            } else if (downloadDialog != null && downloadDialog.isShowing()) {
                // A forced update (type 2) leaves the dialog open, and the press is still
                // consumed.
                if (updateType == 1) {
                    downloadDialog.dismiss();
                }
            } else {
                // The first press, or one more than 2000 ms after the last, shows the hint and
                // records the time. Example: presses at 0 and 1500 ms exit; at 0 and 2500 ms the
                // second shows the hint again.
                if (System.currentTimeMillis() - exitTime > INTERVAL_TIME) {
                    exitTime = System.currentTimeMillis();
                    Toast.makeText(this, R.string.back_again, Toast.LENGTH_SHORT).show();
                } else {
                    // Before finishing, the media provider is stopped and analytics is told the
                    // process is ending.
                    MyApplication.showHackHint = false;
                    RongMediaProviderManger.getProvider().appStop();
                    MobclickAgent.onKillProcess(mContext);
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onEvent(UpdateUnreadLabelEvent e) {
        updateUnreadLabel();
    }

    @Override
    public void finish() {
        // Every finish clears the base setting, including the ones in init's relaunch branches,
        // the exit path and the forced-update dialog.
        BaseSettingUtils.getInstance().clearBaseSetting();
        super.finish();
    }

    private void checkVersion() {
        // Runs after init returns. A leftover APK is deleted when no local version is recorded, or
        // when this build's version name compares equal or greater, as a string, than the recorded
        // one.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String localVersion = UpdateUtil.INSTANCE.getLocalVersion();
                if (null != localVersion) {
                    if (mContext.getString(R.string.versionName).compareTo(localVersion) > -1) {
                        UpdateUtil.INSTANCE.deleteApkFile();
                    }
                } else {
                    UpdateUtil.INSTANCE.deleteApkFile();
                }
            }
        });
        // Sends this build's version name and the CPU type; the callback fills the update fields
        // and decides between silent download, dialog or nothing.
        String version = ResourceUtils.getStringFromConfig(R.string.versionName);
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class)
                .getVersionInfo(version, DeviceUtils.getCpuType())
                .enqueue(
                        new QfCallback<BaseEntity<CheckVersionEntity.VersionInfoEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<CheckVersionEntity.VersionInfoEntity> result) {
                                if (result != null) {
                                    boolean isSlient = false;
                                    // The "" prefix makes null fields into "null", so a missing
                                    // URL fails the ".apk" check. A missing content or reminder
                                    // becomes empty.
                                    updateurl = "" + result.getData().getUrl();
                                    updateText = result.getData().getContent() == null ? "" : "" + result.getData().getContent();
                                    updateName = "" + result.getData().getVersion_name();
                                    reminderFrequency = result.getData().getReminder_frequency();
                                    Object forceReminder = result.getData().getForce_upgrade_reminder();
                                    forceUpgradeReminder = forceReminder == null ? "" : "" + forceReminder;
                                    // A silent download starts only for an .apk URL whose version
                                    // is not yet downloaded (isNeedDownloadApp) while Wi-Fi is
                                    // active; downloadFinish is reset so a Wi-Fi drop deletes the
                                    // partial file.
                                    if (!TextUtils.isEmpty(updateurl) && updateurl.contains(".apk")) {
                                        if (UpdateUtil.INSTANCE.isNeedDownloadApp(updateName)) {
                                            if (NetWorkUtils.isWifiActive(mContext)) {
                                                UpdateUtil.INSTANCE.deleteApkFile();
                                                SpUtils.getInstance().putBoolean("downloadFinish", false);
                                                doDownLoadApk(true);
                                                isSlient = true;
                                            }
                                        }
                                    }
                                    // A force-upgrade reminder always opens the dialog; update
                                    // text alone opens it only when isNeedToShow allows. With
                                    // isSlient true, showVersionDialog returns at once and the
                                    // install dialog comes from the download's success handler
                                    // instead.
                                    if (!TextUtils.isEmpty(forceUpgradeReminder)) {
                                        updateType = 2;
                                        showVersionDialog(isSlient);
                                    } else if (!TextUtils.isEmpty(updateText)) {
                                        updateType = 1;
                                        //执行非静默更新提醒
                                        if (isNeedToShow(reminderFrequency)) {
                                            showVersionDialog(isSlient);
                                        }
                                    } else {
                                        updateType = 0;
                                        LogUtils.e(TAG, "无需升级的版本");
                                    }
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<CheckVersionEntity.VersionInfoEntity> result, int ret) {
                                if (result != null) {
                                    // Ret 1001 records that no update is needed; other codes are
                                    // only logged.
                                    if (result.getRet() == 1001) {
                                        updateType = 0;
                                        LogUtils.e(TAG, result.getText());
                                    } else {
                                        LogUtils.e(TAG, "其他信息：" + result.getText());
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> call, Throwable e, int ret) {
                                LogUtils.e(TAG, "fail");
                            }

                            @Override
                            public void onAfter() {
                                LogUtils.e(TAG, "after");
                            }
                        }
                );
    }

    /**
     * @param reminderFrequency 非静默版本更新提醒频率
     */
    private boolean isNeedToShow(int reminderFrequency) {
        // The first call ever stores the current time and returns true. After that, 0 always
        // returns true and other values return true once getTimeDifference(now, last) reaches
        // reminderFrequency. Example: frequency 24 with a difference of 23 gives false, 24 gives
        // true.
        String timeLatestOpen = SpUtils.getInstance().getString(KEY_TIME_UPDATE_DIALOG_OPEN, "");
        String timeNow = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(timeLatestOpen)) {
            SpUtils.getInstance().putString(KEY_TIME_UPDATE_DIALOG_OPEN, timeNow);
            return true;
        }
        if (reminderFrequency == 0) {
            return true;
        } else {
            long hour = DateUtils.getTimeDifference(timeNow, timeLatestOpen);
            if (hour < reminderFrequency) {
                return false;
            } else {
                return true;
            }
        }
    }

    private void doDownLoadApk(boolean isSlient) {
        // An empty updateurl only logs and starts nothing.
        if (!TextUtils.isEmpty(updateurl)) {
            // isSlient picks mode 3 instead of 2 for downloadFile; either way the file goes to
            // AppConfig.SAVE_APK_PATH_INSIDE and the returned Call is kept in mCall for
            // cancelling.
            mCall = FileUtils.downloadFile(mContext, false, updateurl, isSlient ? 3 : 2, AppConfig.SAVE_APK_PATH_INSIDE, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e, int ret) {
                    // A failed download removes any partial APK so a later check starts from
                    // scratch.
                    UpdateUtil.INSTANCE.deleteApkFile();
                }

                @Override
                public void onSuccess(String response) {
                    //下载完成进行相关逻辑操作
                    try {
                        LogUtils.e("response : " + response);
                        // A ".apk.1" result is renamed to ".apk" by moving the downloaded file
                        // over it.
                        if (!StringUtils.isEmpty(response) && response.endsWith(".apk.1")) {
                            File downloadedFile = new File(response);
                            response = response.replace(".apk.1", ".apk");
                            File dirFile = new File(AppConfig.SAVE_APK_PATH_INSIDE);
                            // The rename runs only when the save directory exists and lists at
                            // least one file.
                            if (dirFile.exists()) {
                                File[] oldFiles = dirFile.listFiles();
                                if (oldFiles.length > 0) {
                                    downloadedFile.renameTo(new File(response));
                                }
                            }
                        }
                        loaclAppPath = response;
                        // downloadFinish true tells the Wi-Fi disconnect handler to keep the
                        // finished file.
                        SpUtils.getInstance().putBoolean("downloadFinish", true);
                        // A silent download shows the install dialog when no dialog exists yet or
                        // when the current one is showing; a manual download goes straight to the
                        // system installer.
                        if (isSlient) {
                            if (downloadDialog == null) {
                                downloadDialog = new DownloadDialog(mContext);
                                downloadDialog.showInstallDialog(updateText, response);
                            } else if (downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                                downloadDialog.showInstallDialog(updateText, response);
                            }
                        } else {
                            try {
                                if (!TextUtils.isEmpty(loaclAppPath)) {
                                    CommonIntentUtils.jumpInstall(mContext, new File(loaclAppPath));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, getString(R.string.app_name_pinyin), updateName);

        } else {
            LogUtils.e(TAG, "下载地址为空");
        }
    }


    private void checkToken() {
        // Refetches the base setting, whose observer repeats the login-status check.
        getBaseSetting();
    }

    private void showVersionDialog(boolean isSlient) {
        // Returns at once for a silent download. Otherwise it records the reminder time and offers
        // install when the URL is an APK path and the APK for updateName is already present at
        // getUpdateAppPath, and download in every other case.
        if (isSlient) {
            return;
        }
        SpUtils.getInstance().putString(KEY_TIME_UPDATE_DIALOG_OPEN, DateUtils.currentTimestampToStringFormat("yyyy-MM-dd HH:mm:ss"));
        isInstall = !UpdateUtil.INSTANCE.isNeedDownloadApp(updateName);
        // One dialog is reused; a showing one is dismissed before its content is replaced.
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(mContext);
        } else if (downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (UpdateUtil.INSTANCE.isApkDownloadPath(updateurl)) {
            if (isInstall) {
                loaclAppPath = UpdateUtil.INSTANCE.getUpdateAppPath();
                if (!StringUtils.isEmpty(loaclAppPath)) {
                    downloadDialog.showInstallDialog(updateText, loaclAppPath);
                } else {
                    downloadDialog.showDownloadDialog(updateText, updateurl);
                }
            } else {
                downloadDialog.showDownloadDialog(updateText, updateurl);
            }
        } else {
            downloadDialog.showDownloadDialog(updateText, updateurl);
        }
        // For a forced update the close control gives way to the reminder, and back (first press
        // only) or search dismisses the dialog and finishes the activity.
        if (updateType == 2) {
            downloadDialog.disappearClose(forceUpgradeReminder);
            downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                        downloadDialog.dismiss();
                        finish();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        downloadDialog.dismiss();
                        finish();
                        return true;
                    } else {
                        return false;
                    }

                }
            });
        }
        // Starting a manual download relabels the button; isNeedDissmiss closes the dialog only
        // for optional updates.
        downloadDialog.setListener(new DownloadDialog.DownloadListener() {
            @Override
            public void downloadApk() {
                doDownLoadApk(false);
                downloadDialog.setBtnTxt("下载中...");
            }

            @Override
            public void isNeedDissmiss() {
                if (updateType == 1) {
                    downloadDialog.dismiss();
                }
            }
        });
    }


    /**
     * Clears settings, cookies and forum lists, logs out of both IM back ends, deletes stored user
     * data and posts LoginOutEvent, then shows a non-cancelable notice whose OK refreshes badges.
     * A missing resource is printed and skips the rest.
     */
    private void showTokenDialog() {
        try {
            BaseSettingUtils.getInstance().clearBaseSetting();
            SystemCookieUtil.removeCookie();
            MyApplication.getParentForumsList().clear();
            EaseHXSDKHelper.getInstance().logout(true, null);
            ImCore.INSTANCE.logout();
            // User data is deleted only when stored rows exist; the logout time is recorded first
            // for the current uid.
            if (DbUtil.getUserDataEntityHelper().queryAll().size() > 0) {
                AccountUtils.markLogoutTime(UserDataUtils.getInstance().getUid());
                UserDataUtils.getInstance().deleterUserData();
                MyApplication.getParentForumsList().clear();
            }
            // LoginOutEvent makes onEventMainThread rebuild the "tribe" fragment and show the
            // login guide.
            MyApplication.getBus().post(new LoginOutEvent());
            String tokenTitle = getResources().getString(R.string.token_notification);
            if (!MainTabActivity.this.isFinishing()) {
                try {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AutoSizeHelper.adjustAutoSize(this));
                    builder.setTitle(tokenTitle);
                    builder.setMessage(R.string.token_conflict);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SystemCookieUtil.removeCookie();
                            updateUnreadLabel();
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 124, a denied or empty result shows a toast saying location permission is
        // needed; a grant does nothing here.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(MainTabActivity.this, "没有定位权限无法进行操作哦", Toast.LENGTH_SHORT).show();

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG, "onActivityResult requestCode==>" + requestCode + "\n" + "resultCode==>" + resultCode);
        // For request 100 with result data, any errInfo is shown as a toast whatever errCode is.
        if (requestCode == 100) {
            if (data != null) {
                String errInfo = data.getStringExtra("errInfo");
                String errCode = data.getStringExtra("errCode");
                if (!TextUtils.isEmpty(errInfo)) {
                    if (errCode.equals("0000")) {
                    }
                    Toast.makeText(this, errInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void onEvent(WifiConnectEvent event) {
        // Any Wi-Fi change cancels the running APK download.
        if (event.isConnect()) {
            LogUtils.e("wifi连上了");
            if (mCall != null) {
                mCall.cancel();
            }
        } else {
            LogUtils.e("wifi断开了");
            if (mCall != null) {
                mCall.cancel();
                LogUtils.e("请求取消");
            }
            // On a drop, an unfinished download is deleted; a finished one (downloadFinish true)
            // is kept for installing.
            if (!SpUtils.getInstance().getBoolean("downloadFinish", false)) {
                UpdateUtil.INSTANCE.deleteApkFile();
            }
        }
    }

    public void onEvent(UmengDialogEvent event) {
        // Only the first qualifying message is kept until showUmengDialog clears it; it needs
        // extras and a non-empty title or text.
        if (uMessage == null) {
            if (event.getMessage() != null && event.getMessage().extra != null && (!TextUtils.isEmpty(event.getMessage().title) || !TextUtils.isEmpty(event.getMessage().text))) {
                uMessage = event.getMessage();
            }
        }
    }

    private void initShortcuts() {
        // Dynamic shortcuts need API 25 (N_MR1) or higher; older devices skip this entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            int shortcuts = getResources().getInteger(R.integer.shortcuts);
            // 动态创建ShortcutInfo
            ShortcutManager mShortcutManager = getSystemService(ShortcutManager.class);
            // The integer resource shortcuts set to 1 publishes four shortcuts, each reopening
            // this activity with a "shortcuts" extra from 0 to 4 that jumpShortcuts reads.
            if (shortcuts == 1) {
                // 发布爆料
                Intent forumPublish = new Intent("publishForum", Uri.EMPTY, this, MainTabActivity.class);
                forumPublish.putExtra("shortcuts", 0);
                ShortcutInfo forumPublishAction = new ShortcutInfo.Builder(this, "forumPublish")
                        .setShortLabel("发布爆料")
                        .setIcon(android.graphics.drawable.Icon.createWithResource(this, R.mipmap.icon_shortcut_post))
                        .setIntents(new Intent[]{forumPublish})
                        .build();

                // 发布自拍
                Intent publishPai = new Intent("publishPai", Uri.EMPTY, this, MainTabActivity.class);
                publishPai.putExtra("shortcuts", 1);
                ShortcutInfo publishPaiAction = new ShortcutInfo.Builder(this, "publishPai")
                        .setShortLabel("发个自拍")
                        .setIcon(android.graphics.drawable.Icon.createWithResource(this, R.mipmap.icon_shortcut_pai))
                        .setIntents(new Intent[]{publishPai})
                        .build();

                // 查看附近
                Intent photoRadar;
                // Both branches use the "nearby" action; the radar setting only changes the extra,
                // which jumpShortcuts turns into RadarActivity for 2 or PaiNearActivity for 3.
                if (BaseSettingUtils.getInstance().isOpen_Radar() == 1) {
                    photoRadar = new Intent("nearby", Uri.EMPTY, this, MainTabActivity.class);
                    photoRadar.putExtra("shortcuts", 2);
                } else {
                    photoRadar = new Intent("nearby", Uri.EMPTY, this, MainTabActivity.class);
                    photoRadar.putExtra("shortcuts", 3);
                }
                ShortcutInfo photoRadarAction = new ShortcutInfo.Builder(this, "nearby")
                        .setShortLabel("查看附近")
                        .setIcon(android.graphics.drawable.Icon.createWithResource(this, R.mipmap.icon_shortcut_nearby))
                        .setIntents(new Intent[]{photoRadar})
                        .build();

                // 扫一扫
                Intent scan = new Intent("QrCode", Uri.EMPTY, this, MainTabActivity.class);
                scan.putExtra("shortcuts", 4);
                ShortcutInfo scanAction = new ShortcutInfo.Builder(this, "QrCode")
                        .setShortLabel("扫一扫")
                        .setIcon(android.graphics.drawable.Icon.createWithResource(this, R.mipmap.icon_shortcut_scan))
                        .setIntents(new Intent[]{scan})
                        .build();

                List<ShortcutInfo> infos = new ArrayList<>();
                infos.add(forumPublishAction);
                infos.add(publishPaiAction);
                infos.add(photoRadarAction);
                infos.add(scanAction);
                if (mShortcutManager != null) {
                    mShortcutManager.setDynamicShortcuts(infos);
                }
            } else {
                // Any other resource value removes every dynamic shortcut.
                if (mShortcutManager != null) {
                    mShortcutManager.setDynamicShortcuts(new ArrayList<ShortcutInfo>());
                }
            }
        }
    }

    private void jumpShortcuts() {
        // -1, the default when no extra is present, and any unknown value do nothing.
        int shortcuts = getIntent().getIntExtra("shortcuts", -1);
        switch (shortcuts) {
            // 发布爆料
            case 0:
                // Publishing a forum post from a shortcut needs login; a logged-out user is sent
                // to login instead.
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.goLogin(this);
                    return;
                } else {
                    Utils.doPublishForum(mContext);
                }
                break;
            //发布自拍
            case 1:
                IntentUtils.goPublishPaiAlbum(this);
                break;
            //查看照片雷达
            case 2:
                Intent radarIntent = new Intent(this, RadarActivity.class);
                startActivity(radarIntent);
                break;
            //进入自拍列表页的附近
            case 3:
                Intent paiNearActivityIntent = new Intent(this, PaiNearActivity.class);
                startActivity(paiNearActivityIntent);
                break;
            //扫一扫
            case 4:
                Intent qrCodeIntent = new Intent(this, CaptureActivity.class);
                startActivity(qrCodeIntent);
                break;
        }
    }

    private void showUmengDialog() {
        // Builds and shows a dialog from the stored push message; "查看" runs dealWithUmengMessage
        // with the type, id and tag name found in the extras.
        if (uMessage != null) {
            String title = uMessage.title;
            String text = uMessage.text;
            String type = null, id = null, tagname = null;
            // Keys are matched in all-lower or all-upper case; each value is cast to String, and a
            // missing key leaves its variable null.
            Iterator it = uMessage.extra.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key.equals("type") || key.equals("TYPE")) {
                    Log.e("type", value);
                    type = value;
                } else if (key.equals("id") || key.equals("ID")) {
                    id = value;
                } else if (key.equals("tagname") || key.equals("TAGNAME")) {
                    tagname = value;
                }
            }

            // Cleared before showing, so the same push is not shown again on the next resume.
            uMessage = null;
            if (umengDialog == null) {
                umengDialog = new UmengDialog(mContext);
            }
            umengDialog.setTitleAndContent(title, text);
            final String finalType = type;
            final String finalId = id;
            final String finalTagname = tagname;
            umengDialog.setOnClickButtonListener("查看", "取消", new UmengDialog.OnClickButtonListener() {
                @Override
                public void OnClickSure(View v) {
                    try {
                        dealWithUmengMessage(finalType, finalId, finalTagname);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void OnClickCancel(View v) {

                }
            });
            // The dialog instance is reused; show is skipped when it is already on screen.
            if (!umengDialog.isShowing()) {
                umengDialog.show();
            }
        }
    }

    /**
     * Maps a push type code to a screen: 10 a system post, 20 the start screen, 30 a post detail,
     * 40 a tag page, 50 a link built from id, 70 the message tab, 80 friends, 90 a special topic.
     * Any other code opens nothing.
     */
    private void dealWithUmengMessage(String type, String id, String tagname) {
        Intent intent = null;
        Bundle bundle;
        if (type.equals("10")) {
            intent = new Intent(mContext, SystemPostActivity.class);
            intent.putExtra("tid", id + "");
        } else if (type.equals("20")) {
            intent = new Intent(mContext, StartActivity.class);
        } else if (type.equals("30")) {
            bundle = new Bundle();
            bundle.putString("id", id + "");
            intent = new Intent(mContext, PaiDetailActivity.class);
            intent.putExtras(bundle);
        } else if (type.equals("40")) {
            bundle = new Bundle();
            bundle.putString("tag_id", id + "");
            bundle.putString("tag_name", tagname + "");
            intent = new Intent(mContext, PaiTagActivity.class);
            intent.putExtras(bundle);
        } else if (type.equals("50")) {
            id = id + "";
            intent = Utils.getIntent(mContext, id, null);
        } else if (type.equals("70")) {
            // Type 70 reopens this activity with should_chat, which onNewIntent or getMyIntent
            // turns into selecting the message tab after 1500 ms.
            intent = new Intent(mContext, MainTabActivity.class);
            intent.putExtra("should_chat", true);
        } else if (type.equals("80")) {
            intent = new Intent(mContext, PaiFriendActivity.class);
        } else if (type.equals("90")) {
            intent = new Intent(mContext, HomeSpecialTopicActivity.class);
            bundle = new Bundle();
            // A non-numeric id throws NumberFormatException here, and OnClickSure catches it.
            bundle.putInt("sid", Integer.parseInt(id));
            intent.putExtras(bundle);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 上传头像成功后会收到此回调
     *
     * @param e 实体数据
     */
    public void onEvent(UploadAvatarSuccessEvent e) {
        //清除登录的栈，主要用于清除选择图片的栈
        LoginStackUtil.getInstance().clearActivity();
    }

    /**
     * Hyphenate listener added in onResume and removed in onStop; received, command and recalled
     * messages refresh the badges.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshUI();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                final String action = cmdMsgBody.action();
                // A command whose action is updateFriendName updates the stored nickname from the
                // message before the badges refresh.
                if (action.equals("updateFriendName")) {
                    //透传（静默消息），更新对方备注
                    EaseHXSDKHelper.updateNickname(message);
                }
            }
            refreshUI();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUI();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * ImCore counterpart of messageListener, added and removed in the same lifecycle calls.
     */
    ImCore.ImMessageListener imMessageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            // A logged-in user receiving a message with chat type 1 is handed to
            // ChatUtils.goVoiceCall before the badges refresh.
            if (UserDataUtils.getInstance().isLogin() && message.getChat_type() == 1) {
                ChatUtils.goVoiceCall(message, mContext);
            }
            refreshUI();
        }

        @Override
        public void onMessageRead(QfMessage message) {
            refreshUI();
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            refreshUI();
        }

        @Override
        public void onCmdMessageReceived(QfMessage message) {
        }
    };

    /**
     * Replaces the "tribe" tab fragment after login and hides the login guide. Example: types
     * [home, publish, tribe, my] give index 2 and fragmentIndex 1, so baseFragments[1] is removed
     * from the fragment manager and replaced with a fresh fragment for module 2. Without a "tribe"
     * module only the guide changes.
     */
    public void onEventMainThread(LoginEvent event) {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        int index = -1;
        int fragmentIndex = 0;
        for (int i = 0; i < modules.size(); i++) {
            // Login and logout swap the "tribe" tab fragment for a new one at the same place. A
            // tab that is currently shown is selected again so it displays the new fragment.
            if ("tribe".equals(modules.get(i).getType())) {
                index = i;
                break;
            }
            // A publish tab has no fragment, so it takes no place in baseFragments.
            if (!"publish".equals(modules.get(i).getType())) {
                fragmentIndex++;
            }
        }
        if (index != -1) {
            // commitAllowingStateLoss lets the removal go through even if the event arrives after
            // the state was saved.
            getSupportFragmentManager().beginTransaction().remove(baseFragments.get(fragmentIndex)).commitAllowingStateLoss();
            baseFragments.remove(fragmentIndex);
            BaseHomeFragment baseHomeFragment = MainTabFragmentConfig.getFragment(mContext, index);
            baseFragments.add(fragmentIndex, baseHomeFragment);
            if (index == bottomTabLayout.getCurrentTab()) {
                bottomTabLayout.setCurrentTab(index);
            }
        }
        rlGuideLogin.setVisibility(View.GONE);
    }

    /**
     * Mirrors the login handler for logout: rebuilds the "tribe" fragment at the same place and
     * shows the login guide again.
     */
    public void onEventMainThread(LoginOutEvent event) {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        int index = -1;
        int fragmentIndex = 0;
        for (int i = 0; i < modules.size(); i++) {
            if ("tribe".equals(modules.get(i).getType())) {
                index = i;
                break;
            }
            if (!"publish".equals(modules.get(i).getType())) {
                fragmentIndex++;
            }
        }
        if (index != -1) {
            getSupportFragmentManager().beginTransaction().remove(baseFragments.get(fragmentIndex)).commitAllowingStateLoss();
            baseFragments.remove(fragmentIndex);
            BaseHomeFragment baseHomeFragment = MainTabFragmentConfig.getFragment(mContext, index);
            baseFragments.add(fragmentIndex, baseHomeFragment);
            if (index == bottomTabLayout.getCurrentTab()) {
                bottomTabLayout.setCurrentTab(index);
            }
        }
        rlGuideLogin.setVisibility(View.VISIBLE);
    }
}
