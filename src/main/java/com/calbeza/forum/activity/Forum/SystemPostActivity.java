/*
 * Shows one forum thread in a web view and wraps it in native controls: a toolbar with a page
 * picker and a share button, and a bottom bar for like, collect, comment and red packets. The web
 * view is built only after the base settings arrive. HTML and thread parameters come from the
 * forum API in loadUrl, and the parameters drive the native controls. Page scripts reach the
 * activity through three JS interface objects, and their requests come back as event-bus events
 * with a tag; nearly every handler drops events whose tag is not this instance's mTag. Answers go
 * back to the page by calling named JavaScript callbacks through FunctionCallback. The fields for
 * page, ordering, only-author and clean mode are shared state that every reload through
 * checkWhiteListAndToken and loadUrl sends as it stands. Each engine-specific callback is written
 * twice, once for the X5 engine and once for the system WebView, with matching behaviour.
 */
package com.calbeza.forum.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.advertisement.RewardVideoActivity;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.common.ReportManager;
import com.calbeza.forum.common.appurl.AppUrlHost;
import com.calbeza.forum.common.appurl.AppUrlPath;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.entity.CusShareEntity;
import com.calbeza.forum.entity.WxParams;
import com.calbeza.forum.entity.forum.CheckAnonymous;
import com.calbeza.forum.entity.forum.Params;
import com.calbeza.forum.entity.forum.PostData;
import com.calbeza.forum.entity.forum.ThumbsUpEntity;
import com.calbeza.forum.entity.gift.GiftSourceEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.umeng.event.UmengContentDetailEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.CaptureEvent;
import com.calbeza.forum.event.ForumChangeReadStatusEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.RewardJsEvent;
import com.calbeza.forum.event.SendRedPacketEvent;
import com.calbeza.forum.event.WebviewLoginEvent;
import com.calbeza.forum.event.forum.CustomForumReplyEvent;
import com.calbeza.forum.event.forum.JumpCustomReplyEvent;
import com.calbeza.forum.event.gift.GiftResultEvent;
import com.calbeza.forum.event.my.JsOpenRedPacketEvent;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.event.pai.JsAddRedPacketEvent;
import com.calbeza.forum.event.pai.PaiPostLikeEvent;
import com.calbeza.forum.event.pai.RedPacketReceiveEvent;
import com.calbeza.forum.event.post.Client_cancel_replyEvent;
import com.calbeza.forum.event.post.Client_comment_userEvent;
import com.calbeza.forum.event.post.Client_follow_userEvent;
import com.calbeza.forum.event.post.Client_forum_detail_update_pageEvent;
import com.calbeza.forum.event.post.Client_ping_threadEvent;
import com.calbeza.forum.event.post.Client_report_userpingEvent;
import com.calbeza.forum.event.post.ForumReplySuccessEvent;
import com.calbeza.forum.event.post.Jump_from_errorEvent;
import com.calbeza.forum.event.post.QFWapH5CommentEvent;
import com.calbeza.forum.event.post.RewardTopListEvent;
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
import com.calbeza.forum.event.webview.UpdateInsipreTask;
import com.calbeza.forum.js.AndroidJsUtil;
import com.calbeza.forum.js.FunctionCallback;
import com.calbeza.forum.js.WapAppInterface;
import com.calbeza.forum.js.WebAppInterface;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.powerfusearch.event.SaveImageEvent;
import com.calbeza.forum.scanner.common.BitmapUtils;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.CloudAdUtils;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.InitUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.PreviewDataManager;
import com.calbeza.forum.util.ShareUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.X5Utils;
import com.calbeza.forum.weboffonline.WebOfflineManager;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.webviewlibrary.WebPermissionRequest;
import com.calbeza.forum.webviewlibrary.WebViewHelper;
import com.calbeza.forum.webviewlibrary.WebviewUtils;
import com.calbeza.forum.webviewlibrary.X5WebPersisionRequest;
import com.calbeza.forum.wedgit.LikeJet.LikeJetEffect;
import com.calbeza.forum.wedgit.PostAwardTip;
import com.calbeza.forum.wedgit.PostBottomRedPacket;
import com.calbeza.forum.wedgit.custom.JsReplyView;
import com.calbeza.forum.wedgit.custom.ReplyConfig;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.calbeza.forum.wedgit.dialog.DialogForumJumpPage;
import com.calbeza.forum.wedgit.dialog.ForumSelectPagePopWindow;
import com.calbeza.forum.wedgit.dialog.PhotoDialog;
import com.calbeza.forum.wedgit.dialog.PhotoLongClickDialog;
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog;
import com.calbeza.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.calbeza.forum.wedgit.previewredpacket.PreviewNeedUpdateEvent;
import com.calbeza.forum.wedgit.previewredpacket.PreviewTaskManager;
import com.calbeza.forum.wedgit.previewredpacket.PreviewTaskTriggerEvent;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.quadalio.DisplayRules;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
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
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;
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
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * Overrides BaseActivity's setAppTheme and init. mContext, mLoadingView, setSlideBack and
 * finishAndGoToMain used throughout come from that base class. Public onEvent(...) methods take
 * events posted on the bus returned by MyApplication.getBus(), registered in initView and
 * unregistered in onDestroy.
 */
public class SystemPostActivity extends BaseActivity {
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * Not bound by ButterKnife: init looks it up with findViewById, and onDestroy sets it back to
     * null. Many callbacks test it for null to tell whether the screen has been torn down before
     * they touch the web view.
     */
    FrameLayout web_layout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Disabled in onPageStarted and enabled again in afterOnPageFinished, so the share dialog
     * cannot open over a page that is half loaded. It is hidden together with rlCollect when the
     * thread is deleted or when the page sends a hide-menu request.
     */
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;//分享按钮

    /**
     * The toolbar back arrow goes through onBackPressed rather than finish(). It therefore closes
     * a full-screen video first and honours isGoToMain, the same as the hardware back key.
     */
    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Both are created in initView. The popup picks a page from totalPages, and the dialog takes a
     * typed page number checked in initListener.
     */
    private ForumSelectPagePopWindow pagePopWindow;
    private DialogForumJumpPage jumpPageDialog;
    /**
     * Hidden when the thread parameters say it is deleted, and made visible again on every
     * pull-to-refresh before the reload starts.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部js回复区域
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.img_write_comment)
    ImageView imgWriteComment;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    /**
     * Assigned in initView from R.id.imv_like, the same id bound to imvLike, so both fields point
     * to one ImageView. The like handlers use them interchangeably.
     */
    ImageView imgLike;//点赞图标
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    /**
     * Holds the custom view the engine hands over for full-screen video. fl_all is hidden while it
     * shows and made visible again on hide or on back.
     */
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    /**
     * share_tip and praise_tip are shown only on the first qualifying load per process (see
     * hasShowShareIcon and hasShowPraise), and each hides itself 5000 ms later through mHandler.
     */
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;

    /**
     * PreviewTaskManager binds to this progress view in init and binds again on every
     * PreviewNeedUpdateEvent.
     */
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    /**
     * Created in initListener. Its like state is set to isping (0 or 1) after a load or a finished
     * request, and to 2 or 3 while a like or unlike tap is animating.
     */
    private LikeJetEffect jetEffect;
    /**
     * Null until initShareInfo runs, which happens after each successful load or on demand in
     * showShareDialog. Handlers that reach it from page events test it for null first.
     */
    private CusShareDialog shareDialog;
    /**
     * The progress dialog made by createProgress. The collect and follow request callbacks dismiss
     * it only while the activity is not finishing.
     */
    private ProgressDialog dialog;
    public static final int REQUEST_CODE_PHOTO = 520;

    /**
     * Taken at the start of init. umengEvent subtracts it from the time of destruction to report
     * how long the thread was open.
     */
    private long mEnterTimeStamp;
    /**
     * Built in init as the current millisecond count followed by tid, for example a count followed
     * by "123". It is handed to the web view and the JS interfaces, and events carry it back, so
     * each open thread screen answers only its own page.
     */
    private String mTag;
    /**
     * Lets loadUrl show the full loading view only on the first request. Later reloads rely on the
     * progress bar and the refresh spinner instead.
     */
    private boolean isFirstCome = true;

