/*
 * Runs a forum search screen with three parts: a keyword bar, a search history list stored per
 * user in the local database, and an embedded web view that shows results from the configured
 * search URL. When the user submits a keyword, it is saved to history, the history list is swapped
 * for the web layout, and search() loads the URL with the keyword appended. If base settings are
 * incomplete, search() fetches them before loading. The web view comes from a WebviewStrategy that
 * is created lazily. That web view is either the X5 engine or the system engine, and its URL, file
 * chooser, progress and page-finished callbacks all call back into this activity. Results that the
 * page's JavaScript waits for, such as payment, sharing, login and upload outcomes, arrive as
 * events on the application bus. Most handlers ignore an event unless its tag matches mTag.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.greendao.SearchHistoryItemEntityDao;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.SearchHistoryAdapter;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.easemob.utils.EaseCommonUtils;
import com.calbeza.forum.entity.CusShareEntity;
import com.calbeza.forum.entity.WxParams;
import com.calbeza.forum.entity.reward.AddressCancelEvent;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.CaptureEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.WebviewLoginEvent;
import com.calbeza.forum.event.gift.GiftResultEvent;
import com.calbeza.forum.event.my.JsOpenRedPacketEvent;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.event.reward.RewardResultEvent;
import com.calbeza.forum.event.upload.UploadForumFailedlEvent;
import com.calbeza.forum.event.upload.UploadPaiFailedEvent;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.event.upload.UploadPublishForumSuccessEvent;
import com.calbeza.forum.event.webview.CusShareEvent;
import com.calbeza.forum.event.webview.JsUploadEvent;
import com.calbeza.forum.event.webview.PostSideEvent;
import com.calbeza.forum.event.webview.PostThreadEvent;
import com.calbeza.forum.event.webview.QfH5_AddressEvent;
import com.calbeza.forum.event.webview.QfH5_HideMenuEvent;
import com.calbeza.forum.event.webview.QfH5_JumpBindMobileEvent;
import com.calbeza.forum.event.webview.QfH5_OpenShareDialogEvent;
import com.calbeza.forum.event.webview.QfH5_OpenShareEvent;
import com.calbeza.forum.event.webview.QfH5_RefreshEvent;
import com.calbeza.forum.event.webview.QfH5_SetOutOpenEvent;
import com.calbeza.forum.event.webview.QfH5_SetSharableEvent;
import com.calbeza.forum.event.webview.QfH5_SetShareInfoEvent;
import com.calbeza.forum.event.webview.QfH5_SetTitleEvent;
import com.calbeza.forum.event.webview.QfH5_ShareFailedEvent;
import com.calbeza.forum.event.webview.QfH5_ShareSuccessEvent;
import com.calbeza.forum.event.webview.QfH5_ShowEvent;
import com.calbeza.forum.event.webview.QfH5_jumpNewWebviewEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.js.AndroidJsUtil;
import com.calbeza.forum.js.FunctionCallback;
import com.calbeza.forum.js.WebAppInterface;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.BindThirdLoginUtils;
import com.calbeza.forum.util.InitUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.ShareUtil;
import com.calbeza.forum.util.UserAgentUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.X5Utils;
import com.calbeza.forum.webviewlibrary.WebViewHelper;
import com.calbeza.forum.wedgit.SearchForumBar;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.dialog.PhotoDialog;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.IWebView;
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
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.BitmapUtils;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds on BaseActivity, which calls init() and supplies the inherited mContext, mLoadingView and
 * setSlideBack() used throughout this class.
 */
public class ForumSearchActivity extends BaseActivity {
    /**
     * The only message code the main-thread handler acts on: a message with this what and a String
     * obj makes the handler pass that string to loadUrl().
     */
    private static final int MSG_WEBVIEW_LOCATION = 3;
    /**
     * Root of the layout; initView() sets fitsSystemWindows on it so content stays clear of the
     * system bars.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    /**
     * Placeholder shown instead of the history list when the user has no saved keywords at
     * start-up.
     */
    @BindView(R.id.rl_no_history_data)
    RelativeLayout rl_no_history_data;
    /**
     * History list of saved keywords; it is hidden while web results are shown and reappears when
     * the bar's clear action fires.
     */
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerView;
    @BindView(R.id.video_fullView)
    FrameLayout video_fullView;
    /**
     * Holds the web engine's view, which initWebView() adds to it; it stays GONE until the first
     * search runs.
     */
    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    /**
     * Outer container for the results area; initView() shows it only when history exists, and
     * search() always shows it.
     */
    @BindView(R.id.webviewLayout)
    FrameLayout webviewLayout;
    /**
     * Load indicator driven by afterOnProgressChanged(); it is hidden once progress reaches
     * exactly 100.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * History loaded once in initView(), newest first. It is handed to the adapter, and later
     * additions and trims go through the adapter rather than this list.
     */
    List<SearchHistoryItemEntity> datas;
    SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Created on demand by getWebviewStrategy() and set to null in onDestroy(), so the next access
     * after destruction would build a fresh engine.
     */
    private WebviewStrategy webviewStrategy;
    /**
     * User agent the engine reported before the builder replaced it. Each per-URL agent is derived
     * from this base, so recomputing it on every navigation does not stack changes.
     */
    private String mDefaultUA;
    private boolean isNeedToSetNull = true;
    private boolean isClickRefresh = false;
    //webview file chooser
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code that onActivityResult() matches to deliver a single chosen Uri to
     * mUploadMessage.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private final static int NEWFILECHOOSER_RESULTCODE = 2;
    /**
     * File chooser dialog, created the first time the page asks for a file and reused for every
     * later request.
     */
    private PhotoDialog photoDialog;
    private final static int NEWFILECHOOSER_CAMREA_RESULTCODE = 3;//  拍照
    /**
     * cashRewardOrderId, cashRewardNum and cashRewardContent hold a pending cash reward recorded
     * by RewardResultEvent until a PayResultEvent with the same order id arrives; they are cleared
     * after that payment result, whether it succeeded or not.
     */
    private int cashRewardOrderId;
    private float cashRewardNum;
    private String cashRewardContent;
    /**
     * JavaScript callback name registered by PostThreadEvent; forum upload success and failure
     * events report to it and do nothing while it is empty.
     */
    private String paiThreadFunctionName;//发帖js回调

