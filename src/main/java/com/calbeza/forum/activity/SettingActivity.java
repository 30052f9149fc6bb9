/*
 * Builds the main settings screen. It first makes sure base settings are loaded, either already
 * cached or fetched behind a loading view, and then binds views, shows or hides rows from server
 * flags and login state, and sends row clicks to sub-screens or to login. It also runs local
 * actions: clearing web, image and file caches on a background thread that re-fetches base
 * settings and then messages the Handler to close the progress dialog; deleting all chat
 * conversations in whichever IM mode is set; toggling night mode; logging out; and checking for an
 * update that may download and install an APK. It registers on the app bus in init, unregisters in
 * onDestroy, and closes itself when a LogoutEvent arrives.
 */
package com.calbeza.forum.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebViewDatabase;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PrivateProtectActivity;
import com.calbeza.forum.activity.My.SetPrivateInfoActivity;
import com.calbeza.forum.activity.Setting.ExplainActivity;
import com.calbeza.forum.activity.Setting.ManagerAccountActivity;
import com.calbeza.forum.activity.Setting.SettingAccountActivity;
import com.calbeza.forum.activity.Setting.SettingAppFontSizeActivity;
import com.calbeza.forum.activity.Setting.SettingEMChatActivity;
import com.calbeza.forum.activity.Setting.SettingNotificationActivity;
import com.calbeza.forum.activity.Setting.SettingRewardActivity;
import com.calbeza.forum.activity.Setting.SettingVideoActivity;
import com.calbeza.forum.activity.Setting.help.HelpActivity;
import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.CheckVersionEntity;
import com.calbeza.forum.entity.ResultCallback;
import com.calbeza.forum.event.ChangeNightEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.LogoutEvent;
import com.calbeza.forum.event.chat.RefreshChatEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FileUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.UpdateUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.ToggleButton;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.previewredpacket.PreviewTaskManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;
import com.qianfanyun.base.entity.BaseEntity;
import com.tencent.smtt.sdk.QbSdk;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.CommonIntentUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.SignUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;

import okhttp3.Request;

import retrofit2.Call;

/**
 * 设置主页面
 */
