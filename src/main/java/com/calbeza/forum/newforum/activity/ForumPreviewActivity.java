/*
 * Shows a server-rendered preview of a forum post being composed, then publishes it and routes to
 * payment when the server returns an order. On start the activity reads the post draft from its
 * intent, clears two of its fields, builds a web view (X5 or the system one), and asks
 * ForumService.previewForum for HTML that it loads into that view. The complete button sends the
 * same draft to addForum: an order_id above zero opens PayActivity, and a later PayResultEvent on
 * the application bus ends the flow; otherwise it ends at once. The web view is created lazily by
 * getWebviewStrategy and reached by every method through getIWebview. Its callbacks send phone,
 * app-scheme and other non-web links to other activities.
 */
package com.calbeza.forum.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.common.appurl.AppUrlHost;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.js.WapAppInterface;
import com.calbeza.forum.js.WebAppInterface;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.newforum.entity.ForumPublishResultData;
import com.calbeza.forum.newforum.entity.PreviewForumResultData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.InitUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.X5Utils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.WebviewStrategy;
import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface;
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface;
import com.miterix.qfwebview.callback.WebviewCallBack;
import com.miterix.qfwebview.callbackx5.ShouldInterceptRequestInterfaceX5;
import com.miterix.qfwebview.callbackx5.ShouldOverrideUrlLoadingInterfaceX5;
import com.miterix.qfwebview.callbackx5.WebviewCallBackX5;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

/**
 * 帖子预览
 */