    /**
     * These window changes must happen here, before init calls setContentView, because
     * requestWindowFeature throws once content has been set. Hardware acceleration is requested
     * only where SDK 11 or later supports the flag.
     */
    @Override
    protected void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Recorded before anything else so that the durations reported in umengEvent cover the
        // whole time the screen was open.
        mEnterTimeStamp = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        // Created before the web view exists because the long-press listener set up in initWebview
        // refers to it directly.
        photoLongClickDialog = new PhotoLongClickDialog(mContext);
        // A VIEW intent is an external deep link: the thread id and reply anchor come from the
        // URI's tid and replyid query parameters. Any other launch reads them from extras.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // Back should go to the main screen when nothing in the app sits under this
                    // activity. That is when it is the task root, or when
                    // ApplicationUtils.isActivityAlone reports it alone; otherwise back simply
                    // finishes.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        if (ApplicationUtils.isActivityAlone()) {
                            isGoToMain = true;
                        } else {
                            isGoToMain = false;
                        }
                    }
                    // The "" + prefix turns a missing query parameter into the text "null" rather
                    // than an empty string. The StringUtils.isEmpty check below then still passes
                    // and a load is attempted.
                    tid = "" + uri.getQueryParameter("tid");
                    reply_id = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing failure clears tid, which skips view setup and loading entirely
                    // in the check below.
                    tid = "";
                }

            }
        } else {
            try {
                // Extras defaults: reply_id "0" means no reply anchor, target_page 1 is the first
                // page, point 0, and toComment false means do not jump to comments. If getExtras()
                // returns null, the exception is caught, tid stays null and nothing loads.
                tid = "" + getIntent().getExtras().getString("tid", "");
                reply_id = "" + getIntent().getExtras().getString("reply_id", "0");
                targetPage = getIntent().getExtras().getInt("target_page", 1);
                point = getIntent().getExtras().getInt("point", 0);
                isClickComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtils.e("reply_id", "" + reply_id);
                LogUtils.e("reply_id", "reply_id==>" + reply_id);
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        web_layout = findViewById(R.id.web_layout);
        // Everything that needs a thread id happens only here. The web view is built inside the
        // base-settings callback because getWebviewStrategy reads getUse_x5_core from those
        // settings to choose the engine. The callback ignores isSuccess; checkWhiteListAndToken
        // later handles missing tokens.
        if (!StringUtils.isEmpty(tid)) {
            mTag = System.currentTimeMillis() + tid;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    initWebview();
                }
            });
        }
        // Runs even when tid is empty or null, so the preview task manager always learns the
        // current thread and the bound progress view.
        PreviewTaskManager.getInstance().setTid(tid);
        PreviewTaskManager.getInstance().bindCurrentCircleTaskProgress(circle_task_progress);
        PreviewTaskManager.getInstance().initData(true);

    }

    /**
     * Shown on a long press over an image in the page, with share info made from tid and
     * threadTitle.
     */
    private PhotoLongClickDialog photoLongClickDialog;//帖子内容区域长按
    /**
     * Created lazily by initFileChooseDialog the first time the page opens a file chooser, then
     * reused for every later request.
     */
    private PhotoDialog photoDialog;

    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }


    /**
     * Kept as a string but parsed with Integer.parseInt or Integer.valueOf in several places
     * (collect, scroll state, preview, reply). Those calls throw if it is not numeric, and some of
     * them are inside try blocks.
     */
    private String tid = null;//帖子ID
    /**
     * Sent to the API so the server can anchor the page at one reply. The value "0" means no
     * anchor; picking a page resets it to "0", and the comment button checks it to decide whether
     * to open a fresh screen.
     */
    private String reply_id = "0";//跳转的评论ID
    /**
     * Zero until loadUrl copies it from the thread parameters. Share, comment and like treat zero
     * as "still loading" and show a toast instead of acting.
     */
    private int fid;//话题ID
    private String threadTitle;//帖子标题
    /**
     * package_id above 0 means a share red packet exists. package_status 0 hides the packet icon,
     * 1 shows the active icon and the share tip, and 2 shows the empty icon.
     */
    private int package_id = 0;
    private int package_status = 0;
    private String sharelink;//分享地址
    private String shareimg;//分享图片
    private String sharecontent;//分享内容
    private WxParams wxParams;
    private int shareType;//分享类型
    /**
     * Reply count from the server, kept as text. ForumReplySuccessEvent adds one to it and
     * recomputes totalPages from the result.
     */
    private String repliesFloor;//当前帖子层数
    /**
     * Reply counter in the comment badge. Each successful reply adds one, whether it came from the
     * native reply view or from a custom reply.
     */
    private int totalReplies;
    private int authorid;//当前帖子作者
    private int can_del;//是否可删除
    private String allow_edit_url;//编辑
    /**
     * When it is 1, the share red dot for the author stays hidden and initShareInfo does not offer
     * adding a share packet.
     */
    private int is_anonymous;//是否为匿名帖
    /**
     * 1 means collected. It picks the collect icon, and requestCollect flips it on success based
     * on its current value, not on the type it sent.
     */
    private int isfavor;//收藏状态
    private String direct;
    private String author;//楼主名称
    /**
     * shareWord is set from the page through QfH5_SetShareWordEvent and passed into both share
     * entity builders. The callback name is answered right away with success or an empty-word
     * error.
     */
    private String shareWord;//口令
    private String shareWordJsCallbackName;//输入口令的回调

    /**
     * Callback kept from the X5 onShowCustomView so onHideCustomView can tell the engine the
     * full-screen view is gone.
     */
    private IX5WebChromeClient.CustomViewCallback x5Callback;

    /**
     * Builds the engine-specific web view and wires all of its callbacks, then starts the first
     * load through checkWhiteListAndToken. It must run after base settings arrive (see init)
     * because engine choice, the token check and the cache mode all read them.
     */
    private void initWebview() {
        // The first call to getIWebview creates the engine here. Its view is attached under
        // web_layout at full size before any setting is applied.
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        web_layout.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // Cookies are synced for the configured site domain with a leading dot so that the cookies
        // also cover subdomains.
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceUtils.getStringFromConfig(R.string.site_domain));
        // The app's user-agent suffix is appended to the engine default, so page code can still
        // see the normal engine string.
        String ua = getIWebview().getUserAgentString() + "; " + AppConfig.USERAGENT;
        // Kept in a field because loadUrl later pushes fid, author id, anonymous flag and tid into
        // this same instance once the thread parameters arrive.
        mWapAppInterface = new WapAppInterface(this, getIWebview(), mTag);
        //使用x5
        if (X5Utils.canUseX5(getIWebview())) {
            // The extension is null when the X5 core is not actually loaded, and the video
            // parameters can only be sent through it.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
                data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
                data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // Builder options shared with the system branch: 100% text zoom, cache mode from
            // getCacheMode, and the default clients. Three JS bridges are added: two separate
            // WebAppInterface instances under the names QFNew and QFH5, and the shared
            // mWapAppInterface under QFNewPost.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(ua)
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .addJSInterface(
                            new WebAppInterface(SystemPostActivity.this, getIWebview(),
                                    false, tid, 0,
                                    DeviceUtils.dp2px(mContext, 50)), "QFNew")
                    .addJSInterface(
                            new WebAppInterface(SystemPostActivity.this, getIWebview(),
                                    false, tid, 0,
                                    DeviceUtils.dp2px(mContext, 50)), "QFH5")
                    .addJSInterface(mWapAppInterface, "QFNewPost")
                    .setOnScrollChangedCallBack(new OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            // Pull-to-refresh is enabled only while the page is at the top. For
                            // example, a scroll offset of 0 or 1 enables it and 300 disables it,
                            // so dragging down inside a scrolled page scrolls the content instead
                            // of refreshing. Each scroll also advances the preview task.
                            if (t <= 1) {
                                setSwipeRefreshLayout(true);
                            } else {
                                setSwipeRefreshLayout(false);
                            }
                            PreviewTaskManager.getInstance().move();
                        }
                    })
                    .setOnShowFileChooserX5(new OnShowFileChooserX5() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // Hands the engine's chooser callback to the photo dialog. That dialog
                            // must later deliver a result to the callback.
                            return afterOnShowFileChooser(filePathCallback, fileChooserParams);
                        }
                    })
                    .setShouldOverrideUrlLoadingInterfaceX5(new ShouldOverrideUrlLoadingInterfaceX5() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            // The string-only variant is handled differently from the request
                            // variant: an http link opens a new SystemWebviewActivity (see
                            // afterShouldOverrideUrlLoading(String)).
                            return afterShouldOverrideUrlLoading(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                            return afterShouldOverrideUrlLoading(webResourceRequest);
                        }
                    })
                    .setWebiewCallBackX5(new WebviewCallBackX5() {
                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            // A new navigation clears onPageFinishedShowBottom and disables
                            // sharing until afterOnPageFinished sets both back.
                            super.onPageStarted(s, bitmap);
                            try {
                                onPageFinishedShowBottom = false;
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            // Shared by both engines: injects the bridge scripts if they are
                            // missing and finishes refresh state (see afterOnPageFinished).
                            afterOnPageFinished();
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            afterOnProgressChanged(i);
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            // Page alerts appear as a native dialog that cannot be cancelled. The
                            // only way out is the button that calls result.confirm(), which the
                            // engine needs before the page's script can continue.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, SslError error) {
                            // An SSL error is shown as a dialog; "continue" calls proceed and
                            // "cancel" calls cancel on the engine's handler. Until one is tapped
                            // the load waits.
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
                            builder.create().show();
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtils.e("Debug","onShowCustomViewX5");
                            // The engine supplies the full-screen player view. It replaces
                            // anything left in frame_full_video, and the normal content is hidden
                            // until onHideCustomView or onBackPressed restores it.
                            x5Callback = customViewCallback;
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }


                        @Override
                        public void onHideCustomView() {
                            LogUtils.e("Debug","onHideCustomView");
                            // The engine is told the custom view is hidden only once, because the
                            // callback is cleared after use. Then the normal layout is restored.
                            if (x5Callback != null){
                                x5Callback.onCustomViewHidden();
                                x5Callback = null;
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);

                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            // The X5 permission request is wrapped in an adapter so one
                            // WebviewUtils handler serves both engines.
                            WebviewUtils.dealWithPermissionRequest(mContext, new X5WebPersisionRequest(permissionRequest));
                        }


                    })
                    .setShouldInterceptRequestInterfaceX5(new ShouldInterceptRequestInterfaceX5() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, final WebResourceRequest webResourceRequest) {
                            // Intercept callbacks run off the main thread, so the cookie sync for
                            // the requested URL is posted to the UI thread. The request itself is
                            // answered by WebOfflineManager; a null response lets the engine fetch
                            // from the network as usual.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2","执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        String url = "" + webResourceRequest.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                    }
                                }
                            });

                            return WebOfflineManager.INSTANCE.handleInterceptX5(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, final String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < 21) {
                                        /**
                                         * 5.0以下
                                         */
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, "" + s);
                                    }
                                }
                            });
                            return null;
                        }

                    }));

            // Downloads are not handled in the app: the URL is handed to whatever activity can
            // view it, and nothing happens when none can.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url + " userAgent--->" + userAgent +
                            " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            //未使用x5
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(ua)
                    .setTextZoom(100)
                    .setTag(mTag)
                    .setCacheMode(getCacheMode())
                    .setDefaultWebViewClient(true)
                    .setDefaultWebChromeClient(true)
                    .setShowSSLDialog(InitUtils.IsShowSSLDialog())
                    .addJSInterface(
                            new WebAppInterface(SystemPostActivity.this, getIWebview(),
                                    false, tid, 0,
                                    DeviceUtils.dp2px(mContext, 50)), "QFNew")
                    .addJSInterface(
                            new WebAppInterface(SystemPostActivity.this, getIWebview(),
                                    false, tid, 0,
                                    DeviceUtils.dp2px(mContext, 50)), "QFH5")
                    .addJSInterface(mWapAppInterface, "QFNewPost")

                    .setOnScrollChangedCallBack(new OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 1) {
                                setSwipeRefreshLayout(true);
                            } else {
                                setSwipeRefreshLayout(false);
                            }
                            PreviewTaskManager.getInstance().move();
                        }
                    })

                    .setOnShowFileChooser(new OnShowFileChooser() {
                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                            return afterOnShowFileChooser(filePathCallback, fileChooserParams);
                        }
                    })
                    .setShouldOverrideUrlLoadingInterface(new ShouldOverrideUrlLoadingInterface() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                            return afterShouldOverrideUrlLoading(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            return afterShouldOverrideUrlLoading(webResourceRequest);
                        }
                    })
                    .setWebiewCallBack(new WebviewCallBack() {
                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                onPageFinishedShowBottom = false;
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            afterOnPageFinished();
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            afterOnProgressChanged(i);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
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
                            builder.create().show();
                        }

                        @Override
                        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
                            // super is called here, unlike the X5 branch, and the callback is kept
                            // in sysCallback. FullVideoSizeEvent and onBackPressed read it later.
                            super.onShowCustomView(view, callback);
                            LogUtils.e("Debug","onShowCustomView");
                            sysCallback = callback;
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }


                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug","onHideCustomView");
                            if (sysCallback != null){
                                sysCallback.onCustomViewHidden();
                                sysCallback = null;
                            }
                            // Portrait is forced back because FullVideoSizeEvent may have switched
                            // to landscape for a wide video while the player was full screen.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);


                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            // Wrapped the same way as the X5 permission request so WebviewUtils
                            // sees a single interface.
                            WebviewUtils.dealWithPermissionRequest(mContext, new WebPermissionRequest(request));
                        }
                    })
                    .setShouldInterceptRequestInterface(new ShouldInterceptRequestInterface() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, final android.webkit.WebResourceRequest webResourceRequest) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2","执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        String url = "" + webResourceRequest.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                    }
                                }
                            });

                            // Same as the X5 intercept: cookie sync goes to the UI thread, and the
                            // response comes from WebOfflineManager's system-WebView handler.
                            return WebOfflineManager.INSTANCE.handleIntercept(webResourceRequest);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, final String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < 21) {
                                        /**
                                         * 5.0以下
                                         */
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, "" + s);
                                    }
                                }
                            });
                            return null;
                        }

                    }));

            // Same external hand-off as the X5 download listener, attached to the system WebView.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url + " userAgent--->" + userAgent +
                            " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        // A long press on an image, whether a bare image or an image inside a link, opens the
        // save/share dialog for that image URL. The listener returns false, so the engine's own
        // long-press handling still runs.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (X5Utils.canUseX5(getIWebview())) {
                    WebView.HitTestResult hitTestResult2X5 = getIWebview().getHitTestResult2X5();
                    LogUtils.d("长按事件触发,type=====>" + hitTestResult2X5.getType() + "extra=====>" + hitTestResult2X5.getExtra());
                    if (hitTestResult2X5.getType() == WebView.HitTestResult.IMAGE_TYPE
                            || hitTestResult2X5.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        photoLongClickDialog.setShareInfo(tid + "", threadTitle + "", 0);
                        photoLongClickDialog.showRemoteImage(hitTestResult2X5.getExtra());
                    }
                } else {
                    android.webkit.WebView.HitTestResult hitTestResult2 = getIWebview().getHitTestResult2();
                    LogUtils.d("长按事件触发,type=====>" + hitTestResult2.getType() + "extra=====>" + hitTestResult2.getExtra());
                    if (hitTestResult2.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE
                            || hitTestResult2.getType() == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        photoLongClickDialog.setShareInfo(tid + "", threadTitle + "", 0);
                        photoLongClickDialog.showRemoteImage(hitTestResult2.getExtra());
                    }
                }
                return false;
            }
        });
        // The drawing cache is enabled so showShareDialog and QfH5_OpenShareEvent can pass a
        // screenshot of the page from getDrawingCache to the share code.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // Starts the first content load. It either loads right away or fetches settings first, as
        // decided in checkWhiteListAndToken.
        checkWhiteListAndToken();
    }

    /**
     * Returning true tells the engine the app now owns filePathCallback. PhotoDialog is expected
     * to answer it, whether with a result or with a cancel.
     */
    private boolean afterOnShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setMfilePathCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * X5 twin of the system overload above. It differs only in the callback types and the
     * PhotoDialog setter it uses.
     */
    private boolean afterOnShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setMfilePathCallbackX5(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * Decides for the request-object callback. tel: opens the dialer, and links with the app's own
     * scheme prefix go to Utils.jumpIntent; both return true. Other non-http schemes go to any
     * matching external app.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest webResourceRequest) {
        LogUtils.e("aaaa", "" + webResourceRequest.getUrl().toString());
        String url = "" + webResourceRequest.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            // Below Android O, an http(s) link only triggers checkWhiteListAndToken, which reloads
            // this thread's data. From O on, the method returns false and the engine follows the
            // link itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //校验域名
                checkWhiteListAndToken();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every branch that reaches this line returns true below Android O and false from O on.
        // For example, on API 28 an http link returns false, so the engine navigates inside this
        // web view.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * X5 twin of the request-object overload above, with the same branches and the same
     * version-dependent return value.
     */
    private boolean afterShouldOverrideUrlLoading(WebResourceRequest webResourceRequest) {
        LogUtils.e("aaaa", "" + webResourceRequest.getUrl().toString());
        String url = "" + webResourceRequest.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //校验域名
                checkWhiteListAndToken();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * The string variant always returns true, so the engine never navigates by itself here. An
     * http(s) link opens in a new SystemWebviewActivity, started with FLAG_ACTIVITY_NEW_TASK
     * because it goes through mContext.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Utils.jumpIntent(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", "" + url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
     * Set when the comment button asks the page to scroll to replies. After that,
     * afterOnProgressChanged stops moving the progress bar and bottom bar; nothing in this
     * activity clears it again.
     */
    private boolean commentFlag = false;

    /**
     * Progress 100 hides the bar, shows the bottom bar and stops the refresh spinner. Any lower
     * value, such as 40, keeps the bar visible. The whole method does nothing once commentFlag is
     * set.
     */
    private void afterOnProgressChanged(int i) {
        try {
            if (!commentFlag) {
                if (progressbar != null) {
                    progressbar.setProgress(i);
                }

                if (i == 100) {
                    progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after every page finish on either engine. It asks the page whether the global QF is
     * already a function, and injects the bridge scripts only when it is not.
     */
    private void afterOnPageFinished() {
        if (MyApplication.isWebViewDebug()) {
            // In web-view debug builds an in-page console script is loaded so the page can be
            // inspected on the device.
            FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // Reports a thread visit with the last argument "0". onDestroy sends the matching report
        // with "1".
        RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), tid, threadTitle, "", "0");
        try {
            if (X5Utils.canUseX5(getIWebview())) {
                // evaluateJavascript hands back the JSON text of the result, so a defined QF
                // returns the string "true". Any other value, including "false" or "null",
                // triggers injection.
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if ("true".equals(s)) {

                        } else {
                            LogUtils.d("未注入过js，开始注入，注入完成调用QFH5ready");
                            // The four scripts are chained through callbacks so each one loads
                            // only after the previous one finished: the video script, the wap
                            // script, the main bridge script, and finally QFH5ready if the page
                            // defines it.
                            FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidVideoJs(mContext), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object s) {
                                    FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidWapJs(mContext), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object s) {
                                            FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object s) {
                                                    FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", null, new ValueCallback<Object>() {
                                                        @Override
                                                        public void onReceiveValue(Object o) {
                                                            // A pending request to open the comments, from the
                                                            // toComment extra or the comment button, is consumed
                                                            // once here after QFH5ready. It calls
                                                            // client_view_reply if the page defines it.
                                                            if (isClickComment) {
                                                                isClickComment = false;
                                                                FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                // System WebView version of the same check and four-step chain. This engine's
                // loadJavaScript overload takes the callback before its extra argument.
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'",
                        new android.webkit.ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                if ("true".equals(s)) {

                                } else {
                                    LogUtils.d("未注入过js，开始注入，注入完成调用QFH5ready");
                                    FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidVideoJs(mContext), new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object o) {
                                            FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidWapJs(mContext), new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object o) {
                                                    FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object o) {
                                                            FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", new android.webkit.ValueCallback() {
                                                                @Override
                                                                public void onReceiveValue(Object o) {
                                                                    if (isClickComment) {
                                                                        isClickComment = false;
                                                                        FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                                    }
                                                                }
                                                            }, null);
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }
                        });
            }
            // Runs right after the asynchronous check starts, without waiting for injection. It
            // stops the refresh spinner and re-enables sharing.
            swipeRefreshLayout.setRefreshing(false);
            onPageFinishedShowBottom = true;
            icon_share.setEnabled(true);
            // Clearing isFirstLoad turns on the toolbar double-tap that scrolls to the top.
            if (isFirstLoad) {
                isFirstLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the thread only when both app tokens and the cookie allow-list are present. Otherwise
     * it fetches base settings again and loads on success; on failure it shows the failed state,
     * whose retry runs this same check again.
     */
    private void checkWhiteListAndToken() {
        if (!TextUtils.isEmpty(BaseSettingUtils.getInstance().getThird_App_Token())
                && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getWap_Token())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadUrl();
        } else {
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            loadUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (mLoadingView != null) {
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
        }
    }

    /**
     * isSeeMaster 1 shows only the thread author's posts. supportOrder is the sort value sent to
     * the API and defaults to 2. replyOrder 1 lists floors in reverse, 0 in order. clean 1 is the
     * clean display mode.
     */
    private int isSeeMaster = 0;//是否只看楼主 1==只看楼主
    private int supportOrder = 2;//是否按热度排序
    private int replyOrder = 0;// 是否按楼层倒序 1=倒序,0=正序
    private int clean = 0;//显示方式是否为整洁模式 “1”表示为整洁模式,"0"表示为完整模式
    /**
     * targetPage and totalPages feed the page label, the page popup and the jump dialog. resetData
     * sets both back to 1.
     */
    private int targetPage = 1;//目标页数
    private int totalPages = 1;//总页数
    /**
     * Read from the start extras only; loadUrl does not send it.
     */
    private int point = 0;
    /**
     * Shared busy flag for the like and follow requests. While one of them is running, a new like
     * or follow is ignored.
     */
    private boolean requestServer = false;

    /**
     * Asks the forum API for the current page's HTML and thread parameters. It sends tid,
     * targetPage, isSeeMaster, replyOrder, supportOrder, an admin flag, reply_id and clean, and on
     * success loads the HTML and copies the parameters into fields and views. Failures show the
     * failed state with a retry that calls loadUrl again.
     */
    private void loadUrl() {
        try {
            if (isFirstCome) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirstCome = false;
            }
            // Any non-zero admin value from the settings is sent as 1; for example 3 becomes 1 and
            // 0 stays 0.
            int is_admin = BaseSettingUtils.getInstance().getIs_admin() == 0 ? 0 : 1;
            Map<String, String> map = new HashMap<>();
            // Sends the screen width in dp from AppConfig so the server can size the HTML it
            // returns.
            map.put("screen-width", AppConfig.SCREENDPWIDTH);
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class).getWebString(
                    map
                    , tid, targetPage, isSeeMaster, replyOrder, supportOrder, is_admin, reply_id, clean)
                    .enqueue(new QfCallback<BaseEntity<PostData>>() {
                        @Override
                        public void onSuc(BaseEntity<PostData> data) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }
                            // An empty HTML body leaves the page as it was; only the loading view
                            // is dismissed.
                            if (!TextUtils.isEmpty(data.getData().getData())) {
                                // A null web_layout means onDestroy has already run, so the web
                                // view must not be touched.
                                if (web_layout == null) {
                                    return;
                                }
                                // HTML is loaded as data with a base URL of the API host plus
                                // "v5_0/", so relative links and resources in the returned markup
                                // resolve against that host.
                                getIWebview().loadDataWithBaseURL2(AppUrlHost.HOST + "v5_0/",
                                        "" + data.getData().getData(),
                                        "text/html", "utf-8", null);
                                Params params = data.getData().getParams();
                                // A deleted thread hides share, collect and the bottom bar, and
                                // skips every other parameter below.
                                if (params.getIs_delete() == 1) {//已删除，隐藏底部
                                    icon_share.setVisibility(View.GONE);
                                    rlCollect.setVisibility(View.GONE);
                                    ll_bottom.setVisibility(View.GONE);
                                } else {
                                    icon_share.setVisibility(View.VISIBLE);
                                    rlCollect.setVisibility(View.VISIBLE);
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    // Fields are copied only when the returned thread id matches
                                    // tid. For example, tid "123" and params tid 123 match; a
                                    // mismatch leaves the earlier state but still updates the
                                    // floating red packet and reply task below.
                                    if (tid.equals(params.getTid() + "")) {
                                        tid = params.getTid() + "";
                                        fid = params.getFid();
                                        is_anonymous = params.getIs_anonymous();
                                        // The QFNewPost bridge gets the same fid, author,
                                        // anonymous flag and tid, so later page calls through it
                                        // act on the loaded thread.
                                        mWapAppInterface.setFid(fid);
                                        authorid = params.getTouid();
                                        mWapAppInterface.setAuthorId(authorid);
                                        mWapAppInterface.setAnonymous(is_anonymous);
                                        mWapAppInterface.setTid(params.getTid());
                                        threadTitle = params.getThreadTitle();
                                        isping = params.getIsping();
                                        jetEffect.setLikeState(isping);
                                        isfavor = params.getIsfavor();
                                        sharelink = params.getSharelink();
                                        shareimg = params.getShareimg();
                                        sharecontent = params.getSharecontent();
                                        wxParams = params.getWxMiniProgram();
                                        repliesFloor = params.getReplies() + "";
                                        totalReplies = params.getTotalReplies();
                                        totalPages = params.getTotalpages();
                                        can_del = params.getIs_can_del();
                                        package_id = params.getPackage_id();
                                        package_status = params.getPackage_status();
                                        direct = params.getDirect();
                                        allow_edit_url = params.getAllow_edit_url();
                                        author = params.getAuthor();
                                        // A read-history row is written on every successful load
                                        // unless the user has turned history off (see
                                        // saveViewHistory).
                                        saveViewHistory(params);//保存帖子历史
                                        // A reply count of 0 hides the badge but keeps its space
                                        // (INVISIBLE). A like count of 0 below removes its badge
                                        // (GONE). Each visible badge is repositioned next to its
                                        // icon.
                                        if (totalReplies == 0) {
                                            tv_reply_num.setVisibility(View.INVISIBLE);
                                        } else {
                                            tv_reply_num.setVisibility(View.VISIBLE);
                                            tv_reply_num.setText(String.valueOf(totalReplies));
                                            setLikeCommentNumPosition();
                                        }
                                        //更新点赞数
                                        if (params.getPingnum() == 0) {
                                            post_zan_num.setVisibility(View.GONE);
                                        } else {
                                            post_zan_num.setVisibility(View.VISIBLE);
                                            post_zan_num.setText(params.getPingnum() + "");
                                            setLikeCommentNumPosition();
                                        }
                                        LogUtils.e("Client_get_paramsEvent", "totalPages==>" + totalPages);
                                        // The like icon is tinted with the theme colour when
                                        // liked. An isping other than 0 or 1 leaves the icon
                                        // unchanged.
                                        if (isping == 1) {
                                            imgLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                                    R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                                        } else if (isping == 0) {
                                            imgLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                        }
                                        setPageInfo(totalPages, targetPage);
                                        if (isfavor == 1) {
                                            imvCollect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                                    R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                                        } else {
                                            imvCollect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                                    R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext,
                                                    R.color.color_666666)));
                                        }

                                        // The author id is saved in shared preferences under
                                        // "author_id".
                                        SpUtils.getInstance().putInt("author_id", authorid);
                                        // The red dot on share shows only when the viewer is
                                        // logged in and is the author, payment is on, the dot has
                                        // never been dismissed, and the thread is not anonymous.
                                        // Any failed condition hides it.
                                        if (UserDataUtils.getInstance().isLogin() && authorid == UserDataUtils.getInstance().getUid()) {
                                            if (BaseSettingUtils.getInstance().getOpen_pay() == 1) {
                                                if (!SpUtils.getInstance().getBoolean("forum_has_show_share_red_point", false)) {
                                                    if (is_anonymous == 0) {
                                                        imvShareNew.setVisibility(View.VISIBLE);
                                                    } else {
                                                        imvShareNew.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    imvShareNew.setVisibility(View.GONE);
                                                }
                                            } else {
                                                imvShareNew.setVisibility(View.GONE);
                                            }
                                        } else {
                                            imvShareNew.setVisibility(View.GONE);
                                        }
                                        // Status 2 shows the empty packet icon without the tip.
                                        // Status 1 shows the active icon and, once per process,
                                        // the share tip for five seconds. Status 0 hides both.
                                        if (package_status != 0) {
                                            if (package_status == 2) {
                                                share_tip.setVisibility(View.GONE);
                                                rlRedPacket.setVisibility(View.VISIBLE);
                                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                            } else if (package_status == 1) {
                                                // hasShowShareIcon is static, so after one thread
                                                // screen has shown the tip, later screens in the
                                                // same process skip it.
                                                if (!hasShowShareIcon) {
                                                    share_tip.setVisibility(View.VISIBLE);
                                                    share_tip.setText("分享领红包");
                                                    mHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            share_tip.setVisibility(View.GONE);
                                                        }
                                                    }, 5000);
                                                    hasShowShareIcon = true;
                                                } else {
                                                    share_tip.setVisibility(View.GONE);
                                                }
                                                rlRedPacket.setVisibility(View.VISIBLE);
                                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                            }
                                        } else {
                                            rlRedPacket.setVisibility(View.GONE);
                                            share_tip.setVisibility(View.GONE);
                                        }
                                        // package_open decides whether initShareInfo offers the
                                        // author the option to add a share red packet.
                                        if (params.package_open == 1) {
                                            isShareRedPacketOpen = true;
                                        } else {
                                            isShareRedPacketOpen = false;
                                        }
                                        // The share dialog is rebuilt after every load, so its
                                        // delete, edit and packet options match the newest
                                        // parameters.
                                        initShareInfo();
                                    }
                                    // The floating red-packet info is set even when the returned
                                    // tid did not match.
                                    postBottomRedPacket.setFloatInfo(params.getShow_float_frame(),
                                            params.getFloat_frame_icon(), params.getFloat_frame_direct());

                                    if (params.getTask_reply_info() != null) {
                                        postBottomRedPacket.updateReplyRedPacket(params.getTask_reply_info());
                                        postBottomRedPacket.showDialog(params.getTask_reply_info());

                                        // The "like has a gift" tip shows only when liking is
                                        // rewarded, the share tip is not showing, and the tip has
                                        // not appeared before in this process.
                                        if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                            praise_tip.setText("点赞有礼");
                                            praise_tip.setVisibility(View.VISIBLE);
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    praise_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000);
                                            hasShowPraise = true;
                                        } else {
                                            praise_tip.setVisibility(View.GONE);
                                        }
                                    }
                                    try {
                                        // Starts preview timing for this thread. Integer.valueOf
                                        // throws on a non-numeric tid, which the try block
                                        // absorbs.
                                        PreviewDataManager.getInstance().startPreview(1, Integer.valueOf(tid), fid);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            LogUtils.e("onResponse", data.getData().getData() + "");
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<PostData> data, int ret) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(ret);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadUrl();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int code) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadUrl();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets up the toolbar, refresh, page picker, collect, share and write-comment views and their
     * listeners, and registers this activity on the event bus. It runs only when tid is present,
     * so without a tid no events are received.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        // Clears the toolbar's default left and right content insets so custom views sit flush
        // with the edges.
        toolbar.setContentInsetsAbsolute(0, 0);//去除左右间距

        imgLike = (ImageView) findViewById(R.id.imv_like);
        pagePopWindow = new ForumSelectPagePopWindow(mContext);
        jumpPageDialog = new DialogForumJumpPage(mContext);
        StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, DeviceUtils.dp2px(this, 20), 0, DeviceUtils.dp2px(this, 20));
        header.initWithString(ResourceUtils.getStringFromConfig(R.string.post_string));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh saves the current scroll offset for this tid, resets page and ordering
        // to their defaults, then reloads through the token check. resetData leaves clean
        // untouched, so clean mode survives a refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);//恢复底部
                recordWebScrollPosition();
                resetData();
                checkWhiteListAndToken();
            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the current page and total page count, and is anchored below
                // the toolbar.
                pagePopWindow.show(totalPages, targetPage, toolbar);
            }
        });
        pagePopWindow.setOnDialogDismissListener(new ForumSelectPagePopWindow.OnDialogDismissListener() {
            @Override
            public void onDismiss() {
                // The grey cover fades out and the drop-down arrow returns when the popup closes.
                // onShow below does the reverse.
                cover.startAnimation(pagePopWindow.createCoverFadeOutAnimation(mContext));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(pagePopWindow.createCoverFadeInAnimation(mContext));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            // Choosing a page clears the reply anchor so the server returns the page itself rather
            // than the page of a linked reply.
            @Override
            public void onPageSelected(int page) {
                targetPage = page;
                reply_id = "0";
                checkWhiteListAndToken();
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The requested state is the opposite of isfavor. Only adding a collect is also
                // reported to the media provider.
                if (isfavor == 1) {//已收藏状态
                    createProgress("正在取消收藏...");
                    requestCollect(Integer.parseInt(tid), 0);
                } else {
                    createProgress("正在收藏...");
                    RongMediaProviderManger.getProvider().newsInfoCollect(String.valueOf(UserDataUtils.getInstance().getUid()), tid, threadTitle, "0");
                    requestCollect(Integer.parseInt(tid), 1);
                }
            }
        });

        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening share from the toolbar also hides the author's red dot for good by
                // storing forum_has_show_share_red_point.
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                SpUtils.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        initBottom();
        initListener();
        // A second toolbar tap within 200 ms of the first scrolls the page to the top. For
        // example, taps at 1000 and 1150 ms scroll, while 1000 and 1300 ms just restart the
        // timing. Taps do nothing until the first page has finished loading.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                只有页面加载完毕才会响应双击
                if (isFirstLoad) {
                } else {
                    if (firstClickTime > 0) {
                        secondClickTime = System.currentTimeMillis();
                        if (secondClickTime - firstClickTime < 200) {
                            getIWebview().scrollTo2(0, 0);
                            firstClickTime = 0;
                            isDoubleClick = true;
                        } else {
                            firstClickTime = System.currentTimeMillis();
                            isDoubleClick = false;
                        }
                    } else {
                        firstClickTime = System.currentTimeMillis();
                        isDoubleClick = false;
                    }
                }
            }
        });
        // With no reply guide text from the settings, only the compact write icon shows. Otherwise
        // the wider pill shows the guide text.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuide_reply_tip())) {
            llWriteComment.setVisibility(View.GONE);
            imgWriteComment.setVisibility(View.VISIBLE);
        } else {
            llWriteComment.setVisibility(View.VISIBLE);
            imgWriteComment.setVisibility(View.GONE);
            tvWriteComment.setText(BaseSettingUtils.getInstance().getGuide_reply_tip());

        }
    }

    /**
     * BaseProgressDialogFactory.isHuaweiM decides between the platform ProgressDialog and the
     * app's own dialog. Both are stored in dialog so the request callbacks can dismiss either.
     */
    private void createProgress(String text) {
        if (BaseProgressDialogFactory.isHuaweiM()) {
            dialog = ProgressDialog.show(mContext, null, text);
        } else {
            dialog = BaseProgressDialog.show(mContext, null, text);
        }
    }

    private boolean isDoubleClick;
    private long firstClickTime = 0, secondClickTime = 0;

    /**
     * Opens the share sheet with a screenshot from the web view's drawing cache. fid 0 means the
     * thread parameters have not arrived, so a toast is shown instead. The `+ ""` concatenations
     * turn null fields into the text "null" rather than passing null.
     */
    public void showShareDialog() {
        if (fid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (shareDialog == null) {
                initShareInfo();
            }
            ShareEntity shareEntity = new ShareEntity(tid + "", threadTitle + "", sharelink + "",
                    sharecontent + "", shareimg + "", 0,
                    package_id, package_status, shareType, direct + "",
                    AppUrlPath.getFullUrl(AppUrlPath.FORUM_POST_DETAIL) + tid, shareWord, wxParams);
            // The local entity tells the sheet the viewer's current modes: only-author is
            // isSeeMaster == 1, and ascending order is replyOrder == 0.
            LocalShareEntity localShareEntity = new LocalShareEntity(tid + "", sharelink + "", 0,
                    fid, package_id, package_status, allow_edit_url + "", isfavor,
                    authorid, isSeeMaster == 1, replyOrder == 0, null);
            localShareEntity.settTitle(threadTitle);
            shareDialog.showDialog(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the share sheet with options from the current thread state. Manager tools need a
     * non-zero admin flag. Delete needs can_del 1 and the viewer to be the author. Edit needs an
     * edit URL. Adding a share packet needs no packet yet, the viewer as author, payment on, the
     * packet feature open and a non-anonymous thread.
     */
    private void initShareInfo() {
        shareDialog = new CusShareDialog.CusShareBuilder(mContext, 0)
                .setManager(BaseSettingUtils.getInstance().getIs_admin() == 0 ? false : true)
                .setHasDelete(can_del == 1 && UserDataUtils.getInstance().getUid() == authorid ? true : false)
                .setHasEdit(TextUtils.isEmpty(allow_edit_url) ? false : true)
                .setHasAddSharePacket(package_id <= 0 && UserDataUtils.getInstance().getUid() == authorid
                        && BaseSettingUtils.getInstance().getOpen_pay() == 1 && isShareRedPacketOpen && is_anonymous == 0)
                .setHasPacketRecord(package_id > 0)
                .build();
        shareDialog.setWebView(getIWebview());
        // Sheet actions mostly change the shared reading state and reload through
        // checkWhiteListAndToken. Delete finishes the screen.
        shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                resetData();
                recordWebScrollPosition();
                checkWhiteListAndToken();
            }

            @Override
            public void onRefreshLong() {
                // The long refresh flips clean between 0 and 1, then reloads from page 1 with
                // default ordering.
                super.onRefreshLong();
                if (clean == 0) {
                    clean = 1;
                } else {
                    clean = 0;
                }
                resetData();
                recordWebScrollPosition();
                checkWhiteListAndToken();
            }

            @Override
            public void onViewMaster(int seeMaster) {
                super.onViewMaster(seeMaster);
                isSeeMaster = seeMaster;
                targetPage = 1;
                checkWhiteListAndToken();
            }

            @Override
            public void onOrderDesc(int order) {
                // Reverse order forces supportOrder to 2. Going back to normal order keeps
                // whatever supportOrder was.
                super.onOrderDesc(order);
                replyOrder = order;
                if (replyOrder == 1) supportOrder = 2;
                targetPage = 1;
                checkWhiteListAndToken();
            }

            @Override
            public void onJumpPage() {
                // The jump dialog opens with an empty field and text such as "当前2/5页", with the
                // keyboard shown. Input is checked in initListener.
                super.onJumpPage();
                jumpPageDialog.getEditText().setText(null);
                String str = "当前" + targetPage + "/" + totalPages + "页";
                jumpPageDialog.getCurrentPage().setText(str);
                jumpPageDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                jumpPageDialog.show();
            }

            @Override
            public void onCollectStateChanged(int isFavor) {
                super.onCollectStateChanged(isFavor);
                isfavor = isFavor;
                if (isfavor == 1) {
                    imvCollect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                            R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                } else {
                    imvCollect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                            R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                }
            }

            @Override
            public void onDelete() {
                super.onDelete();
                finish();
            }
        });
    }

    /**
     * Wires the bottom share and comment buttons.
     */
    private void initBottom() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the screen was opened on a specific reply, its HTML is anchored there, so a
                // fresh copy of this activity is opened on the whole thread with toComment set.
                // Otherwise the page is told to show its replies, and commentFlag freezes the
                // progress handling.
                if (!TextUtils.isEmpty(reply_id) && !reply_id.equals("0")) {
                    if (web_layout != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", tid + "");
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                } else {
                    if (web_layout != null) {
                        isClickComment = true;
                        commentFlag = true;
                        getIWebview().loadUrl2("javascript:client_view_reply();");
                    }
                }

            }
        });
    }

    /**
     * Opens the native reply box for the thread itself. It stops on a second tap within one
     * second, on a screen that has not loaded yet, on a failed Utils.checkBind(mContext, 3), or
     * when the face-auth dialog is shown. Logged-out users go to login.
     */
    private void goComment() {
        if (isFastDoubleClick()) {
            return;
        }
        if (UserDataUtils.getInstance().isLogin()) {
            if (fid == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            // replyByJs false makes ForumReplySuccessEvent report pid "0", which marks a reply to
            // the thread rather than to a comment.
            replyByJs = false;
            if (!Utils.checkBind(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
                return;
            }
            showReply("0", "回复 ", getReplyName(), "" + authorid, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * Wires the write-comment views, the like button with its animation, and the jump-page dialog
     * buttons.
     */
    private void initListener() {
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goComment();
            }
        });

        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goComment();
            }
        });

        jetEffect = new LikeJetEffect();
        jetEffect.attach(rl_forum_detail_like, new LikeJetEffect.OnLikeCLickListener() {
            @Override
            public void onClick() {
                // webviewLike false marks a like started by the native button, so requestPingForum
                // answers the page through client_ping_thread instead of a named callback.
                webviewLike = false;//点赞
                if (UserDataUtils.getInstance().isLogin()) {
                    if (fid == 0) {
                        Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // States 2 and 3 run the like or unlike effect while the request is pending.
                    // requestPingForum sets the real 0 or 1 state when it finishes.
                    if (isping == 0) {
                        jetEffect.setLikeState(2);
                    } else {
                        jetEffect.setLikeState(3);
                    }
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                    set.setTarget(imgLike);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                if (isping == 0) {
                                    imgLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                            R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                // The request is sent only after the click animation ends, so the
                                // icon flip above is optimistic. requestPingForum's failure paths
                                // reset the effect state.
                                requestPingForum(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        jumpPageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number that cannot be parsed leaves page at 0, which then fails the range
                // check. With totalPages 5, "abc" and "7" both show the error toast, while "3"
                // dismisses the dialog and loads page 3.
                String s = jumpPageDialog.getEditText().getText().toString();
                if (StringUtils.isEmpty(s.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                } else {
                    int page = 0;
                    try {
                        page = Integer.valueOf(s);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (page < 1 || page > totalPages) {
                        Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    } else {
                        targetPage = page;
                        hideKeyboard();
                        jumpPageDialog.dismiss();
                        checkWhiteListAndToken();
                    }
                }
            }
        });

        jumpPageDialog.getCancelButtom().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                jumpPageDialog.dismiss();
            }
        });
    }

    /**
     * Any login reloads the thread with default paging so login-dependent parts of the HTML
     * update. onResume then resets the preview task because hasReceiveLoginNotice is set.
     */
    public void onEvent(LoginEvent ev) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            resetData();
            recordWebScrollPosition();
            checkWhiteListAndToken();
        }
        hasReceiveLoginNotice = true;
    }

    /**
     * If the user is still logged out when this page's login flow ends, the page's callback is
     * called with status 0 and an error object.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        if (web_layout != null) {
            if (!UserDataUtils.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(event.getFunctionName())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "登录失败");
                    String url = "javascript:" + event.getFunctionName() + "(0," + jsonObject.toString() + ");";
                    getIWebview().loadUrl2(url);

                }
            }
        }
    }

    /**
     * A successful phone binding returns the user's uid, name, avatar, device id and phone to the
     * page's callback with status 1, then reloads. A failure returns status 0 with an error.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event){
        if (!mTag.equals(event.getTag())){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (event.isBindSuccess()){
            LogUtils.e("QfH5_JumpBindMobileEvent","bind success");
            String uid = "" + UserDataUtils.getInstance().getUid();
            String etUsername = "" + UserDataUtils.getInstance().getUserName();
            String face = "" + UserDataUtils.getInstance().getFaceurl();
            String deviceid = "" + Utils.getDeviceId();
            String phone = "" + UserDataUtils.getInstance().getPhone();
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", etUsername);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("phone", phone);
            FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            checkWhiteListAndToken();
        }else {
            jsonObject.put("error","绑定手机失败");
            FunctionCallback.callBack(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent","bind fail");
        }

    }



    /**
     * Places the counters at the top right of their icons once layout has given them a size. Each
     * listener removes itself after the first pass. For example, an icon right edge of 300 and a
     * badge width of 44 put the badge's x at 300 − 44 / 2.2 = 280. The like badge copies the reply
     * badge's y.
     */
    private void setLikeCommentNumPosition() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                // Integer division: a badge height of 30 lifts it by 7 pixels.
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() /4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtils.d("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setY(tv_reply_num.getY());
            }
        });
    }

    /**
     * 重置分页与排序状态
     */
    private void resetData() {
        // Resets paging and ordering to their defaults before a full reload. clean is left
        // unchanged.
        targetPage = 1;
        isSeeMaster = 0;
        supportOrder = 2;
        replyOrder = 0;
        targetPage = 1;
        totalPages = 1;
    }

    /**
     * Time of the last call to isFastDoubleClick, shared by every caller.
     */
    long lastClickTime = 0;

    /**
     * Returns true when called within 1000 ms of the previous call. The timestamp is updated even
     * when the call is rejected, so steady tapping every 800 ms keeps rejecting.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 564 with RESULT_OK opens the gift dialog aimed at the thread author.
        if (requestCode == 564) {
            if (resultCode == RESULT_OK) {
                GiftDialog dialog = new GiftDialog();
                GiftSourceEntity sourceEntity = new GiftSourceEntity();
                sourceEntity.setType(1);
                sourceEntity.setToUid(authorid);
                sourceEntity.setTargetId(authorid);
                dialog.show(getSupportFragmentManager(), sourceEntity);
            }

        } else if (requestCode == 621) {
            // Request code 621 returns a picked location to the page's callback. The placeholder
            // name "显示位置" means nothing was chosen and is reported with status 2.
            if (data != null) {
                String poiName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    if (poiName.equals("显示位置")) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "未选择位置");
                        FunctionCallback.callBack(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("address", poiName);
                        jsonObject.put("latitude", latitude);
                        jsonObject.put("lontitude", lontitude);
                        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard from the focused view's window. When nothing has focus, the jump dialog's
     * input field is used instead, since that dialog is the one that shows the keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(jumpPageDialog.getEditText().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void changeKeyboardState() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Set by LoginEvent so the next onResume resets and reloads the preview task after the login
     * screen closes.
     */
    boolean hasReceiveLoginNotice = false;//是否收到登录广播

    /**
     * The first resume is skipped because init already loaded everything. Later resumes, for
     * example after returning from another screen, refresh the reply red-packet task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        if (hasReceiveLoginNotice) {
            PreviewTaskManager.getInstance().reset();
            PreviewTaskManager.getInstance().initData(true);
            hasReceiveLoginNotice = false;
        }
    }

    /**
     * Landscape turns on full-screen window flags and portrait turns them off. The screen goes
     * full screen when a wide video forces landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = newConfig.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

    }

    /**
     * A scan result goes back to the page with status 1 and the scanned content.
     * CaptureActivity.CANCEL_MARK means the scan was cancelled and is reported with status 2.
     */
    public void onEvent(CaptureEvent event) {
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

    /**
     * Not filtered by tag: every open thread screen binds its own progress view and tid again.
     */
    public void onEvent(PreviewNeedUpdateEvent event) {
        PreviewTaskManager.getInstance().bindCurrentNewCircleTaskProgress(circle_task_progress, tid);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reports the end of the visit, saves the scroll offset for this tid, and leaves the bus
     * before destroying the web view and clearing its strategy. After that, getIWebview would
     * build a new engine. Everything is inside one try block, so a failure skips the remaining
     * steps while super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), tid, threadTitle, "", "1");
            recordWebScrollPosition();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && web_layout != null) {
                getIWebview().destroy2();
                webviewStrategy = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
                rel_root.removeView(web_layout);
                web_layout = null;
            }
            mHandler.removeCallbacksAndMessages(0);

            umengEvent();
            PreviewTaskManager.getInstance().stopTime();
            PreviewTaskManager.getInstance().removeCircleProgress();
            PreviewDataManager.getInstance().stopTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Sends the content-detail analytics event. The watch length is in milliseconds and the hold
     * duration in whole seconds; for example, 95,400 ms open reports 95,400 and 95.
     */
    private void umengEvent() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        entity.setUM_Key_Content_id(tid);
        UserDataUtils userDataUtils = UserDataUtils.getInstance();
        if (userDataUtils.isLogin()) {
            entity.setUM_Key_User_ID(userDataUtils.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("帖子");
        entity.setUM_Key_Content_forum(String.valueOf(fid));
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - mEnterTimeStamp);

        //总停留时长（秒）
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - mEnterTimeStamp) / 1000);
        UmengAnalyticsUtils.uploadViewContentDetailEvent(mContext, entity);
    }

    /**
     * Stores the web view's vertical scroll for this tid, inserting a row the first time and
     * updating it afterwards.
     */
    private void recordWebScrollPosition() {
        ForumViewStateEntity state = DBService.getForumViewState(Integer.parseInt(tid));
        if (state == null) {
            DBService.recordForumViewState(Integer.parseInt(tid), getIWebview().getScrollY2(), 1);
        } else {
            state.setScrollY(getIWebview().getScrollY2());
            DbUtil.getForumViewStateEntityHelper().saveOrUpdate(state);
        }
    }

    private int getOldWebScrollPosition() {
        ForumViewStateEntity state = DBService.getForumViewState(Integer.parseInt(tid));
        if (state == null) {
            return 0;
        } else {
            return state.getScrollY();
        }
    }

    /**
     * The cash reward is kept from a RewardResultEvent until a PayResultEvent with the same order
     * id confirms payment.
     */
    private int cashRewardOrderId;//现金打赏的订单号
    private float cashRewardNum;
    private String cashRewardContent;

    /**
     * Payment result code 9000 with a matching order id tells the page about the cash reward
     * through client_reward_success. User name, avatar and content are JSON-encoded so quotes
     * inside them do not break the script.
     */
    public void onEvent(PayResultEvent event) {
        if (event.getResultCode() == 9000 && cashRewardOrderId == event.getOrderId()) {
            String script = "javascript:client_reward_success(" + UserDataUtils.getInstance().getUid() + "," + JSON.toJSONString(String.valueOf(UserDataUtils.getInstance().getUserName())) + "," + JSON.toJSONString(String.valueOf(UserDataUtils.getInstance().getFaceurl())) + "," + REWARD_SUCCESS_TYPE_CASH
                    + "," + cashRewardNum + "," + JSON.toJSONString(String.valueOf(cashRewardContent)) + ")";
            if (web_layout != null) {
                getIWebview().loadUrl2(script);
            }
        }
    }

    /**
     * Takes the page's current reading filters without reloading, so the next reload and the share
     * sheet use them.
     */
    public void onEvent(ForumChangeReadStatusEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        isSeeMaster = event.getIsSeeMaster();
        supportOrder = event.getSupportOrder();
        replyOrder = event.getReplyOrder();
    }

    private String getHost(String url) {
        String host = "";
        try {
            URL url1 = new URL(url);
            host = url1.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    /**
     * While a full-screen video is showing, back leaves full screen and stays on the page.
     * Otherwise it either goes to the main screen (deep link or alone in the task) or just
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE){
            if (sysCallback != null){
                sysCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Decided in init and read only by onBackPressed.
     */
    private boolean isGoToMain = false;

    /**
     * Created on the main thread when the activity is constructed, and used for the five-second
     * tip timers.
     */
    private Handler mHandler = new Handler();


    /**
     * The QFNewPost bridge object, made in initWebview and given thread details in loadUrl.
     */
    private WapAppInterface mWapAppInterface;

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Page callback set through PostSideEvent. The post-upload events below do nothing while it is
     * empty. It is never cleared, so every later upload result is reported to it.
     */
    private String paiSideFunctionName;


    /**
     * Not filtered by tag: any screen with a stored callback name receives the new post's id and
     * the user id with status 1.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        String sid = event.getId() + "";
        String uid = UserDataUtils.getInstance().getUid() + "";
        JSONObject json = new JSONObject();
        json.put("sid", sid);
        json.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), 1, json.toString(), paiSideFunctionName);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * Reports a failed post upload with status 0 and an error built from the configured section
     * name.
     */
    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(paiSideFunctionName)) {
            return;
        }
        JSONObject json = new JSONObject();
        String errorMsg = ConfigHelper.getPaiName(mContext) + "发布失败";
        json.put("error", errorMsg + "");
        FunctionCallback.callBack(getIWebview(), 0, json.toJSONString(), paiSideFunctionName);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        // Remembers which page function should hear the result of a post the page started.
        paiSideFunctionName = event.getFunctionName();
    }

    /**
     * Page callback for thread publishing, set through PostThreadEvent. Like paiSideFunctionName,
     * it is never cleared.
     */
    private String paiThreadFunctionName;

    /**
     * A failed thread publish is reported with status 2 here, whereas a failed post in
     * UploadPaiFailedEvent uses status 0.
     */
    public void onEvent(UploadForumFailedlEvent event) {
        if (TextUtils.isEmpty(paiThreadFunctionName)) {
            return;
        }
        JSONObject json = new JSONObject();
        String errorMsg = "帖子发布失败";
        json.put("error", errorMsg);
        FunctionCallback.callBack(getIWebview(), 2, json.toString(), paiThreadFunctionName);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * The local tid and fid shadow the fields; they hold the newly published thread, not the one
     * on screen.
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(paiThreadFunctionName)) {
            return;
        }
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getForumTitle() + "";
        String uid = UserDataUtils.getInstance().getUid() + "";
        JSONObject json = new JSONObject();
        json.put("tid", tid);
        json.put("fid", fid);
        json.put("title", title);
        json.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), 1, json.toString(), paiThreadFunctionName);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    private String rewardJsName;

    /**
     * The tag is read from getFromTag. Only the screen that opened the new web view calls the page
     * back with status 1.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty((event.getFunctionName() + ""))) {
            return;
        }
        if (!mTag.equals(event.getFromTag())) {
            return;
        }
        FunctionCallback.callBack(getIWebview(), 1, "", event.getFunctionName());
    }

    public void onEvent(PostThreadEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        paiThreadFunctionName = event.getFunctionName();
    }

    /**
     * A successful gift returns the order id, gift name and count with status 1. A failure returns
     * an empty object with status 0.
     */
    public void onEvent(GiftResultEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject json = new JSONObject();
        if (event.getIsSuccess() == 1) {
            json.put("order_id", event.getOrderId());
            json.put("name", event.getDisplayEntity().getGiftName());
            json.put("num", event.getDisplayEntity().getGiftCount());
            FunctionCallback.callBack(getIWebview(), 1, json.toString(), event.getJsCallbackName());
            LogUtils.e("赠送礼物成功");
        } else {
            FunctionCallback.callBack(getIWebview(), 0, json.toString(), event.getJsCallbackName());
            LogUtils.e("赠送礼物失败");
        }
    }

    /**
     * Opens the reward ranking for this thread with type 1 and the avatar from the event. An empty
     * tid is sent as 0.
     */
    public void onEvent(RewardTopListEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.d("zhaolin", "postActivity rewardlist");
        int uid = event.getId();
        String name = event.getName();
        String avator = event.getAvator();
        Intent intent = new Intent(this, RankListActivity.class);
        intent.putExtra("tid", StringUtils.isEmpty(tid) ? 0 : Integer.valueOf(tid));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", avator);
        startActivity(intent);
    }

    /**
     * A refresh asked for by the page resets paging and ordering, then reloads.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        resetData();
        checkWhiteListAndToken();
    }


    /**
     * Shares the thread straight to one platform chosen by the code from the page, using a
     * screenshot of the page. Code 6 shares into in-app chat. Any other code reports an error to
     * shareFunctionName when one is set.
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareUtil util = new ShareUtil(mContext, getSupportFragmentManager(), tid + "", threadTitle + "", sharelink + "", sharecontent + "", shareimg + "", 0, shareType, wxParams, shareWord);
        util.setImage_bitMap(getIWebview().getIView().getDrawingCache());//添加长截图
        switch (event.getPlatform()) {
            case 1://朋友圈
                util.share2WechatMoment();
                break;
            case 2://微信
                util.share2Wechat();
                break;
            case 3://微博
                util.share2Weibo();
                break;
            case 4://qq
                util.share2QQ();
                break;
            case 5://空间
                util.share2Qzone();
                break;
            case 6: {//用app内聊天分享
                ShareEntity shareEntity = new ShareEntity(tid + "", threadTitle + "", sharelink + "",
                        sharecontent + "", shareimg + "", 0, shareType, direct);
                IntentUtils.jumpShareChat(mContext, shareEntity);
            }
            break;
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSONObject json = new JSONObject();
                    String errorMsg = "";
                    json.put("error", errorMsg + "分享平台错误，platforum:0不存在");
                    FunctionCallback.callBack(getIWebview(), 0, json.toString(), shareFunctionName);
                }
                break;
        }
    }

    /**
     * shareFunctionName and fromNewJs come from the last QfH5_SetShareInfoEvent. The share success
     * and failure handlers answer the page only when fromNewJs is true.
     */
    private String shareFunctionName;
    private boolean fromNewJs = false;

    /**
     * The page's share info replaces title, link, image, description, type and app link.
     * threadTitle changes too, which affects later share calls and visit logs.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        threadTitle = event.getTitle() + "";//帖子标题
        sharelink = event.getUrl() + "";//分享地址
        shareimg = event.getImage() + "";//分享图片
        sharecontent = event.getDescription() + "";//分享内容
        shareType = event.getShareType();//分享类型
        direct = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtils.e("PostActivity", "QfH5_SetShareInfoEvent===>" + "threadTitle: " + threadTitle + "; shareLink : " + sharelink
                + ": sahreimg: " + shareimg + "; sharecontent: " + sharecontent + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName);
    }

    /**
     * The answer to the page is delayed 500 ms and sent through web_layout, so nothing is sent
     * after the screen is destroyed. Not filtered by tag: every screen with a share callback name
     * reacts.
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
                        JSONObject json = new JSONObject();
                        json.put("type", event.getPlatType());
                        if (fromNewJs) {
                            FunctionCallback.callBack(getIWebview(), 1, json.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500);
        }
    }

    /**
     * Same 500 ms delayed answer as the success case, but with status 0 and the failure reason.
     */
    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject json = new JSONObject();
                    String errorMsg = "";
                    json.put("error", errorMsg + event.getFailedReason());
                    if (fromNewJs) {
                        FunctionCallback.callBack(getIWebview(), 0, json.toString(), shareFunctionName);
                    }
                }
            }, 500);
        }
    }

    /**
     * Only type 2 is handled: hideMenu 1 hides share and collect, any other value shows them.
     */
    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        /**
         * type:隐藏类型 "2"隐藏收藏
         * hideMenu :”0“ 显示 ，”1“ 隐藏
         */
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies only when the share dialog already exists. initShareInfo builds a new dialog on
     * every load, so a later load drops this setting.
     */
    public void onEvent(QfH5_SetSharableEvent event) { // 是否隐藏原生分享的其他平台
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
     * Same rule as QfH5_SetSharableEvent, but for the open-in-browser entry.
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {// 是否隐藏打开方式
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
     * Type 1 opens the main tab screen before closing. Every type closes this screen.
     */
    public void onEvent(Jump_from_errorEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();

    }

    /**
     * Reward types sent to client_reward_success; PayResultEvent uses the cash value 2.
     */
    private static final int REWARD_SUCCESS_TYPE_GOLD = 1;
    private static final int REWARD_SUCCESS_TYPE_CASH = 2;

    /**
     * Set from the toComment extra or by the comment button. afterOnPageFinished consumes it once
     * to call client_view_reply.
     */
    private boolean isClickComment = false;

    /**
     * Handles only thread rewards (target type 1) from this page. A paid gold reward (type 4) is
     * reported at once with the gold amount. A cash reward (type 3) is stored until PayResultEvent
     * confirms it. Result 2 reports the failure text with status 2.
     */
    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        if (event.getTargetType() != 1) {
            return;
        }
        int result = event.getResult();
        if (result == 1) {//支付成功
            if (event.getRewardGoldCash() == 4) {
                try {
                    String name = "";
                    String content = event.getRepliesEntity().getContent();
                    if (StringUtils.isEmpty(content)) {
                        content = event.getRepliesEntity().getContent();
                    }
                    if (!StringUtils.isEmpty(content)) {
                        name = content;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", 0);
                    jsonObject.put("cash", 0);
                    jsonObject.put("gold", event.getNum());
                    jsonObject.put("desc", name);
                    FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getRewardGoldCash() == 3) {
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

    /**
     * Not filtered by tag. The event's object is converted to JSON, or an empty object is used,
     * then open and err are added and the object is sent inside a one-element array. event.open
     * also serves as the callback status.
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


    /**
     * Sends the collect or uncollect request. On success the icon and isfavor flip from their
     * current value with a toast. Failure callbacks do nothing, and onAfter dismisses the progress
     * dialog while the activity is still alive.
     */
    private void requestCollect(int objectid, final int type) {
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestCollectThread(objectid, type)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        if (isfavor == 0) {
                            isfavor = 1;
                            imvCollect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                    R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                            Toast.makeText(SystemPostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            isfavor = 0;
                            imvCollect.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                    R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext,
                                    R.color.color_666666)));
                            Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (isFinishing()) {
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                    }
                });

    }

    /**
     * 赞/踩
     */
    private int isping;//点赞情况：1==已点赞，0==未点赞
    /**
     * true when the like came from the page through Client_ping_threadEvent, false when it came
     * from the native button.
     */
    private boolean webviewLike = false;

    /**
     * A like from the page carries a callback name. The `+ ""` turns a missing name into the text
     * "null".
     */
    public void onEvent(Client_ping_threadEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        webviewLike = true;
        requestPingForum(event.getJsCallbackName() + "");
    }

    /**
     * Not filtered by tag: each screen asks its page to open the reward flow.
     */
    public void onEvent(RewardJsEvent event) {
        callJsJumpReward();
    }


    /**
     * Toggles the like: type 1 likes and type 0 unlikes, depending on isping. requestServer blocks
     * overlapping like and follow requests until onAfter or onFail clears it.
     */
    private void requestPingForum(final String jsCallbackName) {
        if (requestServer) {
            return;
        }
        final int type;
        if (isping == 1) {
            type = 0;
        } else {
            type = 1;
        }
        requestServer = true;
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestPingForum(type, authorid + "", tid + "",
                threadTitle, 3)
                .enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                        String uid = UserDataUtils.getInstance().getUid() + "";
                        String username = UserDataUtils.getInstance().getUserName() + "";
                        String islike = UserDataUtils.getInstance().getFaceurl() + "";
                        PaiPostLikeEvent likeEvent = new PaiPostLikeEvent();
                        likeEvent.setFid(Integer.valueOf(tid));
                        likeEvent.setLike(isping == 0);
                        MyApplication.getBus().post(likeEvent);
                        // The badge count is adjusted locally rather than reloaded. For example,
                        // "5" becomes "6" on a like, and "1" becomes 0 on an unlike, which hides
                        // and clears the badge.
                        if (isping == 0) {//未赞变为赞后->总赞数量+1
                            String str = post_zan_num.getText().toString();
                            int num = StringUtils.isEmpty(str) ? 0 : Integer.parseInt(str);
                            num++;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(String.valueOf(num));
                        } else {
                            String str = post_zan_num.getText().toString();
                            int num = Integer.parseInt(str);
                            num--;
                            if (num <= 0) {
                                post_zan_num.setVisibility(View.GONE);
                                post_zan_num.setText("");
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(String.valueOf(num));
                            }
                        }
                        setLikeCommentNumPosition();

                        // The page that started the like gets its own callback with uid, name and
                        // avatar. A native like calls client_ping_thread with the same values
                        // instead.
                        if (webviewLike) {
                            imgLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                    R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                            FunctionCallback.loadJavaScript(getIWebview(), jsCallbackName + "(" + uid + "," + JSON.toJSONString(username) + "," + JSON.toJSONString(islike) + ");");
                        } else {
                            getIWebview().loadUrl2("javascript:client_ping_thread(" + uid + "," + JSON.toJSONString(username) + "," + JSON.toJSONString(islike) + ")");
                        }
                        // isping flips only after the request succeeds, and the effect is set to
                        // the new state.
                        if (isping == 0) {
                            isping = 1;
                        } else {
                            isping = 0;
                        }
                        jetEffect.setLikeState(isping);
                        if (type == 1) {//点赞
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), tid, threadTitle, 1);
                        } else {//取消点赞
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), tid, threadTitle, 2);
                        }
                        // Only a new like can carry a reply task reward, which then updates and
                        // shows the red-packet prompt.
                        if (type == 1 && data.getData() != null && data.getData().task_info != null) {
                            postBottomRedPacket.updateReplyRedPacket(data.getData().task_info);
                            postBottomRedPacket.showDialog(data.getData().task_info);
                        }
                    }

                    @Override
                    public void onAfter() {
                        requestServer = false;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                        jetEffect.setLikeState(isping);
                        if (isping == 0) {
                            imgLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                        } else {
                            imgLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                                    R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                        jetEffect.setLikeState(isping);
                        requestServer = false;
                    }
                });

    }

    /**
     * Follows or unfollows the thread author. The requested state is the opposite of what the page
     * reports. It shares requestServer with the like request, so it is dropped while either is
     * running.
     */
    public void onEvent(final Client_follow_userEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        final int isFollow;
        if (event.getIsFollow() == 1) {
            isFollow = 0;
        } else {
            isFollow = 1;
        }
        if (requestServer) {
            return;
        }
        try {
            requestServer = true;
            if (isFollow == 1) {
                createProgress("正在关注用户...");
            } else if (isFollow == 0) {
                createProgress("正在取消关注用户...");
            }
            // Both dialog variants from createProgress are shown here again. This call sits inside
            // the try, so any exception it throws is caught and the request below is still sent.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser("" + authorid, isFollow)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // The page's callback gets the new follow state only when the body's ret
                        // is 0. A successful follow also offers the notification guide.
                        if (data.getRet() == 0) {
                            FunctionCallback.loadJavaScript(getIWebview(), event.getFuctionCakkBackName() + "(" + isFollow + ");");
                            if (isFollow == 1) {
                                Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                                GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                            } else {
                                Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        try {
                            // The busy flag is cleared and the dialog dismissed on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    requestServer = false;
                                    if (!isFinishing() && dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                    }
                });
    }

    /**
     * Reporting a reply needs login. tid, author id and pid are parsed as integers for
     * ReportManager.
     */
    public void onEvent(Client_report_userpingEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        ReportManager.reportForumReply(mContext, Integer.valueOf(tid), Integer.valueOf(event.getAuthorid()),
                Integer.valueOf(event.getPid()));
    }


    /**
     * Keeps the page label in step with the page shown in the web view. The new page is taken only
     * while the current targetPage is not beyond totalPages.
     */
    public void onEvent(Client_forum_detail_update_pageEvent ev) {
        try {
            if (!ev.getTag().equals(mTag)) {
                return;
            }
            if (targetPage <= totalPages) {
                targetPage = ev.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(targetPage + "/" + totalPages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page asks for a reply to the thread. It runs the same checks as goComment except the
     * fast-tap guard.
     */
    public void onEvent(QFWapH5CommentEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        if (UserDataUtils.getInstance().isLogin()) {
            replyByJs = false;
            if (fid == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!Utils.checkBind(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
                return;
            }
            showReply("0", "回复 ", getReplyName(), "" + authorid, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Reply to a specific comment. A target whose reply name contains "楼主" (thread author) gets
     * that mark added after the name. replyByJs and pid are set so ForumReplySuccessEvent passes
     * the comment id back to the page.
     */
    public void onEvent(Client_comment_userEvent ev) {
        if (!ev.getTag().equals(mTag)) {
            return;
        }
        if (fid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Utils.checkBind(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
            return;
        }
        String tempRAuthor = ev.getR_author();
        if (!TextUtils.isEmpty(ev.getR_replyname()) && ev.getR_replyname().contains("楼主")) {//楼中楼楼主回复
            tempRAuthor = ev.getR_author() + "(楼主)";
        }
        showReply(ev.getPid(), "回复", tempRAuthor, ev.getR_authorid(), null, 1, null);
        replyByJs = true;
        pid = ev.getPid();
    }

    /**
     * Kept only so the event type still has a handler. It does nothing.
     */
    @Deprecated
    public void onEvent(Client_cancel_replyEvent ev) {
    }


    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int NEWFILECHOOSER_RESULTCODE = 2;
    private static final int NEWFILECHOOSER_CAMREA_RESULTCODE = 3;


    /**
     * Id of the comment being replied to, set in Client_comment_userEvent and read when the reply
     * succeeds.
     */
    private String pid = "";//当前点击评论ID
    private String r_authorid = "";

    private String replyContent;
    /**
     * true after a comment reply and false after a thread reply, so ForumReplySuccessEvent sends
     * pid or "0".
     */
    private boolean replyByJs = true;

    private boolean hasReply = false;

    /**
     * Ten replies per page, with at least one page. For example, 0 gives 1, 20 gives 2, and 25
     * gives 2 + 1 = 3.
     */
    private int calculateTotalPage(int replyNum) {
        if (replyNum == 0) {
            return 1;
        } else {
            int a = replyNum / 10;
            int b = ((replyNum % 10) > 0) ? 1 : 0;
            return a + b;
        }
    }

    /**
     * Writes "current/total" into the toolbar page label, for example "2/5".
     */
    private void setPageInfo(int totalPage, int targetPage) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(targetPage + "/" + totalPage);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * isFirstLoad blocks the toolbar double-tap until the first page finishes.
     * onPageFinishedShowBottom is cleared on page start and set on finish.
     */
    private boolean isFirstLoad = true;
    private boolean onPageFinishedShowBottom = false;

    /**
     * Echoes the address id back to the page with status 1.
     */
    public void onEvent(QfH5_AddressEvent event) {
        if (!mTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        FunctionCallback.callBack(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
    }

    /**
     * Asks the page to start its reward flow through client_reward_jump.
     */
    private void callJsJumpReward() {
        getIWebview().loadUrl2("javascript:client_reward_jump()");

    }

    /**
     * Lets onResume skip the task refresh on the first resume.
     */
    boolean isFirst = true;

    /**
     * 保存帖子历史
     * @param params
     */
    private void saveViewHistory(Params params) {
        // Does nothing when the MMKV flag not_save_read_history is set. Otherwise it upserts a
        // history row of type 1 with the current uid, tid, title and reply count; the like count
        // is stored as -1.
        String  no_recoder = "not_save_read_history";
        MMKV kv  =  MMKV.defaultMMKV();
        boolean notSaveReadHistory = kv.getBoolean(no_recoder,false);
        if (notSaveReadHistory){
            return;
        }
        ViewHistoryItemEntity itemEntity = new ViewHistoryItemEntity();
        itemEntity.setUid(UserDataUtils.getInstance().getUid());
        itemEntity.setSide_id(params.getTid());
        itemEntity.setContent(params.getThreadTitle());
        itemEntity.setNum_replay(params.getReplies());
        itemEntity.setType(1);
        itemEntity.setNum_like(-1);
        DbUtil.getViewHistoryItemEntityHelper().saveOrUpdate(itemEntity);
    }


    /**
     * isShareRedPacketOpen comes from package_open on each load. The two static flags last for the
     * whole process, across thread screens.
     */
    boolean isShareRedPacketOpen = false;
    public static boolean hasShowShareIcon;
    public static boolean hasShowPraise;

    /**
     * A red packet sent to this thread reloads it so the packet state shows.
     */
    public void onEvent(SendRedPacketEvent event) {
        if (event.getType()==SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && tid.equals(Integer.toString(event.getId()))) {
            checkWhiteListAndToken();

        }
    }

    /**
     * Receiving a red packet on this thread also reloads it so the packet status and icon update.
     */
    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType()==SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && tid.equals(Integer.toString(event.getId()))) {
            checkWhiteListAndToken();

        }
    }


    /**
     * Passes the upload state and uploaded URLs through to the page callback as they are.
     */
    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        FunctionCallback.callBack(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    /**
     * A non-empty share word is accepted with status 1. An empty one is rejected with status 2 and
     * an error message.
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(mTag)) {
            return;
        }
        LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        shareWord = event.getWord();
        shareWordJsCallbackName = event.getJsCallbackName();
        if (!TextUtils.isEmpty(shareWord)) {
            FunctionCallback.callBack(getIWebview(), 1, "", shareWordJsCallbackName);
        } else {
            JSONObject json = new JSONObject();
            String errorMsg = "口令不能为空哦";
            json.put("error", errorMsg);
            FunctionCallback.callBack(getIWebview(), 2, json.toString(), shareWordJsCallbackName);
        }
    }

    /**
     * Built on first use in showReply and reused for later replies, so settings from one reply
     * carry over unless set again.
     */
    private ReplyConfig replyConfig;
    private JsReplyView jsReplyView;

    /**
     * Not filtered by tag: reports the new red packet's order id and package id to the named
     * function with status 1.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject json = new JSONObject();
        json.put("order_id", event.getOrder_id());
        json.put("package_id", event.getPackage_id());
        FunctionCallback.callBack(getIWebview(), 1, json.toString(), event.getFuncationName());
    }

    /**
     * A custom reply defined by the page: request URL, extra params and callback name travel in
     * cusData, and reply type 2 selects that mode. The target is the thread author with author id
     * "0".
     */
    public void onEvent(JumpCustomReplyEvent event) {
        if (mTag.equals(event.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
                return;
            }
            Map<String, String> cusData = new HashMap<>();
            cusData.put("additionalParams", event.getAdditionalParams());
            cusData.put("requestUrl", event.getRequestUrl());
            cusData.put("callbackName", event.getJsCallbackName());
            cusData.put("jsTag", mTag);
            showReply("", "回复 ", getReplyName(), "0", event.getComponentControl(), 2, cusData);
        }

    }

    /**
     * Reply target label: "楼主(name)" when the author name is known, otherwise just "楼主".
     */
    private String getReplyName() {
        return !TextUtils.isEmpty(author) ? "楼主(" + author + ")" : "楼主";
    }

    /**
     * @param pid         1.直接回复帖子,传0
     *                    2.回复评论,传评论的id
     * @param title       回复
     * @param replyname   回复对象
     */
    private void showReply(String pid, String title, String replyname, String rauthorid, String cusControl, int type, Map<String, String> cusData) {
        // First asks the server whether this thread allows anonymous replies, then shows the reply
        // view. The view is built in onAfter, so it opens whether that check succeeded or failed.
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        Map map = new HashMap<>();
        map.put("fid", fid);
        map.put("tid", tid);
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).getHasOpenAnonymous(map).enqueue(new QfCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                // hideUser 2 when anonymous is allowed with the anonymous button pre-selected, 1
                // when allowed but not pre-selected, and 0 when not allowed or when the check
                // fails.
                if (data.getData().anonymous == 1) {//帖子开启支持匿名
                    if (data.getData().select_anonymous_btn == 1) {
                        replyConfig.hideUser = 2;
                    } else {
                        replyConfig.hideUser = 1;
                    }
                } else {
                    replyConfig.hideUser = 0;
                }
            }

            @Override
            public void onAfter() {
                // Title prefix and target name fill the reply box header. The placeholder uses the
                // reply guide text from the settings, or the default hint when that is empty.
                replyConfig.page_title_pre = title;
                replyConfig.page_title_after = replyname;
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuide_reply_tip())) {
                    replyConfig.contentPlaceholder = mContext.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getGuide_reply_tip();
                }
                replyConfig.login = 0;
                replyConfig.content = 1;//必须有文字
                replyConfig.style = 0;
                if (TextUtils.isEmpty(cusControl)) {//默认情况
                    replyConfig.emoticon = 1;//表情
                    replyConfig.at = 1;//@
                    replyConfig.attach = 3;//选图模块
                } else {
                    // A custom control JSON turns each feature off only when its key is exactly
                    // false; a missing key leaves it on. "section" controls attachments, and a
                    // custom control caps attachments at 1 instead of 3.
                    JSONObject jsonObject = JSON.parseObject(cusControl);
                    if (!Boolean.FALSE.equals(jsonObject.getBoolean("emoji"))) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    if (!Boolean.FALSE.equals(jsonObject.getBoolean("at"))) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    if (!Boolean.FALSE.equals(jsonObject.getBoolean("section"))) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }
                    // A page-supplied placeholder becomes the header with "回复" removed. For
                    // example, "回复楼主" gives a header of "回复给" followed by "楼主".
                    String textHolder = jsonObject.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textHolder)) {
                        replyConfig.page_title_pre = "回复给";
                        String tempRply = textHolder.replace("回复", "");
                        replyConfig.page_title_after = tempRply;
                    }
                }

                replyConfig.filter_type = 0;//上传选图类型
                replyConfig.callBackName = "";
                // Image upload options are fixed here for every reply, including the limit of 9
                // pictures and the camera entry.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                replyConfig.position = 1;
                // tid is parsed to an int here, so the reply view only opens for a numeric thread
                // id.
                jsReplyView.showReplyView(getSupportFragmentManager(), replyConfig, getIWebview(), true, type, fid, Integer.parseInt(tid), pid, authorid + "", rauthorid, threadTitle, cusData);
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int ret) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int code) {
                replyConfig.hideUser = 0;
            }
        });

    }

    /**
     * A custom reply from this page raises the reply counter. Its callback params are parsed and
     * returned to the page with the anonymous flag added, through callBackString.
     */
    public void onEvent(CustomForumReplyEvent event) {
        if (mTag.equals(event.getTag())) {
            tv_reply_num.setText(String.valueOf(++totalReplies));

            JSONObject json = JSON.parseObject(event.getCallbackParams());
            json.put("is_anonymous", event.getAnonymous());
            FunctionCallback.callBackString(getIWebview(), json.toString(), event.getCallbackName());
        }
    }

    /**
     * Unlike most handlers, this one matches the event tag against tid, not mTag, so every open
     * screen on the same thread shows the new reply.
     */
    public void onEvent(ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(tid)) {
                return;
            }
            GuideUtil.INSTANCE.showNotificationDialog(mContext, 4);
            String pid = replyByJs ? SystemPostActivity.this.pid : "0";
            replyContent = event.getReplyContent() + "";
            // Single quotes are escaped before the emoji tokens are swapped in, so the img tags
            // added below keep their own single quotes unescaped.
            replyContent = replyContent.replace("'", "\\'");
            // Emoji tokens such as [s:12] with a known image are replaced by an inline 24×24 PNG
            // data image, and newlines are removed at the same time.
            Pattern compile = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher matcher = compile.matcher(replyContent);
            while (matcher.find()) {
                String name = matcher.group();
                Emojicon emojicon = DisplayRules.getEmojiFromName(name);
                if (emojicon != null) {
                    int resId = emojicon.getResId();
                    String content = "<img src='data:image/png;base64,"
                            + BitmapUtils.getPNGImageBase64Str(BitmapFactory.decodeResource(getResources(), resId)) + "' width='24' height='24' />";
                    replyContent = replyContent.replace(name, content)
                            .replace("\n", "")
                            .replace("\r", "");
                }

            }

            // The text goes through a JSON parse and re-serialise before being placed into the
            // script. If it does not parse, the exception skips the rest of the handler.
            replyContent = JSON.toJSONString(JSON.parse(replyContent));

            String script = "javascript:client_comment_user(" + JSON.toJSONString(String.valueOf(pid)) + ","
                    + JSON.toJSONString(String.valueOf(UserDataUtils.getInstance().getFaceurl())) + ","
                    + JSON.toJSONString(String.valueOf(UserDataUtils.getInstance().getUserName())) + ","
                    + replyContent
                    + ")";
            LogUtils.e("ForumReplySuccessEvent", "url: " + script);

            // evaluateJavascript exists from API 19. Older systems run the same script through a
            // javascript: URL load.
            if (Build.VERSION.SDK_INT >= 19) {
                if (X5Utils.canUseX5(getIWebview())) {
                    getIWebview().getX5WebView().evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            LogUtils.e("onReceiveValue", "s==>" + s);
                        }
                    });
                } else {
                    getIWebview().getWebView().evaluateJavascript(script, new android.webkit.ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            LogUtils.e("onReceiveValue", "s==>" + s);
                        }
                    });
                }

            } else {
                getIWebview().loadUrl2(script);
            }
            tv_reply_num.setText(String.valueOf(++totalReplies));
            tv_reply_num.setVisibility(View.VISIBLE);
            setLikeCommentNumPosition();
            // Floor and page count grow with each reply. For example, repliesFloor "20" becomes
            // 21, which is 3 pages; the current page stays unchanged.
            int floor = Integer.parseInt(repliesFloor) + 1;
            repliesFloor = floor + "";
            totalPages = calculateTotalPage(floor);
            setPageInfo(totalPages, targetPage);
            // The reward prompt for the reply task waits one second so it does not cover the new
            // reply while it appears.
            HandlerUtils.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.updateReplyRedPacket(event.getTask_reply_info());
                        postBottomRedPacket.showDialog(event.getTask_reply_info());
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes the reply red-packet task when this page's reward task changes.
     */
    public void onEvent(UpdateInsipreTask event) {
        if (mTag.equals(event.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

    }

    /**
     * Replaces the custom share entries and passes the web view to the sheet again.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        shareDialog.resetCusList(list);
        shareDialog.setWebView(getIWebview());
    }

    /**
     * Callback from the system engine's onShowCustomView. It is released in onHideCustomView, and
     * onBackPressed also signals it when leaving full screen.
     */
    private WebChromeClient.CustomViewCallback sysCallback;

    /**
     * Only while a system-engine full-screen video is active on this page: a video wider than it
     * is tall switches to landscape. Portrait returns in onHideCustomView.
     */
    public void onEvent(FullVideoSizeEvent event){
        LogUtils.e("Debug","收到FullVideoSizeEvent==》" + "width==>" + event.getWidth() + " height==>" + event.getHeight());
        if (sysCallback != null && mTag.equals(event.getTag())){
            if (event.getWidth() > event.getHeight()){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Set when the page preloads a reward video, passed to RewardVideoActivity, and cleared once
     * its result comes back.
     */
    private boolean hasPreload = false;

    /**
     * Preloads the rewarded video for this page.
     */
    public void onEvent(PreloadInspireEvent event) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (mTag.equals(event.getTag())){
            hasPreload = true;
            CloudAdUtils.INSTANCE.preLoadInspireVideo(mContext, event.getType(), mTag);
        }
    }

    /**
     * Stores the page's callback name before opening the rewarded video screen, so
     * RewardVedioResultEvent knows whom to answer.
     */
    public void onEvent(InspireVideoEvent event) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (!mTag.equals(event.getTag())){
            return;
        }
        rewardJsName = event.getJsCallbackName();
        Intent intent = new Intent(mContext, RewardVideoActivity.class);
        intent.putExtra("sign_type", event.getType());
        intent.putExtra("wap_tag", mTag);
        intent.putExtra("has_preload", hasPreload);
        mContext.startActivity(intent);
    }

    /**
     * Sends the video result and nonce to the stored callback through CloudAdUtils. hasPreload is
     * cleared so the next video loads fresh.
     */
    public void onEvent(RewardVedioResultEvent event){
        if (event == null){
            return;
        }
        if (!mTag.equals(event.getTag())){
            return;
        }
        hasPreload = false;
        CloudAdUtils.INSTANCE.rewardH5Callback(getIWebview(), event.getResult(), event.getNonce(), rewardJsName);
    }
    /**
     * Advances the preview task for this page, the same as a scroll does.
     */
    public void onEvent(PreviewTaskTriggerEvent event) {
        if (event == null){
            return;
        }

        if (!mTag.equals(event.getTag())){
            return;
        }
        PreviewTaskManager.getInstance().move();
    }

    /**
     * Saves the image at the given URL and shows a success or error toast.
     */
    public void onEvent(SaveImageEvent event) {
        if (event == null) {
            return;
        }

        if (!mTag.equals(event.getTag())) {
            return;
        }
        ImageUtils.saveImageWithPath(event.getUrl(), new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String filePath) {
                Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorInfo) {
                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Guards against a null refresh layout, since scroll callbacks can arrive early or late in the
     * screen's life.
     */
    private void setSwipeRefreshLayout(boolean flag) {
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setEnabled(flag);
        }
    }

    /**
     * Cache mode follows the WebViewHelper setting: the engine default when caching is on, network
     * only otherwise.
     */
    private int getCacheMode() {
        if (WebViewHelper.Companion.isCache()) {
            return WebSettings.LOAD_DEFAULT;
        }
        return WebSettings.LOAD_NO_CACHE;
    }

    private WebviewStrategy webviewStrategy;

    /**
     * Makes the web view on first use, or again after onDestroy cleared the strategy or its view.
     * The engine is X5 or the system WebView depending on getUse_x5_core from the base settings at
     * that moment.
     */
    private WebviewStrategy getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getiWebView() == null) {
            IWebView iWebView;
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
     * Every access to the web view goes through here, so the first call decides which engine the
     * screen uses.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getiWebView();
    }
}