    //  拍上拍
    private String paiSideFunctionName;

    /**
     * JavaScript callback name taken from the last share-info event; share result events and the
     * unknown-platform error report to it.
     */
    private String shareFunctionName;//分享
    /**
     * Set from the share-info event; share success and failure are forwarded to JavaScript only
     * while this is true.
     */
    private boolean fromNewJs;//分享

    /**
     * Share dialog built once in initView(); later events toggle its browser and platform options
     * and replace its custom entries.
     */
    private CusShareDialog shareDialog;
    /**
     * Identity of this screen's web view on the event bus, made from the current time in
     * milliseconds plus the search URL. It is handed to the web builder, and most handlers drop
     * events whose tag differs, so another web screen's events are ignored here.
     */
    private String mTag;
    //获取定位地址
    private String webviewLocationMethod;
    /**
     * Handler bound to the main looper; besides location messages, it delays the coin payment
     * success callback by 200 ms.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is passed to the superclass untouched.
            if (msg.what == MSG_WEBVIEW_LOCATION) {
                String locationUrl = (String) msg.obj;
                LogUtils.e("location_handler", "locationUrl; " + locationUrl);
                loadUrl(locationUrl);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Share payload from here to wxParams. QfH5_SetShareInfoEvent fills it, initShareInfo()
     * supplies defaults for empty parts, and loadUrl() resets every part except title on each page
     * load.
     */
    private String shareLink;
    private String title;
    private String content;
    private String shareImageUrl;
    private String direct;
    /**
     * Share source code passed both to the dialog builder and to each ShareEntity created for the
     * dialog.
     */
    private int shareFrom = 3;
    private int shareType;
    /**
     * Screenshot of the web view taken at most once per page load; loadUrl() resets it to null,
     * and the next share captures a new one.
     */
    private Bitmap screenPic_bitMap;
    private WxParams wxParams;

    /**
     * The window format and hardware acceleration flag are set before any view exists. The
     * activity registers on the bus first, and initView() must run before initListener(), because
     * initListener() attaches a listener to the adapter that initView() creates.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Skips the hardware acceleration flag on API levels below 11.
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Paired with the unregister call in onDestroy(); the bus delivers events to the public
        // onEvent overloads below by their parameter type.
        MyApplication.getBus().register(this);
        initView();
        initListener();
    }

    @Override
    protected void setAppTheme() {
    }

    /**
     * Binds the views, picks which area shows from the stored history, creates the web view and
     * the share dialog, and focuses the search field with the hint passed in the intent.
     */
    private void initView() {
        setContentView(R.layout.activity_forum_search);
        // Must run before any @BindView field is touched; every field annotated with @BindView is
        // null until then.
        ButterKnife.bind(this);
        setSlideBack();
        ll_root.setFitsSystemWindows(true);
        datas = getKeyWords();
        // With no history, only the placeholder shows. With history, the list and the results
        // container show, but web_layout stays hidden until a search runs.
        if (datas == null || datas.size() == 0) {
            rl_no_history_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rl_no_history_data.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.VISIBLE);
        }
        searchHistoryAdapter = new SearchHistoryAdapter(this, datas);
        web_layout.setVisibility(View.GONE);
        // Must be set before initWebView(), because both builder branches pass mTag to setTag().
        mTag = System.currentTimeMillis() + BaseSettingUtils.getInstance().getSearch_Url();

        initWebView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(searchHistoryAdapter);
        searchForumBar.setActivity(this);
        // Built with copy and refresh options; its refresh callback is attached each time the
        // dialog is opened from the page.
        shareDialog = new CusShareDialog.CusShareBuilder(mContext, shareFrom).setHasCopy(true).setHasRefresh(true).build();

