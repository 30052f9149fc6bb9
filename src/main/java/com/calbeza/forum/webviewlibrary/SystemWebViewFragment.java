/*
 * Hosts one web page inside a tab, column or channel and connects it to the app's native features.
 * It picks either a system or an X5 web view through a strategy, builds it on first visibility,
 * and routes navigation and page callbacks through shared helpers. Before any load,
 * checkWhiteListAndToken makes sure the base settings are present. Pages ask for native actions
 * through the QFNew and QFH5 JavaScript interfaces. Results come back as bus events that carry
 * this instance's mTag, and FunctionCallback turns them into calls to named JavaScript callbacks.
 * Share data, reward state and callback names are kept in fields between those events.
 */
package com.calbeza.forum.webviewlibrary;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.JsFullCommentActivity;
import com.calbeza.forum.activity.advertisement.RewardVideoActivity;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.base.retrofit.rx.ResponseTransformer;
import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.entity.EveryButtonData;
import com.calbeza.forum.entity.InitIndexEntity;
import com.calbeza.forum.entity.JsReplyData;
import com.calbeza.forum.entity.WxParams;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.reward.AddressCancelEvent;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.CaptureEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.WebviewLoginEvent;
import com.calbeza.forum.event.channel.ChannelRefreshEvent;
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent;
import com.calbeza.forum.event.gift.GiftResultEvent;
import com.calbeza.forum.event.my.JsOpenRedPacketEvent;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.event.pai.JsAddRedPacketEvent;
import com.calbeza.forum.event.reward.RewardResultEvent;
import com.calbeza.forum.event.reward.RewardVedioResultEvent;
import com.calbeza.forum.event.upload.UploadForumFailedlEvent;
import com.calbeza.forum.event.upload.UploadPaiFailedEvent;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.event.upload.UploadPublishForumSuccessEvent;
import com.calbeza.forum.event.webview.InspireVideoEvent;
import com.calbeza.forum.event.webview.JsUploadEvent;
import com.calbeza.forum.event.webview.PostSideEvent;
import com.calbeza.forum.event.webview.PostThreadEvent;
import com.calbeza.forum.event.webview.PreloadInspireEvent;
import com.calbeza.forum.event.webview.QFH5IsShowScanEvent;
import com.calbeza.forum.event.webview.QFH5_Bottom_ReplyEvent;
import com.calbeza.forum.event.webview.QFH5_Reply_ComponentEvent;
import com.calbeza.forum.event.webview.QfH5_AddressEvent;
import com.calbeza.forum.event.webview.QfH5_HideMenuEvent;
import com.calbeza.forum.event.webview.QfH5_JumpBindMobileEvent;
import com.calbeza.forum.event.webview.QfH5_OpenShareDialogEvent;
import com.calbeza.forum.event.webview.QfH5_OpenShareEvent;
import com.calbeza.forum.event.webview.QfH5_RefreshEvent;
import com.calbeza.forum.event.webview.QfH5_SetOutOpenEvent;
import com.calbeza.forum.event.webview.QfH5_SetSharableEvent;
import com.calbeza.forum.event.webview.QfH5_SetShareInfoEvent;
import com.calbeza.forum.event.webview.QfH5_SetShareWordEvent;
import com.calbeza.forum.event.webview.QfH5_SetTitleEvent;
import com.calbeza.forum.event.webview.QfH5_ShareFailedEvent;
import com.calbeza.forum.event.webview.QfH5_ShareSuccessEvent;
import com.calbeza.forum.event.webview.QfH5_jumpNewWebviewEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.js.AndroidJsUtil;
import com.calbeza.forum.js.FunctionCallback;
import com.calbeza.forum.js.WebAppInterface;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.powerfusearch.event.SaveImageEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.BindThirdLoginUtils;
import com.calbeza.forum.util.CloudAdUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.InitUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.ShareUtil;
import com.calbeza.forum.util.UserAgentUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.ValueUtils;
import com.calbeza.forum.util.X5Utils;
import com.calbeza.forum.weboffonline.WebOfflineManager;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.MainTabBar.OnShareClickListener;
import com.calbeza.forum.wedgit.NestedScrollWebView;
import com.calbeza.forum.wedgit.NestedScrollWebViewX5;
import com.calbeza.forum.wedgit.custom.BottomReplayComponent;
import com.calbeza.forum.wedgit.custom.JsReplyView;
import com.calbeza.forum.wedgit.custom.ReplyConfig;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.dialog.PhotoDialog;
import com.calbeza.forum.wedgit.dialog.PhotoLongClickDialog;
import com.calbeza.forum.wedgit.doubleclick.OnDoubleClickListener;
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.OnScrollChangedCallBack;
import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.WebviewStrategy;
import com.miterix.qfwebview.callback.OnShowFileChooser;
import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface;
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface;
import com.miterix.qfwebview.callback.WebviewCallBack;
import com.miterix.qfwebview.callbackx5.OnShowFileChooserX5;
import com.miterix.qfwebview.callbackx5.ShouldInterceptRequestInterfaceX5;
import com.miterix.qfwebview.callbackx5.ShouldOverrideUrlLoadingInterfaceX5;
import com.miterix.qfwebview.callbackx5.WebviewCallBackX5;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;

/**
 * Nothing is built in onCreate; onFirstUserVisible creates the views and the web view, so event
 * handlers and skin setup that touch mainTabBar, shareDialog or the web view expect that to have
 * run. Fields such as isInChannel, isColumn, tabId, channelId, channelAuth, mLoadingView,
 * mContext, floatEntrance, shareUrl and shareModel are used here but declared in
 * BaseColumnFragment.
 */
