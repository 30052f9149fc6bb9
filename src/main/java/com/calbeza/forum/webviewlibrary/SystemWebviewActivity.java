/*
 * Hosts one in-app web page in either the X5 engine or the platform WebView, picks a toolbar style
 * from launch extras, and relays between the page's JavaScript and native features such as
 * sharing, payment results, replies, uploads and reward videos. initData reads the launch intent
 * or deep link, hands app-scheme addresses straight to Utils.jumpIntent, and styles the toolbar.
 * Once base settings arrive it calls initWebview, which builds the web view with its JS interfaces
 * and callbacks and starts loading through checkWhiteListAndToken. Native results come back as bus
 * events; most onEvent handlers drop events whose tag is not this page's mTag and answer the page
 * by calling a named JavaScript callback through FunctionCallback. The share fields, the per-URL
 * title cache, the toolbar LiveData flags and url are shared mutable state: page events and
 * navigation write them, while clickShare, titleLocation, reload and recordWebScrollPosition read
 * them.
 */
package com.calbeza.forum.webviewlibrary;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnenor.ActivitySystemWebViewBinding;
import com.jalnenor.webview.DelegateBottomReplayComponent;
import com.jalnenor.webview.SystemWebViewViewModel;
import com.jalnenor.webview.WebViewActivityDelegate;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.JsFullCommentActivity;
import com.calbeza.forum.activity.advertisement.RewardVideoActivity;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.databinding.BaseBindingActivity;
import com.calbeza.forum.base.retrofit.HostManager;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.base.retrofit.rx.ResponseTransformer;
import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.entity.CusShareEntity;
import com.calbeza.forum.entity.EveryButtonData;
import com.calbeza.forum.entity.InitIndexEntity;
import com.calbeza.forum.entity.JsReplyData;
import com.calbeza.forum.entity.WxParams;
import com.calbeza.forum.entity.forum.CheckAnonymous;
import com.calbeza.forum.entity.reward.AddressCancelEvent;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.entity.webview.WebviewTitleEntity;
import com.calbeza.forum.event.CaptureEvent;
import com.calbeza.forum.event.CloseRedPacketEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.WebviewLoginEvent;
import com.calbeza.forum.event.forum.CustomForumReplyEvent;
import com.calbeza.forum.event.forum.JumpCustomReplyEvent;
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
import com.calbeza.forum.event.webview.CusShareEvent;
import com.calbeza.forum.event.webview.FullVideoSizeEvent;
import com.calbeza.forum.event.webview.InspireVideoEvent;
import com.calbeza.forum.event.webview.JsUploadEvent;
import com.calbeza.forum.event.webview.PostSideEvent;
import com.calbeza.forum.event.webview.PostThreadEvent;
import com.calbeza.forum.event.webview.PreloadInspireEvent;
import com.calbeza.forum.event.webview.QFH5CloseEvent;
import com.calbeza.forum.event.webview.QFH5_Bottom_ReplyEvent;
import com.calbeza.forum.event.webview.QFH5_Reply_ComponentEvent;
import com.calbeza.forum.event.webview.QfH5_AddressEvent;
import com.calbeza.forum.event.webview.QfH5_HideMenuEvent;
import com.calbeza.forum.event.webview.QfH5_JumpBindMobileEvent;
import com.calbeza.forum.event.webview.QfH5_JumpPostThread_CancelEvent;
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
import com.calbeza.forum.event.webview.QfH5_ShowEvent;
import com.calbeza.forum.event.webview.QfH5_jumpNewWebviewEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.js.AndroidJsUtil;
import com.calbeza.forum.js.FunctionCallback;
import com.calbeza.forum.js.WebAppInterface;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.powerfusearch.event.SaveImageEvent;
import com.calbeza.forum.service.DBService;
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
import com.calbeza.forum.util.X5Utils;
import com.calbeza.forum.weboffonline.WebOfflineManager;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.custom.JsReplyView;
import com.calbeza.forum.wedgit.custom.ReplyConfig;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.dialog.PhotoDialog;
import com.calbeza.forum.wedgit.dialog.PhotoLongClickDialog;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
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
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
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
 * The base class supplies binding, viewModel, mContext, mLoadingView and finishAndGoToMain, which
 * are used throughout without being declared here. The engine is created lazily through
 * getIWebview, so every member that touches the page goes through that accessor rather than
 * holding its own web view reference.
 */
public class SystemWebviewActivity extends BaseBindingActivity<ActivitySystemWebViewBinding, SystemWebViewViewModel> {
    /**
     * Address of the current page. initData sets it from the intent or deep link, navigation
     * callbacks overwrite it with each followed http(s) link, and afterOnPageFinished replaces it
     * with the engine's final address. loadUrl, reload, cookie sync and the scroll record all read
     * it, so it must be set before any of them run.
     */
    private String url = null;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an application or
     * service context; without it the platform refuses startActivity from such a context.
     */
    public static void jump(Context context, String url) {
        Intent in = new Intent(context, SystemWebviewActivity.class);
        in.putExtra("url", url);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }

    /**
     * Writes the launch options that initData reads back. comeType "wxPay" switches on the
     * payment-specific lifecycle and Referer handling, isGoToMain makes closing return to the main
     * screen instead of just finishing, and fid feeds the anonymous-reply check in showReply.
     */
    public static void jump(Context context, String url, String comeType, boolean isGoToMain, boolean typeFindPassword, boolean isFromMianzeNotice, int fid, boolean isShowClearWalletNotice, String newWebviewFunctionName) {
        Intent in = new Intent(context, SystemWebviewActivity.class);
        in.putExtra("url", url);
        in.putExtra("comeType", comeType);
        in.putExtra("isGoToMain", isGoToMain);
        in.putExtra("type_find_password", typeFindPassword);
        in.putExtra("webview_from_mianze_notice", isFromMianzeNotice);
        in.putExtra("newWebviewFunctionName", newWebviewFunctionName);
        in.putExtra("show_clear_wallet_notice", isShowClearWalletNotice);
        in.putExtra("fid", fid);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }

    /**
     * Returns whatever address the page is on now, which is null before initData runs and null
     * after a deep link whose URI matched neither webview prefix.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Reply settings reused by showReply; it is created on the first call and then mutated in
     * place on every later call, so values from an earlier reply stay unless showReply overwrites
     * them.
     */
    private ReplyConfig config;
    private boolean typeFindPassword = false;
    /**
     * Toolbar state flags. titleLocation reads refresh, clean, share and close to choose the title
     * padding, so any code that changes one of them should call titleLocation afterwards, as the
     * back and show/hide handlers do. A flag left unset has a null value, which titleLocation
     * treats as false wherever it checks for null.
     */
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cleanLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> closeLiveData = new MutableLiveData<>();
    /**
     * Toolbar views exist in two sets: the _classify views for the default and minimal bars and
     * the _miniProgram views for the mini-program bar. Which set a method touches depends on
     * viewModel.getWebViewTopType(). ButterKnife fills these fields in initData, so they are null
     * before that call.
     */
    @BindView(R.id.titletv_classify)
    TextView title_classify;
    @BindView(R.id.refleshiv_classify)
    ImageView refleshIv_classify;
    @BindView(R.id.deleteiv_classify)
    ImageView deleteIv_classify;
    @BindView(R.id.shareiv_classify)
    ImageView shareIv_classify;
    @BindView(R.id.closeiv_classify)
    ImageView closeIv_classify;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.titletv_miniProgram)
    TextView title_miniProgram;
    @BindView(R.id.refleshiv_miniProgram)
    ImageView refleshIv_miniProgram;
    @BindView(R.id.deleteiv_miniProgram)
    ImageView deleteIv_miniProgram;
    @BindView(R.id.shareiv_miniProgram)
    ImageView shareIv_miniProgram;
    @BindView(R.id.closeiv_miniProgram)
    ImageView closeIv_miniProgram;
    @BindView(R.id.layout_topbar)
    LinearLayout ll_topbar;
    @BindView(R.id.ll_share_and_close)
    LinearLayout ll_share_and_close;
    @BindView(R.id.backiv_classify)
    ImageView backIv_classify;
    @BindView(R.id.rl_finish)
    RelativeLayout backRl_classify;
    @BindView(R.id.rel_root)
    RelativeLayout rel_root;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.rel_novideo)
    RelativeLayout rel_novideo;

    @BindView(R.id.toolbar_miniProgram)
    Toolbar toolbarMiniProgram;
    @BindView(R.id.backiv_miniProgram)
    ImageView backIv_miniProgram;
    @BindView(R.id.ll_share_left)
    RelativeLayout backRl_miniProgram;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Bottom reply bar, refilled by QFH5_Bottom_ReplyEvent with the button list the page sends.
     */
    @BindView(R.id.bottom_replay_component)
    DelegateBottomReplayComponent bottom_replay_component;
    private PhotoDialog photoDialog;
    private boolean isGoToMain = false;
    /**
     * Set to true by every back action and cleared by afterOnPageFinished once the engine reports
     * a non-null address, so it is true only while a history step is loading.
     */
    private boolean isWebviewGoBack = false;
    /**
     * Title pushed by the page that is still waiting to be stored. QfH5_SetTitleEvent leaves it
     * non-empty only when it changed an existing cache entry; afterOnPageFinished then shows it,
     * records it if the URL has no entry, and resets it to "".
     */
    private String jsTitle;
    private boolean isFirstOpen = true;
    private boolean isFromMianzeNotice = false;
    private boolean mIsShowClearWalletNotice = false;
    private boolean isNeedToSetNull = true;
    private CusShareDialog shareDialog;
    /**
     * False from the moment checkWhiteListAndToken starts a load until afterOnPageFinished.
     * clickShare refuses to open the share dialog while it is false, and the login and logout
     * handlers pass it on as the refresh flag.
     */
    private boolean hasFinishLoad = false;
    /**
     * Set from QfH5_SetShareInfoEvent. The share success and failure handlers send their
     * JavaScript callback only when it is true.
     */
    private boolean fromNewJs = false;
    /**
     * Share data. QfH5_SetShareInfoEvent fills these from the page, initShareInfo fills any that
     * are still empty with defaults from the current page, and cleanShareInfo empties them on
     * every followed link so one page's share data never carries over to the next. shareWord and
     * the callback names are not cleared there.
     */
    private String shareTitle, shareLink, shareImageUrl, content, direct, shareFunctionName, shareWord, shareWordJsCallbackName;
    private Bitmap screenPic_bitMap;
    private int shareFrom = 3;
    private int shareType;
    private WxParams wxParams;
    private ProgressDialog progressDialog;
    private String comeType = "";
    private String paiSideFunctionName;
    private String paiThreadFunctionName, rewardJsName;
    private boolean isFinish = false;
    private String mFromWebTag = "";
    /**
     * Derived from the "type" extra: "primary" gives 0, "mini" gives 1, and any other non-empty
     * value gives 2. A missing or empty extra keeps 2. The value is then copied into
     * viewModel.topTypeFromIntent.
     */
    private int mTopType = 2;//0:默认一般老的webview,1:小程序,2:边框极简
    private boolean isHome = false;
    //新的h5交互
    private JsReplyView jsReplyView;
    /**
     * These four ids come from intent extras and default to 0 when absent. fid and tid go to the
     * anonymous-reply query, and fid and the author id are passed on to the reply view.
     */
    private int mFid;
    private int mTid;
    private int mForumAuthorId;
    private int mIsAnonymous;

    //jsTitle
    private List<WebviewTitleEntity> webviewTitleEntities = new ArrayList<>();
    /**
     * Pending cash reward: RewardResultEvent stores these when the reward needs a payment, and
     * PayResultEvent with the same order id reports them to the page and then resets all three to
     * 0 or "".
     */
    private float cashRewardNum;
    private int cashRewardOrderId;
    private String cashRewardContent;
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int NEWFILECHOOSER_RESULTCODE = 2;
    private static final int NEWFILECHOOSER_CAMREA_RESULTCODE = 3;
    /**
     * Message code for the main-thread handler. It shares the value 3 with the file chooser
     * request code above, which is harmless because one is a Message.what and the other an
     * activity request code.
     */
    private static final int MSG_WEBVIEW_LOCATION = 3;
    /**
     * Kept so that a new hijack prompt can dismiss one that is still showing, so the user never
     * sees two stacked prompts.
     */
    private AlertDialog hijack_alertDialog;//网页劫持提示
    //全屏视频回调
    private IX5WebChromeClient.CustomViewCallback x5Callback;
    /**
     * Exactly one of these callbacks is set while a page video is full screen, depending on the
     * engine. The hide handlers call it and then reset it to null.
     */
    private WebChromeClient.CustomViewCallback sysCallback;
    /**
     * Main-looper handler, so its messages run on the UI thread as the web view requires.
     * MSG_WEBVIEW_LOCATION reloads url with a Referer header, and PayResultEvent also uses this
     * handler to delay a callback by 200 ms.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WEBVIEW_LOCATION:
                    LogUtils.e("location_handler", "locationUrl; " + (String) msg.obj);
                    loadUrlWidthReferer();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_webview;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    /**
     * Setup order matters. The binding delegate and ButterKnife come first so the views exist.
     * Next the address is worked out and app-scheme addresses leave early, before any web view or
     * bus registration happens. Then the extras are read and the model is parsed before topbar_set
     * uses it. The web view itself is built only after base settings are available.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        WebViewActivityDelegate delegate = new WebViewActivityDelegate();
        delegate.setActivity(this);
        binding.setDelegate(delegate);
        ButterKnife.bind(this);
        //判断跳转独立H5
        String action = getIntent().getAction();
        // Created before the early return so the long-press handler in initWebview always finds a
        // dialog.
        photoLongClickDialog = new PhotoLongClickDialog(mContext);

        if ("android.intent.action.VIEW".equals(action)) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=")) {
                        url = uri.toString().replace(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=", "") + "";
                    } else if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview?url=")) {
                        url = uri.toString().replace(getResources().getString(R.string.app_name_pinyin) + "://webview?url=", "") + "";
                    } else {
                        url = null;
                    }
                    // When this page is the first activity in its task, as after a deep link from
                    // outside the app, closing it goes through finishAndGoToMain so the user lands
                    // on the main screen rather than leaving the app.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                } else {
                    url = getIntent().getStringExtra("url") + "";
                    if (getIntent().hasExtra("title")) {
                        titleLiveData.setValue(getIntent().getStringExtra("title") + "");
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the deep link leaves an empty address, which skips the
                // web view and shows the empty state further down.
                url = "";
                e.printStackTrace();
            }
        } else {
            isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            url = getIntent().getStringExtra("url") + "";
            if (getIntent().hasExtra("title")) {
                titleLiveData.setValue(getIntent().getStringExtra("title") + "");
            }
        }

        // Addresses using the app's own scheme, or one of a fixed set of third-party app schemes,
        // are never loaded in the web view. Utils.jumpIntent handles them, and this activity
        // finishes only when the jump returns 0. The early return also skips bus registration and
        // web view setup for these launches.
        if (!StringUtils.isEmpty(url) && (url.startsWith(getString(R.string.app_name_pinyin)) || url.contains("openapp.jdmobile://") || url.contains("imeituan://")|| url.contains("pinduoduo://") || url.contains("tbopen://") || url.contains("taobaolite://"))) {
            int result = Utils.jumpIntent(mContext, url, false);
            if (result == 0) {
                finish();
            }
            return;
        }
        typeFindPassword = getIntent().getBooleanExtra("type_find_password", false);

        isFromMianzeNotice = getIntent().getBooleanExtra("webview_from_mianze_notice", false);
        // Read from the extra "newFunctionName".
        newWebviewFunctionName = getIntent().getStringExtra("newFunctionName");

        mIsShowClearWalletNotice = getIntent().getBooleanExtra("show_clear_wallet_notice", false);
        comeType = getIntent().getStringExtra("comeType") + "";
        mFid = getIntent().getIntExtra("fid", 0);
        mTid = getIntent().getIntExtra("tid", 0);
        mForumAuthorId = getIntent().getIntExtra("fourm_author_id", 0);
        mIsAnonymous = getIntent().getIntExtra("is_anonymous", 0);
        mFromWebTag = getIntent().getStringExtra("wap_tag");
        isHome = getIntent().getBooleanExtra("isHome", false);
        // The type extra only changes mTopType when it is present and non-empty; otherwise the
        // field keeps its initial value of 2.
        if (getIntent().hasExtra("type")) {
            String tempType = getIntent().getStringExtra("type");
            if (!StringUtils.isEmpty(tempType)) {
                LogUtils.d("webview", "tempType-->" + tempType);
                if ("primary".equals(tempType)) {
                    mTopType = 0;
                } else if ("mini".equals(tempType)) {
                    mTopType = 1;
                } else {
                    mTopType = 2;
                }
            }
        }
        viewModel.topTypeFromIntent = mTopType;
        LogUtils.d("webview load url-->" + url);
        try {
            // The "model" extra is a numeric string. Missing or empty becomes "0", and a
            // non-numeric value makes parseInt throw, which the catch turns into 0. In topbar_set,
            // 1 and 2 select the transparent toolbar variants and every other value selects the
            // opaque one.
            model = Integer.parseInt(StringUtils.isEmpty(getIntent().getStringExtra("model")) ? "0" : getIntent().getStringExtra("model"));
        } catch (Exception e) {
            e.printStackTrace();
            model = 0;
        }

        // The web view is built only after base settings arrive, because the engine choice in
        // getWebviewStrategy and the tokens checked before loading both come from those settings.
        // The observer ignores isSuccess, so initWebview runs on failure as well.
        if (!StringUtils.isEmpty(url)) {
            initView();
            //加载配置数据后再渲染
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    initWebview();
                }
            });
        } else {
            mLoadingView.showEmpty(false);
        }
        // Only a "wxPay" page is marked as not refreshable after it loads.
        boolean need_refresh;//标注这个webview加载完毕后用户是否可以刷新
        need_refresh = !comeType.equals("wxPay");
        viewModel.initConfig(need_refresh);
        // A page shown as a home tab has no back containers, and titleLocation measures the back
        // button's visibility, so the title padding follows this change.
        if (isHome) {
            binding.rlFinish.setVisibility(View.GONE);
            binding.llShareLeft.setVisibility(View.GONE);
        }
        // isInit is true only here; on that first call the transparent models move the toolbar
        // into the root layout, which must happen exactly once.
        topbar_set(true);
        if (!StringUtils.isEmpty(url)) {
            titleLocation();
        }
    }

    /**
     * Picks one fixed title padding from the top type, whether the back button is visible, and the
     * share, refresh, clean and (minimal bar only) close flags, so the title's position adjusts to
     * the icons shown. Example: minimal bar, back visible, close and refresh shown, share and
     * clean hidden; the path goes through the close, refresh and no-share branches and ends in the
     * no-clean branch, which sets right padding to 40dp. Any exception, such as a view that is not
     * yet bound, is only logged.
     */
    private void titleLocation() {
        //标题位置
        try {
            // Only type 1 uses the mini-program title and ignores closeLiveData; every other type,
            // including 0, uses the minimal-bar branch below.
            if (viewModel.getWebViewTopType() == 1) {//小程序
                if (backRl_miniProgram.getVisibility() == View.VISIBLE) {//有返回按钮
                    if (shareLiveData != null && shareLiveData.getValue()) {//有分享
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 148), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 93), 0, 0, 0);

                            }
                        } else {//无刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 97), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 45), 0, 0, 0);
                            }
                        }
                    } else {//无分享
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 55), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 0), 0, 0, 0);
                            }
                        } else {//无刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 5), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(0, 0, DeviceUtils.dp2px(mContext, 45), 0);
                            }
                        }
                    }
                } else {//无返回按钮
                    if (shareLiveData != null && shareLiveData.getValue()) {//有分享
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 193), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 137), 0, 0, 0);

                            }
                        } else {//无刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 142), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 87), 0, 0, 0);
                            }
                        }
                    } else {//无分享
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 105), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 50), 0, 0, 0);
                            }
                        } else {//无刷新
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                title_miniProgram.setPadding(DeviceUtils.dp2px(mContext, 55), 0, 0, 0);
                            } else {//无钱包标注
                                title_miniProgram.setPadding(0, 0, 0, 0);
                            }
                        }

                    }
                }
            } else {//极简
                if (backRl_classify.getVisibility() == View.VISIBLE) {//有返回按钮
                    if (closeLiveData.getValue() != null && closeLiveData.getValue()) {//有关闭按钮
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 65), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 10), 0, 0, 0);

                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 15), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, DeviceUtils.dp2px(mContext, 40), 0);
                                }
                            }
                        } else {//无刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 15), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, DeviceUtils.dp2px(mContext, 40), 0);
                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(0, 0, DeviceUtils.dp2px(mContext, 35), 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, DeviceUtils.dp2px(mContext, 90), 0);
                                }
                            }
                        }
                    } else {//无关闭按钮
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 105), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 50), 0, 0, 0);

                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 55), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            }
                        } else {//无刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 55), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 5), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, DeviceUtils.dp2px(mContext, 50), 0);
                                }
                            }

                        }
                    }
                } else {//无返回按钮
                    if (closeLiveData.getValue() != null && closeLiveData.getValue()) {//有关闭按钮
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 115), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 60), 0, 0, 0);

                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 65), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 10), 0, 0, 0);
                                }
                            }
                        } else {//无刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 65), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 10), 0, 0, 0);

                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 15), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, DeviceUtils.dp2px(mContext, 40), 0);
                                }
                            }
                        }
                    } else {//无关闭按钮
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {//有刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 155), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 100), 0, 0, 0);

                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 105), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 50), 0, 0, 0);
                                }
                            }
                        } else {//无刷新
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {//有分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 105), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 50), 0, 0, 0);

                                }
                            } else {//无分享
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {//有钱包标注
                                    title_classify.setPadding(DeviceUtils.dp2px(mContext, 50), 0, 0, 0);
                                } else {//无钱包标注
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives both titles a 1.3px fill-and-stroke paint so the text looks bold, then applies the
     * transparent or opaque styling. It is also called with false from the scroll listeners while
     * the page is between 1 and 199 px from the top, so it must be cheap and must not move views
     * again. Type 0 styles the _classify views and any other type styles the _miniProgram views.
     */
    private void topbar_set(boolean isInit) {
        try {
            title_miniProgram.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            title_miniProgram.getPaint().setStrokeWidth(1.3f);
            title_classify.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            title_classify.getPaint().setStrokeWidth(1.3f);
            if (model == 1) {//透明
                if (isInit) {
                    // Reparenting happens only on the first call; a second transparent_set would
                    // add ll_topbar to rel_root while it already has that parent, and
                    // ViewGroup.addView throws IllegalStateException in that case.
                    transparent_set(1);
                }
                if (viewModel.getWebViewTopType() == 0) {
                    transparent_defalut(false, 1);
                } else {//小程序
                    transparent_miniprogram(false);
                }
            } else if (model == 2) {//黑色透明
                if (isInit) {
                    transparent_set(2);
                }
                if (viewModel.getWebViewTopType() == 0) {
                    transparent_defalut(false, 2);
                } else {
                    //小程序
                    transparent_miniprogram(false);
                }
            } else {//不透明
                // In the opaque model the root fits system windows, so page content starts below
                // the status bar instead of underneath it.
                rel_root.setFitsSystemWindows(true);
                if (viewModel.getWebViewTopType() == 0) {
                    notransparent_defalut(false);
                } else {//小程序
                    notransparent_miniprogram(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback when styling fails, so the content is at least kept clear of the status
            // bar.
            rel_root.setFitsSystemWindows(true);
        }

    }

    int model;

    /**
     * Moves the toolbar out of the vertical main layout into the root RelativeLayout so it no
     * longer takes its own row above the page. With model 1 the toolbar itself absorbs the status
     * bar inset; with model 2 the root keeps it, which the code comment ties to a full white
     * screen. The divider is hidden in both cases.
     */
    private void transparent_set(int model) {
        rel_root.setFitsSystemWindows(false);
        //转移view,使状态栏高度可加
        LinearLayout topbar = ll_topbar;
        ll_main.removeView(topbar);
        rel_root.addView(topbar);
        if (model == 1) {
            topbar.setFitsSystemWindows(true);
        } else {
            rel_root.setFitsSystemWindows(true);//用于设置全屏白色
        }
        view_line.setVisibility(View.GONE);
    }

    /**
     * The transparent variants move the back icon to a 3dp margin only when isInit is false, while
     * the opaque variants set a 12dp margin only when isInit is true. Scrolling therefore switches
     * the margin: past 200 px the scroll listener calls notransparent_defalut(true) and gets 12dp,
     * and scrolling back into 1 to 199 px calls topbar_set(false), which leads here and gives 3dp.
     */
    private void transparent_defalut(boolean isInit, int model) {
        if (!isInit) {
            RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) backIv_classify.getLayoutParams();
            params_back.leftMargin = DeviceUtils.dp2px(mContext, 3);
            backIv_classify.setLayoutParams(params_back);
        }
        backIv_classify.setImageResource(R.mipmap.icon_web_new_close_whitebg);
        backIv_classify.setBackground(getDrawable(R.drawable.bg_half_transparent));
        if (model == 1) {
            title_classify.setTextColor(color(R.color.white));
        } else {
            title_classify.setTextColor(color(R.color.black));
        }
        refleshIv_classify.setImageResource(R.mipmap.icon_web_refresh_white);
        deleteIv_classify.setImageResource(R.mipmap.icon_clear_wallet_notice_white);
        shareIv_classify.setImageResource(R.mipmap.icon_web_share_white);
        closeIv_classify.setImageResource(R.mipmap.close_web_white);
    }

    /**
     * Mini-program counterpart of transparent_defalut. The share-and-close capsule and its two
     * icons get half-transparent backgrounds so they stay visible over page content.
     */
    private void transparent_miniprogram(boolean isInit) {
        if (!isInit) {
            RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) backIv_miniProgram.getLayoutParams();
            params_back.leftMargin = DeviceUtils.dp2px(mContext, 3);
            backIv_miniProgram.setLayoutParams(params_back);
        }
        backIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close_white);
        title_miniProgram.setTextColor(color(R.color.black));
        refleshIv_miniProgram.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_miniProgram.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_miniProgram.setImageResource(R.mipmap.icon_web_more);
        closeIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close);
        ll_share_and_close.setBackground(getDrawable(R.drawable.bg_half_transparent));
        shareIv_miniProgram.setBackground(getDrawable(R.drawable.bg_web_more_htransparent));
        closeIv_miniProgram.setBackground(getDrawable(R.drawable.bg_web_close_htransparent));
    }

    /**
     * Opaque styling with dark icons. The margin is reset to 12dp only when called from the scroll
     * listener with true, which undoes the 3dp margin the transparent variants set.
     */
    private void notransparent_defalut(boolean isInit) {
        if (isInit) {
            RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) backIv_classify.getLayoutParams();
            params_back.leftMargin = DeviceUtils.dp2px(mContext, 12);
            backIv_classify.setLayoutParams(params_back);
        }
        backIv_classify.setImageResource(R.mipmap.icon_web_new_back);
        title_classify.setTextColor(color(R.color.black));
        refleshIv_classify.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_classify.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_classify.setImageResource(R.mipmap.icon_web_share);
        closeIv_classify.setImageResource(R.mipmap.icon_close_25);
    }

    private void notransparent_miniprogram(boolean isInit) {
        if (isInit) {
            RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) backIv_miniProgram.getLayoutParams();
            params_back.leftMargin = DeviceUtils.dp2px(mContext, 12);
            backIv_miniProgram.setLayoutParams(params_back);
        }
        backIv_miniProgram.setImageResource(R.mipmap.icon_web_new_back);
        title_miniProgram.setTextColor(color(R.color.black));
        refleshIv_miniProgram.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_miniProgram.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_miniProgram.setImageResource(R.mipmap.icon_web_more);
        closeIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close);
        ll_share_and_close.setBackground(getDrawable(R.drawable.bg_web_share_and_close));
    }

    //透明模式或者取消透明模式取色
    private int color(int id) {
        // Context.getColor(int) exists only from API 23; older versions fall back to the
        // deprecated Resources.getColor, which returns the same color without a theme.
        int color = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = getColor(id);
        } else {
            color = getResources().getColor(id);
        }
        return color;
    }

    /**
     * Builds the share dialog once, with copy and refresh entries, and captures shareFrom at build
     * time. It runs from initView, so the dialog stays null when no address was given; the share
     * paths check for null before using it.
     */
    private void initLisnter() {
        shareDialog = new CusShareDialog.CusShareBuilder(mContext, shareFrom)
                .setHasCopy(true)
                .setHasRefresh(true)
                .build();
    }

    /**
     * Asks for confirmation, then calls the clear-wallet-notice API. Only a response with ret 0
     * reloads the page through loadUrl, and the progress dialog closes in onAfter whatever the
     * outcome. The confirm dialog closes right after the request is queued, without waiting for
     * the result.
     */
    public void clickClean() {
        Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
        custom2btnDialog.showInfo("确认清空钱包通知吗?", "清空", "取消");
        custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("清除中...");
                RetrofitUtils.getInstance().creatBaseApi(ChatService.class).clearWalletNotice().enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        if (data.getRet() == 0) {
                            loadUrl();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable error, int code) {

                    }

                    @Override
                    public void onAfter() {
                        dissmissProgressDialog();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int code) {
                    }
                });
                custom2btnDialog.dismiss();
            }
        });
    }

    /**
     * Opens the share dialog with the page's share data, filled with defaults by initShareInfo,
     * plus the current address. The dialog's refresh entry reloads this page. Until the current
     * load has finished a toast asks the user to retry, because the share data may still be
     * changing.
     */
    public void clickShare() {
        if (!hasFinishLoad) {
            Toast.makeText(mContext, "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
            return;
        }
        initShareInfo();
        if (shareDialog != null) {
            ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareLink, content, shareImageUrl, shareFrom, shareType, direct, getIWebview().getUrl2() + "", wxParams, shareWord);
            shareDialog.showDialog(shareEntity, screenPic_bitMap);//分享
            //刷新
            shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
                @Override
                public void onRefresh() {
                    reload();
                }
            });
        }
    }


    /**
     * Closes the activity; a page that was the task root or launched with isGoToMain returns to
     * the main screen instead.
     */
    public void clickClose() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    //刷新
    public void clickRefresh() {
        // Debounce: a refresh is accepted only when more than 1000 ms have passed since the last
        // accepted one. Since endTime starts at 0, the first tap always passes. With taps at t and
        // t+500 ms only the first reloads; a tap at t+1200 ms reloads again.
        if (System.currentTimeMillis() - endTime > 1000) {
            endTime = System.currentTimeMillis();
            reload();
        }
    }

    //返回
    public void clickBack() {
        // Steps back in page history when possible. After a history step the close button appears
        // (closeLiveData true), titleLocation recalculates the padding for it, and a
        // CloseRedPacketEvent is posted on the bus. With no history left the activity closes the
        // same way as clickClose.
        isWebviewGoBack = true;
        if (web_layout != null && getIWebview().canGoback2()) {
            getIWebview().goBack2();
            closeLiveData.setValue(true);
            titleLocation();
            MyApplication.getBus().post(new CloseRedPacketEvent());
        } else {
            if (isGoToMain) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }

    /**
     * The progress dialog is created once and reused; style 0 is ProgressDialog.STYLE_SPINNER.
     * Each call only changes the title and shows it again.
     */
    private void showProgressDialog(String tip) {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(0);
        }
        progressDialog.setTitle(tip);
        progressDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fills only the share fields the page left empty: link and direct fall back to the current
     * engine address, and title and description fall back to the toolbar title. The screenshot of
     * rel_root is taken once and reused until cleanShareInfo clears it, so it may show an earlier
     * state of the same page.
     */
    private void initShareInfo() {
        //此处实际上是分享js那边更改的值
        if (StringUtils.isEmpty(shareLink)) {
            shareLink = getIWebview().getUrl2();
        }
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = titleLiveData.getValue();
        }
        if (StringUtils.isEmpty(content)) {
            content = titleLiveData.getValue() + "";
        }
        if (StringUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = "";
        }
        if (screenPic_bitMap == null) {
            screenPic_bitMap = BitmapUtils.screenShots(rel_root);
        }
        // A page that passes a JavaScript undefined sends the literal string "undefined", which is
        // treated the same as an empty value.
        if (StringUtils.isEmpty(direct) || (direct != null && direct.equals("undefined"))) {
            direct = getIWebview().getUrl2() + "";
        }
    }

    /**
     * Container for the engine view. It stays null until initView, so the back, login and
     * share-result handlers use a null check on it to tell whether a web view was ever set up.
     */
    FrameLayout web_layout;
    private PhotoLongClickDialog photoLongClickDialog;

    /**
     * Created lazily by getWebviewStrategy and set to null in onDestroy after the engine is
     * destroyed.
     */
    private WebviewStrategy webviewStrategy;

    private String newWebviewFunctionName;

    /**
     * Runs before the layout is set. It makes the window translucent, removes the title bar and
     * turns on hardware acceleration. The soft input mode resizes the window for the keyboard so
     * page inputs stay visible, and keeps the keyboard hidden when the page opens.
     */
    @Override
    protected void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示程序的标题栏
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the toolbar flags before the first titleLocation call. The checks run in order and each
     * later one overwrites shareLiveData and refreshLiveData, so the last matching condition
     * decides; a clear-wallet page, for example, ends with the clean icon shown and share and
     * refresh hidden. closeLiveData starts false and turns true after the first history step back.
     */
    private void initView() {
        closeLiveData.setValue(false);
        web_layout = findViewById(R.id.web_layout);
        // The guard prevents registering twice on the bus; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (typeFindPassword) {
            shareLiveData.setValue(false);
        } else {
            shareLiveData.setValue(true);
        }
        if (isFromMianzeNotice) {
            shareLiveData.setValue(false);
            refreshLiveData.setValue(false);
        } else {
            shareLiveData.setValue(true);
        }
        if (mIsShowClearWalletNotice) {
            cleanLiveData.setValue(true);
            shareLiveData.setValue(false);
            refreshLiveData.setValue(false);
        }
        if (comeType.equals("wxPay")) {
            shareLiveData.setValue(false);
        }
        initLisnter();
    }

    private String mTag;

    /**
     * Builds the engine view in a fixed order: attach it, capture the default user agent, allow
     * third-party cookies, sync cookies for the first address, and install the engine-specific
     * builder with JS interfaces and callbacks. The download listener and the long-press handler
     * come next. The first load starts only at the end, through checkWhiteListAndToken.
     */
    private void initWebview() {
        // Unique per activity instance (time in milliseconds plus address). The web view builder
        // receives it as its tag, and event handlers compare event tags against it so that several
        // open web pages do not answer each other's requests.
        mTag = System.currentTimeMillis() + this.url;
        web_layout.addView(getIWebview().getIView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // Captured before the builder installs a custom agent, so each navigation derives its
        // agent from this original string rather than from an already modified one.
        mDefaultUA = getIWebview().getUserAgentString();
        //支持第三方Cookie
        getIWebview().setAcceptThirdPartyCookies(true);
        // 设置cookie
        SystemCookieUtil.syncBBSCookie(this, url);

        // 全屏加载的样式
        if (X5Utils.canUseX5(getIWebview())) {
            // 基于X5核心加载
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // Video settings are applied only when the X5 extension is available; without it
                // the X5 path still builds but keeps the engine's default video behaviour.
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
                data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
                data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // Both JS interface names, QFNew and QFH5, get their own WebAppInterface built with
            // this activity, the web view, the toolbar model and a 50dp value, so pages may call
            // either name. The engine callbacks below only forward to the shared after* methods,
            // so the X5 and platform paths behave the same.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder().setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UserAgentUtils.getWebViewUserAgent(url, mDefaultUA))
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    // 设置交互
                    .addJSInterface(new WebAppInterface(SystemWebviewActivity.this, getIWebview(),
                            true, model,
                            DeviceUtils.dp2px(mContext, 50)), "QFNew")
                    .addJSInterface(new WebAppInterface(SystemWebviewActivity.this, getIWebview(),
                            true, model,
                            DeviceUtils.dp2px(mContext, 50)), "QFH5")

                    // 滑动监听
                    .setOnScrollChangedCallBack(new OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int y, int oldl, int oldy) {

                            // The toolbar background fades with scroll distance. At 0 or less it
                            // is transparent. Between 1 and 199 the alpha is 255 * y / 200: y =
                            // 100 gives scale 0.5, alpha 127.5, cast to 127, a half-opaque white.
                            // From 200 on it is solid white with the opaque icon set.
                            if (y <= 0) {//设置标题的背景颜色
                                ll_topbar.setBackgroundColor(color(R.color.transparent));
                            } else if (y > 0 && y < 200) {
                                topbar_set(false);
                                float scale = (float) y / 200;
                                float alpha = (255 * scale);
                                ll_topbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            } else {
                                ll_topbar.setBackgroundColor(color(R.color.white));
                                if (viewModel.getWebViewTopType() == 0) {
                                    notransparent_defalut(true);
                                } else {//小程序
                                    notransparent_miniprogram(true);
                                }
                            }
                        }

                    }).setOnShowFileChooserX5(new OnShowFileChooserX5() {

                        // Returning the helper's true tells the engine the app now owns the file
                        // callback.
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return afterOnShowFileChooser(valueCallback, fileChooserParams);
                        }
                    }).setWebiewCallBackX5(new WebviewCallBackX5() {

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


                        @SuppressLint("NewApi")
                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            afterOnReceivedTitle(title);
                        }

                        // The alert cannot be cancelled, so the only way to close it is the
                        // button, which confirms the JsResult the page's alert() call is blocked
                        // on.
                        @SuppressLint("NewApi")
                        @Override
                        public void onJsAlert(String url, String message, final com.tencent.smtt.export.external.interfaces.JsResult result) {
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    result.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();

                        }

                        @SuppressLint("NewApi")
                        @Override
                        public void onReceivedSslError(final com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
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

                        // The engine hands over its full-screen video view. It replaces anything
                        // in frame_full_video, and the main layout is hidden until
                        // onHideCustomView or a back press restores it.
                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtils.e("Debug", "onShowCustomViewX5");
                            x5Callback = customViewCallback;
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                        }

                        // Tells the engine the custom view is gone before restoring the layout,
                        // then drops the callback so a later back press does not call it again.
                        @Override
                        public void onHideCustomView() {
                            LogUtils.e("Debug", "onHideCustomViewX5");
                            if (x5Callback != null) {
                                x5Callback.onCustomViewHidden();
                                x5Callback = null;
                            }
                            ll_main.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        // Adapter objects wrap the engine-specific permission and geolocation
                        // callbacks, so WebviewUtils handles requests from either engine the same
                        // way.
                        @Override
                        public void onPermissionRequest(final com.tencent.smtt.export.external.interfaces.PermissionRequest request) {
                            WebviewUtils.dealWithPermissionRequest(mContext, new X5WebPersisionRequest(request));
                        }

                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, final com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback callback) {
                            WebviewUtils.dealWithGeoPermission(origin, new GeoX5Location(callback));
                        }
                    }).setShouldOverrideUrlLoadingInterfaceX5(new ShouldOverrideUrlLoadingInterfaceX5() {

                        // 调用这个就是在5.0以下了
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String Url) {
                            return afterShouldOverrideUrlLoading_Old(Url);
                        }

                        // 调用这个就是在5.0以上了
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            return afterShouldOverrideUrlLoading(request);
                        }
                    }).setShouldInterceptRequestInterfaceX5(new ShouldInterceptRequestInterfaceX5() {


                        // The X5 request variant hands any offline response from WebOfflineManager
                        // to the engine and syncs cookies on the UI thread.
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            return afterShouldInterceptRequest(webResourceRequest);
                        }

                        // The string-only intercept variant never replaces a response (it returns
                        // null, so the engine fetches normally); it only posts a cookie sync for
                        // old platform versions to the UI thread, since intercept callbacks do not
                        // run on the UI thread.
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView webView, String Url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    afterShouldInterceptRequest_Old(Url);
                                }
                            });
                            return null;
                        }
                    }));
            // Downloads never happen inside the page: the address goes to whatever app handles
            // ACTION_VIEW, and resolveActivity returning null means no handler, in which case
            // nothing happens instead of an ActivityNotFoundException.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {//监听x5下载链接
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (null != intent.resolveActivity(getPackageManager())) {
                        startActivity(intent);
                    }
                }
            });

        } else {
            // 基于android原生webview加载
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder().setDebug(MyApplication.isWebViewDebug()).setUserAgent(UserAgentUtils.getWebViewUserAgent(url, mDefaultUA))
                    .setTextZoom(100).setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    // 设置交互
                    .addJSInterface(new WebAppInterface(SystemWebviewActivity.this,
                                    getIWebview(), true, model,
                                    DeviceUtils.dp2px(mContext, 50)),
                            "QFNew")
                    .addJSInterface(new WebAppInterface(SystemWebviewActivity.this,
                                    getIWebview(), true, model,
                                    DeviceUtils.dp2px(mContext, 50)),
                            "QFH5")
                    .setOnScrollChangedCallBack(new OnScrollChangedCallBack() {

                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 0) {//设置标题的背景颜色
                                ll_topbar.setBackgroundColor(color(R.color.transparent));
                            } else if (t > 0 && t < 200) {
                                topbar_set(false);
                                // Same fade as the X5 listener: t = 50 gives alpha 63, a mostly
                                // transparent white.
                                float scale = (float) t / 200;
                                float alpha = (255 * scale);
                                ll_topbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            } else {
                                ll_topbar.setBackgroundColor(color(R.color.white));
                                if (viewModel.getWebViewTopType() == 0) {
                                    notransparent_defalut(true);
                                } else {//小程序
                                    notransparent_miniprogram(true);
                                }
                            }
                        }
                    }).setOnShowFileChooser(new OnShowFileChooser() {

                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                            return afterOnShowFileChooser(filePathCallback, fileChooserParams);
                        }
                    }).setWebiewCallBack(new WebviewCallBack() {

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
                            super.onReceivedTitle(title);
                            afterOnReceivedTitle(title);
                        }

                        @SuppressLint("NewApi")
                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    result.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();

                        }

                        @SuppressLint("NewApi")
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
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        // Platform-engine counterpart of the X5 full-screen handling;
                        // FullVideoSizeEvent may turn the screen to landscape only while
                        // sysCallback is set.
                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtils.e("Debug", "onShowCustomView");
                            sysCallback = customViewCallback;
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView");
                            if (sysCallback != null) {
                                sysCallback.onCustomViewHidden();
                                sysCallback = null;
                            }
                            // Undoes a landscape orientation that FullVideoSizeEvent may have
                            // requested for a wide video.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            ll_main.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            WebviewUtils.dealWithPermissionRequest(mContext, new WebPermissionRequest(request));
                        }

                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
                            WebviewUtils.dealWithGeoPermission(origin, new GeoLocation(callback));
                        }
                    }).
                    setShouldOverrideUrlLoadingInterface(new ShouldOverrideUrlLoadingInterface() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                            return afterShouldOverrideUrlLoading_Old(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            return afterShouldOverrideUrlLoading(webResourceRequest);
                        }
                    }).
                    setShouldInterceptRequestInterface(new ShouldInterceptRequestInterface() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            return afterShouldInterceptRequest(webResourceRequest);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    afterShouldInterceptRequest_Old(s);
                                }
                            });

                            return null;
                        }
                    }));

            // Platform-engine download handling, identical to the X5 listener above.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (null != intent.resolveActivity(getPackageManager())) {
                        startActivity(intent);
                    }
                }
            });
        }

        // A long press on an image, with or without a link, opens the image dialog with the image
        // address from getExtra and the current share title. Returning false leaves the event
        // unconsumed, so the engine's own long-press handling still runs.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (X5Utils.canUseX5(getIWebview())) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = getIWebview().getHitTestResult2X5();
                    LogUtils.d("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE || result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //长按的是图片或带链接的图片
                        photoLongClickDialog.setShareInfo("0", shareTitle, shareFrom);
                        photoLongClickDialog.showRemoteImage(result.getExtra());
                    }
                } else {
                    android.webkit.WebView.HitTestResult result = getIWebview().getHitTestResult2();
                    LogUtils.d("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE || result.getType() == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //长按的是图片或带链接的图片
                        photoLongClickDialog.setShareInfo("0", shareTitle, shareFrom);
                        photoLongClickDialog.showRemoteImage(result.getExtra());
                    }
                }
                return false;
            }
        });

        // Starts the first load; until base settings and tokens are confirmed nothing is loaded
        // into the view.
        checkWhiteListAndToken();

    }

    // x5
    private boolean afterOnShowFileChooser(ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        // The dialog is created on first use and then reused. Returning true means the page's file
        // callback now belongs to photoDialog, which must deliver a result or the page's chooser
        // stays pending.
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setMfilePathCallbackX5(valueCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    //android
    private boolean afterOnShowFileChooser(android.webkit.ValueCallback<Uri[]> valueCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        // Platform-engine twin of the X5 file chooser handler; only the callback and parameter
        // types differ.
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setMfilePathCallback(valueCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    // x5
    private boolean afterShouldOverrideUrlLoading(com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
        // Decides how a link is handled by its scheme. "tel:" opens the dialer, and the app's own
        // scheme goes to Utils.jumpIntent; both return true so the page does not load them. http
        // and https links update url and clear share data. Any other scheme goes to the hijack
        // check and returns true.
        LogUtils.e("aaaa", "" + webResourceRequest.getUrl().toString());
        final String thisurl = "" + webResourceRequest.getUrl().toString();
        // The user agent is recalculated for every followed address, since UserAgentUtils takes
        // the address as input.
        getIWebview().setUserAgentString(UserAgentUtils.getWebViewUserAgent(thisurl, mDefaultUA));
        if (thisurl.startsWith("tel:")) {// 这是拨打电话响应
            Uri uri = Uri.parse(thisurl);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (thisurl.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, thisurl, false);
            return true;
        } else if (thisurl.startsWith("http") || thisurl.startsWith("https")) {// 这是一般的网页链接
            url = thisurl;
            // 拦截并刷新share
            cleanShareInfo();

            // Before API 26 the app loads the link itself through checkWhiteListAndToken and
            // returns true below; from API 26 it returns false so the engine performs the
            // navigation, and cookies are synced on the UI thread first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                checkWhiteListAndToken();
            }
        } else {
            // An exception from the hijack check is only logged and falls through to the version
            // check below instead of returning true here.
            try {
                // 这是回调第三方App的的响应
                if (!StringUtils.isEmpty(thisurl)) {
                    checkUrlHiJack(thisurl);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 设置cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemCookieUtil.syncBBSCookie(mContext, thisurl);
            }
        });
        return false;
    }

    // android
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest webResourceRequest) {
        // Platform-engine twin of the X5 request handler with identical scheme handling and API 26
        // split.
        LogUtils.e("aaaa", "" + webResourceRequest.getUrl().toString());
        final String thisurl = "" + webResourceRequest.getUrl().toString();
        getIWebview().setUserAgentString(UserAgentUtils.getWebViewUserAgent(thisurl, mDefaultUA));
        if (thisurl.startsWith("tel:")) {// 这是拨打电话响应
            Uri uri = Uri.parse(thisurl);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (thisurl.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, thisurl, false);
            return true;
        } else if (thisurl.startsWith("http") || thisurl.startsWith("https")) {// 这是一般的网页链接
            url = thisurl;
            // 拦截并刷新share
            cleanShareInfo();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                checkWhiteListAndToken();
            }
        } else {
            try {
                // 这是回调第三方App的的响应
                if (!StringUtils.isEmpty(thisurl)) {
                    checkUrlHiJack(thisurl);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 设置cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemCookieUtil.syncBBSCookie(mContext, thisurl);
            }
        });
        return false;
    }

    /**
     * String-only variant used by older engines: it always returns true, so every link, web links
     * included, is loaded by the app through checkWhiteListAndToken, and unlike the request
     * variants it leaves the user agent unchanged.
     */
    private boolean afterShouldOverrideUrlLoading_Old(String url) {
        if (url.startsWith("tel:")) {// 这是拨打电话响应
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {// 这是一般的网页链接
            cleanShareInfo();
            this.url = url;
            checkWhiteListAndToken();
        } else {
            // 这是回调第三方App的的响应
            try {
                if (!StringUtils.isEmpty(url)) {
                    checkUrlHiJack(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    // android
    private android.webkit.WebResourceResponse afterShouldInterceptRequest(android.webkit.WebResourceRequest request) {
        // Cookies are synced on the UI thread for each request address. The offline manager may
        // return a local response; by the WebView contract a null return lets the request go to
        // the network.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String Url = "" + request.getUrl().toString();
                    // 同步cookie
                    SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, Url);
                }
            }
        });
        return WebOfflineManager.INSTANCE.handleIntercept(request);
    }

    //x5
    private WebResourceResponse afterShouldInterceptRequest(com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
        // X5 counterpart using handleInterceptX5 for the X5 request and response types.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String Url = "" + webResourceRequest.getUrl().toString();
                    // 同步cookie
                    SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, Url);
                }
            }
        });
        return WebOfflineManager.INSTANCE.handleInterceptX5(webResourceRequest);
    }

    private void afterShouldInterceptRequest_Old(String url) {
        // Only versions below API 21 sync here, because newer versions reach the request-based
        // intercept methods, which sync cookies themselves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 同步cookie
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, "" + url);
                }
            });
        }
    }

    private void afterOnReceivedTitle(String title_tmp) {
        LogUtils.i("onReceivedTitle", "" + title_tmp);
        try {
            //修改标题
            int i = isExsit("" + getIWebview().getUrl2());
            if (i >= 0 && !StringUtils.isEmpty(webviewTitleEntities.get(i).getJsTitle())) {
                //已有记录
                titleLiveData.setValue("" + webviewTitleEntities.get(i).getJsTitle());
                LogUtils.e("onReceivedTitle", "收到onReceivedTitle i>=0");
            } else {
                LogUtils.e("onReceivedTitle", "收到onReceivedTitle i<0 或者jstitle为空=>" + i);
                if (StringUtils.isEmpty(title_tmp)) {
                    titleLiveData.setValue("");
                } else {
                    if (getIWebview().getUrl2().contains(title_tmp)) {
                        titleLiveData.setValue("");
                    } else {
                        titleLiveData.setValue("" + title_tmp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void afterOnPageFinished() {
        LogUtils.i("onReceivedTitle", "" + getIWebview().getTitle2());
        LogUtils.e("onPageFinished", "onPageFinished url-->" + getIWebview().getUrl2());
        // Marks the load finished, which lets clickShare open the dialog and sets the refresh flag
        // the login handlers pass on.
        isFirstOpen = false;
        hasFinishLoad = true;
        // In web view debug builds a debug console script is injected into every finished page.
        if (MyApplication.isWebViewDebug()) {
            FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        if (X5Utils.canUseX5(getIWebview())) {
            // evaluateJavascript reports a boolean result as the string "true". Any other answer
            // means the bridge script is missing, so it is injected and QFH5ready is called
            // afterwards if the page defines it. Checking first keeps the bridge from being
            // injected twice after in-page navigations.
            getIWebview().getX5WebView().evaluateJavascript("javascript:" + "typeof QF == 'function'",
                    new com.tencent.smtt.sdk.ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (!"true".equals(s)) {
                                // 注入 js
                                LogUtils.d("未注入过js，开始注入，注入完成调用QFH5ready");
                                FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext),
                                        null, new com.tencent.smtt.sdk.ValueCallback() {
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
            // The platform path chains three scripts: the video script, then the bridge script,
            // then QFH5ready, each started in the completion callback of the one before so they
            // run in that order.
            getIWebview().getWebView().evaluateJavascript("javascript:" + "typeof QF == 'function'",
                    new android.webkit.ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String s) {
                            if (!"true".equals(s)) {
                                // 注入 js
                                LogUtils.d("未注入过js，开始注入，注入完成调用QFH5ready");
                                FunctionCallback.loadJavaScript(getIWebview(),
                                        AndroidJsUtil.getAndroidVideoJs(mContext),
                                        new android.webkit.ValueCallback() {
                                            @Override
                                            public void onReceiveValue(Object o) {
                                                FunctionCallback.loadJavaScript(getIWebview(),
                                                        AndroidJsUtil.getAndroidJs(mContext),
                                                        new android.webkit.ValueCallback() {
                                                            @Override
                                                            public void onReceiveValue(Object o) {
                                                                // 注入完成后调用QFH5ready
                                                                FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                                                            }
                                                        }, null);

                                            }
                                        }, null);
                            } else {
                                LogUtils.d("已经注入过js，无需再注入");
                            }
                        }
                    });
        }
        // Keeps url in step with the engine after redirects, so reload, cookie sync and the scroll
        // record use the final address.
        if (!TextUtils.isEmpty(getIWebview().getUrl2())) {
            url = getIWebview().getUrl2();
        }
        if (isWebviewGoBack) {
            if (getIWebview().getUrl2() != null) {
                isWebviewGoBack = false;
            }
        }
        LogUtils.i("onReceivedTitle2", "jsTitle==>" + jsTitle + "   url==>" + getIWebview().getUrl2());
        // A title left pending by QfH5_SetTitleEvent is shown and cleared here, and recorded for
        // the current address if the cache has no entry for it.
        if (!StringUtils.isEmpty(jsTitle)) {
            int i = isExsit("" + getIWebview().getUrl2());
            if (i < 0) {//添加入表
                WebviewTitleEntity entity = new WebviewTitleEntity();
                entity.setJsTitle(jsTitle);
                entity.setTitle(jsTitle);
                entity.setUrl("" + getIWebview().getUrl2());
                webviewTitleEntities.add(entity);
            }
            titleLiveData.setValue("" + jsTitle);
            jsTitle = "";

        }
    }

    private void afterOnProgressChanged(int newProgress) {
        try {
            // At 100 the bar hides; any lower value shows it again, so a new load brings the bar
            // back.
            if (progressbar != null) {
                progressbar.setProgress(newProgress);// 设置进度值
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检验url是否是第三方app的劫持链接
     */
    private void checkUrlHiJack(String hijack_url) {
        // Without a cached host list, the init index is refetched first and the address is then
        // checked against the fresh list. If the request fails or returns another result code, the
        // prompt is shown directly, still subject to the don't-remind setting.
        List<String> hijack_hosts = BaseSettingUtils.getInstance().getHijack_hosts();
        if (hijack_hosts == null || hijack_hosts.isEmpty()) {
            //更新基础配置项后再弹窗
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(HomeService.class).getInitIndex()
                    .compose(RxTransformer.transform())
                    .compose(ResponseTransformer.handleResult())
                    .subscribe(new RxSubscriber<InitIndexEntity>() {
                        @Override
                        protected void onSuccess(InitIndexEntity t) {
                            try {
                                //更新配置项
                                BaseSettingUtils.getInstance().updateBaseSettingInitIndex(t);
                                checkAndShowHiJackAlert(BaseSettingUtils.getInstance().getHijack_hosts(), hijack_url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onFail(Throwable e, int errorCode) {
                            showHiJackAlert(hijack_url);
                        }

                        @Override
                        protected void onOtherRet(BaseEntity t, int error) {
                            showHiJackAlert(hijack_url);
                        }

                        @Override
                        protected void onAfter() {

                        }
                    });
        } else {
            checkAndShowHiJackAlert(hijack_hosts, hijack_url);
        }
    }

    /**
     * 在网页劫持中检查url
     */
    private void checkAndShowHiJackAlert(List<String> hijackHosts, String hijackUrl) {
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            return;
        }
        for (int i = 0; i < hijackHosts.size(); i++) {
            if (hijackUrl.contains(hijackHosts.get(i))) {
                //存在捕获网址
                try {
                    if (!TextUtils.isEmpty(hijackUrl)) {
                        if (hijackUrl.startsWith("intent://")) {
                            // Clearing the component and selector means the parsed intent resolves
                            // only by its action, data and categories, and adding
                            // CATEGORY_BROWSABLE restricts matches to activities that declare that
                            // category. resolveActivity returning null means nothing is started.
                            Intent intent = Intent.parseUri(hijackUrl, Intent.URI_INTENT_SCHEME);
                            // 仅允许打开可浏览的外部页面
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        } else {//默认
                            Uri uri = Uri.parse(hijackUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //返回
                return;
            }
        }
        //默认显示
        if (SpUtils.getInstance().getBoolean("isShowHijack", true)) {//开启，弹框
            //提示弹窗
            showHiJackAlert(hijackUrl);
        }
    }


    private void showHiJackAlert(String hijack_url) {
        // The don't-remind button stores false under "isShowHijack", which stops all later prompts
        // in this app, not only for this page.
        if (!SpUtils.getInstance().getBoolean("isShowHijack", true)) {//不再提醒
            return;
        }
        // A prompt still on screen is dismissed first so only the latest address is offered.
        if (hijack_alertDialog != null && hijack_alertDialog.isShowing()) {
            hijack_alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("疑似发现网页被劫持链接");
        builder.setMessage("是否跳转到对应链接地址\n" + hijack_url);
        builder.setCancelable(true);
        builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SpUtils.getInstance().putBoolean("isShowHijack", false);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    dialogInterface.dismiss();
                    if (!TextUtils.isEmpty(hijack_url)) {
                        Uri uri = Uri.parse(hijack_url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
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

    private void checkWhiteListAndToken() {
        checkWhiteListAndToken(false);
    }

    /**
     * Every load passes through here and resets hasFinishLoad first. When the third-app token or
     * wap token is blank, or the allowed-domain list is empty, base settings are fetched before
     * WebViewHelper.confirmAndLoad picks loadUrl or reload. A failed fetch shows the failed view,
     * whose click calls this method again.
     */
    private void checkWhiteListAndToken(boolean refresh) {
        hasFinishLoad = false;
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getThird_App_Token().trim()) || TextUtils.isEmpty(BaseSettingUtils.getInstance().getWap_Token().trim()) || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            //需要更新基础配置项
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            WebViewHelper.Companion.confirmAndLoad(refresh, url, () -> {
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
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(9999);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
        }
    }

    /**
     * Time in milliseconds of the last refresh that clickRefresh accepted.
     */
    private long endTime;

    /**
     * Cookies for url are synced before the reload so the reloaded request carries the current
     * cookie state.
     */
    private void reload() {
        SystemCookieUtil.syncBBSCookie(mContext, url);
        getIWebview().reload2();
    }

    private String mDefaultUA;

    /**
     * Share data is cleared and cookies synced before each load. http, https and file addresses go
     * through loadUrlWidthReferer. Anything else is treated as an HTML string and loaded as data
     * after 300 ms, posted on web_layout so it runs on the UI thread once the view is attached.
     */
    private void loadUrl() {
        // 设置cookie
        cleanShareInfo();
        SystemCookieUtil.syncBBSCookie(mContext, url);
        LogUtils.e("loadUrl", "url==>" + url);
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {

            loadUrlWidthReferer();
        } else {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIWebview().loadData2(url, "text/html; charset=UTF-8", null);
                }
            }, 300);
        }
    }

    /**
     * Resets share data to what a fresh page should have; shareType returns to 1. shareWord and
     * the JavaScript callback names are kept.
     */
    private void cleanShareInfo() {
        shareLink = "";
        shareTitle = "";
        content = "";
        shareImageUrl = "";
        screenPic_bitMap = null;
        direct = "";
        shareType = 1;
        wxParams = null;
    }

    /**
     * Only request code 621 is handled. The extras poi_name, latitude, lontitude and
     * jsCallbackName are sent as they are. A poi_name equal to the placeholder "显示位置" counts as no
     * selection and reports a failure to the page callback; nothing is sent when the callback name
     * is empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 621) {
            if (data != null) {
                String LocText = data.getExtras().getString("poi_name");
                String LocLat = data.getExtras().getString("latitude", "");
                String LocLon = data.getExtras().getString("lontitude", "");
                String callback = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(callback)) {
                    if (LocText.equals("显示位置")) {
                        JSONObject object = new JSONObject();
                        object.put("error", "未选择位置");
                        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL, object.toString(), callback);
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("address", LocText);
                        object.put("latitude", LocLat);
                        object.put("lontitude", LocLon);
                        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), callback);
                    }
                }
            }
        }
    }

    //监听屏幕方向的切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape switches the window to full screen and portrait restores the status bar, which
        // pairs with the orientation changes made for full-screen video.
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                this.getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
        }
    }

    /**
     * 根据url判断webviewTitleEntities是否存在，返回下标，不存在返回-1
     */
    private int isExsit(String thisurl) {
        // Linear search of the title cache by exact address string, returning the index or -1.
        // Entries are added only when this returns -1, so each address appears at most once, and
        // the cache lives as long as the activity.
        for (int i = 0; i < webviewTitleEntities.size(); i++) {
            if (thisurl.equals(webviewTitleEntities.get(i).getUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * WebViewHelper decides whether the page may use the engine cache; otherwise every load skips
     * it.
     */
    private int getCacheMode() {
        if (WebViewHelper.Companion.isCache()) {
            return WebSettings.LOAD_DEFAULT;
        } else {
            return WebSettings.LOAD_NO_CACHE;
        }
    }

    /**
     * For a "wxPay" page, onPause arms isFinish and the next onResume closes the page. So once the
     * user leaves for the payment flow and comes back, this page closes instead of staying on
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (comeType.equals("wxPay")) {
            if (isFinish) {
                isFinish = false;
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (comeType.equals("wxPay")) {
            isFinish = true;
        }
    }

    /**
     * For "wxPay" a plain "finish" string is posted on the bus whenever this page stops.
     * SystemCookieUtil.syncCookie runs on every stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (comeType.equals("wxPay")) {
            MyApplication.getBus().post("finish");
        }
        SystemCookieUtil.syncCookie();
    }

    /**
     * Teardown order matters: the bus is unregistered first so no event reaches a half-destroyed
     * page, and the scroll position is recorded while the engine still exists, before destroy2.
     * The engine view is then removed from its container and the root layout.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ViewGroup view = (ViewGroup) getWindow().getDecorView();
            view.removeAllViews();
            MyApplication.getBus().unregister(this);
            recordWebScrollPosition();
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
    }

    /**
     * Reloads through the token check. CustomForumReplyEvent posts this event with the opener's
     * tag so the page that opened a reply page refreshes itself.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        LogUtils.e("onEvent", "收到QfH5_RefreshEvent");
        if (!mTag.equals(event.getTag())) {
            return;
        }
        checkWhiteListAndToken();
    }

    /**
     * A show value of 1 hides the refresh button and any other value shows it; titleLocation then
     * recalculates the title padding.
     */
    public void onEvent(QfH5_ShowEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        if (event.getShow() == 1) {
            refreshLiveData.setValue(false);
        } else {
            refreshLiveData.setValue(true);
        }
        titleLocation();
    }

    /**
     * When the order id matches the stored cash reward, result code 9000 reports the order, cash,
     * gold 0 and description, and any other code is passed to the page as the callback state with
     * the error text; the stored reward is then reset. Other orders report 9000 with only the
     * order id after a 200 ms delay on the main handler, and other codes immediately.
     */
    public void onEvent(PayResultEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        if (cashRewardOrderId == event.getOrderId()) {
            if (event.getResultCode() == 9000) {
                JSONObject object = new JSONObject();
                object.put("order_id", event.getOrderId());
                object.put("cash", cashRewardNum);
                object.put("gold", 0);
                object.put("desc", cashRewardContent);
                FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getFunctionName());
            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                FunctionCallback.callBack(getIWebview(), event.getResultCode(), object.toString(), event.getFunctionName());
            }
            cashRewardOrderId = 0;
            cashRewardContent = "";
            cashRewardNum = 0;
        } else {
            if (event.getResultCode() == 9000) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        object.put("order_id", event.getOrderId());
                        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getFunctionName());
                    }
                }, 200);
            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                FunctionCallback.callBack(getIWebview(), event.getResultCode(), object.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * Cancelling the address picker answers the page with id 0 and the no-toast failure state.
     */
    public void onEvent(AddressCancelEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", 0);
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, object.toString(), event.getFunctionName());
    }

    public void onEvent(CaptureEvent event) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getUrl());
        if (!mTag.equals(event.getTag())) {
            return;
        }
        // CaptureActivity.CANCEL_MARK in place of a scan result means the scan was cancelled,
        // which is reported as a failure.
        if (!event.getUrl().equals(CaptureActivity.CANCEL_MARK)) {
            JSONObject object = new JSONObject();
            object.put("content", event.getUrl());
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getFunctionName());
        } else {
            //取消了扫一扫
            JSONObject object = new JSONObject();
            object.put("error", "取消了扫一扫");
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL, object.toString(), event.getFunctionName());
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // On success the page receives the current uid, user name, face, device id and phone. The
        // page is then reloaded from its current address through the token check, so it loads
        // again with the new account state.
        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + UserDataUtils.getInstance().getUid();
            String username = "" + UserDataUtils.getInstance().getUserName();
            String userface = "" + UserDataUtils.getInstance().getFaceurl();
            String deviceid = "" + Utils.getDeviceId();
            String phone = "" + UserDataUtils.getInstance().getPhone();
            object.put("uid", uid);
            object.put("etUserName", username);
            object.put("face", userface);
            object.put("deviceid", deviceid);
            object.put("phone", phone);
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getFunctionName());
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            checkWhiteListAndToken();
        } else {
            object.put("error", "绑定手机失败");
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, object.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Replies only when a post-thread callback was stored by PostThreadEvent; there is no tag
     * check, and the reply uses the event's function name.
     */
    public void onEvent(QfH5_JumpPostThread_CancelEvent event) {
        try {
            if (TextUtils.isEmpty(paiThreadFunctionName)) {
                return;
            }
            JSONObject object = new JSONObject();
            object.put("error", "取消发布帖子");
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, object.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpPostThread_CancelEvent", "取消发布帖子");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        // Only target type 3 is handled. A successful result with gold-cash type 4 answers the
        // page at once with the step count; type 3 only stores the order for PayResultEvent to
        // report once payment completes. Result 2 reports the failure text.
        if (event.getTargetType() == 3) {
            if (event.getResult() == 1) {
                if (event.getRewardGoldCash() == 4) {
                    JSONObject object = new JSONObject();
                    object.put("rewardstep", event.getNum());
                    FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getFunctionName());
                } else if (event.getRewardGoldCash() == 3) {
                    cashRewardOrderId = event.getOrder();
                    cashRewardNum = event.getNum();
                    cashRewardContent = event.getContent();
                }
            } else if (event.getResult() == 2) {
                JSONObject object = new JSONObject();
                object.put("error", event.getFailureStr() + "");
                FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL, object.toString(), event.getFunctionName());

            }
        }
    }

    //收货地址
    public void onEvent(QfH5_AddressEvent event) {
        // Sends the chosen address id to the page's callback.
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", event.getId());
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getFunctionName());
    }

    public void onEvent(UploadPaiSuccessEvent event) {
        // No tag check: every open page that stored paiSideFunctionName through PostSideEvent
        // answers with the new id and the current uid.
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        String sid = "" + event.getId();
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), paiSideFunctionName);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        JSONObject object = new JSONObject();
        String error = ConfigHelper.getPaiName(mContext) + "发布失败";
        object.put("error", error + "");
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, object.toJSONString(), paiSideFunctionName);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * Stores the callback that later upload success or failure events answer.
     */
    public void onEvent(PostSideEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        paiSideFunctionName = event.getFunctionName();
    }

    /**
     * The page's share data overrides the defaults until the next followed link clears it. A share
     * app link that is empty, "null" or "undefined" falls back to the current engine address.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        shareTitle = event.getTitle() + "";
        shareImageUrl = event.getImage() + "";
        shareLink = event.getUrl() + "";
        content = event.getDescription() + "";
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        if (TextUtils.isEmpty(event.getShareAppLink()) || event.getShareAppLink().equals("null") || event.getShareAppLink().equals("undefined")) {
            direct = getIWebview().getUrl2();
        } else {
            direct = event.getShareAppLink();
        }
        shareType = event.getShareType();
        wxParams = event.getWxParams();
        LogUtils.e("QfH5_SetShareInfoEvent", "shareTitle: " + shareTitle + "; content: " + content + "; shareImageUrl: " + shareImageUrl +
                "; shareLink: " + shareLink + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName + "; \ndirect: " + direct
                + "; \nshareType: " + shareType + "; \nwxParams: " + wxParams);
    }


    //隐藏右上角按钮
    public void onEvent(QfH5_HideMenuEvent event) {
        // Only menu type 1, the share button, is handled: hideMenu 1 hides it and any other value
        // shows it, followed by a title padding update.
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webview", "hideMenuEvent===>>hideMenu_value: " + event.getHideMenu());
        if (event.getType() == 1) {//类型一对应分享按钮
            if (event.getHideMenu() == 1) {
                shareLiveData.setValue(false);
            } else {
                shareLiveData.setValue(true);
            }
            titleLocation();
        }
    }

    /**
     * Records the page's title for the current address. With no entry, the title is shown, stored
     * as both title and jsTitle, and the pending jsTitle is cleared. With an entry, a different
     * title replaces jsTitle and stays pending for afterOnPageFinished, while an identical one is
     * dropped. The shown title then falls back from jsTitle to title to "详情".
     */
    public void onEvent(QfH5_SetTitleEvent event) {
        LogUtils.e("onReceivedTitle", "收到QfH5_SetTitleEvent==》" + event.getTitle());
        if (!event.getTag().equals(mTag)) {
            return;
        }
        try {
            int e = isExsit("" + getIWebview().getUrl2());
            if (e < 0) {//添加入表
                LogUtils.e("onReceivedTitle", "当前url未存储相关数据");
                try {
                    jsTitle = event.getTitle() + "";
                    titleLiveData.setValue("" + jsTitle);

                    WebviewTitleEntity entity = new WebviewTitleEntity();
                    entity.setJsTitle(jsTitle);
                    entity.setTitle(jsTitle);
                    entity.setUrl("" + getIWebview().getUrl2());
                    webviewTitleEntities.add(entity);
                    jsTitle = "";
                } catch (Exception er) {
                    er.printStackTrace();
                }
            } else {//修改值
                jsTitle = event.getTitle() + "";
                WebviewTitleEntity entity = webviewTitleEntities.get(e);
                LogUtils.e("onReceivedTitle", "当前ur已经存储了相关数据==>url==>" + getIWebview().getUrl2().toString() + "  jstitle==>" + entity.getTitle());
                if (jsTitle.equals(entity.getJsTitle() + "")) {//相同则不操作
                    jsTitle = "";
                } else {//不同则修改
                    entity.setJsTitle(jsTitle);
                }
                if (!StringUtils.isEmpty(entity.getJsTitle())) {
                    titleLiveData.setValue("" + entity.getJsTitle());
                } else if (!StringUtils.isEmpty(entity.getTitle())) {
                    titleLiveData.setValue("" + entity.getTitle());
                } else {
                    titleLiveData.setValue("详情");
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    /**
     * Shares straight to one platform without the dialog. Cases 1 to 5 call the matching ShareUtil
     * method with the screenshot attached, and 6 builds a ShareEntity for
     * IntentUtils.jumpShareChat. Any other value does nothing beyond preparing the data and
     * screenshot.
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        initShareInfo();
        ShareUtil shareUtil = new ShareUtil(mContext, "0", shareTitle + "", shareLink + "", content + "", shareImageUrl + "",
                3, shareType, wxParams, shareWord);
        if (screenPic_bitMap == null) {
            screenPic_bitMap = BitmapUtils.screenShots(rel_root);
        }
        shareUtil.setImage_bitMap(screenPic_bitMap);
        switch (event.getPlatform()) {
            case 1://朋友圈
                shareUtil.share2WechatMoment();
                break;
            case 2://微信好友
                shareUtil.share2Wechat();
                break;
            case 3://微博
                shareUtil.share2Weibo();
                break;
            case 4://qq
                shareUtil.share2QQ();
                break;
            case 5://qq空间
                shareUtil.share2Qzone();
                break;
            case 6:
                ShareEntity shareEntity = new ShareEntity("0", shareTitle + "", shareLink + "", content + "", shareImageUrl + "",
                        3, shareType, direct);
                IntentUtils.jumpShareChat(mContext, shareEntity);
                break;
        }
    }

    /**
     * Same dialog as clickShare, but without the finished-load check, since the page itself asks
     * for it.
     */
    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        try {
            initShareInfo();
            if (shareDialog != null) {
                ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareLink, content, shareImageUrl, shareFrom, shareType, direct, getIWebview().getUrl2() + "", wxParams, shareWord);
                shareDialog.showDialog(shareEntity, screenPic_bitMap);//分享
                //刷新
                shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
                    @Override
                    public void onRefresh() {
                        reload();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A hide value of 1 hides the open-in-browser entry and any other value shows it; nothing
     * changes when no share dialog exists.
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
     * A hide value of 1 hides the share platforms in the dialog and any other value shows them;
     * nothing changes when no share dialog exists.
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
     * No tag check: every open web page reacts to a login. Each continues from its current address
     * and passes hasFinishLoad as the refresh flag to confirmAndLoad.
     */
    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        //自动登录
        if (web_layout != null) {
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            checkWhiteListAndToken(hasFinishLoad);
        }
    }

    /**
     * Same handling as LoginEvent, so a logout also makes every open page continue from its
     * current address.
     */
    public void onEvent(LoginOutEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        //自动登录
        if (web_layout != null) {
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            checkWhiteListAndToken(hasFinishLoad);
        }
    }

    /**
     * Replies only on failure: if the user is still logged out, the page's callback receives an
     * error. Nothing is sent on success here.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent==》" + event.getFunctionName());
        //自动登录
        if (web_layout != null) {
            if (!UserDataUtils.getInstance().isLogin()) {//不是登录状态
                //获取functionCallback，返回失败
                if (!TextUtils.isEmpty(event.getFunctionName())) {
                    JSONObject object = new JSONObject();
                    object.put("error", "登录失败");
                    FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, object.toString(), event.getFunctionName() + "");
                }
            }
        }
    }

    /**
     * Share results are reported 500 ms later and only for share data set by the new JS interface.
     * There is no tag check, so any page with a stored share callback answers.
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
                        JSONObject object = new JSONObject();
                        object.put("type", event.getPlatType());
                        if (fromNewJs) {
                            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getFailedReason() + "");
                    if (fromNewJs) {
                        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, object.toString(), shareFunctionName);
                    }
                }
            }, 500);
        }
    }

    /**
     * Starts another app by package name for this page.
     */
    public void onEvent(Webview_StartOtherAppEvent event) {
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
     * The event's object is converted with fastjson, or replaced by an empty one. The open and err
     * fields are added and the object is wrapped in a one-element array. event.open also serves as
     * the callback state, and there is no tag check.
     */
    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray jsonArray = new JSONArray();
            //组装json对象
            JSONObject object;
            if (event.object != null) {
                object = (JSONObject) JSONObject.toJSON(event.object);
            } else {
                object = new JSONObject();
            }

            object.put("open", event.open);
            object.put("err", event.err);

            jsonArray.add(object);
            FunctionCallback.callBack(getIWebview(), event.open, jsonArray.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean closeSlideBack() {
        return false;
    }

    /**
     * A back press first leaves full-screen video and is consumed by that. Otherwise it steps back
     * in history like clickBack, and any exception closes the page.
     */
    @Override
    public void onBackPressed() {
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (sysCallback != null) {
                sysCallback.onCustomViewHidden();
            }
            ll_main.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }
        isWebviewGoBack = true;
        try {
            if (web_layout != null && getIWebview().canGoback2()) {
                getIWebview().goBack2();
                closeLiveData.setValue(true);
                titleLocation();
                MyApplication.getBus().post(new CloseRedPacketEvent());
            } else {
                if (isGoToMain) {
                    finishAndGoToMain();
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Request code 125 opens CaptureActivity with type 1 once the first permission is granted; a
     * denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 125) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(SystemWebviewActivity.this, CaptureActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Stores the scroll position under the current address, inserting a new record or updating the
     * existing one.
     */
    private void recordWebScrollPosition() {
        DiscoverViewStateEntity result = DBService.getDiscoverViewState(url);
        if (result == null) {
            DBService.recordDiscoverViewState(url, getIWebview().getScrollY2(), 1);
        } else {
            result.setScrollY(getIWebview().getScrollY2());
            DbUtil.getDiscoverViewStateEntityHelper().saveOrUpdate(result);
        }
    }

    /**
     * Returns 0 when the address has no stored record.
     */
    private int getOldWebScrollPosition() {
        DiscoverViewStateEntity result = DBService.getDiscoverViewState(url);
        if (result == null) {
            return 0;
        } else {
            return result.getScrollY();
        }
    }

    /**
     * "wxPay" pages send Referer set to HostManager.HOST. On releases 4.4.3 and 4.4.4 the header
     * is not passed; instead a one-line script page with HostManager.HOST as its base redirects to
     * url. Every other page sends the current engine address as Referer, so a navigation carries
     * the page it came from.
     */
    private void loadUrlWidthReferer() {
        if (comeType.equals("wxPay")) {
            //微信支付需要设置referer
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                getIWebview().loadDataWithBaseURL2(HostManager.HOST, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
            } else {
                Map<String, String> extra = new HashMap<>();
                extra.put("Referer", HostManager.HOST);
                getIWebview().loadUrl2(url, extra);
            }
        } else {
            //其他地方加载url添加referer
            Map<String, String> extra = new HashMap<>();
            extra.put("Referer", getIWebview().getUrl2() + "");
            getIWebview().loadUrl2(url + "", extra);
        }
    }

    /**
     * Replies to the post-thread callback stored by PostThreadEvent; there is no tag check.
     */
    public void onEvent(UploadForumFailedlEvent event) {
        if (TextUtils.isEmpty(paiThreadFunctionName)) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL, object.toString(), paiThreadFunctionName);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * Reports the new thread's tid, fid, title and the current uid to the stored post-thread
     * callback.
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(paiThreadFunctionName)) {
            return;
        }
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getForumTitle();
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), paiThreadFunctionName);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(PostThreadEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        paiThreadFunctionName = event.getFunctionName();
    }

    /**
     * Success reports the order id, gift name and count; failure sends an empty object with the
     * no-toast failure state.
     */
    public void onEvent(GiftResultEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        if (event.getIsSuccess() == 1) {
            object.put("order_id", event.getOrderId());
            object.put("name", event.getDisplayEntity().getGiftName());
            object.put("num", event.getDisplayEntity().getGiftCount());
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getJsCallbackName());
            LogUtils.e("赠送礼物成功");
        } else {
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, object.toString(), event.getJsCallbackName());
            LogUtils.e("赠送礼物失败");
        }
    }

    public void onEvent(QFH5CloseEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        finish();
    }

    /**
     * Passes the upload state and JSON list of addresses straight through to the page callback.
     */
    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        FunctionCallback.callBack(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    /**
     * The share word is stored for the share dialog and ShareUtil; an empty word is rejected with
     * a failure callback, while a non-empty one gets an empty success.
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        shareWord = event.getWord();
        shareWordJsCallbackName = event.getJsCallbackName();
        if (!TextUtils.isEmpty(shareWord)) {
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, "", shareWordJsCallbackName);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");
            FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_FAIL, object.toString(), shareWordJsCallbackName);
        }
    }

    public void onEvent(QFH5_Bottom_ReplyEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        List<EveryButtonData> data = event.getButtons();
        bottom_replay_component.updateView(data, getIWebview());
    }

    //底部留言栏
    public void onEvent(QFH5_Reply_ComponentEvent event) {
        // The face-auth check returns true when it showed its dialog, which stops the reply. A
        // full reply opens JsFullCommentActivity and sends its result to config.callBackName;
        // otherwise the JsReplyView is created once and reused.
        if (!event.getTag().equals(mTag)) {
            return;
        }
        //人脸认证限制
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
            return;
        }
        ReplyConfig config = event.getReplyConfig();
        config.webViewTag = mTag;
        if (config.isFull()) {
            //跳转界面
            JsFullCommentActivity.naveToActivity(this, config, new JsFullCommentActivity.JsCommentResultListener() {
                @Override
                public void getData(JsReplyData data) {
                    FunctionCallback.callBackJsComment(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, data, config.callBackName);
                }
            });
        } else {
            if (jsReplyView == null) {
                jsReplyView = new JsReplyView();
            }
            jsReplyView.showReplyView(getSupportFragmentManager(), config, getIWebview());
        }
    }

    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject object = new JSONObject();
        object.put("order_id", event.getOrder_id());
        object.put("package_id", event.getPackage_id());
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toString(), event.getFuncationName());
    }

    /**
     * 三方结果绑定
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // There is no tag check. A successful bind sends unionid and openid to the event's
        // callback; a failure only shows a toast and sends nothing to the page.
        BindThirdLoginUtils.handleWebAuth(event, new BindThirdLoginUtils.ThirdLoginBindListener() {
            @Override
            public void onSuccess(String platform, String unionId, String openId) {
                JSONObject object = new JSONObject();
                object.put("unionid", unionId);
                object.put("openid", openId);
                FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, object.toJSONString(), event.getBindThirdPlatformCallbackName());
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onEvent(JumpCustomReplyEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        // The request address, extra params and callback name go into the data map together with
        // this page's tag. showReply then opens a type 2 reply with empty pid, "回复 楼主" as the
        // title and reauthorid "0".
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("additionalParams", event.getAdditionalParams());
        data.put("requestUrl", event.getRequestUrl());
        data.put("callbackName", event.getJsCallbackName());
        data.put("jsTag", mTag);
        showReply("", "回复 ", "楼主", "0", event.getComponentControl(), 2, data);
    }

    /**
     * First fetches whether the thread allows anonymous replies, then opens the reply view in
     * onAfter once config.hideUser is set. Per the code, select_anonymous_btn 1 gives 2, 0 gives 1
     * (forced anonymous), and anonymous off, a failure or another result gives 0. The placeholder
     * comes from the base settings' reply tip, falling back to the string resource.
     */
    private void showReply(String pid, String page_title_pre, String page_title_after, String reauthorid, String componentControl, int type, Map<String, String> data) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (config == null) {
            config = new ReplyConfig();
        }
        config.page_title_pre = page_title_pre;
        config.page_title_after = page_title_after;
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuide_reply_tip())) {//底部提示语
            config.contentPlaceholder = mContext.getResources().getString(R.string.video_comment_hint);
        } else {
            config.contentPlaceholder = BaseSettingUtils.getInstance().getGuide_reply_tip();
        }
        ForumService service = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("fid", mFid);
        map.put("tid", mTid);
        service.getHasOpenAnonymous(map).enqueue(new QfCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                if (data.getData().anonymous == 1) {
                    if (data.getData().select_anonymous_btn == 1) {
                        config.hideUser = 2;
                    } else {//select_anonymous_btn为0时即为强制匿名
                        config.hideUser = 1;
                    }
                } else {
                    config.hideUser = 0;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable error, int code) {
                config.hideUser = 0;
            }

            @Override
            public void onAfter() {
                config.login = 0;
                config.content = 1;
                config.style = 0;
                // A component key that is absent or true enables that part; only an explicit false
                // disables it. Example: {"emoji":false} gives emoticon 0, at 1, attach 1. No
                // control string at all gives attach 3 instead of 1. A textPlaceholder such as
                // "回复XX" becomes pre "回复" and after "XX".
                if (TextUtils.isEmpty(componentControl)) {// html5组件开关  不包含or字段为空都是默认显示都
                    config.emoticon = 1;
                    config.at = 1;
                    config.attach = 3;
                } else {
                    LogUtils.i("===", componentControl);
                    JSONObject jsonObject = JSON.parseObject(componentControl);
                    if (!Boolean.FALSE.equals(jsonObject.getBoolean("emoji"))) {
                        config.emoticon = 1;
                    } else {
                        config.emoticon = 0;
                    }
                    if (!Boolean.FALSE.equals(jsonObject.getBoolean("at"))) {
                        config.at = 1;
                    } else {
                        config.at = 0;
                    }
                    if (!Boolean.FALSE.equals(jsonObject.getBoolean("section"))) {//附件,主要是上传图片
                        config.attach = 1;
                    } else {
                        config.attach = 0;
                    }
                    String page_title = jsonObject.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(page_title)) {
                        config.page_title_pre = "回复";
                        config.page_title_after = page_title.replace("回复", "");
                    }
                }
                config.filter_type = 0;
                config.callBackName = "";
                //额外字段
                config.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                jsReplyView.showReplyView(getSupportFragmentManager(), config, getIWebview(), true, type, mFid, 0, pid, mForumAuthorId + "", reauthorid, "", data);
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int code) {
                config.hideUser = 0;
            }
        });
    }

    /**
     * Adds is_anonymous to the page's callback params and calls its callback. It then posts a
     * refresh tagged with this intent's wap_tag, so the page whose mTag matches that tag reloads.
     */
    public void onEvent(CustomForumReplyEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }

        JSONObject object = JSON.parseObject(event.getCallbackParams());
        object.put("is_anonymous", event.getAnonymous());
        FunctionCallback.callBackString(getIWebview(), object.toString(), event.getCallbackName());
        try {
            String mFromWebTag = getIntent().getStringExtra("wap_tag");
            QfH5_RefreshEvent event2 = new QfH5_RefreshEvent();
            event2.setTag(mFromWebTag);
            MyApplication.getBus().post(event2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the custom entries of the share dialog and gives it the web view; there is no tag
     * check.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> cusShareEntities = event.getList();
        shareDialog.resetCusList(cusShareEntities);
        shareDialog.setWebView(getIWebview());
    }

    public void onEvent(FullVideoSizeEvent event) {
        LogUtils.e("Debug", "收到FullVideoSizeEvent==》" + "width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Only the platform engine path, where sysCallback is set, rotates: a video wider than
        // tall switches to landscape, and onHideCustomView returns to portrait.
        if (sysCallback != null && mTag.equals(event.getTag())) {
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    //激励视频开始
    public void onEvent(PreloadInspireEvent event) {
        // Preloading sets hasPreload, which InspireVideoEvent passes to RewardVideoActivity.
        LogUtils.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (mTag.equals(event.getTag())) {
            hasPreload = true;
            CloudAdUtils.INSTANCE.preLoadInspireVideo(mContext, event.getType(), mTag);
        }
    }

    private boolean hasPreload = false;

    public void onEvent(InspireVideoEvent event) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (mTag.equals(event.getTag())) {
            // The callback name is kept so RewardVedioResultEvent can answer this page, and
            // wap_tag carries mTag so the result event comes back tagged for it.
            rewardJsName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", mTag);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(RewardVedioResultEvent event) {
        if (event == null) {
            return;
        }
        // Resets the preload flag and lets CloudAdUtils send the result and nonce to the stored
        // callback.
        if (mTag.equals(event.getTag())) {
            hasPreload = false;
            CloudAdUtils.INSTANCE.rewardH5Callback(getIWebview(), event.getResult(), event.getNonce(), rewardJsName);
        }
    }
    //激励视频结束

    public void onEvent(SaveImageEvent event) {
        // Saves the image at the event's address and reports the outcome with a toast.
        if (event == null) {
            return;
        }
        if (mTag.equals(event.getTag())) {
            ImageUtils.saveImageWithPath(event.getUrl(), new ImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String url) {
                    Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调,functionName:" + event.getFunctionName() + " fromTag:" + event.getFromTag() + " mTag" + mTag);
        // Answers the page that opened a new web page: the event's fromTag must equal this page's
        // mTag, and the callback gets an empty success.
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!mTag.equals(event.getFromTag())) {
            return;
        }
        FunctionCallback.callBack(getIWebview(), FunctionCallback.NEW_STATE_SUCCESS, "", event.getFunctionName());
    }

    /**
     * The engine is chosen from the use_x5_core base setting when the strategy is created. A
     * strategy whose web view is null is rebuilt, while an existing one keeps its engine even if
     * the setting changes.
     */
    private WebviewStrategy getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getiWebView() == null) {
            IWebView iWebView = null;
            if (BaseSettingUtils.getInstance().getUse_x5_core()) {
                iWebView = new CustomWebviewX5(this);
            } else {
                iWebView = new CustomWebview(this);
            }
            webviewStrategy = new WebviewStrategy(iWebView);
        }
        return webviewStrategy;
    }

    /**
     * Every caller goes through the lazily created strategy, so all callers share one engine
     * instance while the strategy exists.
     */
    public IWebView getIWebview() {
        return getWebviewStrategy().getiWebView();
    }
}