public class SettingActivity extends BaseActivity implements OnClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Message codes for handler. A WHAT_SIZE message carries a "size" string in its data bundle
     * for the cache label, and WHAT_CLEAN closes the delete progress dialog.
     */
    private static final int WHAT_SIZE = 0;
    private static final int WHAT_CLEAN = 1;
    @BindView(R.id.setting_cache_num)
    TextView setting_cache_num;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Not bound by annotation; init looks it up with findViewById right after ButterKnife.bind.
     */
    RelativeLayout setting_app_explain;
    @BindView(R.id.rl_manage_account)
    RelativeLayout rl_manager_account;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_setting)
    TextView tv_setting;

    @BindView(R.id.rl_setting_help)
    RelativeLayout rlSettingHelp;
    @BindView(R.id.setting_app_info)
    RelativeLayout setting_app_info;

    @BindView(R.id.rl_setting_login_or_logout)
    RelativeLayout rl_setting_login_or_logout;
    //登录
    @BindView(R.id.tv_setting_login_or_logout)
    TextView tv_setting_login_or_logout;
    //清理缓存
    @BindView(R.id.setting_clear_cache)
    RelativeLayout setting_clear_cache;
    //清空聊天记录
    @BindView(R.id.setting_clear_chat)
    RelativeLayout setting_clear_chat;
    //字体大小
    @BindView(R.id.setting_font)
    RelativeLayout setting_font;
    //意见反馈
    @BindView(R.id.setting_feed_back)
    RelativeLayout setting_feed_back;
    //浏览历史
    @BindView(R.id.setting_read_history)
    RelativeLayout setting_read_history;
    //是否夜间模式
    @BindView(R.id.tb_night)
    ToggleButton tb_night;
    @BindView(R.id.rl_setting_account)
    RelativeLayout rl_setting_account;
    @BindView(R.id.rl_setting_reward)
    RelativeLayout rl_setting_reward;
    @BindView(R.id.rl_setting_video)
    RelativeLayout rl_setting_video;
    @BindView(R.id.rl_setting_private)
    RelativeLayout rl_setting_private;
    @BindView(R.id.rl_setting_private_protect)
    RelativeLayout rl_setting_private_protect;
    //检查更新
    @BindView(R.id.setting_update)
    RelativeLayout setting_update;
    //系统通知
    @BindView(R.id.setting_message)
    RelativeLayout setting_message;
    //通知提醒
    @BindView(R.id.setting_notification)
    RelativeLayout setting_notification;
    /**
     * Created in doInit, shown when cache clearing starts and dismissed only through a WHAT_CLEAN
     * message.
     */
    private ProgressDialog deleteDialog;
    /**
     * Created in doInit, and again in checkVersion if it is still null; shown while the version
     * request is in flight.
     */
    private ProgressDialog checkUpdateDialog;
    /**
     * Holds the builder of the most recent update dialog; each successful version check replaces
     * it.
     */
    private AlertDialog.Builder builder;
    androidx.appcompat.app.AlertDialog.Builder signBuilder;
    /**
     * Read from the "IS_JOIN_MEET" intent extra, 0 when the extra is absent.
     */
    private int isJoinMeet;//1: 是 0：不是 进入聊天室
    /**
     * Built with the no-argument Handler constructor on the thread that creates the activity, so
     * messages sent from the cache-cleaning thread run on the UI thread, where the label and
     * dialog may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_SIZE:
                    String size = msg.getData().getString("size");
                    setting_cache_num.setText(size);
                    break;
                case WHAT_CLEAN:
                    // Dismisses only if the dialog is still up, so a late or repeated WHAT_CLEAN
                    // does nothing.
                    if (deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which resolves the annotated views from
        // it.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setting_app_explain = findViewById(R.id.setting_app_explain);
        setSlideBack();
        isJoinMeet = getIntent().getIntExtra("IS_JOIN_MEET", 0);
        // Registration lets onEvent(LogoutEvent) be delivered; onDestroy undoes it.
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Screen setup needs base settings for row visibility. When they are not cached yet, the
        // fetch result is ignored and doInit runs on success or failure, so the screen is always
        // built from whatever values BaseSettingUtils then holds.
        if (BaseSettingUtils.getInstance().isInit()) {
            doInit();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();
                    doInit();
                }
            });
        }
    }

    /**
     * 在获取base setting后执行
     */
    private void doInit() {
        // initViews attaches listeners before the progress dialogs exist, but clicks can only
        // arrive after doInit returns on the UI thread, so the dialogs are ready by then.
        initViews();
        setData();
        deleteDialog = BaseProgressDialogFactory.getProgressDialog(SettingActivity.this);
        deleteDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        deleteDialog.setMessage("正在删除...");
        checkUpdateDialog = BaseProgressDialogFactory.getProgressDialog(SettingActivity.this);
        checkUpdateDialog.setMessage(getString(R.string.check_update));
        // The reward row is visible only when open_reward is 1, setting mode is not "1" and
        // in_review is 0. For example, open_reward 1, mode "2" and in_review 1 first makes it
        // visible, and the check below hides it again.
        if (BaseSettingUtils.getInstance().getOpen_Reward() == 1) {
            //open_reward=1但是setting_model=1时要隐藏
            if ("1".equals(BaseSettingUtils.getInstance().getSetting_Mode())) {
                rl_setting_reward.setVisibility(View.GONE);
            } else {
                rl_setting_reward.setVisibility(View.VISIBLE);
            }
        } else {
            rl_setting_reward.setVisibility(View.GONE);
        }
        if (BaseSettingUtils.getInstance().getIn_review() != 0) {
            //如果处于审核状态，打赏按钮隐藏
            rl_setting_reward.setVisibility(View.GONE);
        }
        // Account management is offered only to a logged-in user; the row is hidden otherwise.
        if (UserDataUtils.getInstance().isLogin()) {
            rl_manager_account.setVisibility(View.VISIBLE);
        } else {
            rl_manager_account.setVisibility(View.GONE);
        }
        //setting_mode为1时隐藏清空聊天记录
        if ("1".equals(BaseSettingUtils.getInstance().getSetting_Mode())) {
            setting_clear_chat.setVisibility(View.GONE);
        } else {
            setting_clear_chat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recursively totals byte counts: a subdirectory adds its own recursive total, and a file adds
     * available() from a freshly opened stream. A null listing (not a directory, or unreadable)
     * gives 0. For a folder with files of 10 and 20 bytes and a subfolder holding 5 bytes, the
     * result is 35. An exception ends the loop at that level and returns what was summed so far.
     */
    private long getFileSize(File f) {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + getFileSize(flist[i]);
                    } else {
                        FileInputStream is = new FileInputStream(flist[i]);
                        size = size + is.available();
                        is.close();
                        LogUtils.d("file", "size:" + size);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;

    }

    private void initViews() {
        rl_setting_login_or_logout.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The cache size label starts hidden; only a WHAT_SIZE message sets its text.
        setting_cache_num.setVisibility(View.GONE);
        if (UserDataUtils.getInstance().isLogin()) {
            tv_setting_login_or_logout.setText("退出当前账号");
        } else {
            tv_setting_login_or_logout.setText("登录");
        }
        // Restores the night toggle from the "isShowNight" preference, default false, which the
        // toggle listener below writes.
        tb_night.setToggle(SpUtils.getInstance().getBoolean("isShowNight", false), false);
        setUniversalTitle(tv_setting);
        //初始化响应事件
        initListener();
    }

    private void initListener() {
        rl_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setting_font.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SettingAppFontSizeActivity.class);
                startActivity(intent);
            }
        });
        // 检查更新
        setting_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVersion();
            }
        });
        // Clearing chat history needs a logged-in user; otherwise login() opens the login screen
        // and closes this one.
        setting_clear_chat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserDataUtils.getInstance().isLogin()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                    builder.setMessage("将清空所有聊天记录");
                    builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //清空会话和消息
                            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                                Collection<EMConversation> emConversationCollection = EMClient.getInstance().chatManager().getAllConversations().values();
                                for (EMConversation conversation : emConversationCollection) {
                                    EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                                }
                            } else {
                                ImDB.INSTANCE.deleteAllQfConversation();
                                ImDB.INSTANCE.deleteAllQfMessages();
                                ImConversationManager.INSTANCE.deleteAllConversation();
                            }
                            // Posted after deletion so bus subscribers can refresh their chat
                            // lists.
                            MyApplication.getBus().post(new RefreshChatEvent());
                            dialog.dismiss();
                        }

                    });
                    builder.setNegativeButton("取消", null);
                    // Not cancelable, so only the two buttons close the dialog.
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    login();
                }
            }
        });
        //当SIDEID是3774时隐藏
        if (AppConfig.SIDEID == 3774) {
            setting_read_history.setVisibility(View.GONE);
        } else {
            setting_read_history.setVisibility(View.VISIBLE);
        }
        setting_app_explain.setOnClickListener(this);
        //应用信息
        setting_app_info.setOnClickListener(this);
        //清理缓存
        setting_clear_cache.setOnClickListener(this);
        //意见反馈
        setting_feed_back.setOnClickListener(this);
        //浏览历史
        setting_read_history.setOnClickListener(this);
        //通知提醒
        setting_notification.setOnClickListener(this);
        //系统消息
        setting_message.setOnClickListener(this);
        //打赏设置
        rl_setting_reward.setOnClickListener(this);
        //视频设置
        rl_setting_video.setOnClickListener(this);
        //隐私设置
        rl_setting_private.setOnClickListener(this);
        //隐私保护
        rl_setting_private_protect.setOnClickListener(this);
        //账号设置
        rl_setting_account.setOnClickListener(this);
        //账号管理
        rl_manager_account.setOnClickListener(this);
        //帮助中心
        rlSettingHelp.setOnClickListener(this);
        //夜间模式
        tb_night.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The preference is written before the animation and the ChangeNightEvent post, so
                // anything reading "isShowNight" in response sees the new value.
                SpUtils.getInstance().putBoolean("isShowNight", on);
                if (on) {
                    showNightAnimator();
                } else {
                    showDayAnimator();
                }
                MyApplication.getBus().post(new ChangeNightEvent());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tapping the title does something only in WebView debug mode. It shows the app signature from
     * SignUtils with a copy button, and shows nothing when the signature is empty.
     */
    private void setData() {
        LogUtils.e("setQfAdapters", "setData了了了了了了");
        LogUtils.e("setData", "setData了了了了了了");
        tv_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.isWebViewDebug()) {
                    final String sign = SignUtils.getSignature(mContext);
                    if (!TextUtils.isEmpty(sign)) {
                        signBuilder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                        signBuilder.setTitle("公钥信息");
                        signBuilder.setMessage(sign + "");
                        signBuilder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clipboard failures are caught so the dialog still closes.
                                try {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("SignLabel", sign + "");
                                    clipboard.setPrimaryClip(clip);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
                        signBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        signBuilder.setCancelable(true);
                        signBuilder.create().show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for the rows registered with this listener. Several entries check
        // login first and open LoginActivity instead, without finishing this screen, unlike
        // login().
        switch (v.getId()) {
            case R.id.setting_app_explain:
                startActivity(new Intent(this, ExplainActivity.class));
                break;
            //应用信息
            case R.id.setting_app_info:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            //清理缓存
            case R.id.setting_clear_cache:
                cleanCache();
                break;
            //意见反馈
            case R.id.setting_feed_back:
                // Not logged in: opens login and returns at once, skipping the feedback lookup.
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                String direct = BaseSettingUtils.getInstance().getDefault_Feedback_direct();
                // An empty feedback target configured in base settings gives a toast instead of
                // navigation.
                if (TextUtils.isEmpty(direct)) {
                    Toast.makeText(mContext, "请先设置意见反馈板块", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.jumpIntent(mContext, direct, true);
                }
                break;
            //浏览历史
            case R.id.setting_read_history:
                startActivity(new Intent(this, ViewHistoryActivity.class));
                break;
            //系统消息
            case R.id.setting_message:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(this, SettingEMChatActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //通知提醒
            case R.id.setting_notification:
                startActivity(new Intent(this, SettingNotificationActivity.class));
                break;
            //打赏设置
            case R.id.rl_setting_reward:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingRewardActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //视频设置
            case R.id.rl_setting_video:
                startActivity(new Intent(mContext, SettingVideoActivity.class));
                break;
            //隐私保护
            case R.id.rl_setting_private_protect:
                startActivity(new Intent(mContext, PrivateProtectActivity.class));
                break;
            //隐私设置
            case R.id.rl_setting_private:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SetPrivateInfoActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //账号管理
            case R.id.rl_manage_account:
                startActivity(new Intent(mContext, ManagerAccountActivity.class));
                break;
            //账号设置
            case R.id.rl_setting_account:
                if (UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingAccountActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            //帮助中心
            case R.id.rl_setting_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            //登录or退出登录
            case R.id.rl_setting_login_or_logout:
                // Logged in: asks for confirmation, and only the OK button runs loginOut. Logged
                // out: login() replaces this screen with the login screen.
                if (UserDataUtils.getInstance().isLogin()) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(this);
                    dialog.showInfo("确定要退出登录吗？", "确定", "取消");
                    dialog.getOkButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loginOut();
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    login();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before clearing. WebView data, the X5 cache when base settings enable
     * it, and Glide's memory cache are cleared on the UI thread, since Glide requires clearMemory
     * on the main thread. Disk work runs on cleanThread, since Glide forbids clearDiskCache there.
     */
    private void cleanCache() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo("确定要清除缓存？", "确定", "取消");
        dialog.getOkButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.show();

                // Any failure in the in-memory clearing is caught so the disk cleanup thread still
                // starts.
                try {
                    //手动删除cookie
                    CookieManager.getInstance().removeAllCookies(null);
                    //清除所有本地web存储
                    WebStorage.getInstance().deleteAllData();
                    WebViewDatabase.getInstance(mContext).clearUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearHttpAuthUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearFormData();
                    WebIconDatabase.getInstance().removeAllIcons();
                    GeolocationPermissions.getInstance().clearAll();
                    if (BaseSettingUtils.getInstance().getUse_x5_core()) {
                        QbSdk.clearAllWebViewCache(mContext, true);
                    }
                    Glide.get(mContext).clearMemory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs in order: deletes the stored base setting, system cookies, video cache and
                // cover folders, Glide's disk cache, and the internal and external cache dirs. It
                // then re-fetches base settings, which were just deleted, and only on that
                // callback sends WHAT_CLEAN delayed by 1000 ms, so the progress dialog stays up
                // until settings are back.
                cleanThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //删除本地保存的base setting
                        BaseSettingUtils.getInstance().clearBaseSetting();
                        SystemCookieUtil.removeCookie();
                        FileUtils.cleanVideoCacheDir(mContext);
                        com.miterix.utilslibrary.file.FileUtils.deleteAutoFile(new File(AppConfig.VIDEO_COVER_CACHE_FOLDER));
                        com.miterix.utilslibrary.file.FileUtils.deleteAutoFile(new File(AppConfig.OLD_VIDEO_COVER_FOLDER));
                        Glide.get(mContext).clearDiskCache();
                        com.miterix.utilslibrary.file.FileUtils.deleteAutoFile(mContext.getCacheDir());
                        com.miterix.utilslibrary.file.FileUtils.deleteAutoFile(mContext.getExternalCacheDir());
                        BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                            @Override
                            public void onBaseSettingReceived(boolean isSuccess) {
                                handler.sendEmptyMessageDelayed(WHAT_CLEAN, 1000);
                            }
                        });
                    }
                });
                cleanThread.start();
                // The confirmation closes at once while deleteDialog stays up during the
                // background work.
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Holds the most recently started cleaning thread; a new clean replaces the reference without
     * touching the earlier thread.
     */
    Thread cleanThread;

    /**
     * Finishes this screen after opening login, so going back from login does not return here.
     */
    private void login() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void loginOut() {
        // The analytics logout event is sent with the current user data before logout runs.
        UmengAnalyticsUtils.uploadLogoutEvent(mContext, UserDataUtils.getInstance().getUserDataEntity());
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // On success, preview task state is reset and LoginOutEvent is posted before this
                // screen closes.
                PreviewTaskManager.getInstance().reset();
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(String message) {
                // Posted to the UI thread before the toast is shown. An empty message gives the
                // short failure text; otherwise the message is appended after a comma.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String toastMessage = TextUtils.isEmpty(message) ? "退出登录失败..." : "退出登录失败," + message;
                        Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Shows progress and asks the server for version info, sending the configured versionName and
     * the device CPU type. The callbacks decide whether to offer an update.
     */
    private void checkVersion() {
        // Creates the dialog lazily if doInit has not built it yet.
        if (checkUpdateDialog == null) {
            checkUpdateDialog = BaseProgressDialogFactory.getProgressDialog(SettingActivity.this);
            checkUpdateDialog.setMessage(mContext.getString(R.string.check_update));
        }
        checkUpdateDialog.show();
        final String versionName = ResourceUtils.getStringFromConfig(R.string.versionName);
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getVersionInfo(versionName, DeviceUtils.getCpuType()).enqueue(new QfCallback<BaseEntity<CheckVersionEntity.VersionInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<CheckVersionEntity.VersionInfoEntity> result) {
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
                // Joining with "" turns a null url or version name into the text "null" rather
                // than throwing. Content gets an explicit null check and falls back to "".
                final String updateurl = result.getData().getUrl() + "";
                String content = result.getData().getContent() == null ? "" : "" + result.getData().getContent();//升级内容
                final String updateName = result.getData().getVersion_name() + "";//获取更新版本名
                Object forceUpgrade = result.getData().getForce_upgrade_reminder();
                String force_upgrade = forceUpgrade == null ? "" : forceUpgrade + "";
                // The update dialog appears only when the force-upgrade flag or the content is
                // non-empty. If both are null, both strings are "" and only a log line is written.
                if (!TextUtils.isEmpty(force_upgrade) || !TextUtils.isEmpty(content)) {
                    builder = new AlertDialog.Builder(SettingActivity.this);
                    builder.setTitle("发现新版本");
                    builder.setMessage(result.getData().getContent() + "");
                    // The button label chooses the action. For an APK download URL it is "去安装"
                    // when a saved update path exists and isNeedDownloadApp(updateName) is false,
                    // otherwise "去下载". Any other URL gives "跳转浏览器下载". The click handler switches
                    // on this same label, so labels and case strings must stay identical.
                    String doType = "去下载";
                    if (UpdateUtil.INSTANCE.isApkDownloadPath(updateurl)) {
                        if (!StringUtils.isEmpty(UpdateUtil.INSTANCE.getUpdateAppPath())
                                && !UpdateUtil.INSTANCE.isNeedDownloadApp(updateName)) {
                            //已经下载了最新版本的应用
                            doType = "去安装";
                        }
                    } else {
                        doType = "跳转浏览器下载";
                    }
                    final String finalConfirmText = doType;
                    builder.setPositiveButton(doType, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Any label other than the two named cases, which means "去下载",
                                // falls to the default and downloads the APK.
                                switch (finalConfirmText) {
                                    case "去安装":
                                        File file = new File(UpdateUtil.INSTANCE.getUpdateAppPath());
                                        CommonIntentUtils.jumpInstall(mContext, file);
                                        break;
                                    case "跳转浏览器下载":
                                        UpdateUtil.INSTANCE.updateInBroswer(mContext, updateurl);
                                        break;
                                    default:
                                        doDownLoadApk(updateurl, updateName);
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    LogUtils.d(TAG, "无需升级的版本");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckVersionEntity.VersionInfoEntity> result, int code) {
                // Return code 10001 shows the server text as a toast; any other code only closes
                // the progress dialog.
                if (result.getRet() == 10001) {
                    Toast.makeText(mContext, result.getText() + "", Toast.LENGTH_SHORT).show();
                } else {
                    if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                        checkUpdateDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> call, Throwable t, int errorEvent) {
                // Each callback checks null and isShowing, so dismissing from several of them,
                // including onAfter, is harmless.
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
            }
        });
    }

    /*
     * 按下back时触发，一般是关闭activity
     */
    @Override
    public void onBackPressed() {
        // Back closes the screen directly through finish.
        finish();
    }

    /**
     * 下载APK文件
     *
     * @param updateurl
     * @param updateName
     */
    private void doDownLoadApk(String updateurl, String updateName) {
        if (!StringUtils.isEmpty(updateurl)) {
            FileUtils.downloadFile(mContext, false, updateurl,
                    2, AppConfig.SAVE_APK_PATH_INSIDE, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e, int errorEvent) {
                            UpdateUtil.INSTANCE.deleteApkFile();
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            try {
                                LogUtils.e("response : " + filePath);
                                // A path ending in ".apk.1" is rewritten to end in ".apk", for
                                // example "/d/app.apk.1" becomes "/d/app.apk". The first file
                                // listed in the save directory is then renamed to that path.
                                if (!StringUtils.isEmpty(filePath) && filePath.endsWith(".apk.1")) {
                                    filePath = filePath.replace(".apk.1", ".apk");
                                    File file1 = new File(AppConfig.SAVE_APK_PATH_INSIDE);
                                    if (file1.exists()) {
                                        File fs[] = file1.listFiles();
                                        if (fs.length > 0) {
                                            //重命名回来
                                            fs[0].renameTo(new File(filePath));
                                        }

                                    }
                                }
                                // The "downloadFinish" flag is set before install is attempted, so
                                // it is true even if launching the installer fails.
                                SpUtils.getInstance().putBoolean("downloadFinish", true);
                                try {
                                    if (!StringUtils.isEmpty(filePath)) {
                                        File file = new File(filePath);
                                        CommonIntentUtils.jumpInstall(mContext, file);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus stops delivering to this finished activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the bus registered in init; a LogoutEvent closes this screen.
     */
    public void onEvent(LogoutEvent event) {
        LogUtils.e("===注销成功", "关闭SettingActivity");
        finish();
    }

}