public class ForumPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Container the web view is added to in initWebview; onDestroy hides and empties it.
     */
    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    /**
     * Holds the web view created lazily by getWebviewStrategy. It is nulled in onDestroy after the
     * view is destroyed, so a later getIWebview call would build a fresh view rather than reuse
     * the destroyed one.
     */
    private WebviewStrategy webviewStrategy;

    /**
     * Millisecond clock reading as a decimal string, taken in init. The same value goes to the web
     * view builder as its tag and to the WapAppInterface bridge, which ties the two to this
     * screen.
     */
    private String mTag;

    /**
     * Draft sent, without further changes, to both previewForum and addForum. It is read from the
     * intent in init, so it is null before that point.
     */
    private PublishForumPageData data;

    /**
     * Shown while addForum runs and dismissed only in that call's onAfter. setCancelable(true)
     * lets the user close it with back.
     */
    private ProgressDialog publishProgress;
    /**
     * Result of the last successful addForum, stored in onSuc before the payment or success
     * branch.
     */
    private ForumPublishResultData resultData;

    /**
     * Starts the preview. The draft travels as the extra "data" and init reads it back with
     * getSerializableExtra, so it must survive as a Serializable extra.
     */
    public static void navToActivity(Context mContext, PublishForumPageData data) {
        Intent intent = new Intent(mContext, ForumPreviewActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_preview);
        // Binding must come before initWebview, which adds the web view to the bound web_layout.
        ButterKnife.bind(this);
        // Registration lets onEvent receive the PayResultEvent sent after the payment screen;
        // onDestroy undoes it.
        MyApplication.getBus().register(this);
        setSlideBack();
        // Set before initWebview because the builder and WapAppInterface both read it there.
        mTag = System.currentTimeMillis() + "";
        publishProgress = new ProgressDialog(this);
        publishProgress.setMessage("正在加载...");
        publishProgress.setCancelable(true);
        // The web view is built before the draft is read, so it exists when previewForum's
        // callback loads HTML into it.
        initWebview();
        data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        // Both fields are cleared on this activity's copy of the draft before any request, so
        // neither previewForum nor addForum receives them.
        data.themeTypeEntity = null;
        data.forum_name = null;
        previewForum();
    }


    @Override
    protected void onDestroy() {
        // Guarded so unregister only runs for an activity that is actually registered.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        // getIWebview still returns the existing view here because webviewStrategy is set. The
        // field is cleared only after destroy2, so nothing later reuses the destroyed view.
        if (web_layout != null) {
            getIWebview().destroy2();
            webviewStrategy = null;
            web_layout.setVisibility(View.GONE);
            web_layout.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Requests preview HTML for the draft. On either failure path the loading view offers a retry
     * that calls this method again, repeating the full request with the same data.
     */
    private void previewForum() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance()
                .creatBaseApi(ForumService.class).previewForum(data)
                .enqueue(new QfCallback<BaseEntity<PreviewForumResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<PreviewForumResultData> entity) {
                        mLoadingView.dismissLoadingView();
                        // The HTML is passed with AppUrlHost.HOST plus "v5_0/" as its base URL, so
                        // relative links and resources in the preview resolve against that path.
                        getIWebview().loadDataWithBaseURL2(AppUrlHost.HOST + "v5_0/", entity.getData().html + "", "text/html", "utf-8", null);
                        // pay_type only picks the button label: 0 gives 发布 (publish), and any
                        // other value, e.g. 1, gives 支付并发布 (pay and publish). Whether payment
                        // actually happens is decided later from addForum's order_id.
                        if (entity.getData().pay_type == 0) {
                            tvComplete.setText("发布");
                        } else {
                            tvComplete.setText("支付并发布");
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PreviewForumResultData> entity, int code) {
                        // A server-side rejection and a transport failure get the same retry
                        // screen.
                        mLoadingView.showFailed(0);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                previewForum();
                            }
                        });
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PreviewForumResultData>> call, Throwable throwable, int code) {
                        mLoadingView.showFailed(0);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                previewForum();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * Attaches the web view full-size to web_layout, then configures it in one of two parallel
     * branches. X5 callbacks are used when X5Utils reports the view can use X5, and system WebView
     * callbacks otherwise.
     */
    private void initWebview() {
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        getIWebview().setAcceptThirdPartyCookies(true);
        if (X5Utils.canUseX5(getIWebview())) {
            // Video parameters are pushed only when the X5 extension object exists. Otherwise the
            // method logs and still continues with the builder setup.
            if (getIWebview().getX5WebView() != null && getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                LogUtils.e("initX5", "X5Webview初始化成功");
                // X5 video playback parameters
                Bundle data = new Bundle();

                data.putBoolean("standardFullScreen", false);

                data.putBoolean("supportLiteWnd", false);

                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            } else {
                LogUtils.e("initX5", "X5Webview初始化失败");
            }
            // Text zoom is fixed at 100 percent, and the user agent is extended with
            // AppConfig.USERAGENT after "; ". The default web view client is on and the default
            // chrome client off. Three JavaScript bridges are added: two separate WebAppInterface
            // instances named QFNew and QFH5, and a WapAppInterface named QFNewPost that shares
            // mTag.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setUserAgent(getIWebview().getUserAgentString() + "; " + AppConfig.USERAGENT)
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(false)
                    .addJSInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DeviceUtils.dp2px(mContext, 44f)), "QFNew")
                    .addJSInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DeviceUtils.dp2px(mContext, 44f)), "QFH5")
                    .addJSInterface(new WapAppInterface(this, getIWebview(), mTag), "QFNewPost")
                    .setShouldOverrideUrlLoadingInterfaceX5(new ShouldOverrideUrlLoadingInterfaceX5() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            // The string overload uses the same router as the system branch, and
                            // that router returns true in every case.
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                            // The request overload uses the X5 router, whose final answer depends
                            // on the API level.
                            return afterShouldOverrideUrlLoadingX5(webResourceRequest);
                        }
                    })
                    .setWebiewCallBackX5(new WebviewCallBackX5() {

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);

                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            try {
                                if (progressbar != null) {
                                    progressbar.setProgress(newProgress);
                                }
                                // Reaching 100 hides the bar, and any lower value shows it again,
                                // so the next load brings it back.
                                if (newProgress == 100) {
                                    progressbar.setVisibility(View.GONE);
                                } else {
                                    progressbar.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onJsAlert(String url, String message, final JsResult result) {
                            // The dialog cannot be cancelled and has one button, so it only closes
                            // through 好. That button confirms the JsResult and lets the page's
                            // alert() return.
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                                    result.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();

                        }

                        // Left empty, so the callback is not invoked from here.
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {

                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler,
                                                       SslError error) {
                            // The user chooses what happens: 继续 calls proceed and keeps loading
                            // despite the certificate error, and 取消 cancels the load.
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
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }).setShouldInterceptRequestInterfaceX5(new ShouldInterceptRequestInterfaceX5() {

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                            // Cookie sync is posted to the UI thread and the method returns null
                            // without waiting, so the web view fetches the resource itself. The
                            // sync may therefore run after the request has started.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    // This overload syncs only on API 21 and above, and the string
                                    // overload only below 21. On any one device, only one of the
                                    // two overloads syncs.
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        String url = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });
                            return null;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < 21) {
                                        SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                    }
                                }
                            });
                            return null;
                        }
                    }));
            // Downloads are not handled in the app: the URL is sent out as ACTION_VIEW.
            // resolveActivity skips startActivity when no app can take the URL, which avoids
            // ActivityNotFoundException.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // System WebView branch: it uses the same builder settings and bridges as the X5
            // branch. Both override overloads go through afterShouldOverrideUrlLoading here.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setUserAgent(getIWebview().getUserAgentString() + "; " + AppConfig.USERAGENT)
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(false)
                    .addJSInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DeviceUtils.dp2px(mContext, 44f)), "QFNew")
                    .addJSInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DeviceUtils.dp2px(mContext, 44f)), "QFH5")
                    .addJSInterface(new WapAppInterface(this, getIWebview(), mTag), "QFNewPost")
                    .setShouldOverrideUrlLoadingInterface(new ShouldOverrideUrlLoadingInterface() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            // The request overload uses the system-type router, which mirrors
                            // afterShouldOverrideUrlLoadingX5.
                            return afterShouldOverrideUrlLoading(webResourceRequest);
                        }
                    })
                    .setWebiewCallBack(new WebviewCallBack() {

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);

                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            try {
                                if (progressbar != null) {
                                    progressbar.setProgress(newProgress);
                                }
                                if (newProgress == 100) {
                                    progressbar.setVisibility(View.GONE);
                                } else {
                                    progressbar.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                                    result.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();

                        }

                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                        }

                        @Override
                        public void onReceivedSslError(final android.webkit.SslErrorHandler handler,
                                                       android.net.http.SslError error) {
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
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }).setShouldInterceptRequestInterface(new ShouldInterceptRequestInterface() {

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest request) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    // As in the X5 branch, the request and string overloads divide
                                    // cookie syncing by API level 21.
                                    if (Build.VERSION.SDK_INT >= 21) {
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
                                    if (Build.VERSION.SDK_INT < 21) {
                                        SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                    }
                                }
                            });
                            return null;
                        }
                    }));
            // Same handoff to an external viewer as the X5 listener, registered on the system
            // WebView.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        getIWebview().getIView().setDrawingCacheEnabled(true);
    }


    /**
     * Routes a link opened in the X5 preview. tel: opens the dialer, and links starting with the
     * app_name_pinyin string resource go to Utils.jumpIntent; both return true, so the web view
     * does not navigate. Other non-http links are offered to an outside browsable app, and then
     * fall through to the API check like http links.
     */
    private boolean afterShouldOverrideUrlLoadingX5(WebResourceRequest webResourceRequest) {
        LogUtils.e("aaaa", webResourceRequest.getUrl().toString() + "");
        String url = webResourceRequest.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = createBrowsableViewIntent(url);
                    // resolveActivity guards startActivity when no installed app matches the link.
                    // The try block also catches anything thrown while building or starting the
                    // intent.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The final answer depends only on the API level. On 26 and above, false lets the web view
        // load the URL itself; below 26, true stops it. For example, an https link on API 30 loads
        // inside the preview, while on API 24 nothing loads.
        if (Build.VERSION.SDK_INT >= 26) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Builds an implicit ACTION_VIEW intent for the URL, limited to the BROWSABLE category.
     * Component and selector are cleared, so the intent resolves only through its URI and that
     * category.
     */
    private Intent createBrowsableViewIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    /**
     * Same routing and API-level return as the X5 version, for the system WebView's request
     * overload.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest webResourceRequest) {
        LogUtils.e("aaaa", webResourceRequest.getUrl().toString() + "");
        String url = webResourceRequest.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = createBrowsableViewIntent(url);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT >= 26) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Router for string-based callbacks in both branches. Unlike the request versions, it opens
     * http(s) links in SystemWebviewActivity, passing the URL as the extra "url". It returns true
     * in every case, so the preview page never navigates through this path.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent2 = new Intent(mContext, SystemWebviewActivity.class);
            intent2.putExtra("url", url + "");
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent2);
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = createBrowsableViewIntent(url);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Cancel behaves like the back key; complete runs publishForum.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                publishForum();
                break;
        }
    }

    /**
     * 发布帖子
     */
    private void publishForum() {
        // Taps that FastClickUtils reports as a fast double click are dropped, so one tap burst
        // sends only one addForum request.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        publishProgress.show();
        // Sends the same draft object the preview request used.
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).addForum(data).enqueue(new QfCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                // Reports the current uid, the new post id and the draft title before branching.
                // This runs on every successful add, paid or not.
                RongMediaProviderManger.getProvider().reportLog(UserDataUtils.getInstance().getUid() + "", entity.getData().id + "", data.title);
                resultData = entity.getData();
                // An order_id above zero, e.g. 57, means payment is needed: PayActivity gets it
                // under pay_info, and completion arrives later through onEvent. A value of 0 or
                // less finishes the flow immediately.
                if (entity.getData().order_id > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", entity.getData().order_id);
                    startActivity(intent);
                } else {
                    publishForumSuccess();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int code) {
                // Both failure paths only log. The preview stays open, so the user can tap
                // complete again.
                LogUtils.e("发帖失败");
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int code) {
                LogUtils.e("发帖失败");
            }

            @Override
            public void onAfter() {
                // The only place the progress dialog is dismissed.
                publishProgress.dismiss();
            }
        });
    }

    /**
     * Bus subscriber for payment results. Any non-null PayResultEvent, whatever it carries,
     * finishes the publish flow.
     */
    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }

        publishForumSuccess();
    }


    /**
     * Closes this preview and NewForumPublishActivity, then opens ForumPlateActivity for
     * data.target_fid. With CLEAR_TOP, an instance already in the task is brought forward and the
     * activities above it are closed. fid and FNAME are sent as strings built by concatenation
     * with an empty string.
     */
    private void publishForumSuccess() {
        finish();
        ApplicationUtils.killActivity(NewForumPublishActivity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fid", data.target_fid + "");
        intent.putExtra("FNAME", data.forum_name + "");
        intent.putExtra("enter_after_publish_forum", true);
        intent.putExtra("isGoToMain", false);
        startActivity(intent);
    }


    /**
     * Creates the web view on first use, or again if the strategy has lost its view. It uses
     * CustomWebviewX5 when the base settings enable the X5 core, and CustomWebview otherwise.
     * initWebview chooses its X5 branch separately, through X5Utils.canUseX5.
     */
    private WebviewStrategy getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getiWebView() == null) {
            IWebView webview = null;
            if (BaseSettingUtils.getInstance().getUse_x5_core()) {
                webview = new CustomWebviewX5(this);
            } else {
                webview = new CustomWebview(this);
            }

            webviewStrategy = new WebviewStrategy(webview);
        }
        return webviewStrategy;
    }

    /**
     * Every web view access in the activity goes through here, so the first call, made in
     * initWebview, creates the view.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getiWebView();
    }
}