        // Stays empty when there is no intent, but becomes null when the intent lacks a "hint"
        // extra; the value is passed to setHint as is.
        String hint = "";
        if (getIntent() != null) {
            hint = getIntent().getStringExtra("hint");
        }
        EditText editText = searchForumBar.getSearchEditText();
        // Focus is requested so the user can type right away.
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
            editText.setHint(hint);
        }
    }

    /**
     * Connects the bar's back, search and clear actions, and taps on history entries, to web
     * navigation and search().
     */
    private void initListener() {
        searchForumBar.setOnSearchBackListener(new SearchForumBar.OnSearchBackListener() {
            @Override
            public void onBack() {
                // The bar's back button steps back through web history; afterOnPageFinished()
                // enables or disables it from canGoback2() after each page.
                getIWebview().goBack2();
            }
        });
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onTextChange(String keyword) {
            }

            @Override
            public void onSearch(String keyword) {
                // The keyboard is hidden before the search so the results are not covered.
                hideKeyboard(recyclerView);
                // A keyword of only whitespace shows a toast instead of searching. A non-blank
                // keyword is saved as typed, with its spaces kept, and then searched.
                if (!keyword.trim().isEmpty()) {
                    // The keyword is saved before search() runs, so it reaches history even when
                    // search() fails because the device is offline.
                    saveKeyWord(keyword);
                    search(keyword);
                } else {
                    Toast.makeText(ForumSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClean() {
                // Returns from results to the history list scrolled to the top; any exception here
                // is swallowed.
                try {
                    web_layout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {

                }
            }
        });

        searchHistoryAdapter.setOnHistoryClickListener(new SearchHistoryAdapter.OnHistoryClickListener() {
            @Override
            public void OnClick(SearchHistoryItemEntity entity) {
                // A tapped history entry is copied into the bar and searched without being saved
                // again, so the history order does not change.
                searchForumBar.setSearchText(entity.getKeyword());
                hideKeyboard(recyclerView);
                search(entity.getKeyword());
            }
        });
    }

    /**
     * Trims history to ten entries, then stores and shows the new keyword unless the user
     * preference says not to save history.
     */
    private void saveKeyWord(String keyword) {
        //更改数据
        List<SearchHistoryItemEntity> histories = getKeyWords();
        // Example: with ten stored keywords, histories.size() is 10, so the adapter deletes
        // position 9, which is the oldest entry because lists are ordered newest first.
        if (histories.size() >= 10) {
            searchHistoryAdapter.delKeyWord(9);
        }
        SearchHistoryItemEntity searchHistoryItemEntity = new SearchHistoryItemEntity();
        searchHistoryItemEntity.setKeyword(keyword);
        // Tags the entry with the current user id, so getKeyWords() only returns this user's
        // history.
        searchHistoryItemEntity.setUid(UserDataUtils.getInstance().getUid());

        // Reads the MMKV flag "not_save_search_history", which defaults to false. When it is true,
        // the keyword is neither written to the database nor added to the list.
        boolean notSaveSearchHistory = MMKV.defaultMMKV().decodeBool("not_save_search_history", false);
        if (!notSaveSearchHistory) {
            DbUtil.getSearchHistoryItemEntityHelper().saveOrUpdate(searchHistoryItemEntity);
            searchHistoryAdapter.addKeyWord(searchHistoryItemEntity);
        }
    }

    /**
     * Queries the history rows whose Uid equals the current user's id. The list is reversed in
     * place, so the last row the query returns is shown first; null is passed through untouched.
     */
    private List<SearchHistoryItemEntity> getKeyWords() {
        List<SearchHistoryItemEntity> list = DbUtil.getSearchHistoryItemEntityHelper().queryBuilder().where(SearchHistoryItemEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).list();
        if (list != null) {
            Collections.reverse(list);
        }
        return list;
    }

    /**
     * Hides the soft keyboard using the window token of whichever view is passed in; the view must
     * be attached to a window.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // The first getIWebview() call creates the engine through getWebviewStrategy(), and its
        // view fills web_layout.
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Read before the builder installs its own user agent; later agents are all derived from
        // this value.
        mDefaultUA = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        // The two branches configure the same settings and callbacks, one with X5 types and one
        // with system WebView types, so a change to one branch usually needs the same change in
        // the other.
        if (X5Utils.canUseX5(getIWebview())) {
            // The builder sets debug mode, a user agent, 100% text zoom, this screen's tag, the
            // cache mode, the default clients and the SSL dialog option. It also exposes a
            // WebAppInterface to page scripts under the name QFNew.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UserAgentUtils.getWebViewUserAgent("", mDefaultUA))
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .addJSInterface(new WebAppInterface(this, getIWebview(), true, 0, DeviceUtils.dp2px(mContext, 50)), "QFNew")
                    .setShouldOverrideUrlLoadingInterfaceX5(new ShouldOverrideUrlLoadingInterfaceX5() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                            // The String overload routes to the variant that never changes the
                            // user agent and always returns true.
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // The request overload routes to the variant that updates the user
                            // agent and, on API 26 and above, lets the engine load http(s) URLs
                            // itself.
                            return afterShouldOverrideUrlLoading(request);
                        }
                    })
                    .setOnShowFileChooserX5(new OnShowFileChooserX5() {
                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            LogUtils.e("onShowFileChooser==>", "执行了");
                            // The dialog is created on the first request and then reused; the
                            // callback handed to it belongs only to the current request.
                            if (photoDialog == null) {
                                initFileChooseDialog();
                            }
                            photoDialog.setMfilePathCallbackX5(filePathCallback, fileChooserParams);
                            photoDialog.show();
                            // Returning true tells the engine the chooser is handled here, so the
                            // dialog becomes responsible for passing a result to filePathCallback.
                            return true;
                        }
                    })
                    .setWebiewCallBackX5(new WebviewCallBackX5() {
                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            // Runs JavaScript injection and updates the back button after every
                            // finished page.
                            afterOnPageFinished();
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            afterOnProgressChanged(newProgress);
                        }

                        @Override
                        public void onJsAlert(String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result) {
                            // The alert cannot be cancelled, so its only exit is the button that
                            // calls result.confirm(); page script stays blocked until that
                            // happens.
                            final AlertDialog.Builder b = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(message).setPositiveButton("好",
                                            new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface di, int i) {
                                                    result.confirm();
                                                }
                                            });
                            b.setCancelable(false);
                            b.create();
                            b.show();
                        }

                        @Override
                        public void onReceivedSslError(com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.proceed();
                                        }
                                    });
                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    }).setShouldInterceptRequestInterfaceX5(new ShouldInterceptRequestInterfaceX5() {
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // Cookie sync is posted to the UI thread because this callback runs
                            // off the main thread. Returning null lets the engine fetch the
                            // resource normally.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                        String url = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });
                            return null;
                        }

                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String url) {
                            // Only acts on API levels below Lollipop, where the string overload is
                            // the callback the engine uses.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                            }
                                        });
                                    }
                                }
                            });
                            return null;
                        }
                    }));

            // Download links are handed to any app that can view the URL. The resolveActivity()
            // check prevents a crash when no such app exists, in which case nothing happens.
            getIWebview().getX5WebView().setDownloadListener(new com.tencent.smtt.sdk.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url
                            + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength
                    );
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) !=
                            null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // System WebView branch; apart from the engine types and the extra onReceivedTitle
            // override, it matches the X5 branch above.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UserAgentUtils.getWebViewUserAgent("", mDefaultUA))
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .addJSInterface(new WebAppInterface(this, getIWebview(), true, 0, DeviceUtils.dp2px(mContext, 50)), "QFNew")
                    .setShouldOverrideUrlLoadingInterface(new ShouldOverrideUrlLoadingInterface() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest request) {
                            return afterShouldOverrideUrlLoading(request);
                        }
                    })
                    .setOnShowFileChooser(new OnShowFileChooser() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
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
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            afterOnProgressChanged(newProgress);
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            // Only passes the title to the superclass; the title is not shown
                            // anywhere on this screen.
                            super.onReceivedTitle(title);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            final AlertDialog.Builder b = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(message).setPositiveButton("好",
                                            new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface di, int i) {
                                                    result.confirm();
                                                }
                                            });
                            b.setCancelable(false);
                            b.create();
                            b.show();
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.proceed();
                                        }
                                    });
                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    }).setShouldInterceptRequestInterface(new ShouldInterceptRequestInterface() {
                        // Same as in the X5 branch: cookies for each requested URL are synced on
                        // the UI thread and null is returned so loading is not altered.
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest request) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                        String url = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });
                            return null;
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                            }
                                        });
                                    }
                                }
                            });
                            return null;
                        }
                    }));

            // Same download hand-off as in the X5 branch, attached to the system WebView.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url
                            + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength
                    );
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) !=
                            null) {
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Moves the bar in coarse steps rather than following the engine exactly. For example, 35
     * shows 80, 85 shows 90, and 95 shows 100 with the bar still visible; only exactly 100 hides
     * the bar and tells the search bar the load is finished.
     */
    private void afterOnProgressChanged(int newProgress) {
        try {
            // Guards against a progress callback that arrives when the bar is null.
            if (progressbar != null) {
                if (newProgress <= 80) { //加载一半时，加到80
                    progressbar.setProgress(80);
                } else if (newProgress <= 90) { //加载快完成时，加到90
                    progressbar.setProgress(90);
                } else {//加载完成时
                    progressbar.setProgress(100);
                }
                if (newProgress == 100) {//加载完成时，消失
                    progressbar.setVisibility(View.GONE);
                    searchForumBar.setSearchMsgCancel();
                } else {//加载时，显示
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether the page already defines a QF function. If not, it injects the app's bundled
     * script and then calls QFH5ready() when the page defines it. The back button is updated
     * without waiting for that check.
     */
    private void afterOnPageFinished() {
        if (X5Utils.canUseX5(getIWebview())) {
            getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // evaluateJavascript returns the result as a JSON string, so a page that has
                    // QF yields exactly "true" and any other page triggers injection.
                    if (!"true".equals(s)) {
                        LogUtils.d("未注入过js，开始注入，注入完成调用QFH5ready");
                        // In the X5 overload, the completion callback is the fourth argument and
                        // the third is null; the system branch below passes them in the opposite
                        // order.
                        FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), null, new com.tencent.smtt.sdk.ValueCallback() {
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
            // Read right after evaluation is started, so it reflects the engine's history at page
            // finish, not anything the injected script changes.
            boolean enableBack = getIWebview().canGoback2();
            if (searchForumBar != null) {
                searchForumBar.setSearchBack(enableBack);
            }
        } else {
            getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (!"true".equals(s)) {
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
            boolean enableBack = getIWebview().canGoback2();
            if (searchForumBar != null) {
                searchForumBar.setSearchBack(enableBack);
            }
        }
    }

    /**
     * Request-based handler for the X5 engine. It first sets a user agent derived from the target
     * URL. Then tel: links open the dialer, links starting with the app's app_name_pinyin string
     * go to Utils.jumpIntent(), and other non-http links are offered to external apps.
     */
    private boolean afterShouldOverrideUrlLoading(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String thisurl = "" + request.getUrl().toString();
        getIWebview().setUserAgentString(UserAgentUtils.getWebViewUserAgent(thisurl, mDefaultUA));
        if (thisurl.startsWith("tel:")) {// 添加对电话的支持
            Uri uri = Uri.parse(thisurl);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (thisurl.startsWith(getString(com.calbeza.forum.R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, thisurl, false);
            return true;
        } else if (!thisurl.startsWith("http") && !thisurl.startsWith("https")) {

            try {
                // A non-http link, such as a custom app scheme, opens only if some app resolves
                // it. Parsing or launch errors are printed and dropped, and the method then
                // continues to the API level check below.
                if (!TextUtils.isEmpty(thisurl)) {
                    Uri uri = Uri.parse(thisurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below API 26, http(s) links are loaded through loadUrl(), which resets share state
            // and adds a Referer header, and the method returns true.
            if (Build.VERSION.SDK_INT < 26) {
                loadUrl(thisurl);
            }
        }

        // On API 26 and above, it returns false so the engine navigates by itself, with cookies
        // synced first on the UI thread. For example, an https link on API 28 gets its user agent
        // set, no branch above loads it, and the engine follows it.
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SystemCookieUtil.syncBBSCookie(mContext, thisurl);
                }
            });
        }
        return false;
    }

    /**
     * System WebView twin of the handler above, with the same branches, user agent update and API
     * 26 split.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String thisurl = "" + request.getUrl().toString();
        getIWebview().setUserAgentString(UserAgentUtils.getWebViewUserAgent(thisurl, mDefaultUA));
        if (thisurl.startsWith("tel:")) {// 添加对电话的支持
            Uri uri = Uri.parse(thisurl);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (thisurl.startsWith(getString(com.calbeza.forum.R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, thisurl, false);
            return true;
        } else if (!thisurl.startsWith("http") && !thisurl.startsWith("https")) {

            try {
                if (!TextUtils.isEmpty(thisurl)) {
                    Uri uri = Uri.parse(thisurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (Build.VERSION.SDK_INT < 26) {
                loadUrl(thisurl);
            }
        }

        if (Build.VERSION.SDK_INT < 26) {
            return true;
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SystemCookieUtil.syncBBSCookie(mContext, thisurl);
                }
            });
        }
        return false;
    }

    /**
     * String-based handler: it leaves the user agent alone and always returns true. Here http(s)
     * links go through loadUrl(), and non-http links other than tel: or the app's scheme only
     * produce a toast naming the URL.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {// 添加对电话的支持
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(com.calbeza.forum.R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!StringUtils.isEmpty(url)) {
                    Toast.makeText(mContext, "暂不支持当前Url类型==>" + url, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadUrl(url);
        }
        return true;
    }

    /**
     * Reports the keyword to the media provider's search log, even when offline. Offline, it shows
     * the failure view with a retry that calls search again; online, it switches to the results
     * view and loads the search URL with the keyword.
     */
    private void search(String keyword) {
        RongMediaProviderManger.getProvider().searchLog(String.valueOf(UserDataUtils.getInstance().getUid()), keyword);
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            mLoadingView.showFailed(true, 9999);
            mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
            // The retry re-enters search() with the same keyword, so it repeats the log call and
            // the network check.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                    search(keyword);
                }
            });
            return;
        }
        // Online, the loading view that a retry shows gives way to the results.
        mLoadingView.dismissLoadingView();
        // Results take over the screen: the placeholder and history list hide and both web
        // containers show.
        rl_no_history_data.setVisibility(View.GONE);
        webviewLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        web_layout.setVisibility(View.VISIBLE);
        final String url = BaseSettingUtils.getInstance().getSearch_Url();
        // Loads at once only when the search URL, both tokens and the cookie allow-list are all
        // present; otherwise it fetches base settings first and loads from the observer.
        if (url != null && !StringUtils.isEmpty(url) && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getThird_App_Token()) && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getWap_Token()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            if (url.contains("?")) {
                // After 100 ms, cookies are synced and the page loads through loadUrl2() directly,
                // so this branch neither resets share fields nor sends a Referer header, unlike
                // the settings branch, which uses loadUrl().
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemCookieUtil.syncBBSCookie(mContext, url);
                        getIWebview().loadUrl2(url + "&keyword=" + URLEncoder.encode(keyword));
                    }
                }, 100);
            } else {
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemCookieUtil.syncBBSCookie(mContext, url);
                        getIWebview().loadUrl2(url + "?keyword=" + URLEncoder.encode(keyword));
                    }
                }, 100);

            }
        } else {
            // The observer fires after base settings are fetched. Success builds the URL from
            // getSearch_url() and loads it with loadUrl(); any exception while building or loading
            // closes the screen.
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean sucess) {
                    if (sucess) {
                        // baseSetting获取数据加参数 请求
                        try {
                            String data = BaseSettingUtils.getInstance().getSearch_url();
                            if (data.contains("?")) {
                                loadUrl(data + "&keyword=" + URLEncoder.encode(keyword));
                            } else {
                                loadUrl(data + "?keyword=" + URLEncoder.encode(keyword));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    } else {
                        // A failed settings fetch shows the same retry view as the offline case.
                        mLoadingView.showFailed(true, 9999);
                        mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading(true);
                                mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                                search(keyword);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Each page loaded here starts with an empty share state, so a previous page's link, image,
     * screenshot or app link is not reused; title is not reset and carries over. Cookies are
     * synced before the request, which includes a Referer header.
     */
    private void loadUrl(String url) {
        // 分享有关变量初始化
        shareLink = "";
        content = "";
        shareImageUrl = "";
        screenPic_bitMap = null;
        direct = "";
        shareType = 1;
        wxParams = null;
        SystemCookieUtil.syncBBSCookie(this, url);
        loadUrlWidthReferer(url);
    }

    /**
     * The system back key always closes the screen; stepping back through web history is left to
     * the search bar's back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Removes the decor views, leaves the bus, destroys the engine and drops the strategy. All of
     * these steps share one try block, so an exception skips the steps after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            MyApplication.getBus().unregister(this);
            if (web_layout != null) {
                // The engine is destroyed before the strategy is set to null; any later
                // getIWebview() call would build a new engine.
                getIWebview().destroy2();
                webviewStrategy = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the single-Uri chooser request. A cancelled result or missing data delivers
     * null, so the page's file input is released, and the callback is cleared so it fires only
     * once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            LogUtils.e("onActivityResult==>", "" + result);
            mUploadMessage = null;
        }
    }

    /**
     * webview登录成功回调
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        if (web_layout != null) {
            if (UserDataUtils.getInstance().isLogin()) {
                loadUrl(getIWebview().getUrl2());
                LogUtils.e("onEvent", "执行完了刷新reload");
            } else {
                if (!TextUtils.isEmpty(event.getFunctionName())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "登录失败");
                    String jstring = "javascript:" + event.getFunctionName() + "(0," + jsonObject.toString() + ");";
                    getIWebview().loadUrl2(jstring);
                }
            }
        }
    }

    /**
     * 刷新
     */
    public void onEvent(QfH5_RefreshEvent event) {
        // Refresh repeats the whole search with the bar's current text instead of reloading the
        // current page, so a page reached by following links is replaced by the results page.
        LogUtils.e("onEvent", "收到QfH5_RefreshEvent");
        if (!mTag.equals(event.getTag())) {
            return;
        }
        search(searchForumBar.getSearchText());
    }

    /**
     * 显示
     */
    public void onEvent(QfH5_ShowEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
    }

    /**
     * An order id equal to the pending cash reward takes the reward path. Any other id is treated
     * as a coin payment, and because the pending id is 0 when nothing is pending, an event with
     * order id 0 also takes the reward path.
     */
    public void onEvent(PayResultEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        if (cashRewardOrderId == event.getOrderId()) {//红包
            // Example: after a reward stored order 57 with num 5.0, a successful payment for order
            // 57 calls back with code 1 and {"order_id":57,"cash":5.0,"gold":0,"desc":...}. A
            // failure passes the event's own result code and text.
            if (event.getResultCode() == 9000) {//成功
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("order_id", event.getOrderId());
                jsonObject.put("cash", cashRewardNum);
                jsonObject.put("gold", 0);
                jsonObject.put("desc", cashRewardContent);
                FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            } else {//失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", event.getResultText());
                FunctionCallback.callBack(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
            }
            // The pending reward is cleared after either outcome, so a repeated event for the same
            // order takes the coin path.
            cashRewardOrderId = 0;
            cashRewardContent = "";
            cashRewardNum = 0.0f;
        } else {//金币支付
            if (event.getResultCode() == 9000) {//成功
                // The coin success callback reaches the page 200 ms later through the main-thread
                // handler; a failure is reported at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_id", event.getOrderId());
                        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                    }
                }, 200);
            } else {//失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", event.getResultText());
                FunctionCallback.callBack(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * A cancelled address pick is reported with code 0 and id 0.
     */
    public void onEvent(AddressCancelEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", 0);
        FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
    }

    /**
     * The event is logged before the tag check, so scans started from other screens are logged
     * too. The cancel marker maps to code 2 with an error; any other value is sent with code 1 as
     * content.
     */
    public void onEvent(CaptureEvent event) {//扫一扫
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getUrl());
        if (!mTag.equals(event.getTag())) {
            return;
        }
        if (!event.getUrl().equals(CaptureActivity.CANCEL_MARK)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getUrl());
            FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // On success, the user fields are sent first and then the current page is reloaded. Each
        // field is built with "" + value, so a null becomes the text "null".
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
            loadUrl(getIWebview().getUrl2());
        } else {
            jsonObject.put("error", "绑定手机失败");
            FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * 打赏结果回调
     */
    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        if (event.getTargetType() == 3) {
            if (event.getResult() == 1) {
                if (event.getRewardGoldCash() == 4) {//金币打赏
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("rewardstep", event.getNum());
                    FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                } else if (event.getRewardGoldCash() == 3) {//红包打赏
                    cashRewardOrderId = event.getOrder();
                    cashRewardNum = event.getNum();
                    cashRewardContent = event.getContent();
                }
            } else if (event.getResult() == 2) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "" + event.getFailureStr());
                FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * Passes the chosen address id to the page with code 1.
     */
    public void onEvent(QfH5_AddressEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    // ================================================== 拍上拍  Callbacks Begin======================================================

    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        final String id = "" + event.getId();
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", id);
        jsonObject.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), paiSideFunctionName);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The failure text starts with the name configured by ConfigHelper; it is sent with code
        // 0.
        String failMessage = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", "" + failMessage);
        FunctionCallback.callBack(getIWebview(), 0, jsonObject.toJSONString(), paiSideFunctionName);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * 本地圈发帖fun
     */
    public void onEvent(PostSideEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        paiSideFunctionName = event.getFunctionName();
    }
    // ================================================== Callbacks End======================================================

    // ================================================== 分享 JsCallbacks Begin======================================================

    /**
     * 页面/帖子分享
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        // Each value is built with "" + value, so a missing value becomes the text "null", and
        // initShareInfo() does not treat that text as empty.
        title = "" + event.getTitle();
        shareImageUrl = "" + event.getImage();
        shareLink = "" + event.getUrl();
        content = "" + event.getDescription();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        shareType = event.getShareType();
        // The share app link is used unless it is empty or the text "null" or "undefined";
        // otherwise the current web URL is used as the direct link.
        if (!TextUtils.isEmpty(event.getShareAppLink()) && !event.getShareAppLink().equals("null") && !event.getShareAppLink().equals("undefined")) {
            direct = event.getShareAppLink();
        } else {
            // 无传参时 分享当前url地址
            direct = getIWebview().getUrl2();
        }
        wxParams = event.getWxParams();
        LogUtils.e("QfH5_SetShareInfoEvent", "title: " + title
                + "; shareImageUrl: " + shareImageUrl
                + "; shareLink: " + shareLink
                + "; content: " + content
        );
    }

    /**
     * 隐藏分享
     */
    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
    }

    /**
     * 设置页面标题
     */
    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
    }
    // ================================================== 分享 JsCallbacks end======================================================

    // ================================================== 分享 Callbacks Begin======================================================

    public void onEvent(JsOpenRedPacketEvent event) {//红包打开回调
        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject;
            if (event.object != null) {
                jsonObject = (JSONObject) JSONObject.toJSON(event.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);
            array.add(jsonObject);
            FunctionCallback.callBack(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开平台相应分享
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        initShareInfo();
        ShareUtil shareUtil = new ShareUtil(mContext, "0", "" + title, "" + shareLink, "" + content, "" + shareImageUrl, 3, shareType, wxParams, null);
        if (screenPic_bitMap == null) {
            screenPic_bitMap = BitmapUtils.screenShots(getIWebview().getIView());
        }
        shareUtil.setImage_bitMap(screenPic_bitMap);
        // Codes 1 to 5 call the matching ShareUtil methods; 6 opens the in-app chat share with the
        // direct link. Any other code reports an error to shareFunctionName with code 0, if a name
        // is set.
        switch (event.getPlatform()) {
            case 1://朋友圈
                shareUtil.share2WechatMoment();
                break;
            case 2://微信
                shareUtil.share2Wechat();
                break;
            case 3://微博
                shareUtil.share2Weibo();
                break;
            case 4://QQ
                shareUtil.share2QQ();
                break;
            case 5://QQ空间
                shareUtil.share2Qzone();
                break;
            case 6://分享到聊天
                ShareEntity shareEntity = new ShareEntity("0", "" + title, "" + shareLink, "" + content, "" + shareImageUrl, 3, shareType, direct);
                IntentUtils.jumpShareChat(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                }
                break;
        }
    }

    /**
     * 打开分享弹窗
     */
    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        try {
            initShareInfo();
            if (shareDialog != null) {
                ShareEntity shareEntity = new ShareEntity("0", title, shareLink, content, shareImageUrl, shareFrom, shareType, direct, "" + getIWebview().getUrl2(), wxParams, null);
                shareDialog.showDialog(shareEntity, screenPic_bitMap);
                shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
                    @Override
                    public void onRefresh() {
                        isClickRefresh = true;
                        search(searchForumBar.getSearchText());
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用其他浏览器打开按钮隐藏和显示
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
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
     * 分享平台隐藏和显示
     */
    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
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
     * 登录成功回调
     */
    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            search(searchForumBar.getSearchText());
            LogUtils.e("onEvent", "执行完了刷新reload");

        }
    }

    /**
     * 分享成功回调
     */
    public void onEvent(QfH5_ShareSuccessEvent event) {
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
     * 分享失败回调
     */
    public void onEvent(QfH5_ShareFailedEvent event) {//分享失败回调执行
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + event.getFailedReason());
                    if (fromNewJs) {
                        FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                    }
                }
            }, 500);
        }
    }
    // ================================================== 分享 Callbacks end======================================================

    /**
     * start other app
     */
    public void onEvent(final Webview_StartOtherAppEvent event) {
        try {
            if (!event.getTag().equals(mTag)) {
                return;
            }
            ApplicationUtils.startOtherApp(mContext, event.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public so the chooser callbacks can create the dialog lazily; calling it again replaces any
     * dialog that already exists.
     */
    public void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * add refer and load
     */
    private void loadUrlWidthReferer(String url) {
        Map extraHeaders = new HashMap();
        extraHeaders.put("Referer", "" + url);
        getIWebview().loadUrl2("" + url, extraHeaders);
    }

    /**
     * 分享prepare
     */
    private void initShareInfo() {
        if (StringUtils.isEmpty(shareLink)) {
            shareLink = getIWebview().getUrl2();
        }

        if (StringUtils.isEmpty(title)) {
            title = "搜索";
        }
        if (StringUtils.isEmpty(content)) {
            content = "搜索";
        }
        if (StringUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = "";
        }
        if (screenPic_bitMap == null) {
            screenPic_bitMap = BitmapUtils.screenShots(getIWebview().getIView());
        }
        if (StringUtils.isEmpty(direct) || direct != null && direct.equals("undefined")) {
            direct = "" + getIWebview().getUrl2();
        }
    }

    /**
     * 帖子发布失败回调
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
     * The local title shadows the share title field, which stays unchanged. All four values are
     * sent as strings built with "" + value.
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
     * 礼物打赏结果返回
     */
    public void onEvent(GiftResultEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (event.getIsSuccess() == 1) {//成功
            jsonObject.put("order_id", event.getOrderId());
            jsonObject.put("name", event.getDisplayEntity().getGiftName());
            jsonObject.put("num", event.getDisplayEntity().getGiftCount());
            FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.e("赠送礼物成功");
        } else {
            FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.e("赠送礼物失败");
        }
    }

    /**
     * Remembers which page function receives forum post results for the two upload handlers above.
     */
    public void onEvent(PostThreadEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        paiThreadFunctionName = event.getFunctionName();
    }

    /**
     * 图片上传结果回调
     */
    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        FunctionCallback.callBack(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    /**
     * 第三方登录
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        BindThirdLoginUtils.handleWebAuth(event, new BindThirdLoginUtils.ThirdLoginBindListener() {
            @Override
            public void onSuccess(String access_token, String unionid, String openid) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("unionid", unionid);
                jsonObject.put("openid", openid);
                FunctionCallback.callBack(getIWebview(), 1, jsonObject.toJSONString(), event.getBindThirdPlatformCallbackName());
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Not filtered by tag. It replaces the dialog's custom entries and points the dialog at the
     * current engine.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        shareDialog.resetCusList(list);
        shareDialog.setWebView(getIWebview());
    }

    /**
     * Because of the "" + prefix, a null function name becomes the text "null", so the empty check
     * only stops an empty name. The tag is compared against the event's origin tag, not getTag().
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!mTag.equals(event.getFromTag())) {
            return;
        }
        FunctionCallback.callBack(getIWebview(), 1, "", event.getFunctionName());
    }


    /**
     * 获取缓存模式
     */
    private int getCacheMode() {
        int CACHE_MODE = WebSettings.LOAD_NO_CACHE;
        if (WebViewHelper.Companion.isCache()) {
            CACHE_MODE = WebSettings.LOAD_DEFAULT;
        } else {
            CACHE_MODE = WebSettings.LOAD_NO_CACHE;
        }
        return CACHE_MODE;
    }

    /**
     * get webview strategy
     */
    private WebviewStrategy getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getiWebView() == null) {
            IWebView iWebView = BaseSettingUtils.getInstance().getUse_x5_core() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webviewStrategy = new WebviewStrategy(iWebView);
        }
        return webviewStrategy;
    }

    /**
     * get current iWebview
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getiWebView();
    }
}