public class SystemWebViewFragment extends BaseColumnFragment {
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int NEWFILECHOOSER_RESULTCODE = 2;
    private static final int NEWFILECHOOSER_CAMREA_RESULTCODE = 3;
    /**
     * Message code read only by handler below. It has the same value as
     * NEWFILECHOOSER_CAMREA_RESULTCODE, but it is compared only against Message.what, never
     * against activity request codes, so the two never meet in this class.
     */
    private static final int MSG_WEBVIEW_LOCATION = 3;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.rel_root)
    RelativeLayout rel_root;
    @BindView(R.id.rel_novideo)
    RelativeLayout rel_novideo;
    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.bottom_replay_component)
    BottomReplayComponent bottomReplayComponent;
    /**
     * Created on demand by getWebviewStrategy and set back to null in onDestroy. Always reach the
     * web view through getIWebview() rather than this field, so the engine choice and lazy
     * creation stay in one place.
     */
    private WebviewStrategy webviewStrategy;
    //底部回复框
    private JsReplyView jsReplyView;
    private PhotoLongClickDialog photoLongClickDialog;

    /**
     * The URL that loadUrl, reload and checkWhiteListAndToken work on. Navigation, page-finish,
     * login/logout events, refreshWebView and the channel column response all overwrite it, so it
     * tracks the page the user is actually on and not only the one passed in the arguments.
     */
    private String url = "";
    private String mTitle = "";
    /**
     * Copy of the title from the arguments. afterOnReceivedTitle falls back to it when the page
     * has no usable title of its own.
     */
    private String mDefaultTitle = "";
    private boolean mShowToolbar;
    private boolean mIsShowBack = false;
    private boolean isWebviewGoBack = false;
    private PhotoDialog photoDialog;
    /**
     * True once a page has finished loading, and set back to false by every checkWhiteListAndToken
     * call. clickShowShareDialog refuses to open while it is false. The login observer passes it
     * as the reload flag, so a page that had loaded gets reloaded and not just loaded.
     */
    private boolean hasFinishLoad = false; //标记是页面否加载完
    private boolean isNeedToSetNull = true;
    private boolean isClickRefresh = false;
    private CusShareDialog shareDialog;
    /**
     * Holds the system engine's full-screen callback only for the time it takes to release it.
     * onShowCustomView and onHideCustomView both call onCustomViewHidden and clear it.
     */
    private WebChromeClient.CustomViewCallback sysCallback;

    private AlertDialog hijack_alertDialog;
    /**
     * Unique per instance: the creation time in milliseconds followed by the title. For example,
     * title "News" created at 1000 gives "1000News". It is handed to the web view builder, and
     * almost every bus handler drops events whose tag differs, so several web fragments can live
     * at once without answering each other's JavaScript calls.
     */
    private String mTag = "";

    /**
     * Login and logout events push the current URL here, and the observer registered in initData
     * reacts. LiveData delivers only while the fragment is at least started and keeps only the
     * latest value, so several login changes made in the background become one reload when the
     * user returns.
     */
    private MutableLiveData<String> loadLiveData = new MutableLiveData<>();

    /**
     * Bound to the main looper, so shouldInterceptRequest (which the web view calls off the main
     * thread) can post cookie syncing back to the UI thread. A message with what equal to
     * MSG_WEBVIEW_LOCATION loads the URL carried in msg.obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WEBVIEW_LOCATION) {
                String locationUrl = (String) msg.obj;
                LogUtils.e("location_handler", "locationUrl; " + locationUrl);
                getIWebview().loadUrl2(locationUrl);
                LogUtils.d(url + "===>webview.loadUrl");
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Short factories that all forward to the seven-argument version. Tab id 0, lazy false and
     * isColumn false unless stated. The four-argument form turns off the back button. Only the
     * five-argument form marks the fragment as a column (isColumn true), which makes
     * getUrlInColumn fetch column data.
     */
    public static final SystemWebViewFragment newInstance(String url, String title) {
        return newInstance(url, title, 0, true, true, false, false);
    }

    public static final SystemWebViewFragment newInstance(String url, String title, boolean showBack) {
        return newInstance(url, title, 0, true, showBack, false, false);
    }

    public static final SystemWebViewFragment newInstance(String url, String title, boolean showToolbar, boolean lazy) {
        return newInstance(url, title, 0, showToolbar, false, lazy, false);
    }

    public static final SystemWebViewFragment newInstance(String url, String title, int tabId, boolean showToolbar, boolean lazy) {
        return newInstance(url, title, tabId, showToolbar, false, lazy, true);
    }

    /**
     * Stores everything in the argument bundle so it survives recreation, which initData reads
     * back. Laziness is set directly on the fragment rather than in the bundle.
     */
    public static final SystemWebViewFragment newInstance(String url, String title, int tabId, boolean showToolbar, boolean showBack, boolean lazy, boolean isColumn) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("tab_id", tabId);
        args.putBoolean("show_toolbar", showToolbar);
        args.putBoolean("show_back", showBack);
        args.putBoolean("isColumn", isColumn);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        fragment.setLazy(lazy);
        return fragment;
    }

    /**
     * Factory for channel pages. It stores no "url" key, so initData reads a null URL, and the
     * page address instead comes from getUrlInColumn once the column data returns. It also carries
     * channel id, the is_in_channel flag and the channel auth entity for the base class.
     */
    public static final SystemWebViewFragment newInstance(int tabId, String tabName, int channelId,
                                                          boolean isInChannel, boolean showToolbar, boolean showBack,
                                                          boolean lazy, ChannelAuthEntity authEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putString("title", tabName);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putBoolean("show_toolbar", showToolbar);
        args.putBoolean("show_back", showBack);
        args.putSerializable("channel_auth", authEntity);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        fragment.setLazy(lazy);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Answers request code 125 only. If the first permission is granted, it opens CaptureActivity
     * with type 0; otherwise it shows a short toast saying the action cannot run without
     * permission. An empty grantResults array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 125) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                // Permission Denied
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onFirstUserVisible() {
        initData();
        initView();
        initWebview();
        if (isInChannel) {
            //栏目使用自己的下拉刷新
            setSwipeRefreshLayout(false);
            getIWebview().getIView().setNestedScrollingEnabled(true);
        } else {
            getIWebview().getIView().setNestedScrollingEnabled(false);
        }
        getUrlInColumn();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        mTitle = bundle.getString("title");
        mShowToolbar = bundle.getBoolean("show_toolbar", true);
        mIsShowBack = bundle.getBoolean("show_back", false);
        mDefaultTitle = mTitle;
        mTag = System.currentTimeMillis() + mTitle; //每个webviewFragment 的 tag 都不一样，用来匹配对应的 js 事件

        // Tied to this fragment's lifecycle, so updates stop after destruction. It reloads only
        // when web_layout is bound, and passes hasFinishLoad as the reload flag, so a page that
        // had already loaded is reloaded instead of loaded again from scratch.
        loadLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.e("onEvent", "收到LoginEvent");
                if (web_layout != null) {
                    checkWhiteListAndToken(hasFinishLoad);
                }
            }
        });
    }

    /**
     * Set by initSkin when a server skin module exists. While true, page titles from
     * onReceivedTitle or QfH5_SetTitleEvent never replace the configured toolbar title.
     */
    private boolean mUseConfigTitle = false;

    /**
     * Attaches the web view, builds the share dialog, records the default user agent and
     * configures one of two nearly identical builders. The X5 and system branches register the
     * same behavior with each engine's own callback and request types. Outside a channel it starts
     * loading right away; inside one it waits for getUrlInColumn.
     */
    private void initWebview() {
        LogUtils.e("DebugWJ", "执行了initWebview");
        setSwipeRefreshLayout(true);
        // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the web view fills web_layout
        // in both directions.
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        shareDialog = new CusShareDialog.CusShareBuilder(mContext, shareFrom).setHasCopy(true).setHasRefresh(true).build();
        // Captured before the builder sets a custom agent, so UserAgentUtils can derive a per-URL
        // agent from the engine's original string every time, both here and in
        // afterShouldOverrideUrlLoading(String).
        mDefaultUA = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(mContext, url);

        if (X5Utils.canUseX5(getIWebview())) {
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UserAgentUtils.getWebViewUserAgent(url, mDefaultUA))
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .addJSInterface(new WebAppInterface((BaseActivity) getActivity(), getIWebview(), true, 0, DeviceUtils.dp2px(mContext, 50)), "QFNew")
                    .addJSInterface(new WebAppInterface((BaseActivity) getActivity(), getIWebview(), true, 0, DeviceUtils.dp2px(mContext, 50)), "QFH5")
                    .setOnScrollChangedCallBack(new OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            LogUtils.e("onScrollChanged", "l==>" + l + "\n" + "t==>" + t + "\n" + "oldl==>" + oldl + "\n" + "oldt==>" + oldt);
                            LogUtils.e("onScrollChanged", "");
                            // Pull-to-refresh is allowed only while the page is at the top. For
                            // example, t = 0 or 1 enables it and t = 240 disables it, so a
                            // downward swipe mid-page scrolls the page instead of starting a
                            // refresh. In a channel the layout stays disabled whatever the scroll
                            // position.
                            if (t <= 1) {
                                if (!isInChannel) {
                                    setSwipeRefreshLayout(true);
                                }
                            } else {
                                if (!isInChannel) {
                                    setSwipeRefreshLayout(false);
                                }
                            }
                        }
                    })
                    .setOnShowFileChooserX5(new OnShowFileChooserX5() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // The photo dialog is created on the first file request and reused
                            // after that. Returning true tells the engine that the dialog owns
                            // filePathCallback and will complete it.
                            if (photoDialog == null) {
                                initFileChooseDialog();
                            }
                            photoDialog.setMfilePathCallbackX5(filePathCallback, fileChooserParams);
                            photoDialog.show();
                            return true;
                        }
                    })
                    .setWebiewCallBackX5(new WebviewCallBackX5() {

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            afterOnPageFinished();
                        }

                        @Override
                        public void onProgressChanged(int progress) {
                            super.onProgressChanged(progress);
                            afterOnProgressChanged(progress);
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            afterOnReceivedTitle(title);
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            // Replaces the engine's alert with a dialog that cannot be cancelled.
                            // The only way out is the button, which calls result.confirm(), so the
                            // page's JavaScript, blocked on alert(), always resumes once the user
                            // taps it.
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, SslError error) {
                            // The engine holds the failed request until the handler is told what
                            // to do. "继续" calls proceed() and "取消" calls cancel(), and nothing
                            // else on this dialog resolves the handler.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // The X5 permission and geolocation requests are wrapped in adapters,
                            // so WebviewUtils handles both engines through one code path. The
                            // system branch does the same with WebPermissionRequest and
                            // GeoLocation.
                            WebviewUtils.dealWithPermissionRequest(mContext, new X5WebPersisionRequest(request));
                        }

                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                            WebviewUtils.dealWithGeoPermission(origin, new GeoX5Location(callback));
                        }
                    })
                    .setShouldInterceptRequestInterfaceX5(new ShouldInterceptRequestInterfaceX5() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                            // This callback runs on a web view worker thread, so the cookie sync
                            // is posted to the main-looper handler instead of running here. The
                            // response itself comes straight from WebOfflineManager without
                            // waiting for the posted work.
                            handler.post(new Runnable() {
                                @RequiresApi(api = 21)
                                @Override
                                public void run() {

                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        String url = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });
                            return WebOfflineManager.INSTANCE.handleInterceptX5(request);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                    }
                                }
                            });
                            return null;

                        }
                    })
                    .setShouldOverrideUrlLoadingInterfaceX5(new ShouldOverrideUrlLoadingInterfaceX5() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return afterShouldOverrideUrlLoading(request);
                        }

                    }));

            // Downloads are not handled in the page. The URL goes to any external app that can
            // VIEW it. If no activity resolves, the download request is dropped without feedback.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UserAgentUtils.getWebViewUserAgent(url, mDefaultUA))
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .addJSInterface(new WebAppInterface((BaseActivity) getActivity(), getIWebview(), true, 0,
                            DeviceUtils.dp2px(mContext, 50)), "QFNew")
                    .addJSInterface(new WebAppInterface((BaseActivity) getActivity(), getIWebview(), true, 0,
                            DeviceUtils.dp2px(mContext, 50)), "QFH5")
                    .setOnScrollChangedCallBack(new OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            LogUtils.e("onScrollChanged", "l==>" + l + "\n" + "t==>" + t + "\n" + "oldl==>" + oldl + "\n" + "oldt==>" + oldt);
                            LogUtils.e("onScrollChanged", "");
                            if (t <= 1) {
                                if (!isInChannel) {
                                    setSwipeRefreshLayout(true);
                                }
                            } else {
                                if (!isInChannel) {
                                    setSwipeRefreshLayout(false);
                                }
                            }
                        }
                    })
                    .setOnShowFileChooser(new OnShowFileChooser() {
                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            LogUtils.e("onShowFileChooser==>", "执行了");
                            if (photoDialog == null) {
                                initFileChooseDialog();
                            }
                            photoDialog.setMfilePathCallback(filePathCallback, fileChooserParams);
                            photoDialog.show();
                            return true;
                        }
                    })
                    .setWebiewCallBack(new WebviewCallBack() {

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            afterOnPageFinished();
                        }

                        @Override
                        public void onProgressChanged(int progress) {
                            super.onProgressChanged(progress);
                            afterOnProgressChanged(progress);
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            afterOnReceivedTitle(title);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onReceivedSslError(final android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        // The system engine's full-screen request is stored and then released at
                        // once through onCustomViewHidden, so no custom view is ever attached to
                        // frame_full_video here, and the page returns to inline mode right away.
                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                            LogUtils.e("Debug", "onShowCustomView");
                            sysCallback = callback;
                            if (null != sysCallback) {
                                sysCallback.onCustomViewHidden();
                                sysCallback = null;
                            }
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView");
                            if (null != sysCallback) {
                                sysCallback.onCustomViewHidden();
                                sysCallback = null;
                            }
                        }

                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {

                            WebviewUtils.dealWithPermissionRequest(mContext, new WebPermissionRequest(request));
                        }

                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                            WebviewUtils.dealWithGeoPermission(origin, new GeoLocation(callback));
                        }
                    })
                    .setShouldInterceptRequestInterface(new ShouldInterceptRequestInterface() {
                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, final android
                                .webkit.WebResourceRequest request) {
                            handler.post(new Runnable() {
                                @RequiresApi(api = 21)
                                @Override
                                public void run() {

                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        String url = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });
                            return WebOfflineManager.INSTANCE.handleIntercept(request);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, final String url) {

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                    }
                                }
                            });
                            return null;

                        }
                    })
                    .setShouldOverrideUrlLoadingInterface(new ShouldOverrideUrlLoadingInterface() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                            return afterShouldOverrideUrlLoading(request);
                        }
                    }));

            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });

        }

        // On a long press over an image, the image address (getExtra) and the current share title
        // go to photoLongClickDialog. Returning false leaves the press unconsumed, so the engine's
        // own long-press handling still runs.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (X5Utils.canUseX5(getIWebview())) {
                    WebView.HitTestResult result = getIWebview().getHitTestResult2X5();
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        photoLongClickDialog.setShareInfo("0", shareTitle, shareFrom);
                        photoLongClickDialog.showRemoteImage(result.getExtra());
                    }
                } else {
                    android.webkit.WebView.HitTestResult result = getIWebview().getHitTestResult2();
                    if (result.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE) {
                        photoLongClickDialog.setShareInfo("0", shareTitle, shareFrom);
                        photoLongClickDialog.showRemoteImage(result.getExtra());
                    }
                }
                return false;
            }
        });

        // Channel pages skip the first load here; getUrlInColumn fetches their URL and calls
        // checkWhiteListAndToken when it arrives.
        if (!isInChannel) {
            checkWhiteListAndToken();
        }
    }

    /**
     * Shared by both engines' onPageFinished. It injects the debug console in debug builds, marks
     * the page loaded, injects the bridge script once, and syncs url with the engine's current
     * address so later refreshes and shares target the page actually shown.
     */
    private void afterOnPageFinished() {

        if (MyApplication.isWebViewDebug()) {
            FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        hasFinishLoad = true;

        if (X5Utils.canUseX5(getIWebview())) {
            // Checks whether the page already defines QF as a function. The engine returns the
            // script result as a string, so only the exact text "true" skips injection. Otherwise
            // the Android bridge script is loaded, and after it runs, QFH5ready() is called if the
            // page defined it. For the X5 callback the completion argument is last; the
            // android.webkit callback goes in the third position.
            getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (!"true".equals(s)) {
                                LogUtils.d("未注入过js，开始注入，注入完成调用QFH5ready");
                                FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), null, new ValueCallback() {
                                    @Override
                                    public void onReceiveValue(Object o) {
                                        FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                                    }
                                });
                            } else {
                                LogUtils.d("已经注入过js，无需再注入");
                            }
                        }
                    });
        } else {
            getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'",
                    new android.webkit.ValueCallback<String>() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onReceiveValue(String value) {
                            if (!"true".equals(value)) {
                                LogUtils.d("未注入过js，开始注入，注入完成调用QFH5ready");
                                FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), new android.webkit.ValueCallback() {
                                    @Override
                                    public void onReceiveValue(Object o) {
                                        FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                                    }
                                }, null);
                            } else {
                                LogUtils.d("已经注入过js，无需再注入");
                            }
                        }
                    });
        }
        // An empty engine URL (for example after loadData2 of raw HTML) keeps the previous url, so
        // a later reload never loses its target.
        if (!TextUtils.isEmpty(getIWebview().getUrl2())) {
            url = getIWebview().getUrl2();
        }

        if (isWebviewGoBack && getIWebview().getUrl2() != null) {
            isWebviewGoBack = false;
        }

        if (isClickRefresh) {
            isClickRefresh = false;
        }

    }

    /**
     * Maps engine progress onto three bar steps: up to 80 shows 80, 81 to 90 shows 90, above 90
     * shows 100. For example, 45 shows 80 and 95 shows 100. The bar hides only at exactly 100, so
     * 95 shows a full but still visible bar.
     */
    private void afterOnProgressChanged(int progress) {

        LogUtils.d(url + "progress===>" + progress);
        if (null != progressbar) {
            if (progress <= 80) {
                progressbar.setProgress(80);
            } else {
                if (progress <= 90) {
                    progressbar.setProgress(90);
                } else {
                    progressbar.setProgress(100);
                }
            }
            if (progress == 100) {
                progressbar.setVisibility(View.GONE);

            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any non-empty title becomes the share title. The toolbar shows the page title only when no
     * skin title is configured and the title is not part of the current URL; a title that is just
     * a piece of the address falls back to mDefaultTitle, and mTitle is restored to it if it was
     * empty.
     */
    private void afterOnReceivedTitle(String title) {

        LogUtils.i("onReceivedTitle", "" + title);
        if (!StringUtils.isEmpty(title)) {
            shareTitle = title;
        }
        if (mainTabBar != null && !mUseConfigTitle) {
            if (!StringUtils.isEmpty(title) && !TextUtils.isEmpty(getIWebview().getUrl2()) && !getIWebview().getUrl2().contains(title)) {
                mTitle = "" + title;
                mainTabBar.setTitle("" + title);
            } else {
                if (StringUtils.isEmpty(mTitle)) {
                    mTitle = mDefaultTitle;
                }
                mainTabBar.setTitle(mDefaultTitle);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {

        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String urlTmp = "" + request.getUrl().toString();
        if (urlTmp.startsWith("tel:")) {
            Uri uri = Uri.parse(urlTmp);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (urlTmp.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, urlTmp, false);
            return true;
        } else {
            // startsWith("http") already matches https. On Android O and later the method returns
            // false here, so the engine navigates by itself. Below O, checkWhiteListAndToken loads
            // the URL and true stops the engine's own load, so the same page is not requested
            // twice.
            if (urlTmp.startsWith("http") || urlTmp.startsWith("https")) {
                this.url = urlTmp;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    checkWhiteListAndToken();
                }
            } else {
                try {
                    if (!StringUtils.isEmpty(urlTmp)) {
                        checkUrlHiJack(urlTmp);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached for http(s) links and for a non-web link whose hijack check threw. Below O the
        // link is consumed; from O on the engine is allowed to continue.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        return false;
    }

    /**
     * Same rules as the system overload above, written against the X5 WebResourceRequest type so
     * both engines route navigation the same way.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {

        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String urlTmp = "" + request.getUrl().toString();
        if (urlTmp.startsWith("tel:")) {
            Uri uri = Uri.parse(urlTmp);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (urlTmp.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, urlTmp, false);
            return true;
        } else {
            if (urlTmp.startsWith("http") || urlTmp.startsWith("https")) {
                this.url = urlTmp;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    checkWhiteListAndToken();
                }
            } else {
                try {
                    if (!StringUtils.isEmpty(urlTmp)) {
                        checkUrlHiJack(urlTmp);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        return false;
    }

    /**
     * String-based hook used by both engines' older overload. It first switches the user agent to
     * the one derived for the target URL. Unlike the request-based hooks, it always returns true,
     * and for http(s) links it always loads through checkWhiteListAndToken on every Android
     * version.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", "" + url);
        getIWebview().setUserAgentString(UserAgentUtils.getWebViewUserAgent(url, mDefaultUA));
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);

        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
        } else {
            if (url.startsWith("http") || url.startsWith("https")) {
                this.url = url;
                checkWhiteListAndToken();
            } else {
                try {
                    if (!StringUtils.isEmpty(url)) {
                        checkUrlHiJack(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Null-guarded because scroll callbacks and onFirstUserVisible may run when the view binding
     * has not happened or has been cleared.
     */
    private void setSwipeRefreshLayout(boolean isEnable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isEnable);
        }

    }

    private void checkWhiteListAndToken() {
        checkWhiteListAndToken(false);
    }

    /**
     * Gate for every load. If the third-app token or wap token is empty, or the cookie
     * allow-domain list is empty, base settings are fetched first and the load happens in the
     * observer. The reload flag reaches WebViewHelper only on that path; when settings are already
     * present, false is always passed.
     */
    private void checkWhiteListAndToken(final boolean reload) {

        hasFinishLoad = false;
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getThird_App_Token()) || TextUtils.isEmpty(BaseSettingUtils.getInstance().getWap_Token()) || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            //基础配置缺失，重新获取后再加载
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        try {
                            if(mLoadingView!=null){
                                mLoadingView.dismissLoadingView();
                            }
                            // WebViewHelper gets the reload flag, the URL and two lambdas, one
                            // running loadUrl and one running reload. It picks which one runs. The
                            // lambdas return Unit.INSTANCE because the callee expects Kotlin
                            // functions.
                            WebViewHelper.Companion.confirmAndLoad(reload, url, () -> {
                                loadUrl();
                                return Unit.INSTANCE;
                            }, () -> {
                                reload();
                                return Unit.INSTANCE;
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A settings fetch that fails shows the failed state with code 9999.
                        // Tapping it calls checkWhiteListAndToken() again, which always passes
                        // reload as false.
                        if(mLoadingView!=null){
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(9999);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    checkWhiteListAndToken();
                                }
                            });
                        }

                    }
                }
            });

        } else {
            WebViewHelper.Companion.confirmAndLoad(false, url, () -> {
                loadUrl();
                return Unit.INSTANCE;
            }, () -> {
                reload();
                return Unit.INSTANCE;
            });
            // Stops any pull-to-refresh spinner once the load has been handed off. On the
            // settings-fetch path the spinner is not stopped here.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }


        }
    }

    /**
     * Cookies are synced for the stored url before reloading, so a reload after login sends the
     * new session.
     */
    private void reload() {
        SystemCookieUtil.syncBBSCookie(mContext, url);
        getIWebview().reload2();
    }

    /**
     * Clears all share state from the previous page, so shares of the new page never reuse its
     * title, link, image, screenshot, WeChat params or app link. shareType returns to 1. An empty
     * url does nothing at all, including no reset.
     */
    private void loadUrl() {
        if (!StringUtils.isEmpty(url)) {
            shareLink = "";
            shareTitle = "";
            content = "";
            shareImageUrl = "";
            screenPic_bitMap = null;
            direct = "";
            shareType = 1;
            wxParams = null;

            SystemCookieUtil.syncBBSCookie(getActivity(), "" + url);

            // Only http, https and file URLs are loaded as addresses. Anything else in url is
            // treated as an HTML document and loaded as data after 300 ms, posted on web_layout so
            // it runs on the main thread once the view is laid out.
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {
                loadUrlWidthReferer("" + url);
            } else {
                // 非链接内容按 html 数据延迟加载
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getIWebview().loadData2(url, "text/html; charset=UTF-8", null);

                    }
                }, 300);
            }
        }
    }

    /**
     * 检查链接是否为劫持链接
     */
    private void checkUrlHiJack(final String hijack_url) {
        List<String> hosts = BaseSettingUtils.getInstance().getHijack_hosts();

        if (hosts == null || hosts.isEmpty()) {
            RetrofitUtils.getInstance()
                    .creatBaseApiWithRxAdapter(HomeService.class)
                    .getInitIndex()
                    .compose(ResponseTransformer.<InitIndexEntity>handleResult())
                    .compose(RxTransformer.<InitIndexEntity>transform())
                    .subscribe(new RxSubscriber<InitIndexEntity>() {
                        @Override
                        protected void onSuccess(InitIndexEntity entity) {
                            try {
                                BaseSettingUtils.getInstance().updateBaseSettingInitIndex(entity);
                                List<String> hosts = BaseSettingUtils.getInstance().getHijack_hosts();
                                checkAndShowHiJackAlert(hosts, hijack_url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onFail(Throwable t, int ex) {
                            showHiJackAlert(hijack_url);
                        }

                        @Override
                        protected void onOtherRet(BaseEntity entity, int ret) {
                            showHiJackAlert(hijack_url);
                        }

                        @Override
                        protected void onAfter() {

                        }
                    });
        } else {
            checkAndShowHiJackAlert(hosts, hijack_url);
        }
    }

    /**
     * 检查是否需要弹框提示是否要跳转到对应链接地址
     */
    private void checkAndShowHiJackAlert(List<String> hosts, String hijack_url) {
        if (hosts == null || hosts.isEmpty()) return;
        boolean isContainHost = false;
        int length = hosts.size();
        for (int i = 0; i < length; i++) {
            if (hijack_url.contains(hosts.get(i))) {
                isContainHost = true;
                break;
            }
        }
        if (isContainHost) {
            try {
                if (!TextUtils.isEmpty(hijack_url) && !TextUtils.isEmpty(hijack_url)) {
                    if (hijack_url.startsWith("intent://")) {
                        Intent intent = Intent.parseUri(hijack_url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    } else {
                        Uri uri = Uri.parse(hijack_url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The "isShowHijack" preference defaults to true. It becomes false when the user taps
            // "不再提醒" in showHiJackAlert.
            if (SpUtils.getInstance().getBoolean("isShowHijack", true)) {
                showHiJackAlert(hijack_url);
            }
        }
    }

    private void showHiJackAlert(final String hijack_url) {

        if (!SpUtils.getInstance().getBoolean("isShowHijack", true))
            return;

        if (hijack_alertDialog != null && hijack_alertDialog.isShowing()) {
            hijack_alertDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("疑似发现网页被劫持链接");
        builder.setMessage("是否跳转到对应链接地址\n" + hijack_url);
        builder.setCancelable(true);
        builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SpUtils.getInstance().putBoolean("isShowHijack", false);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(hijack_url)) {
                        Uri uri = Uri.parse(hijack_url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        hijack_alertDialog = builder.create();
        hijack_alertDialog.show();
    }

    /**
     * Sends the currently displayed address as the Referer header, read before the new load
     * starts, so the target page sees where the user came from.
     */
    private void loadUrlWidthReferer(String url) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "" + getIWebview().getUrl2());
        getIWebview().loadUrl2("" + url, extraHeaders);
    }

    /**
     * Registers on the application bus inside try, so a failed registration never stops the
     * toolbar and refresh setup below. Double-tapping the title goes to scrollToTop, which here
     * starts a refresh. The long-press dialog is created here, before initWebview installs the
     * listener that uses it.
     */
    private void initView() {
        try {
            MyApplication.getBus().register(this);
            setIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mShowToolbar) {
            mainTabBar.setVisibility(View.VISIBLE);
        } else {
            mainTabBar.setVisibility(View.GONE);
        }
        mainTabBar.setOnCenterDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTop();
            }
        });
        photoLongClickDialog = new PhotoLongClickDialog(getContext());

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshWebView();
            }
        });
    }

    /**
     * Runs on the main thread through the bus's main-thread delivery. It only refreshes the
     * avatar; the reload on logout happens in onEvent(LoginOutEvent).
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        setIcon();
    }

    private void setIcon() {
        if (mainTabBar != null) {
            mainTabBar.setAvatar();
        }
    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void cleanCache() {

    }

    /**
     * Only for channels and column tabs. It requests the column data for tabId and channelId,
     * sending the stored "select_name" string and the area code. For channels, the returned link
     * becomes url and is loaded; for both, the float button and share fields are updated from the
     * same response.
     */
    private void getUrlInColumn() {
        if (isInChannel || isColumn) {
            final String shake_url = SpUtils.getInstance().getString("select_name", "");
            RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getColumData(tabId, channelId, 1, "0", shake_url, ValueUtils.INSTANCE.getAreaCode()).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                    try {
                        if (entity.getRet() == 0 && entity.getData() != null) {

                            if (isInChannel) {
                                url = "" + entity.getData().getExt().getLink();
                                if (!TextUtils.isEmpty(url)) {
                                    // Set before the load so the next afterOnPageFinished call
                                    // clears it.
                                    isClickRefresh = true;
                                    checkWhiteListAndToken();
                                }
                            }

                            // An open share dialog is closed because the share URL, title and
                            // model are about to be replaced.
                            if (shareDialog != null && shareDialog.isShowing()) {
                                shareDialog.dismiss();
                            }
                            floatEntrance = FloatButtonHelper.getEntrance(entity.getData().getExt().getFloat_btn(), mContext);

                            shareUrl = StringUtils.isEmpty(entity.getData().getExt().getShare_url()) ? "" : entity.getData().getExt().getShare_url();
                            shareTitle = !StringUtils.isEmpty(entity.getData().getExt().getShare_title()) ? entity.getData().getExt().getShare_title() : "";
                            shareModel = entity.getData().getExt().getShare_model();
                            // Channels do not own their float button; when visible, they post
                            // SwitchFloatBtnEvent so the channel container swaps it. A stand-alone
                            // column installs the button itself, with an action that opens the
                            // share dialog using the fields just set.
                            if (isInChannel) {
                                if (isVisibleToUser) {
                                    MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                                }
                            } else {
                                FloatButtonHelper.initFloatButton(floatEntrance, () -> openShareDialog(shareUrl, shareTitle, shareModel), flHolder);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {

                }

                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                    // Return code 1211 turns the toolbar's right side off and shows the empty view
                    // with the pai_topic_error text. Other return codes change nothing.
                    if (code == 1211) {
                        try {
                            mainTabBar.getRightView().setEnabled(false);
                            mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    @Override
    public View getScrollableView() {
        return getIWebview().getIView();
    }

    /**
     * Request 621 returns a chosen place to the page's JavaScript callback named in
     * jsCallbackName. If the returned poi_name is the placeholder text that the inline comment
     * marks as "no location chosen", status 2 with an error is sent; otherwise status 1 with
     * address, latitude and lontitude, keys spelled as the page expects. Without a callback name
     * nothing is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 621) {
            if (data != null) {
                String address = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallBackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallBackName)) {
                    if (address.equals("显示位置")) { //未选择位置
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "未选择位置");
                        FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), jsCallBackName);

                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("address", address);
                        jsonObject.put("latitude", latitude);
                        jsonObject.put("lontitude", lontitude);
                        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), jsCallBackName);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The avatar is refreshed on every resume, so a login or logout done in another screen
        // shows up when the user returns.
        setIcon();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cookies are synced when the fragment stops, so session changes made by the page are kept
        // if the process is later killed.
        SystemCookieUtil.syncCookie();
    }

    @Override
    public void scrollToTop() {
        // Starts a visible refresh rather than scrolling. The spinner appears at once and
        // refreshWebView runs 300 ms later. The isRefreshing check keeps a second tap from
        // starting another refresh while one is running.
        if (web_layout != null && !swipeRefreshLayout.isRefreshing()) { //判断是否在刷新，防止并发
            swipeRefreshLayout.setRefreshing(true);
            //延迟
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshWebView();
                }
            }, 300);
        }
    }

    @Override
    public void onDestroyView() {
        LogUtils.e("DebugWJ", "执行了 onDestroyView");
        super.onDestroyView();
    }


    /**
     * Unregisters from the bus so no event reaches a dead fragment. It then destroys the engine,
     * clears the strategy and removes the container from the root. Any later getIWebview() call
     * builds a new, blank web view through getWebviewStrategy.
     */
    @Override
    public void onDestroy() {
        try {
            LogUtils.e("DebugWJ", "执行了 onDestroy");
            if (MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().unregister(this);
            }
            if (rel_root != null && web_layout != null) {
                getIWebview().destroy2();
                webviewStrategy = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
                rel_root.removeView(web_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * With no server skin module, a default toolbar is built: option 2 centered title, a back
     * button (left option 100) when requested, and scan and share entrances whose direct links use
     * the app's pinyin scheme. A server module sets mUseConfigTitle so page titles no longer
     * override it. The share click listener is attached in both cases.
     */
    @Override
    public void initSkin(Module module) {
        if (mainTabBar != null) {
            if (module == null) {
                module = new Module();
                Center center = new Center();
                center.setCenter_option(2);
                center.setTitle(mTitle);
                module.setCenter(center);

                if (mIsShowBack) {
                    Left left = new Left();
                    left.setLeft_option(100);
                    module.setLeft(left);
                    // Back walks the web history first and finishes the activity only when no
                    // history is left.
                    mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getIWebview().canGoback2()) {
                                getIWebview().goBack2();
                            } else {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }
                    });
                }

                Right right = new Right();
                List<Entrance> flat = new ArrayList<>();

                Entrance scan = new Entrance();
                scan.setIcon("scan_normal");
                scan.setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://scan");
                flat.add(scan);

                Entrance share = new Entrance();
                share.setIcon("icon_share_expend");
                share.setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://showsharedialog");
                flat.add(share);

                right.setFlat_entrances(flat);
                module.setRight(right);
            } else {
                mUseConfigTitle = true;
            }
            mainTabBar.initData(module);
            mainTabBar.setOnShareClickListener(new OnShareClickListener() {
                @Override
                public void onShareClick() {
                    clickShowShareDialog();
                }
            });
        }
    }

    /**
     * Blocked until a page has finished loading, so the screenshot and fallbacks in initShareInfo
     * describe a real page. The dialog gets the current address in addition to the share link, and
     * its refresh option runs refreshWebView.
     */
    public void clickShowShareDialog() {
        if (!hasFinishLoad) {
            Toast.makeText(getActivity(), "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
            return;
        }

        initShareInfo();
        if (shareDialog != null) {
            ShareEntity entity = new ShareEntity("0", shareTitle, shareLink, content, shareImageUrl, shareFrom, shareType, direct, "" + getIWebview().getUrl2(), wxParams, shareWord);
            shareDialog.showDialog(entity, screenPic_bitMap);
            shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
                @Override
                public void onRefresh() {
                    refreshWebView();
                }
            });
        }
    }

    /**
     * Page-requested refresh. It goes through checkWhiteListAndToken, so settings are fetched
     * first when missing.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        if (!mTag.equals(event.getTag())) return;
        LogUtils.e("onEvent", "收到QfH5_RefreshEvent");
        checkWhiteListAndToken();

    }

    /**
     * Two flows. If the order matches the cash reward stored by RewardResultEvent, code 9000
     * reports cash, zero gold and the reward text, and any other code reports the error; both
     * clear the stored reward. For example, stored order 42 and an event for order 42 with 9000
     * give status 1 with order_id 42. Unmatched orders report a plain payment result, success
     * delayed 200 ms.
     */
    public void onEvent(PayResultEvent payResultEvent) {

        if (!mTag.equals(payResultEvent.getTag())) return;
        if (cashRewardOrderId == payResultEvent.getOrderId()) {
            if (payResultEvent.getResultCode() == 9000) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("order_id", payResultEvent.getOrderId());
                jsonObject.put("cash", cashRewardNum);
                jsonObject.put("gold", 0);
                jsonObject.put("desc", cashRewardContent);
                FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), payResultEvent.getFunctionName());
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", payResultEvent.getResultText());
                FunctionCallback.callBack(getIWebview(), payResultEvent.getResultCode(), jsonObject.toString(), payResultEvent.getFunctionName());
            }
            cashRewardOrderId = 0;
            cashRewardContent = "";
            cashRewardNum = 0;
        } else {
            if (payResultEvent.getResultCode() == 9000) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_id", payResultEvent.getOrderId());
                        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), payResultEvent.getFunctionName());
                    }
                }, 200);

            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", payResultEvent.getResultText());
                FunctionCallback.callBack(getIWebview(), payResultEvent.getResultCode(), jsonObject.toString(), payResultEvent.getFunctionName());
            }

        }
    }

    //设置地址取消返回
    public void onEvent(AddressCancelEvent addressCancelEvent) {
        if (!mTag.equals(addressCancelEvent.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", 0);
        FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), addressCancelEvent.getFunctionName());
    }

    /**
     * A scan result equal to CaptureActivity.CANCEL_MARK means the scan was cancelled and gives
     * status 2; any other value is the scanned content with status 1. The log line runs before the
     * tag check, so it prints for every instance.
     */
    public void onEvent(CaptureEvent captureEvent) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + captureEvent.getUrl());
        if (!mTag.equals(captureEvent.getTag())) return;

        if (!captureEvent.getUrl().equals(CaptureActivity.CANCEL_MARK)) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", captureEvent.getUrl());
            FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), captureEvent.getFunctionName());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), captureEvent.getFunctionName());

        }
    }

    /**
     * After a successful bind, the page receives the current user's id, name, avatar, device id
     * and phone, then is reloaded through checkWhiteListAndToken so it sees the updated session. A
     * failure sends status 0 and does not reload.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {

        if (!mTag.equals(event.getTag())) return;
        JSONObject jsonObject = new JSONObject();

        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");

            String uid = "" + UserDataUtils.getInstance().getUid();
            String etUserName = "" + UserDataUtils.getInstance().getUserName();
            String face = "" + UserDataUtils.getInstance().getFaceurl();
            String deviceid = "" + Utils.getDeviceId();
            String phone = "" + UserDataUtils.getInstance().getPhone();
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", etUserName);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("phone", phone);
            FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            checkWhiteListAndToken();
        } else {
            jsonObject.put("error", "绑定手机失败");
            FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Only target type 3 is handled. Success with rewardGoldCash 4 reports the step count at once.
     * Success with 3 only stores order, amount and text, and the page is answered later by the
     * matching PayResultEvent. Result 2 reports the failure text with status 2.
     */
    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(mTag)) return;
        if (event.getTargetType() == 3) {

            if (event.getResult() == 1) { //成功

                if (event.getRewardGoldCash() == 4) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("rewardstep", event.getNum());
                    FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());

                } else if (event.getRewardGoldCash() == 3) {
                    cashRewardOrderId = event.getOrder();
                    cashRewardNum = event.getNum();
                    cashRewardContent = event.getContent();
                    //等支付结果回来再回调
                }

            } else if (event.getResult() == 2) { //失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", event.getFailureStr() + "");
                FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
            }
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!mTag.equals(event.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    /**
     * Not filtered by tag. It answers through paiSideFunctionName, which only a tag-matched
     * PostSideEvent sets, so an instance that never received that event stays silent.
     */
    public void onEvent(final UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        String sid = "" + event.getId();
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", sid);
        jsonObject.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), paiSideFunctionName);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * Reports failure with status 0 and a message built from the configured pai name plus "发布失败".
     * Like the success handler, it needs paiSideFunctionName to be set.
     */
    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String string = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", "" + string);
        FunctionCallback.callBack(getIWebview(), 0, jsonObject.toJSONString(), paiSideFunctionName);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * Callback names saved from earlier page requests, used when the matching native result
     * arrives later.
     */
    private String shareFunctionName;
    private String paiSideFunctionName;
    private String paiThreadFunctionName;
    private String rewardJsName;
    private String shareWordJsCallbackName;
    //是否是来自新版JS
    private boolean fromNewJs = false;
    /**
     * Pending cash reward stored by RewardResultEvent and cleared by PayResultEvent once the
     * payment for that order returns.
     */
    private int cashRewardOrderId;
    private String cashRewardContent;
    private float cashRewardNum;
    private WxParams wxParams;
    /**
     * Share source code 3 is passed to the share dialog and the long-press dialog builder.
     */
    private int shareFrom = 3;

    public void onEvent(PostSideEvent event) {
        if (!mTag.equals(event.getTag())) return;
        paiSideFunctionName = event.getFunctionName();
    }

    /**
     * 设置分享数据
     *
     * @param event
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(mTag)) return;
        shareTitle = event.getTitle() + "";
        shareImageUrl = event.getImage() + "";
        shareLink = event.getUrl() + "";
        content = event.getDescription() + "";
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        direct = event.getShareAppLink();
        shareType = event.getShareType();
        wxParams = event.getWxParams();
        LogUtils.e("QfH5_SetShareInfoEvent", "title: " + shareTitle + "; shareImageUrl: " + shareImageUrl + "; shareLink: " + shareLink + "; content: " + content);

    }


    /**
     * Page-set titles always become the share title, and become the toolbar title unless a skin
     * title is configured. The try block covers a null tag and an unbound toolbar.
     */
    public void onEvent(QfH5_SetTitleEvent event) {
        try {
            if (!event.getTag().equals(mTag)) return;
            shareTitle = event.getTitle() + "";
            if (!mUseConfigTitle) {
                mainTabBar.setTitle("" + shareTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares straight to one platform without the dialog. The platform number picks the target: 1
     * and 2 the two WeChat targets, 3 Weibo, 4 QQ, 5 Qzone, 6 an in-app chat share. Other numbers
     * do nothing. A root-view screenshot is taken once and reused as the image.
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(mTag)) return;
        LogUtils.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        initShareInfo();
        ShareUtil shareUtil = new ShareUtil(mContext, "0", "" + shareTitle, "" + shareLink, "" + content, "" + shareImageUrl, 3, shareType, wxParams, shareWord);
        if (screenPic_bitMap == null) {
            screenPic_bitMap = BitmapUtils.screenShots(rel_root);
        }
        shareUtil.setImage_bitMap(screenPic_bitMap);

        switch (event.getPlatform()) {
            case 1:
                shareUtil.share2WechatMoment();
                break;
            case 2:
                shareUtil.share2Wechat();
                break;
            case 3:
                shareUtil.share2Weibo();
                break;
            case 4:
                shareUtil.share2QQ();
                break;
            case 5:
                shareUtil.share2Qzone();
                break;
            case 6:
                ShareEntity shareEntity = new ShareEntity("0", "" + shareTitle, "" + shareLink, "" + content, "" + shareImageUrl, 3, shareType, direct);
                IntentUtils.jumpShareChat(mContext, shareEntity);
                break;
            default:
                break;
        }
    }

    /**
     * Fills in missing share fields right before sharing. The link falls back to the current
     * address, the title to the literal "详情", the description to the title, and the image to an
     * empty string. A screenshot of rel_root is taken if none exists, and an empty or "undefined"
     * app link becomes the current address.
     */
    private void initShareInfo() {
        if (StringUtils.isEmpty(shareLink)) {
            shareLink = getIWebview().getUrl2();
        }
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = "详情";
        }
        if (StringUtils.isEmpty(content)) {
            content = shareTitle + "";
        }
        if (StringUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = "";
        }
        if (screenPic_bitMap == null) {
            screenPic_bitMap = BitmapUtils.screenShots(rel_root);
        }
        if (StringUtils.isEmpty(direct) || direct == null || direct.equals("undefined")) {
            direct = "" + getIWebview().getUrl2();
        }
    }


    /**
     * Takes the current page as the URL to reload, then hands it to loadLiveData; the observer
     * does the actual reload, so the page reloads with the new login cookies. The logout handler
     * below does the same.
     */
    public void onEvent(LoginEvent loginEvent) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            loadLiveData.setValue(url);

        }

    }


    public void onEvent(LoginOutEvent loginOutEvent) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            loadLiveData.setValue(url);

        }

    }

    //webview本地登录
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(mTag)) return;
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        if (web_layout != null && !UserDataUtils.getInstance().isLogin() && !TextUtils.isEmpty(event.getFunctionName())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "登录失败");
            String jsFun = "javascript:" + event.getFunctionName() + "(0," + jsonObject.toString() + ");";
            getIWebview().loadUrl2(jsFun);
        }

    }

    /**
     * Launches the app named by the page's package name; any failure, such as a missing app or a
     * null tag, is caught and logged.
     */
    public void onEvent(Webview_StartOtherAppEvent event) {
        try {
            if (!event.getTag().equals(mTag)) return;
            ApplicationUtils.startOtherApp(mContext, event.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not filtered by tag. The event's object is turned into JSON (or an empty object), the open
     * and err flags are added, it is wrapped in a one-element array, and the open value doubles as
     * the callback status.
     */
    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            if (event.object != null) {
                jsonObject = (JSONObject) JSONObject.toJSON(event.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);
            jsonArray.add(jsonObject);
            FunctionCallback.callBack(getIWebview(), event.open, jsonArray.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化文件选择器
    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(getContext());
    }

    /**
     * The same flow as clickShowShareDialog but started from page JavaScript, and without the
     * page-loaded check.
     */
    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(mTag)) return;
        try {
            initShareInfo();
            if (shareDialog != null) {
                ShareEntity entity = new ShareEntity("0", shareTitle, shareLink, content, shareImageUrl, shareFrom, shareType, direct, "" + getIWebview().getUrl2(), wxParams, shareWord);
                shareDialog.showDialog(entity, screenPic_bitMap);
                shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
                    @Override
                    public void onRefresh() {
                        refreshWebView();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks a user-started refresh, closes the share dialog and retargets url to the page on
     * screen. It fetches column data again for channels and columns, then reloads through the
     * settings gate. shareDialog is created in initWebview, so this expects that setup to have
     * run.
     */
    private void refreshWebView() {
        isClickRefresh = true;
        shareDialog.dismiss();
        if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
            url = "" + getIWebview().getUrl2();
        }

        getUrlInColumn();
        checkWhiteListAndToken();

    }

    /**
     * hide equal to 1 hides the share platforms in the dialog; any other value shows them. It has
     * no effect before the dialog exists.
     */
    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(mTag)) return;
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(true);
            }

        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(false);
            }
        }
    }

    /**
     * hideOut equal to 1 hides the "open in browser" option; any other value shows it.
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(mTag)) return;
        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(true);
            }

        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(false);
            }
        }
    }

    /**
     * Answers the stored share callback 500 ms later, posted on web_layout so it runs on the main
     * thread once the share screen has returned. It answers only when the share info came from the
     * new bridge. The event carries no tag, so shareFunctionName decides which instance replies.
     */
    public void onEvent(final QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", event.getPlatType());
                        if (fromNewJs) {
                            FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }, 500);
        }

    }

    /**
     * The failure counterpart of the handler above: status 0 with the reason text, after the same
     * 500 ms delay and under the same new-bridge condition.
     */
    public void onEvent(final QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", event.getFailedReason() + "");
                    if (fromNewJs) {
                        FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                    }

                }
            }, 500);
        }

    }


    /**
     * Clears the preload flag so the next reward video starts without one, then passes the result
     * and nonce to the callback name saved by InspireVideoEvent.
     */
    public void onEvent(RewardVedioResultEvent event) {
        if (event != null) {
            if (mTag.equals(event.getTag())) {
                this.hasPreload = false;
                CloudAdUtils.INSTANCE.rewardH5Callback(getIWebview(), event.getResult(), event.getNonce(), rewardJsName);
            }
        }
    }

    /**
     * Saves the image from the page's URL and toasts the outcome; the helper's error text is shown
     * as it comes.
     */
    public void onEvent(SaveImageEvent event) {
        if (event != null) {
            if (mTag.equals(event.getTag())) {
                ImageUtils.saveImageWithPath(event.getUrl(), new ImageUtils.SaveImageListenerCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }

    }

    /**
     * Matched on the event's source tag rather than getTag, so only the web view that opened the
     * new page gets status 1. "" + null becomes "null", so a null function name does not hit the
     * early return.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) { //打开本地独立webview
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!mTag.equals(event.getFromTag())) { //识别本地webview
            return;
        }
        FunctionCallback.callBack(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * isShowScan equal to 0 shows the scan entrance and any other value hides it, the reverse of
     * the hide flags in the share events.
     */
    public void onEvent(QFH5IsShowScanEvent event) {
        if (!event.getTag().equals(mTag)) return;
        if (event.getIsShowScan() == 0) {
            mainTabBar.getRightView().showFlatEntrance("scan");
        } else {
            mainTabBar.getRightView().hideFlatEntrance("scan");
        }
    }

    /**
     * Only type 1 is handled; hideMenu 1 hides the share entrance and any other value shows it.
     * Other types are ignored.
     */
    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(mTag)) return;
        LogUtils.e("webview", "hideMenuEvent===>>hideMenu_value: " + event.getHideMenu());
        if (event.getType() == 1) {
            if (event.getHideMenu() == 1) {  //隐藏菜单
                mainTabBar.getRightView().hideFlatEntrance("showsharedialog");
            } else {  //显示菜单
                mainTabBar.getRightView().showFlatEntrance("showsharedialog");
            }
        }
    }

    /**
     * Saves the callback for thread publishing. The two upload handlers below answer through it
     * and are not filtered by tag.
     */
    public void onEvent(PostThreadEvent event) {
        if (!mTag.equals(event.getTag())) return;
        paiThreadFunctionName = event.getFunctionName();
    }

    /**
     * Thread publish failure reaches the page as status 2 with a fixed message.
     */
    public void onEvent(UploadForumFailedlEvent event) {
        if (TextUtils.isEmpty(paiThreadFunctionName)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("error", "帖子发布失败");
        FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), paiThreadFunctionName);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * Reports the new thread's tid, fid and title plus the current uid with status 1. Each value
     * is turned into a string first, so nulls arrive as "null".
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(paiThreadFunctionName)) {
            return;
        }
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getForumTitle();
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tid", tid);
        jsonObject.put("fid", fid);
        jsonObject.put("title", title);
        jsonObject.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), paiThreadFunctionName);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * isSuccess 1 reports order id, gift name and count; anything else sends status 0 with an
     * empty JSON object.
     */
    public void onEvent(GiftResultEvent result) {
        if (!mTag.equals(result.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        if (result.getIsSuccess() == 1) {
            jsonObject.put("order_id", result.getOrderId());
            jsonObject.put("name", result.getDisplayEntity().getGiftName());
            jsonObject.put("num", result.getDisplayEntity().getGiftCount());
            FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), result.getJsCallbackName());
            LogUtils.e("赠送礼物成功");
        } else {
            FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), result.getJsCallbackName());
            LogUtils.e("赠送礼物失败");
        }
    }

    /**
     * The upload result is already a JSON string and is passed through unchanged with the event's
     * state as status. An empty result sends nothing.
     */
    public void onEvent(JsUploadEvent event) {//回调文件上传信息，上传结果以 json 字符串传递
        if (!event.getTag().equals(mTag)) return;
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        if (!TextUtils.isEmpty(event.getJsonUrls())) {
            FunctionCallback.callBack(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
        }

    }

    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        setIcon();
    }

    /**
     * Stores the share passphrase used by later shares. An empty word is still stored, but the
     * page gets status 2 with an error; a non-empty one gets status 1.
     */
    public void onEvent(QfH5_SetShareWordEvent versionEvent) {
        if (!versionEvent.getTag().equals(mTag)) return;
        LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + versionEvent.getWord() + "\n" + "JsCallbackName==>" + versionEvent.getJsCallbackName());
        shareWord = versionEvent.getWord();
        shareWordJsCallbackName = versionEvent.getJsCallbackName();
        if (!TextUtils.isEmpty(shareWord)) {
            FunctionCallback.callBack(getIWebview(), 1, "", shareWordJsCallbackName);

        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "口令不能为空哦");
            FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), shareWordJsCallbackName);

        }
    }

    /**
     * The page's button list is handed to the bottom reply bar together with the web view, so its
     * buttons can call back into the page.
     */
    public void onEvent(QFH5_Bottom_ReplyEvent event) {
        if (!event.getTag().equals(mTag)) return;
        List<EveryButtonData> buttons = event.getButtons();
        bottomReplayComponent.updateView(buttons, getIWebview());
    }

    /**
     * Stops early when the face verification dialog is shown. The config is stamped with this
     * instance's tag so replies are routed back here. Full-screen replies go through
     * JsFullCommentActivity and return through the listener; the bottom-sheet view is created once
     * and reused.
     */
    public void onEvent(QFH5_Reply_ComponentEvent event) {
        if (!event.getTag().equals(mTag)) return;
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
            return;
        }
        final ReplyConfig config = event.getReplyConfig();
        config.webViewTag = mTag;

        if (config.isFull()) { // 进入全屏页再回复
            JsFullCommentActivity.naveToActivity(getActivity(), config, new JsFullCommentActivity.JsCommentResultListener() {
                @Override
                public void getData(JsReplyData jsReplyData) {
                    FunctionCallback.callBackJsComment(getIWebview(), 1, jsReplyData, config.callBackName);
                }
            });
        } else { // 底部弹框回复
            if (jsReplyView == null) {
                jsReplyView = new JsReplyView();
            }
            jsReplyView.showReplyView(getChildFragmentManager(), config, getIWebview());
        }
    }

    /**
     * Only channels react: column data is fetched again, which reloads the channel link and
     * updates the float button.
     */
    public void onEvent(ChannelRefreshEvent event) {
        if (isInChannel) {
            getUrlInColumn();
        }
    }

    /**
     * Not filtered by tag. On success the platform's unionid and openid go to the event's
     * callback; a failure only shows a toast and the page is not answered.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) { //第三方登录
        BindThirdLoginUtils.handleWebAuth(event, new BindThirdLoginUtils.ThirdLoginBindListener() {
            @Override
            public void onSuccess(String platform, String unionid, String openid) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("unionid", unionid);
                jsonObject.put("openid", openid);
                FunctionCallback.callBack(getIWebview(), 1, jsonObject.toJSONString(), event.getBindThirdPlatformCallbackName());
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Not filtered by tag. It always reports status 1 with the order and package ids.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", event.getOrder_id());
        jsonObject.put("package_id", event.getPackage_id());
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFuncationName());
    }

    /**
     * Current share payload, filled by page events, defaulted by initShareInfo and cleared by
     * loadUrl for each new page.
     */
    private String shareTitle;
    private String shareImageUrl;
    private String shareLink;
    private String content;
    private String direct;
    private Bitmap screenPic_bitMap;
    private int shareType;
    private String shareWord;
    /**
     * The engine's original user agent, recorded in initWebview and used as the base for every
     * per-URL agent.
     */
    private String mDefaultUA;
    /**
     * Passed to RewardVideoActivity and cleared when a reward video result arrives.
     */
    private boolean hasPreload = false;


    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Measured height of the refresh container, which holds the web content without the toolbar.
     * It is 0 before views are bound.
     */
    @Override
    public int getContentHeight() {
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_system_webview;
    }

    public ViewGroup getRootViewWithOutTitleBar() {
        return swipeRefreshLayout;
    }

    /**
     * For the host's back handling: returns true after going back one page in web history, false
     * when there is none and the host should close.
     */
    public boolean canWebViewBack() {
        if (getIWebview().canGoback2()) {
            getIWebview().goBack2();
            return true;
        }
        return false;
    }

    /**
     * Starts preloading a reward video for this page. It also marks the page loaded, which lets
     * the share dialog open.
     */
    public void onEvent(PreloadInspireEvent event) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (mTag.equals(event.getTag())) {
            hasFinishLoad = true;
            CloudAdUtils.INSTANCE.preLoadInspireVideo(mContext, event.getType(), mTag);
        }
    }

    /**
     * Saves the callback name for the later RewardVedioResultEvent and opens RewardVideoActivity
     * with the video type, this tag and the preload flag. It starts from mContext, not from the
     * fragment.
     */
    public void onEvent(InspireVideoEvent event) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (mTag.equals(event.getTag())) {
            rewardJsName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", mTag);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    /**
     * WebViewHelper decides whether caching is allowed; if not, every load bypasses the cache with
     * LOAD_NO_CACHE.
     */
    private int getCacheMode() {
        if (WebViewHelper.Companion.isCache()){
            return WebSettings.LOAD_DEFAULT;
        }else {
            return WebSettings.LOAD_NO_CACHE;
        }
    }

    /**
     * Builds the engine on first use, and again after onDestroy cleared the strategy or the
     * strategy lost its web view. The base setting decides once per creation between the X5 and
     * system nested-scroll web views, so later setting changes affect only a newly built web view.
     */
    private WebviewStrategy getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getiWebView() == null) {
            IWebView iWebView;
            if (BaseSettingUtils.getInstance().getUse_x5_core()) {
                iWebView = new NestedScrollWebViewX5(mContext);
            } else {
                iWebView = new NestedScrollWebView(mContext);
            }
            webviewStrategy = new WebviewStrategy(iWebView);
        }
        return webviewStrategy;
    }

    /**
     * Single access point for the current engine; every call may create one, as described in
     * getWebviewStrategy.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getiWebView();
    }

}
