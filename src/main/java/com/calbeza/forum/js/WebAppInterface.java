/*
 * Connects JavaScript running in an app WebView to native screens, dialogs, network calls and the
 * app event bus. Each @JavascriptInterface method moves its work onto the UI thread with
 * runOnUiThread, and most first drop the call through isInWhiteList when host checking is on. The
 * method then starts an Activity, posts a bus event stamped with getTag() so the owning page can
 * be matched, or answers the page through FunctionCallback using the JS function name it was
 * given. The shared state is the hosting BaseActivity, the IWebView whose URL and view tag drive
 * the host check and tagging, and the optional thread id mTid read by the reward and red-packet
 * calls. Replies are fastjson objects, and most failure paths put their message under an "error"
 * key.
 */
package com.calbeza.forum.js;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.greendao.UserLoginEntityDao;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.BaiduMapActivity;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.JoinGroupConfirmActivity;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.activity.Forum.Forum_AllActivity;
import com.calbeza.forum.activity.Forum.SelectTypeActivity;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.GiftListActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.BindPhoneActivity;
import com.calbeza.forum.activity.My.PersonDetailActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.My.RedPacketListActivity;
import com.calbeza.forum.activity.My.wallet.MyShippingAddressActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.activity.Pai.PaiFriendActivity;
import com.calbeza.forum.activity.Pai.PaiFriendMeetActivity;
import com.calbeza.forum.activity.Pai.PaiLikeListActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.activity.Pai.PaiTopicActivity;
import com.calbeza.forum.activity.Pai.RewardActivity;
import com.calbeza.forum.activity.Pai.VideoDetailActivity;
import com.calbeza.forum.activity.VideoFullScreenActivity;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.redpacket.SendRedPacketActivity;
import com.calbeza.forum.apiservice.JsService;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.apiservice.PayService;
import com.calbeza.forum.apiservice.RewardApiService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.base.retrofit.QfInterceptor;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.entity.CusShareEntity;
import com.calbeza.forum.entity.ForbidEntity;
import com.calbeza.forum.entity.JsRewardEntity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.PosEntity;
import com.calbeza.forum.entity.SharePacketEntity;
import com.calbeza.forum.entity.WxParams;
import com.calbeza.forum.entity.chat.ChatRedPacketEntity;
import com.calbeza.forum.entity.gift.GiftSourceEntity;
import com.calbeza.forum.entity.js.JsChatClassifyParams;
import com.calbeza.forum.entity.js.JsUploadOptions;
import com.calbeza.forum.entity.my.Envelope_skin;
import com.calbeza.forum.entity.packet.ReceiveRedPacketEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.entity.reward.RewardDataEntity;
import com.calbeza.forum.entity.reward.RewardInfoEntity;
import com.calbeza.forum.entity.wallet.CreateOrderEntity;
import com.calbeza.forum.event.ClassifyDetailEvent;
import com.calbeza.forum.event.UpdateUsernameEvent;
import com.calbeza.forum.event.classify.ClassifyViewInfoEvent;
import com.calbeza.forum.event.forum.JumpCustomReplyEvent;
import com.calbeza.forum.event.reward.RequestGoldLevelEvent;
import com.calbeza.forum.event.webview.ClassifyDetailActivityHideLoadingEvent;
import com.calbeza.forum.event.webview.CusShareEvent;
import com.calbeza.forum.event.webview.FullVideoSizeEvent;
import com.calbeza.forum.event.webview.InspireVideoEvent;
import com.calbeza.forum.event.webview.JsUploadEvent;
import com.calbeza.forum.event.webview.PostSideEvent;
import com.calbeza.forum.event.webview.PostThreadEvent;
import com.calbeza.forum.event.webview.PreloadInspireEvent;
import com.calbeza.forum.event.webview.QFH5CloseEvent;
import com.calbeza.forum.event.webview.QFH5IsShowScanEvent;
import com.calbeza.forum.event.webview.QFH5_Bottom_ReplyEvent;
import com.calbeza.forum.event.webview.QFH5_Reply_ComponentEvent;
import com.calbeza.forum.event.webview.QfH5_HideMenuEvent;
import com.calbeza.forum.event.webview.QfH5_OpenShareDialogEvent;
import com.calbeza.forum.event.webview.QfH5_OpenShareEvent;
import com.calbeza.forum.event.webview.QfH5_RefreshEvent;
import com.calbeza.forum.event.webview.QfH5_SetOutOpenEvent;
import com.calbeza.forum.event.webview.QfH5_SetSharableEvent;
import com.calbeza.forum.event.webview.QfH5_SetShareInfoEvent;
import com.calbeza.forum.event.webview.QfH5_SetShareWordEvent;
import com.calbeza.forum.event.webview.QfH5_SetTitleEvent;
import com.calbeza.forum.event.webview.QfH5_ShowEvent;
import com.calbeza.forum.event.webview.UpdateInsipreTask;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.powerfusearch.event.SaveImageEvent;
import com.calbeza.forum.powerfusearch.event.SearchInpKeywordEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.BindThirdLoginUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.util.DeviceUtil;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.HasAffairUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.QiNiuUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.ChatMapDialog;
import com.calbeza.forum.wedgit.dialog.ChatRedPacketDialog;
import com.calbeza.forum.wedgit.dialog.IdentificationPhoneDialog;
import com.calbeza.forum.wedgit.dialog.NotificationCloseDialog;
import com.calbeza.forum.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog;
import com.calbeza.forum.wedgit.previewredpacket.PreviewTaskTriggerEvent;
import com.quadalio.taobaolibrary.AliBcManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;
import com.qianfanyun.base.map.MapProviderManager;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.IWebView;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Headers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * WebApp通用JS接口
 */
public class WebAppInterface {
    private static final String TAG = "WebAppInterface";
    /**
     * Thread id set only by the second constructor. When non-empty, reward() parses it with
     * Integer.parseInt as the reward target, and openPacket() builds a thread scheme from it. It
     * stays null after the first constructor, which is why both readers test it with
     * StringUtils.isEmpty first.
     */
    private String mTid;
    /**
     * Host screen. Every bridge call schedules its work on this Activity's UI thread and uses it
     * as the Context for Intents, dialogs and toasts. close() and provideLogin() may also finish
     * it.
     */
    private BaseActivity activity;
    /**
     * WebView wrapper. Its current URL feeds the host check, and its view tag, read by getTag(),
     * marks bus events and screens that must answer this page. When it is null, isInWhiteList
     * rejects every checked call and getTag returns an empty string.
     */
    private IWebView iWebView;
    /**
     * When false, isInWhiteList passes every call without looking at the URL. It also selects
     * reward target type 3 over 1, sets the second argument of QfH5_HideMenuEvent, and picks the
     * webview-URL scheme in openPacket.
     */
    private boolean needCheckHost;
    private String responseStr = "";
    private int mAuthorId;
    private String mBindThirdPlatformCallbackName;
    /**
     * Passed through unchanged as the webModel field of the reply from getSystemInfo.
     */
    private int webModel;
    /**
     * Title bar height in dp. The constructor always replaces the default 50 with a converted
     * value, and getSystemInfo subtracts it from the dp window height it reports.
     */
    private int titleHeight = 50;//当前页面标题栏的高度单位dp
    /**
     * Takes the title bar height in pixels and stores it after DeviceUtils.px2dip. A caller that
     * already passes dp would therefore shrink it a second time, and the height getSystemInfo
     * reports would be too large.
     */
    public WebAppInterface(BaseActivity activity, IWebView iWebView, boolean needCheckHost, int webModel, int titleHeight) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.needCheckHost = needCheckHost;
        this.webModel = webModel;
        this.titleHeight = DeviceUtils.px2dip(activity,titleHeight);
    }

    /**
     * Constructor for thread pages. It delegates everything to the main constructor and then
     * records tid, which enables the thread-specific branches of reward() and openPacket().
     */
    public WebAppInterface(BaseActivity activity, IWebView iWebView, boolean needCheckHost, String tid, int webModel, int titleHeight) {
        this(activity, iWebView, needCheckHost, webModel, titleHeight);
        this.mTid = tid;
    }

    /**
     * 刷新页面
     */
    @JavascriptInterface
    public void refresh(final int refreshcookie) {
        // WebView calls bridge methods on a background thread, so the work is posted to the UI
        // thread. A value of 1 clears cached base settings and cookies, then posts a tagged
        // QfH5_RefreshEvent. A value of 0 only reloads the current page through reload2. Any other
        // value does nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "收到refresh  refreshcookie==>" + refreshcookie);

                // The host check runs inside the UI-thread runnable because it reads the WebView's
                // URL, and WebView methods belong on the UI thread.
                if (!isInWhiteList()) {
                    return;
                }
                if (refreshcookie == 1) {
                    LogUtils.e("refresh", "刷新cookie");
                    // Settings and cookies are cleared before the event is posted, so any
                    // subscriber reacting to the refresh already sees the emptied state.
                    BaseSettingUtils.getInstance().clearBaseSetting();
                    SystemCookieUtil.removeCookie();

                    QfH5_RefreshEvent event = new QfH5_RefreshEvent();
                    // The page tag lets the receiver tell this WebView's request apart from
                    // requests made by other open WebView screens.
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } else if (refreshcookie == 0) {
                    iWebView.reload2();
                }
            }
        });
    }

    /**
     * 跳转登录接口
     *
     * @param functionName 登录成功后需要执行的回调函数
     */
    @JavascriptInterface
    public void jumpLogin(final String functionName) {
        // For a signed-out user, starts LoginActivity with the callback name, the page tag and the
        // isNeedCakkback flag, so the login screen can answer the same page later. A signed-in
        // user instead gets a failure reply without toast. On that path the cached base settings
        // and cookies are also cleared.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到jumpLogin==》" + functionName);
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isNeedCakkback", true);
                    // Prefixing with an empty string turns a null callback name into the text
                    // "null" rather than a null extra. The other screen launches below use the
                    // same idiom.
                    intent.putExtra("functionName", "" + functionName);
                    intent.putExtra("tag", getTag());
                    activity.startActivity(intent);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "您已登录……");
                        // The reply is sent before the cleanup, so the page hears about the
                        // already-signed-in state even if clearing throws into the catch.
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), functionName);

                        BaseSettingUtils.getInstance().clearBaseSetting();
                        SystemCookieUtil.removeCookie();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 跳转绑定手机
     *
     * @param functionName 绑定手机成功后的回调函数
     */
    @JavascriptInterface
    public void jumpBindMobile(final String functionName) {
        // For a signed-in user, opens BindPhoneActivity in webview mode with the callback name and
        // page tag. Otherwise it replies with a failure without toast. Any exception from the
        // launch or the JSON reply is caught and only printed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到jumpBindMobile");
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("webview_bind_phone", true);
                        intent.putExtra("functionName", "" + functionName);
                        intent.putExtra("tag", getTag());
                        activity.startActivity(intent);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "您还未登录哦……");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), functionName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开原生帖子详情Activity
     *
     * @param tid 帖子id
     */
    @JavascriptInterface
    public void jumpThread(final int tid) {
        // Opens the native thread screen. The int id is turned into a String extra and is not
        // range-checked, so 0 or a negative id is forwarded as text.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpThread ==>" + tid);
                    Intent intent = new Intent(activity, SystemPostActivity.class);
                    intent.putExtra("tid", "" + tid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转版块列表
     *
     * @param fid
     */
    @JavascriptInterface
    public void jumpThreadList(final int fid) {
        // Opens the board's thread list. fid is forwarded as a String extra without validation.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpThreadList ==>" + fid);
                    Intent intent = new Intent(activity, ForumPlateActivity.class);
                    intent.putExtra("fid", "" + fid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转版块页面
     */
    @JavascriptInterface
    public void jumpForum() {
        // Opens the all-forums screen. It takes no arguments, so the host check is its only gate.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpForum");
                    Intent intent = new Intent(activity, Forum_AllActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转发帖页面
     *
     * @param fid
     * @param fname
     * @param threadType
     * @param functionName
     */
    @JavascriptInterface
    public void jumpPostThread(final int fid, final String fname, String threadType, final String functionName) {
        // For a signed-in user, first posts a PostThreadEvent carrying the callback name and page
        // tag. It then opens SelectTypeActivity in webview-publish mode with the board id and
        // name. A signed-out user is sent to LoginActivity, and nothing is kept for a later
        // callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPostThread");
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Posting before startActivity guarantees the event, with the callback
                        // name, is already out when the publish screen begins.
                        MyApplication.getBus().post(new PostThreadEvent(functionName, getTag()));
                        Intent intent = new Intent(activity, SelectTypeActivity.class);
                        intent.putExtra("webview_publish_forum", true);
                        intent.putExtra("fid", "" + fid);
                        intent.putExtra("fname", "" + fname);
                        intent.putExtra("functionName", "" + functionName);
                        intent.putExtra("tag", getTag());
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转原生拍详情页面
     *
     * @param siteId
     */
    @JavascriptInterface
    public void jumpSide(final int siteId) {
        // Opens the native post detail for siteId, passed as a String extra under id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpSide");
                    Intent intent = new Intent(activity, PaiDetailActivity.class);
                    intent.putExtra("id", "" + siteId);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转拍列表
     *
     * @param tagid
     * @param descType
     */
    @JavascriptInterface
    public void jumpSideList(final int tagid, String descType) {
        // Opens the tag page for tagid, forwarded as a String extra under tag_id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpSideList");
                    Intent intent = new Intent(activity, PaiTagActivity.class);
                    intent.putExtra("tag_id", "" + tagid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转话题列表
     */
    @JavascriptInterface
    public void jumpTopic() {
        // Opens the topic list. It takes no arguments and sends no reply.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpTopic");
                    Intent intent = new Intent(activity, PaiTopicActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转发布拍页面
     *
     * @param keyword
     * @param functionName
     */
    @JavascriptInterface
    public void jumpPostSide(final String keyword, final String functionName) {
        // Signed-in users first pass a face-authentication gate; if FaceAuthLimitUtil shows its
        // dialog, the call stops there. Otherwise a PostSideEvent with the callback name and tag
        // is posted, and PaiPublishActivity opens with keyword prefilled as its content.
        // Signed-out users are sent to LoginActivity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPostSide");
                    if (UserDataUtils.getInstance().isLogin()) {
                        //判断是否进行人脸认证
                        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
                            return;
                        }
                        MyApplication.getBus().post(new PostSideEvent(functionName, getTag()));
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        intent.putExtra("webview_publish_pai", true);
                        intent.putExtra("content", "" + keyword);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转个人中心
     *
     * @param uid
     */
    @JavascriptInterface
    public void jumpUser(final int uid) {
        // Opens the user's home page. The uid is forwarded as a String extra.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpUser");
                    Intent intent = new Intent(activity, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + uid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到聊天
     *
     * @param uid
     * @param username
     * @param avatar
     */
    @JavascriptInterface
    public void jumpTalk(final int uid, final String username, final String avatar) {
        // For a signed-in user, opens a chat with the given uid, nickname and avatar. A signed-out
        // user sees only a toast, and the page gets no reply.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpTalk");
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("uid", "" + uid);
                        intent.putExtra("nickname", "" + username);
                        intent.putExtra("headimagename", "" + avatar);
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "您还没登录哦……", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转二维码扫描页面
     *
     * @param functionName
     */
    @JavascriptInterface
    public void jumpScan(final String functionName) {
        // Checks camera permission against the top Activity before launching CaptureActivity in
        // type 1 with the callback name and tag. When the check returns false, nothing is launched
        // and no reply is sent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpScan");
                    if (PermissionUtil.checkCameraPermission(ApplicationUtils.getTopActivity())) {
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + functionName);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转外部浏览器
     *
     * @param url
     */
    @JavascriptInterface
    public void outOpen(final String url) {
        // Hands url to whichever app handles ACTION_VIEW. The resolveActivity test avoids an
        // ActivityNotFoundException when no app can open it, and an empty url is only logged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 outOpen");
                    if (!StringUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    } else {
                        LogUtils.e("outOpen", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 分享
     *
     * @param sharemedia 分享平台
     */
    @JavascriptInterface
    public void openShare(final int sharemedia) {
        // Posts the platform code unchanged in a tagged QfH5_OpenShareEvent. The code's meaning is
        // left to whoever handles the event.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 openShare platform==>" + sharemedia);
                    QfH5_OpenShareEvent event = new QfH5_OpenShareEvent(sharemedia);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开分享面板
     */
    @JavascriptInterface
    public void openShareDialog() {
        // Asks the page's host to open its share panel by posting a tagged
        // QfH5_OpenShareDialogEvent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 openShareDialog");
                    QfH5_OpenShareDialogEvent event = new QfH5_OpenShareDialogEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                    LogUtils.e("openShareDialog", "收到openShareDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开本地应用
     *
     * @param packagename
     */
    @JavascriptInterface
    public void openApp(final String packagename) {
        // Looks up the launch Intent of the named package. A null result, meaning no launchable
        // entry for that package, gets a toast. RESET_TASK_IF_NEEDED together with NEW_TASK lets
        // an existing task of that app come forward instead of stacking a copy on this one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 openApp");
                    if (!StringUtils.isEmpty(packagename)) {
                        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packagename);
                        if (launchIntent == null) {
                            Toast.makeText(activity, "App Not Found!", Toast.LENGTH_SHORT).show();
                        } else {
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(launchIntent);
                        }
                    } else {
                        LogUtils.e("openApp", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送短信
     *
     * @param phone
     * @param smsBody
     * @param functionName
     */
    @JavascriptInterface
    public void sendSMS(final String phone, final String smsBody, String functionName) {
        // Only an empty body is rejected. phone goes into the smsto: URI as given. If no app
        // accepts the Intent, startActivity throws into the catch and the page gets no reply.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 sendSMS");
                    if (!StringUtils.isEmpty(smsBody)) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                        intent.putExtra("sms_body", smsBody);
                        activity.startActivity(intent);
                    } else {
                        LogUtils.e("sendSMS", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查看图片
     *
     * @param index
     * @param imgUrls
     */
    @JavascriptInterface
    public void viewImages(final int index, final String[] imgUrls) {
        // Opens the image viewer at index over the given URLs. A fast repeat tap is dropped even
        // before the host check, and a null or empty array does nothing. A tagged
        // PreviewTaskTriggerEvent is posted just before navigation, and index is forwarded without
        // clamping.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //防止连续点击
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 viewImages");

                    ArrayList<String> arrayList = new ArrayList<String>();
                    if (imgUrls != null && imgUrls.length > 0) {
                        for (int i = 0; i < imgUrls.length; i++) {
                            // Each element is dereferenced, so a null entry throws and the catch
                            // drops the whole call before any event is posted.
                            arrayList.add("" + imgUrls[i].toString());
                        }

                        List<PhotoPreviewEntity> photos = new ArrayList<>();
                        for (String url : arrayList) {
                            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                            photoPreviewEntity.src = url;
                            photos.add(photoPreviewEntity);
                        }

                        PreviewTaskTriggerEvent event = new PreviewTaskTriggerEvent();
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);

                        if (photos.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(activity, photos, index, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 不使用压缩图查看
     *
     * @param index
     * @param url
     */
    @JavascriptInterface
    public void viewOriginImages(final int index, final String url) {
        // Despite its name, url must hold a JSON array of PhotoPreviewEntity objects, parsed with
        // fastjson. Unlike viewImages, the preview event here is posted before parsing, so it
        // fires even when the array later proves unusable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //防止连续点击
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 viewImages" + url);


                    PreviewTaskTriggerEvent event = new PreviewTaskTriggerEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);

                    // A malformed array throws into the catch and no viewer opens. Objects missing
                    // fields are passed on as parsed.
                    List<PhotoPreviewEntity> photos = JSONArray.parseArray(url, PhotoPreviewEntity.class);
                    if (photos.size() > 0) {
                        PhotoSeeAndSaveChatActivity.navToActivity(activity, photos, index, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 配置分享参数
     *
     * @param title        文章标题
     * @param image        文章题图地址
     * @param description  文章内容简述
     * @param url          分享时的网址
     * @param functionName 回调函数
     */
    @JavascriptInterface
    public void setShareInfo(final String title, final String image, final String description, final String url, final String functionName) {
        // Posts the share fields as a tagged QfH5_SetShareInfoEvent with share type 1 and an empty
        // app link. Appending "" turns any null field into the text "null" rather than passing
        // null on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareInfo");

                    QfH5_SetShareInfoEvent event = new QfH5_SetShareInfoEvent(getTag(), functionName, title + "", image + "", description + "", url + "", 1, "");
                    MyApplication.getBus().post(event);
                    LogUtils.e("setShareInfo", "title  " + title + "\nimage  " + image + "\ndescription  " + description + "\nurl  " + url + "\njsCallbackName  " + functionName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 配置分享参数
     *
     * @param title        文章标题
     * @param image        文章题图地址
     * @param description  文章内容简述
     * @param url          分享时的网址
     * @param functionName 回调函数
     */
    @JavascriptInterface
    public void setShareInfo(final String title, final String image, final String description, final String url, final String functionName, final int shareType, final String shareAppLink, final String WxMiniProgram) {
        // Same as the five-argument form, but it forwards shareType and shareAppLink and parses
        // WxMiniProgram into WxParams. Both methods share one JS name, and the WebView bridge
        // picks between them by the number of arguments.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareInfo");

                    WxParams wxParams = null;
                    // A parse failure is swallowed, so the rest of the share info still goes out
                    // with wxParams left null.
                    try {
                        wxParams = JSON.parseObject(WxMiniProgram, WxParams.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    QfH5_SetShareInfoEvent event = new QfH5_SetShareInfoEvent(getTag(), functionName, title + "", image + "", description + "", url + "", shareType, shareAppLink, wxParams);
                    MyApplication.getBus().post(event);
                    LogUtils.e("setShareInfo", "title  " + title + "\nimage  " + image + "\ndescription  " + description + "\nurl  " + url + "\njsCallbackName  " + functionName + "\nshareType  " + shareType + "\nshareAppLink  " + shareAppLink + "\nWxMiniProgram  " + WxMiniProgram + "\nwxParams  " + wxParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否隐藏右上角按钮 1 隐藏，0或其他不隐藏
     *
     * @param hide
     */
    @JavascriptInterface
    public void setMenu(final int hide) {
        // Both branches post the same tagged QfH5_HideMenuEvent with hide as given; only the log
        // text differs. The second argument is 1 when host checking is on and 2 when it is off.
        // For example, setMenu(1) in an unchecked webview sends (1, 2).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setMenu");
                    if (hide == 1) {
                        QfH5_HideMenuEvent event = new QfH5_HideMenuEvent(hide, needCheckHost ? 1 : 2);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setMenu", "隐藏WebView右上角菜单按钮");

                    } else {

                        QfH5_HideMenuEvent event = new QfH5_HideMenuEvent(hide, needCheckHost ? 1 : 2);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setMenu", "不隐藏WebView右上角菜单按钮");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否隐藏右上角分享:功能按钮 1 隐藏，0不隐藏
     *
     * @param hide
     */
    @JavascriptInterface
    public void setSharable(final int hide) {
        // Posts the hide flag in a tagged QfH5_SetSharableEvent. The 1 and non-1 branches differ
        // only in their log line, so any value reaches the subscriber unchanged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setSharable");
                    if (hide == 1) {
                        QfH5_SetSharableEvent event = new QfH5_SetSharableEvent(hide);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setSharable", "隐藏分享按钮（同时隐藏复制链接地址）");
                    } else {

                        QfH5_SetSharableEvent event = new QfH5_SetSharableEvent(hide);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setSharable", "不隐藏分享按钮（同时隐藏复制链接地址）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否隐藏右上角使用外部浏览器:功能按钮 1隐藏，0不隐藏
     *
     * @param hide
     */
    @JavascriptInterface
    public void setOutOpen(final int hide) {
        // Posts the hide flag in a tagged QfH5_SetOutOpenEvent. As with setSharable, both branches
        // send the same event and differ only in logging.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setOutOpen");
                    if (hide == 1) {
                        QfH5_SetOutOpenEvent event = new QfH5_SetOutOpenEvent(hide);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setOutOpen", "隐藏外部浏览器打开按钮）");
                    } else {
                        QfH5_SetOutOpenEvent event = new QfH5_SetOutOpenEvent(hide);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setOutOpen", "不隐藏外部浏览器打开按钮");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void close() {
        // Closes the page in one of three ways depending on the host type. A SystemWebviewActivity
        // is not finished here; a QFH5CloseEvent with the page tag is posted for it to handle.
        // MainTabActivity is never finished from this bridge. Any other host Activity is finished
        // directly.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 close");
                    if (activity instanceof Activity) {
                        if (activity instanceof SystemWebviewActivity) {
                            MyApplication.getBus().post(new QFH5CloseEvent(getTag()));
                        } else {
                            if (activity instanceof MainTabActivity) {
                                //MainTabActivity 不关闭
                            }else{
                            activity.finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 定位
     *
     * @param functionName
     */
    @JavascriptInterface
    public void getLocation(final String functionName) {
        // Requests GPS permission through the top Activity, then takes one location fix from the
        // configured map provider. Success replies with latitude, longitude and address. A failed
        // fix and missing permission both reply with a failure without toast, each with its own
        // message.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    // Permission is checked against the top Activity rather than the host, which
                    // matters when another screen covers this page.
                    PermissionUtil.checkGpsPermissionWithCallBack(ApplicationUtils.getTopActivity(), new PermissionUtil.GpsPerssionCallBackListener() {
                        @Override
                        public void hasPermission() {
                            MapProviderManager.getiMapServiceProvider().getLocation(ApplicationUtils.getTopActivity(), new LocationListener() {
                                @Override
                                public void locationSuccess(LocationResultEntity locationResultEntity) {
                                    JSONObject jsonObject = new JSONObject();
                                    // Numbers are sent as strings, so a latitude of 30.5 arrives
                                    // as "30.5", and a null address becomes "null".
                                    jsonObject.put("latitude", "" + locationResultEntity.getLatitude());
                                    jsonObject.put("longitude", "" + locationResultEntity.getLongitude());
                                    jsonObject.put("address", "" + locationResultEntity.getAddress());
                                    FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, jsonObject.toString(), functionName);
                                }

                                @Override
                                public void locationError(String reason) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("error", "定位失败");
                                    FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), functionName);
                                }
                            });
                        }

                        @Override
                        public void noPermission() {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未获取到定位权限");
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), functionName);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param functionName
     */
    @JavascriptInterface
    public void getUserInfo(final String functionName) {
        // Signed-in users get uid, username, avatar URL, device id and phone, all as strings.
        // Signed-out users get a failure without toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 getUserInfo jsCallbackName==>" + functionName);
                    //是否登录
                    if (UserDataUtils.getInstance().isLogin()) {
                        LogUtils.e("getUserInfo", "获取当前用户信息");
                        //= 获取当前用户信息
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("uid", "" + UserDataUtils.getInstance().getUid());
                        jsonObject.put("username", "" + UserDataUtils.getInstance().getUserName());
                        jsonObject.put("face", "" + UserDataUtils.getInstance().getFaceurl());
                        jsonObject.put("deviceid", "" + Utils.getDeviceId());
                        String phone;
                        // With the national option equal to 1, a non-empty phone is prefixed by
                        // the user's international code and a space: code C and phone P give "C
                        // P". An empty phone is returned unchanged, and with the option off the
                        // plain phone is used.
                        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
                            //开启国际版
                            String phoneNumber = UserDataUtils.getInstance().getPhone();
                            phone = TextUtils.isEmpty(phoneNumber) ?
                                    UserDataUtils.getInstance().getPhone() :
                                    UserDataUtils.getInstance().getIntelCode() + " " + UserDataUtils.getInstance().getPhone();

                        } else {
                            //国际版未开启
                            phone = UserDataUtils.getInstance().getPhone();
                        }

                        jsonObject.put("phone", "" + phone);
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, jsonObject.toString(), functionName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "您还未登录哦……");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), functionName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取设备号
     *
     * @param functionName
     */
    @JavascriptInterface
    public void getDeviceId(final String functionName) {
        // Replies with the device id from Utils.getDeviceId. The failure branch uses the
        // toast-showing fail state, unlike most failures in this class.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 getDeviceId");
                    String deviceId = "" + Utils.getDeviceId();
                    if (!StringUtils.isEmpty(deviceId)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("deviceid", "" + deviceId);
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, jsonObject.toString(), functionName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "获取设备号失败！");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL, jsonObject.toString(), functionName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开个人资料页
     */
    @JavascriptInterface
    public void jumpProfile() {
        // Opens the personal details screen for a signed-in user, or LoginActivity otherwise. The
        // page receives no reply either way.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpProfile");
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, PersonDetailActivity.class);
                        activity.startActivity(intent);

                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 申请更新等级
     */
    @JavascriptInterface
    public void shouldUpdateGoldLevel() {
        // Posts an untagged RequestGoldLevelEvent, so any subscriber may react regardless of which
        // page asked.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 shouldUpdateGoldLevel");
                    MyApplication.getBus().post(new RequestGoldLevelEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转打赏
     *
     * @param uid
     * @param username
     * @param faceUrl
     * @param desc
     * @param defaultDesc
     * @param openCash
     * @param openGold
     * @param reserved
     * @param showcashblock
     * @param showgoldblock
     * @param goldSteps
     * @param cashSteps
     * @param jsCallBackName
     */
    @JavascriptInterface
    public void reward(final int uid, final String username, final String faceUrl,
                       final String desc, final String defaultDesc,
                       String openCash, String openGold, int reserved, final int showcashblock, final int showgoldblock, final String[] goldSteps, final String[] cashSteps, final String jsCallBackName) {
        // Converts the step arrays to floats and refuses self-reward with a toast and a failure
        // reply. It then opens RewardActivity with a RewardDataEntity built from the JS arguments,
        // the callback name and the page tag. The gold and cash blocks are enabled only when the
        // matching show flag equals 1.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 reward ");
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Each step goes through Float.parseFloat, so ["1","5.5"] becomes [1.0,
                        // 5.5]. A non-numeric step or a null array throws into the catch, and no
                        // screen opens.
                        float[] gloadReward = new float[goldSteps.length];
                        for (int i = 0; i < goldSteps.length; i++) {
                            gloadReward[i] = Float.parseFloat(goldSteps[i]);
                        }

                        float[] cashReward = new float[cashSteps.length];
                        for (int i = 0; i < cashSteps.length; i++) {
                            cashReward[i] = Float.parseFloat(cashSteps[i]);
                        }

                        // Compared against the signed-in uid. This reply nests the error under
                        // "data", unlike most replies in this class.
                        if (uid == UserDataUtils.getInstance().getUid()) {
                            Toast.makeText(activity, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                            JSONObject response = new JSONObject();
                            JSONObject dataRes = new JSONObject();
                            dataRes.put("error", "不能给自己打赏");
                            response.put("data", dataRes);
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL, response.toString(), jsCallBackName + "");
                            return;
                        }

                        boolean login = UserDataUtils.getInstance().isLogin();
                        if (login) {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setFaceUrl(faceUrl + "");
                            rewardDataEntity.setDesc(desc);
                            rewardDataEntity.setToUid(uid);
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setUserName(username);

                            // Target type is 3 for host-checked web pages and 1 otherwise. The
                            // thread id is attached only when this bridge was built with a
                            // non-empty tid.
                            if (needCheckHost) {
                                rewardDataEntity.setTargetType(3);
                            } else {
                                rewardDataEntity.setTargetType(1);
                            }
                            if (!StringUtils.isEmpty(mTid)) {
                                // Integer.parseInt throws on a non-numeric mTid. The outer catch
                                // swallows it, so the reward screen never opens for such a tid.
                                rewardDataEntity.setTargetTid(Integer.parseInt(mTid));
                            }
                            rewardDataEntity.setGoldStep(gloadReward);
                            rewardDataEntity.setCashStep(cashReward);
                            rewardDataEntity.setDefaultReply(defaultDesc);
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setOpenGold(showgoldblock == 1);
                            rewardDataEntity.setOpenCash(showcashblock == 1);
                            Intent intent = new Intent(activity, RewardActivity.class);
                            intent.putExtra("tag", getTag());
                            intent.putExtra("functionName", "" + jsCallBackName);
                            intent.putExtra("data", rewardDataEntity);
                            activity.startActivity(intent);
                        } else {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转打赏
     *
     * @param jsRewardJson
     */
    @JavascriptInterface
    public void jumpReward(final String jsRewardJson, final String jsCallBackName) {
        // Parses the JS reward options, fetches the recipient's profile and reward settings, then
        // merges the two. The description and placeholder fall back to server defaults, step
        // values come from the server, and reward_type decides which currency blocks open. Only
        // the success path acts; other results and network failures produce no reply to the page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpReward json==>" + jsRewardJson);
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Malformed JSON throws into the catch before any request is made.
                        final JsRewardEntity jsRewardEntity = JSON.parseObject(jsRewardJson, JsRewardEntity.class);
                        RetrofitUtils.getInstance().creatBaseApi(RewardApiService.class).getRewardUserInfo(jsRewardEntity.getUid()).enqueue(new QfCallback<BaseEntity<RewardInfoEntity>>() {

                            @Override
                            public void onSuc(BaseEntity<RewardInfoEntity> rewardInfoEntityBaseEntity) {

                                RewardInfoEntity.RewradUserInfoEntity user = rewardInfoEntityBaseEntity.getData().getUser();
                                final RewardInfoEntity.RewardOtherInfoEntity reward = rewardInfoEntityBaseEntity.getData().getReward();

                                // An empty JS description falls back to the user's default. The ""
                                // prefix turns a null default into the text "null", while the
                                // placeholder keeps a null as null.
                                String realDescStr = StringUtils.isEmpty(jsRewardEntity.getDesc()) ? ("" + user.getDefault_desc()) : ("" + jsRewardEntity.getDesc());
                                String placeholder = StringUtils.isEmpty(jsRewardEntity.getDescplaceholder()) ? (user.getDefault_placeholder_desc()) : jsRewardEntity.getDescplaceholder();
                                // Each server switch reduces to 1 when that currency is open and 0
                                // otherwise. The reward_type switch below tests these values.
                                int goldOrder = reward.getGold().getIs_open() == 1 ? 1 : 0;
                                int cashOrder = reward.getCash().getIs_open() == 1 ? 1 : 0;
                                int realFlagG;
                                int realFlagC;
                                // reward_type 1 needs gold open, 2 needs cash open, and 3 needs
                                // both. For example, type 3 with gold open but cash closed ends
                                // with the cash-unsupported toast. Any other type is rejected with
                                // a toast, and every rejection returns without a page callback.
                                switch (jsRewardEntity.getReward_type()) {
                                    case 1:
                                        //仅限G币

                                        if (goldOrder == 0) {
                                            Toast.makeText(activity, "不支持金币打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            realFlagG = 1;
                                            realFlagC = 0;
                                        }
                                        break;
                                    case 2:
                                        //仅限现金
                                        if (cashOrder == 0) {
                                            Toast.makeText(activity, "不支持现金打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            realFlagG = 0;
                                            realFlagC = 1;
                                        }
                                        break;
                                    case 3:
                                        //金币和现金
                                        if (cashOrder == 0 && goldOrder == 0) {
                                            Toast.makeText(activity, "未开启打赏功能", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else if (goldOrder == 0) {
                                            Toast.makeText(activity, "不支持金币打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else if (cashOrder == 0) {
                                            Toast.makeText(activity, "不支持现金打赏", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            realFlagG = 1;
                                            realFlagC = 1;
                                        }
                                        break;
                                    default:
                                        Toast.makeText(activity, "不支持的打赏类型", Toast.LENGTH_SHORT).show();
                                        return;
                                }
                                // Self-reward is checked only after the server round trip, against
                                // the uid in the JS options.
                                if (jsRewardEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                                    Toast.makeText(activity, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                boolean login = UserDataUtils.getInstance().isLogin();
                                if (login) {
                                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                                    rewardDataEntity.setFaceUrl("" + user.getAvatar());
                                    rewardDataEntity.setDesc(realDescStr);
                                    rewardDataEntity.setToUid(jsRewardEntity.getUid());
                                    rewardDataEntity.setTargetLink("");
                                    rewardDataEntity.setUserName("" + user.getUsername());

                                    if (needCheckHost) {
                                        rewardDataEntity.setTargetType(3);
                                    } else {
                                        rewardDataEntity.setTargetType(1);
                                    }
                                    // Unlike reward(), the target id comes from the JS options
                                    // rather than mTid, and the gold and cash steps come from the
                                    // server response.
                                    rewardDataEntity.setTargetTid(jsRewardEntity.getTarget_id());
                                    rewardDataEntity.setGoldStep(reward.getGold().getStep());
                                    rewardDataEntity.setCashStep(reward.getCash().getStep());

                                    rewardDataEntity.setDefaultReply(placeholder);
                                    rewardDataEntity.setTargetSource(0);
                                    rewardDataEntity.setOpenGold(realFlagG == 1);
                                    rewardDataEntity.setOpenCash(realFlagC == 1);
                                    Intent intent = new Intent(activity, RewardActivity.class);
                                    intent.putExtra("tag", getTag());
                                    intent.putExtra("functionName", "" + jsCallBackName);
                                    intent.putExtra("data", rewardDataEntity);
                                    activity.startActivity(intent);
                                } else {
                                    activity.startActivity(new Intent(activity, LoginActivity.class));
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<RewardInfoEntity> rewardInfoEntityBaseEntity, int code) {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<RewardInfoEntity>> call, Throwable t, int code) {

                            }


                            @Override
                            public void onAfter() {

                            }
                        });

                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 弹出提示信息
     *
     * @param type{1:成功 2:失败 其它:info}
     * @param content
     * @param duration{2:long 其它:short}
     */
    @JavascriptInterface
    public void toast(final int type, final String content, final int duration) {
        // Type 1 shows a success toast, 2 a failure toast, and any other value a plain one.
        // Duration 2 means LENGTH_LONG and any other value LENGTH_SHORT, so (2, text, 5) shows a
        // short failure toast and (1, text, 2) a long success toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 toast---->" + content);
                    int normalDuration = duration == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                    switch (type) {
                        case 1:
                            HasAffairUtils.ToastSuccess(content, normalDuration);
                            break;
                        case 2:
                            HasAffairUtils.ToastFail(content, normalDuration);
                            break;
                        default:
                            HasAffairUtils.Toast(content, normalDuration);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置页面刷新条的显示
     *
     * @param show
     */
    @JavascriptInterface
    public void setRefresh(final int show) {
        // Forwards show unchanged inside a tagged QfH5_ShowEvent for the page's host to update its
        // refresh control.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setRefresh");
                    QfH5_ShowEvent event = new QfH5_ShowEvent(show);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单接口
     *
     * @param type
     * @param item
     * @param send_type
     * @param address_id
     * @param functionName
     */
    @JavascriptInterface
    public void createOrder(final int type, final String item, final int send_type, final String address_id, final int allow_pay_type, final String functionName) {
        // Creates an order through PayService and replies with its order_id. The progress dialog
        // appears only for a signed-in user, because only then does a request run. A signed-out
        // user gets a failure reply at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 createOrder");
                    final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(activity);

                    progressDialog.setTitle("正在生成订单");

                    if (UserDataUtils.getInstance().isLogin()) {
                        progressDialog.show();
                        // The fifth argument is 0 here and in jumpPay but 1 in jumpPayQF.
                        // allow_pay_type is passed through unchanged.
                        RetrofitUtils.getInstance().creatBaseApi(PayService.class).createOrder(type, item, send_type, address_id, 0, allow_pay_type).enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> createOrderEntityBaseEntity) {

                                JSONObject response = new JSONObject();
                                response.put("order_id", createOrderEntityBaseEntity.getData().getOrder_id());
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, response.toString(), functionName);
                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> createOrderEntityBaseEntity, int code) {
                                // A non-success server result replies with a fixed failure
                                // message, discarding the server's own text.
                                JSONObject response = new JSONObject();
                                response.put("error", "创建订单失败");
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, response.toString(), functionName);
                            }

                            @Override
                            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int code) {


                            }

                            @Override
                            public void onAfter() {
                                // The dialog is dismissed only in onAfter, so it stays visible
                                // until QfCallback reaches that hook.
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        JSONObject response = new JSONObject();
                        response.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, response.toString(), functionName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单并跳转支付
     *
     * @param type
     * @param item
     * @param send_type
     * @param address_id
     * @param functionName
     */
    @JavascriptInterface
    public void jumpPay(final int type, final String item, final int send_type, final String address_id, final int allow_pay_type, final String functionName) {
        // Sends the same order request as createOrder. On success it opens PayActivity with the
        // order id, the callback name and the page tag instead of replying, so the final result
        // comes from the pay screen.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPay");
                    final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(activity);

                    progressDialog.setTitle("正在生成订单");
                    if (UserDataUtils.getInstance().isLogin()) {
                        progressDialog.show();
                        RetrofitUtils.getInstance().creatBaseApi(PayService.class).createOrder(type, item, send_type, address_id, 0, allow_pay_type).enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> createOrderEntityBaseEntity) {
                                Intent intent = new Intent(activity, PayActivity.class);

                                intent.putExtra("tag", getTag());
                                intent.putExtra("functionName", "" + functionName);
                                intent.putExtra("from_js", true);
                                intent.putExtra("pay_info", createOrderEntityBaseEntity.getData().getOrder_id());
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> createOrderEntityBaseEntity, int code) {
                                JSONObject response = new JSONObject();
                                response.put("error", "创建订单失败");
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, response.toString(), functionName);
                            }

                            @Override
                            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int code) {


                            }

                            @Override
                            public void onAfter() {
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        JSONObject response = new JSONObject();
                        response.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, response.toString(), functionName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单并跳转支付（QF）
     *
     * @param type
     * @param item
     * @param send_type
     * @param address_id
     * @param functionName
     */
    @JavascriptInterface
    public void jumpPayQF(final int type, final String item, final int send_type, final String address_id, final String functionName) {
        // Works like jumpPay, but always sends 1 as the fifth order argument and 0 as the allowed
        // pay type, and takes no pay type from the page. The host check here runs outside the try
        // block.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPayQF");
                try {
                    final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(activity);

                    progressDialog.setTitle("正在生成订单");
                    if (UserDataUtils.getInstance().isLogin()) {
                        progressDialog.show();
                        RetrofitUtils.getInstance().creatBaseApi(PayService.class).createOrder(type, item, send_type, address_id, 1, 0).enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> createOrderEntityBaseEntity) {
                                Intent intent = new Intent(activity, PayActivity.class);
                                intent.putExtra("tag", getTag());
                                intent.putExtra("functionName", functionName + "");
                                intent.putExtra("pay_info", createOrderEntityBaseEntity.getData().getOrder_id());
                                intent.putExtra("from_js", true);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> createOrderEntityBaseEntity, int code) {
                                JSONObject response = new JSONObject();
                                response.put("error", "创建订单失败");
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, response.toString(), functionName);
                            }

                            @Override
                            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int code) {


                            }

                            @Override
                            public void onAfter() {
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        JSONObject response = new JSONObject();
                        response.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, response.toString(), functionName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 左右滑动设置，当前仅记录日志
     *
     * @param allowOverScroll
     */
    @JavascriptInterface
    public void allowOverScroll(final int allowOverScroll) {
        // Checks the host and logs the request. The overscroll value is not applied anywhere in
        // this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 allowOverScroll");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置webview标题
     *
     * @param title
     */

    @JavascriptInterface
    public void setTitle(final String title) {
        // An empty title is ignored, so the page cannot clear the title through this call.
        // Otherwise the title goes out in a tagged QfH5_SetTitleEvent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setTitle");
                    if (!StringUtils.isEmpty(title)) {
                        QfH5_SetTitleEvent event = new QfH5_SetTitleEvent("" + title);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到好友、附近好友
     *
     * @param type
     */
    @JavascriptInterface
    public void jumpFriendContainer(final int type) {
        // Type 17 opens the friends list and 18 the nearby-friends screen. Any other number shows
        // a type-error toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpFriendContainer");
                try {
                    switch (type) {
                        case 17:
                            //好友
                            activity.startActivity(new Intent(activity, PaiFriendActivity.class));
                            break;
                        case 18:
                            //附近好友
                            activity.startActivity(new Intent(activity, PaiFriendMeetActivity.class));
                            break;
                        default:
                            Toast.makeText(activity, "跳转类型错误", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 使用原生webview页面打开
     *
     * @param url
     */
    @JavascriptInterface
    public void jumpNewWebview(final String url) {
        // Opens url in a new native webview screen without extras, and an empty url shows a toast.
        // It shares its JS name with the two-argument form, and the bridge chooses between them by
        // argument count.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebview");
                    if (!TextUtils.isEmpty(url)) {
                        IntentUtils.goToWebViewActivity(activity, url, null);
                    } else {
                        Toast.makeText(activity, "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转支付订单详情
     *
     * @param orderId
     */
    @JavascriptInterface
    public void jumpPayOrder(final int orderId, final String functionName) {
        // Opens PayActivity for an existing order. orderId goes as an int extra under pay_info,
        // together with the callback name and tag. A signed-out user gets a failure reply in the
        // toast-showing state.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPayOrder" + "  orderId==>" + orderId);
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, PayActivity.class);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + functionName);
                        intent.putExtra("pay_info", orderId);
                        intent.putExtra("from_js", true);
                        activity.startActivity(intent);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL, jsonObject.toString(), functionName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到地址列表
     *
     * @param functionName
     */
    @JavascriptInterface
    public void jumpAddress(final String functionName) {
        // For a signed-in user, opens the shipping address list in from_js mode with the callback
        // name and tag, so the chosen address can be returned to this page. Signed-out users go to
        // login.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpAddress");
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, MyShippingAddressActivity.class);
                        intent.putExtra("from_js", true);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + functionName);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改昵称成功后
     *
     * @param username
     * @param renameCard
     */
    @JavascriptInterface
    public void afterChangeName(final String username, final String renameCard) {
        // Brings the local copies of the user name up to date after the page renamed the user. The
        // cached user entity is updated and saved, the stored login record with the same uid is
        // updated if it exists, and an UpdateUsernameEvent informs the rest of the app. Nothing
        // happens when no user is signed in.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 afterChangeName");
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                        userDataEntity.setUsername(username);
                        userDataEntity.setRename_card(renameCard);
                        UserDataUtils.getInstance().getUserDataEntity().setUsername(username);
                        DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity);

                        // unique() yields null when no login record has this uid; that case is
                        // skipped and only the user entity is saved.
                        UserLoginEntity userLoginEntity = DbUtil.getUserLoginEntityHelper().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(userDataEntity.getUser_id())).unique();
                        if (userLoginEntity != null) {
                            userLoginEntity.setUserName(username);
                            DbUtil.getUserLoginEntityHelper().saveOrUpdate(userLoginEntity);
                        }
                        MyApplication.getBus().post(new UpdateUsernameEvent(username, renameCard));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转钱包详情
     */
    @JavascriptInterface
    public void jumpMyPackage() {
        // Opens the wallet detail screen only for a signed-in user; otherwise nothing happens and
        // no reply is sent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpMyPackage");

                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, MyWalletDetailActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param TelNum
     */
    @JavascriptInterface
    public void jumpTel(final String TelNum) {
        // Shows IdentificationPhoneDialog with the number instead of dialing directly. A null
        // number becomes the text "null".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpTel");
                new IdentificationPhoneDialog(activity).showMyDialog("" + TelNum);
            }
        });
    }

    /**
     * 跳转原生定位页面
     */
    @JavascriptInterface
    public void jumpPos() {
        // Posts a fresh, untagged PosEntity on the bus for a subscriber to act on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPos");
                MyApplication.getBus().post(new PosEntity());
            }
        });
    }

    /**
     * 跳转帖子点赞列表
     */
    @JavascriptInterface
    public void jumpLikeList(final int tid) {
        // Opens PaiLikeListActivity with the id as a String under side_id and list_type fixed at
        // 2.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpLikeList");
                Intent intent = new Intent(activity, PaiLikeListActivity.class);
                intent.putExtra("side_id", "" + tid);
                intent.putExtra("list_type", 2);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转加群确认页面
     */
    @JavascriptInterface
    public void jumpGroup(final int gid) {
        // Opens the join-group confirmation screen with gid as an int extra.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpGroup");
                Intent intent = new Intent(activity, JoinGroupConfirmActivity.class);
                intent.putExtra("gid", gid);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 创建订单
     */
    @JavascriptInterface
    public void Order(final String json, final String functionName) {
        // Sends the page's order JSON to WalletService.createOrderJs as given. Success replies
        // with order_id. A non-success server result replies with the server's text as the error,
        // and a network failure replies with a fixed network message, all without toast. A
        // signed-out user is sent to LoginActivity and gets no reply.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 Order");
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                RetrofitUtils.getInstance().creatBaseApi(WalletService.class)
                        .createOrderJs(json)
                        .enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> advertModelBaseEntity) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("order_id", advertModelBaseEntity.getData().getOrder_id());
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, jsonObject.toString(), functionName);
                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> advertModelBaseEntity, int code) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", advertModelBaseEntity.getText() + "");
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), functionName);
                            }

                            @Override
                            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int code) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", "网络错误");
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), functionName);
                            }

                            @Override
                            public void onAfter() {

                            }
                        });
            }
        });
    }

    /**
     * Opens the red-packet list for a signed-in user, or LoginActivity otherwise. The page
     * receives no reply.
     */
    @JavascriptInterface
    public void jumpEnvelopeList() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpEnvelopeList");
                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, RedPacketListActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Turns a third-party identity supplied by the page into a Webview_ThirdWebLoginEvent, then
     * finishes the host Activity. "qq" and "wechat" map to their platforms; any other string is
     * treated as the sinaweibo platform. The event carries mBindThirdPlatformCallbackName as its
     * callback name.
     */
    @JavascriptInterface
    public void provideLogin(final String loginPlatform, final String openId, final String unionId, final String userName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e("privodeLogin", "收到privodeLogin==>loginType==>" + loginPlatform + "\nopenid==>" + openId + "\nunionid==>" + unionId + "\nnickname==>" + userName);

                if (loginPlatform.equals("qq")) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(
                            SHARE_MEDIA.QQ,
                            "qq",
                            openId + "",
                            unionId + "",
                            userName + "",
                            "from_login",
                            mBindThirdPlatformCallbackName));
                } else if (loginPlatform.equals("wechat")) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(
                            SHARE_MEDIA.WEIXIN,
                            "wechat",
                            openId + "",
                            unionId + "",
                            userName + "",
                            "from_login",
                            mBindThirdPlatformCallbackName));
                } else {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(
                            SHARE_MEDIA.SINA,
                            "sinaweibo",
                            openId + "",
                            unionId + "",
                            userName + "",
                            "from_login",
                            mBindThirdPlatformCallbackName));
                }
                // The host is finished after the event is posted, whichever platform was chosen.
                if (activity instanceof Activity) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Parses envelope skins from json and points each skin's scheme back at this page. It then
     * shows NewOpenRedPacketDialog on the top Activity for the first skin, with the whole list and
     * the callback name attached. A signed-out user is sent to LoginActivity with the callback
     * flag set but without a callback name.
     */
    @JavascriptInterface
    public void openPacket(final String json, final String functionName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到openPacket");
                LogUtils.e("openPacket==>", "json==>" + json + "\nfunctionName==>" + functionName);

                if (UserDataUtils.getInstance().isLogin()) {
                    try {

                        List<Envelope_skin> envelope_skins = JSONArray.parseArray(json, Envelope_skin.class);
                        if (envelope_skins != null) {
                            // Host-checked webviews link to the current page URL, giving
                            // "<app_name_pinyin>://webview/?url=<url>". Other hosts link to
                            // "<app_name_pinyin>://thread/?tid=<mTid>", and only when mTid is set;
                            // otherwise the schemes stay as parsed.
                            if (needCheckHost) {
                                String url = iWebView.getUrl2() + "";
                                for (Envelope_skin envelope_skin : envelope_skins) {
                                    envelope_skin.setScheme(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://webview/?url=" + url);
                                }
                            } else {
                                if (!StringUtils.isEmpty(mTid)) {
                                    for (Envelope_skin envelope_skin : envelope_skins) {
                                        envelope_skin.setScheme(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://thread/?tid=" + mTid);
                                    }
                                }
                            }

                        }

                        // An empty list shows no dialog and sends no reply.
                        if (envelope_skins.size() > 0) {
                            NewOpenRedPacketDialog redPacketDialog = new NewOpenRedPacketDialog(ApplicationUtils.getTopActivity(), envelope_skins.get(0));
                            redPacketDialog.setListAndJsName(envelope_skins, functionName);
                            redPacketDialog.show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isNeedCakkback", true);
                    activity.startActivity(intent);
                }

            }
        });
    }

    /**
     * 设置扫码按钮的显示
     *
     * @param isShowScan
     */
    @JavascriptInterface
    public void setScan(final int isShowScan) {
        // Forwards isShowScan unchanged with the page tag in a QFH5IsShowScanEvent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到setScan ===>" + isShowScan);
                MyApplication.getBus().post(new QFH5IsShowScanEvent(isShowScan, getTag()));
            }
        });
    }

    /**
     * Two-argument form. The new webview screen also receives, in a Bundle, the callback name as
     * newFunctionName and this page's tag as wap_tag, so it can answer the opening page.
     */
    @JavascriptInterface
    public void jumpNewWebview(final String url, String functionName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebview " + "有functionName==》" + functionName);
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("newFunctionName", "" + functionName);
                        bundle.putString("wap_tag", getTag());
                        IntentUtils.goToWebViewActivity(activity, url, bundle);
                    } else {
                        Toast.makeText(activity, "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开送礼弹窗，用于帖子送礼
     *
     * @param tid
     * @param uid
     * @param callBackName
     */
    @JavascriptInterface
    public void jumpThreadGiftDialog(final int tid, final int fid, final int uid, String callBackName) {
        // Signed-out users are sent to login, and giving to oneself shows a toast. Otherwise a
        // GiftDialog of type 1 with the thread, board and recipient ids opens, along with the
        // callback name and the page tag.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                LogUtils.e("tid------>" + tid + "\tfid---->" + fid + "\tuid----->" + uid, "\tjsCallbackName--->" + callBackName);
                if (!UserDataUtils.getInstance().isLogin()) {
                    IntentUtils.goLogin(activity);
                } else {
                    if (UserDataUtils.getInstance().getUid() == uid) {
                        Toast.makeText(activity, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        GiftDialog giftDialog = new GiftDialog();
                        GiftSourceEntity data = new GiftSourceEntity();
                        data.setTargetId(tid);
                        data.setToUid(uid);
                        data.setFid(fid);
                        data.setType(1);
                        // The top Activity is cast to FragmentActivity to reach
                        // getSupportFragmentManager, so the dialog attaches to whatever screen is
                        // on top.
                        giftDialog.show(((FragmentActivity) ApplicationUtils.getTopActivity()).getSupportFragmentManager(), data, callBackName, getTag());
                    }
                }
            }
        });


    }

    /**
     * 跳转送礼列表，用于帖子列表
     *
     * @param tid
     */
    @JavascriptInterface
    public void jumpThreadGiftRank(final int tid) {
        // Opens the gift list for the thread with from_type 1 and an author id read from shared
        // preferences under author_id; that id is 0 when it was never saved. It is started for a
        // result with request code 564, which returns to the host Activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Intent intent = new Intent(activity, GiftListActivity.class);
                intent.putExtra("target_id", tid);
                intent.putExtra("from_type", 1);
                intent.putExtra("author_id", SpUtils.getInstance().getInt("author_id", 0));
                activity.startActivityForResult(intent, 564);
            }
        });
    }

    /**
     * 获取通知开启状态，需要时弹窗提示
     *
     * @param callback
     */
    @JavascriptInterface
    public void getSystemNotice(boolean needAlert, String callback) {
        // Reports the app's notification setting. Both states put their message under the error
        // key: success when enabled, failure without toast when disabled. When needAlert is true
        // and notifications are off, NotificationCloseDialog is also shown after the reply.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                boolean notificationEnabled = SystemUtils.isNotificationEnabled(ApplicationUtils.getApp());

                JSONObject jsonObject = new JSONObject();
                if (notificationEnabled) {
                    jsonObject.put("error", "已经打开");
                } else {
                    jsonObject.put("error", "未打开");
                }
                FunctionCallback.callBack(iWebView, notificationEnabled ? FunctionCallback.NEW_STATE_SUCCESS : FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toString(), callback);

                if (needAlert) {
                    if (!notificationEnabled) {
                        try {
                            NotificationCloseDialog notificationDialog = new NotificationCloseDialog(ApplicationUtils.getTopActivity(), 0);
                            notificationDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * Opens the media picker configured from the page's JSON options and uploads the chosen files
     * through QiNiuUtils. Cancelling the picker, or an error from the upload helper, posts a
     * JsUploadEvent with the failure state, callback name and tag instead of replying directly. An
     * empty selection sends nothing.
     */
    @JavascriptInterface
    public void uploadImageOrVideo(final int type, final String data, final String functionName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    LogUtils.e("WebAppInterface", "收到 uploadImageOrVideo 当前域名不在白名单中");
                    return;
                }
                try {
                    LogUtils.e("WebAppInterface", "收到uploadImageOrVideo\ntype==>" + type + "\njsUploadOptions==>" + data + "\njsCallbackName==>" + functionName);
                    // Malformed options throw into the catch before the picker opens, so the page
                    // gets no event at all.
                    final JsUploadOptions jsUploadOptions = JSON.parseObject(data, JsUploadOptions.class);
                    PictureSelector.create()
                            .setJsUploadOptions(jsUploadOptions)
                            .setNeedPictureSelectHelpCompress(false)
                            .setCancelListener(new PictureSelector.CancelListener() {
                                @Override
                                public void cancel() {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("error", "用户返回…");
                                    MyApplication.getBus().post(new JsUploadEvent(functionName, getTag(), jsonObject.toString(), FunctionCallback.NEW_STATE_FAIL));
                                }
                            })
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> result) {
                                    if (result.size() > 0) {
                                        List<String> paths = new ArrayList<>();
                                        for (FileEntity photoSelectBean : result) {
                                            paths.add(photoSelectBean.getPath());
                                        }

                                        // The upload type, options, file paths, callback name and
                                        // tag are all handed on. The onSuccess here adds nothing,
                                        // so this method sends no success message itself.
                                        QiNiuUtils.getUploadTokenAndUpload(type, jsUploadOptions, paths, functionName, getTag(), new QiNiuUtils.QiNiuCallback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(String errorMsg) {
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("error", "获取七牛token失败" + errorMsg);
                                                MyApplication.getBus().post(new JsUploadEvent(functionName, getTag(), jsonObject.toString(), FunctionCallback.NEW_STATE_FAIL));
                                            }
                                        });
                                    }


                                }
                            });
                    LogUtils.e("currentThread", Thread.currentThread().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the service-terms screen through IntentUtils. It takes no input and sends no reply.
     */
    @JavascriptInterface
    public void jumpDisclaimer() {
        IntentUtils.goServiceProvision(activity);
    }

    /**
     * 设置分享口令与文案
     *
     * @param shareWord
     * @param callBackName
     */
    @JavascriptInterface
    public void setShareWord(final String shareWord, String callBackName) {
        // For a signed-in user, a non-empty word is prefixed with the user name and a fixed
        // phrase: user A and word X give A, then the phrase, then X. Signed-out users and empty
        // words pass through unchanged. The event carries the page tag and callback name.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareWord");


                    String word = shareWord;
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (!TextUtils.isEmpty(word)) {
                            word = UserDataUtils.getInstance().getUserName() + "分享的口令" + word;
                        }
                    }

                    QfH5_SetShareWordEvent event = new QfH5_SetShareWordEvent(getTag(), word, callBackName);
                    MyApplication.getBus().post(event);
                    LogUtils.e("QfH5_SetShareWordEvent", "word==》" + shareWord + "\nfinalWord==>" + word);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 携带参数跳转聊天内容
     *
     * @param uid
     * @param username
     * @param avatar
     * @param classifyParams
     */
    @JavascriptInterface
    public void jumpTalkWithClassify(final int uid, final String username, final String avatar, final String classifyParams) {
        // Parses classifyParams before anything else, so malformed JSON ends the call in the
        // catch. Signed-out users go to login, and messaging oneself shows a long toast. Otherwise
        // ChatActivity opens, with the parsed params attached when they are non-null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }

                    final JsChatClassifyParams jsChatClassifyParams = JSON.parseObject(classifyParams, JsChatClassifyParams.class);
                    LogUtils.e(TAG, "收到 jumpTalkWithParams" + "\nuid=>" + uid + "\nusername=>" + username + "\navatar=>" + avatar + "\njsChatClassifyParams=>" + classifyParams);

                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    } else {


                        if (UserDataUtils.getInstance().getUid() == uid) {
                            Toast.makeText(activity, "不能给自己发消息", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("uid", "" + uid);
                            intent.putExtra("nickname", "" + username);
                            intent.putExtra("headimagename", "" + avatar);
                            if (jsChatClassifyParams != null) {
                                intent.putExtra("classify_params", (JsChatClassifyParams) jsChatClassifyParams);
                            }
                            activity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置其它详情参数
     *
     * @param sourceId
     * @param authorId
     * @param is_collect
     * @param can_get_envelope
     * @param categoryId
     * @param groupId
     * @param envelope_id
     * @param shareLoginStatus
     */
    @JavascriptInterface
    public void setClassifyDetail(final int sourceId, final int authorId, final int is_collect, final int can_get_envelope, final int categoryId, final int groupId, final int envelope_id, final int shareLoginStatus) {
        // Forwards all eight detail values unchanged in a tagged ClassifyDetailEvent. No range or
        // consistency checks are made here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setClassifyDetail" + "\nsource_id=>" + sourceId + "\nauthor_id=>" + authorId + "\nis_collect=>" + is_collect + "\ncan_get_envelope=>" + can_get_envelope + "\ncategory_id=>" + categoryId + "\ngroup_id=>" + groupId + "\nenvelope_id=>" + envelope_id + "\nshare_envelope=>" + shareLoginStatus);
                    MyApplication.getBus().post(new ClassifyDetailEvent(getTag(), sourceId, authorId, is_collect, can_get_envelope, categoryId, groupId, envelope_id, shareLoginStatus));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 携带参数跳转 选择地址或者展示地图
     *
     * @param lat
     * @param lon
     * @param address
     * @param outType
     * @param functionName
     */
    @JavascriptInterface
    public void jumpMap(String lat, String lon, String address, int outType, final String functionName) {
        // outType 1 opens the POI picker at lat/lon and replies with the chosen place. Any other
        // value opens the map viewer for the given address, and its result is ignored.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpMap" + "\nlat=>" + lat + "\nlng=>" + lon + "\njsCallbackName=>" + functionName);
                    if (outType == 1) {
                        PaiPublishChoosePoiActivity.startWithCallBack(activity, lat, lon, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                String show_position = data.poi_name;
                                String show_lat = data.latitude;
                                String show_lng = data.lontitude;
                                // No reply is sent when functionName is empty. The picker's
                                // placeholder POI name means nothing was chosen and yields a
                                // failure. Otherwise the reply carries address, latitude, and the
                                // longitude under the key "lontitude" as written.
                                if (!TextUtils.isEmpty(functionName)) {
                                    //返回选择的位置
                                    if (show_position.equals("显示位置")) {
                                        JSONObject response = new JSONObject();
                                        response.put("error", "未选择位置");
                                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, response.toString(), functionName);

                                    } else {
                                        JSONObject response = new JSONObject();
                                        response.put("address", show_position);
                                        response.put("latitude", show_lat);
                                        response.put("lontitude", show_lng);
                                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, response.toString(), functionName);
                                    }
                                }
                            }
                        });

                    } else {
                        BaiduMapActivity.startWithCallBack(activity, lat, lon, address, true, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                //这个地方不需要具体回调使用
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取此infoId对应需要传递的数据
     *
     * @param infoId
     * @param callbackName
     */
    @JavascriptInterface
    public void getClassifyViewInfo(final int infoId, final String callbackName) {
        // Does not answer by itself. It posts a tagged ClassifyViewInfoEvent with infoId and the
        // callback name, and leaves the reply to the subscriber.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 getClassifyViewInfo" + "\ninfoId=>" + infoId + "\njsCallbackName=>" + callbackName);
                    MyApplication.getBus().post(new ClassifyViewInfoEvent(getTag(), infoId, callbackName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转新页面，并关闭当前页面
     *
     * @param direct
     */
    @JavascriptInterface
    public void jumpNewWebviewWithClose(final String direct) {
        // Resolves direct into an Intent through Utils.getIntent. When one is returned, the new
        // screen is started first and onBackPressed then leaves this one. A null Intent leaves
        // everything as it is.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebviewWithClose" + "\ndirect=>" + direct);
                    Intent intent = Utils.getIntent(activity, direct, null);

                    if (intent != null) {
                        activity.startActivity(intent);
                        activity.onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转小程序
     *
     * @param wxUsername
     * @param path
     * @param callbackName
     */
    @JavascriptInterface
    public void jumpMiniProgram(String wxUsername, String path, String callbackName) {
        // Delegates to IntentUtils.goWxMiniProgram with the user name and path. callbackName is
        // only logged, and no reply is sent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpMiniProgram" + "\nwxUsername=>" + wxUsername + "\npath=>" + path + "\njsCallbackName=>" + callbackName);
                    IntentUtils.goWxMiniProgram(wxUsername, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏webview加载
     */
    @JavascriptInterface
    public void dismissLoading() {
        // Posts a tagged ClassifyDetailActivityHideLoadingEvent so the page's host can hide its
        // loading view.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 dismissLoading");
                    MyApplication.getBus().post(new ClassifyDetailActivityHideLoadingEvent(getTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gate used by most bridge methods. With host checking off, every call passes; otherwise the
     * WebView's current URL must pass SystemCookieUtil.isInWhiteList. A rejected URL returns
     * false, and in WebView debug mode also shows a dialog offering to copy the URL to the
     * clipboard. A null WebView is rejected whenever checking is on.
     */
    private boolean isInWhiteList() {
        if (!needCheckHost) {
            return true;
        }
        if (iWebView != null) {
            // Concatenating "" turns a null URL into the text "null", which is then tested like
            // any other URL.
            String url = iWebView.getUrl2() + "";
            if (SystemCookieUtil.isInWhiteList(url)) {
                return true;
            }
            final Context context = iWebView.getIView().getContext();
            // Outside debug mode, or without a Context, the rejection is silent and callers simply
            // return.
            if (MyApplication.isWebViewDebug() && context != null) {
                Custom2btnDialog dialog = new Custom2btnDialog(context);
                dialog.showInfo(url + "域名不在白名单内", "复制网址", "关闭");
                dialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                    @Override
                    public void onConfirm() {
                        try {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("SignLabel", url + "");
                            cm.setPrimaryClip(mClipData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
        return false;
    }

    /**
     * Drops taps repeated within 1000 ms, even before the host check. It then posts the raw button
     * config string in a tagged QFH5_Bottom_ReplyEvent.
     */
    @JavascriptInterface
    public void bottomReplyComponent(final String button) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FastClickUtils.isFastDoubleClick(1000)) {
                    return;
                }
                LogUtils.e(TAG, "收到button  button==>" + button);
                if (!isInWhiteList()) {
                    return;
                }
                QFH5_Bottom_ReplyEvent qfh5_bottom_replyEvent = new QFH5_Bottom_ReplyEvent();
                qfh5_bottom_replyEvent.buttons = button;
                qfh5_bottom_replyEvent.setTag(getTag());
                MyApplication.getBus().post(qfh5_bottom_replyEvent);
            }
        });
    }

    /**
     * Opens the reply component only after three gates. A login required by the config must be
     * satisfied, the phone-binding check with mode 3 must pass, and the server's forbid check must
     * return is_forbid 0. A forbidden user sees the server's reason in a toast; other server
     * results and failures do nothing.
     */
    @JavascriptInterface
    public void replyComponent(String replyConfig, String functionName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FastClickUtils.isFastDoubleClick(1000)) {
                    return;
                }
                LogUtils.e(TAG, "replyConfig" + replyConfig);

                if (!isInWhiteList()) {
                    return;
                }
                // The event is built first because it parses replyConfig, and its parsed config
                // supplies both the login requirement and the forbid type used below.
                final QFH5_Reply_ComponentEvent qfh5_bottom_replyEvent = new QFH5_Reply_ComponentEvent(replyConfig, functionName);
                qfh5_bottom_replyEvent.setTag(getTag());
                // A signed-out user who needs login is sent to LoginActivity from the top
                // Activity, and the page gets no reply.
                if (qfh5_bottom_replyEvent.getReplyConfig().isNeedLogin() && !UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(ApplicationUtils.getTopActivity(), LoginActivity.class);
                    ApplicationUtils.getTopActivity().startActivity(intent);
                    return;
                }
                if (!Utils.checkBind(ApplicationUtils.getTopActivity(), 3)) {
                    return;
                }
                RetrofitUtils.getInstance().creatBaseApi(UserService.class).isForbid(qfh5_bottom_replyEvent.getReplyConfig().getForbid_type()).enqueue(new QfCallback<BaseEntity<ForbidEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ForbidEntity> response) {
                        // Only when the server reports 0 is the prepared event posted, so the
                        // component never opens for a forbidden user.
                        if (response.getData().is_forbid == 0) {
                            MyApplication.getBus().post(qfh5_bottom_replyEvent);
                        } else {
                            Toast.makeText(ApplicationUtils.getTopActivity(), response.getData().forbid_reason, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForbidEntity> response, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForbidEntity>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });


            }
        });


    }

    /**
     * 打开导航
     *
     * @param lng
     * @param lat
     */
    @JavascriptInterface
    public void openMapList(String lng, String lat) {
        // Locates the user and shows ChatMapDialog with the current position, its address, and the
        // target given by the page. Missing permission and a failed fix both show the permission
        // settings dialog instead.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FastClickUtils.isFastDoubleClick(1000)) {
                    return;
                }
                LogUtils.e(TAG, "longitude" + lng);
                LogUtils.e(TAG, "latitude" + lat);
                if (!isInWhiteList()) {
                    return;

                }
                PermissionUtil.checkGpsPermissionWithCallBack(ApplicationUtils.getTopActivity(), new PermissionUtil.GpsPerssionCallBackListener() {

                    @Override
                    public void noPermission() {
                        PermissionUtil.getDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }

                    @Override
                    public void hasPermission() {
                        MapProviderManager.getiMapServiceProvider().getLocation(ApplicationUtils.getTopActivity(), new LocationListener() {
                            @Override
                            public void locationSuccess(LocationResultEntity locationResultEntity) {
                                double gd_lat = locationResultEntity.getLatitude();
                                double gd_lon = locationResultEntity.getLongitude();
                                String address = locationResultEntity.getAddress();
                                // The signature takes lng before lat, but the dialog receives
                                // latitude first; both are parsed with Double.parseDouble, so
                                // "30.5" becomes 30.5.
                                ChatMapDialog chatMapDialog = new ChatMapDialog(ApplicationUtils.getTopActivity(), gd_lat, gd_lon, address, Double.parseDouble(lat), Double.parseDouble(lng), "");
                                chatMapDialog.show();
                            }

                            @Override
                            public void locationError(String reason) {
                                PermissionUtil.getDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");

                            }
                        });
                    }


                });
            }
        });

    }

    /**
     * 发红包
     *
     * @param source
     * @param source_id
     * @param options
     * @param functionName
     */
    @JavascriptInterface
    public void sendRedPackage(String source, String source_id, String options, String functionName) {
        // After the fast-click and host checks, finds the red-packet target type whose index
        // equals source. It then requires phone binding mode 1 and open_pay equal to 1. Finally it
        // opens SendRedPacketActivity on the top Activity with a SendPacketEntity marked as coming
        // from JS and carrying the callback name.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FastClickUtils.isFastDoubleClick(1000)) {
                    return;
                }

                LogUtils.e(TAG, "sendRedPackage==>" + options);
                LogUtils.e(TAG, "sendRedPackageCallback==>" + functionName);
                if (!isInWhiteList()) {
                    return;
                }
                // A non-numeric source_id is logged and left at 0, so "abc" sends source id 0.
                int parsedSourceId = 0;
                try {
                    parsedSourceId = Integer.parseInt(source_id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                SendPacketEntity.RedPacketTargetType targetType = null;
                // Scans every enum value. When none matches, targetType stays null and is passed
                // on as null.
                for (SendPacketEntity.RedPacketTargetType redPacketTargetType : SendPacketEntity.RedPacketTargetType.values()) {
                    if (redPacketTargetType.getIndex() == Integer.valueOf(source)) {
                        targetType = redPacketTargetType;
                    }
                }
                if (Utils.checkBind(ApplicationUtils.getTopActivity(), 1)) {
                    //如果后台没打开红包开关
                    if (BaseSettingUtils.getInstance().getOpen_pay() != 1) {
                        return;
                    }
                    SendPacketEntity sendPacketEntity = new SendPacketEntity(targetType, parsedSourceId);
                    sendPacketEntity.setFromJs(true);
                    sendPacketEntity.setFuncationName(functionName);

                    // Records in shared preferences that a share red packet was offered. Once the
                    // flag is true it is never reset here.
                    if (!SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        //本地保存
                        SpUtils.getInstance().putBoolean("forum_add_share_red_packet", true);
                    }
                    Intent intent = new Intent(ApplicationUtils.getTopActivity(), SendRedPacketActivity.class);
                    intent.putExtra("red_packet_entity", sendPacketEntity);
                    ApplicationUtils.getTopActivity().startActivity(intent);

                }
            }
        });

    }

    /**
     * 打开红包
     *
     * @param package_id
     * @param options
     * @param callbackName
     */
    @JavascriptInterface
    public void openRedPackage(String package_id, String options, String callbackName) {
        // Asks the server to receive packet package_id. On success it shows ChatRedPacketDialog,
        // built as a post-type packet from the response and its js_data. The dialog outcome goes
        // back to the page: a successful open replies success, and a failed open or a cancel
        // replies failure, each with an empty data string. Server errors and network failures send
        // nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (FastClickUtils.isFastDoubleClick(1000)) {
                    return;
                }

                LogUtils.e(TAG, "openRedPackage==>" + options + "=====" + callbackName);

                if (!isInWhiteList()) {
                    return;
                }

                RetrofitUtils.getInstance()
                        .creatBaseApi(PackageService.class)
                        .requestRecRedPackage(Integer.valueOf(package_id))
                        .enqueue(new QfCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                            @Override
                            public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> response) {
                                ChatRedPacketDialog dialog = new ChatRedPacketDialog();
                                ReceiveRedPacketEntity.DataBean dataBean = response.getData();
                                SharePacketEntity.DataEntity js_data = response.getData().getJs_data();
                                ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity(
                                        SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST,
                                        Integer.valueOf(package_id),
                                        js_data.getPid(),
                                        dataBean.getStatus(),
                                        js_data.getText(),
                                        dataBean.getMsg(),
                                        js_data.getUsername(),
                                        js_data.getAvatar(),
                                        js_data.getUid(),
                                        js_data.getNeed_read(),
                                        js_data.getRead_time_max(),
                                        js_data.getAmt(),
                                        js_data.getRead_amt()
                                );
                                dialog.show(activity.getSupportFragmentManager(), chatRedPacketEntity, new ChatRedPacketDialog.JsNeedListener() {
                                    @Override
                                    public void openResult(boolean isSuccess) {
                                        if (isSuccess) {
                                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, "", callbackName);
                                        } else {
                                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL, "", callbackName);
                                        }
                                    }

                                    @Override
                                    public void dialogCancel() {
                                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL, "", callbackName);
                                    }
                                });
                            }

                            @Override
                            public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> response, int code) {


                            }

                            @Override
                            public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onAfter() {
                            }
                        });


            }
        });

    }

    /**
     * 获取原生参数
     *
     * @param callbackName
     */

    @JavascriptInterface
    public void getUmengInfo(String callbackName) {
        // Replies success with MyApplication.getUmengDeviceToken and getUmid under um_devicetoken
        // and um_id, whatever their values.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                JSONObject response = new JSONObject();
                response.put("um_devicetoken", MyApplication.getUmengDeviceToken());
                response.put("um_id", MyApplication.getUmid());
                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, response.toJSONString(), callbackName);
            }
        });
    }

    /**
     * 获取本次请求带的头部信息
     *
     * @param options
     */
    @JavascriptInterface
    public void getRequestParams(String targetKeys, String options, String callbackName) {
        //解析出键值对
        activity.runOnUiThread(new Runnable() {
            // Builds the header set that QfInterceptor.buildHeaders produces for options and
            // returns only the names listed in targetKeys. Matching is exact and case-sensitive
            // through String.equals. Each requested key missing from the headers is added with an
            // empty string: targetKeys ["a","b"] with only header a: 1 gives {"a":"1","b":""}. A
            // repeated header name keeps its last value.
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Headers headers = QfInterceptor.buildHeaders(options);
                JSONArray targetKeyList = JSONArray.parseArray(targetKeys);
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < headers.size(); i++) {
                    for (int j = 0; j < targetKeyList.size(); j++) {
                        if (targetKeyList.get(j).toString().equals(headers.name(i))) {
                            jsonObject.put(headers.name(i), headers.value(i));
                        }
                    }
                }
                for (int j = 0; j < targetKeyList.size(); j++) {
                    if (!jsonObject.containsKey(targetKeyList.get(j).toString())) {
                        //未找到的key返回为空
                        jsonObject.put(targetKeyList.get(j).toString(), "");
                    }
                }
                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, jsonObject.toJSONString(), callbackName);
            }
        });
    }

    /**
     * 绑定三方登录
     *
     * @param platformType
     * @param callbackName
     */
    @JavascriptInterface
    public void jumpBindThirdPlatform(final int platformType, final String callbackName) {
        // Binds a third-party account to the signed-in user. Platforms 1, 2 and 3 map to qq, weibo
        // and wechat, each usable only when its config flag is true. Any other number, or a
        // disabled platform, replies with an unsupported-type failure. The shared listener replies
        // success with unionid and openid, or failure with the error message.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                if (!UserDataUtils.getInstance().isLogin()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "请先登录");
                    FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                    return;
                }
                BindThirdLoginUtils.ThirdLoginBindListener thirdLoginBindListener = new BindThirdLoginUtils.ThirdLoginBindListener() {
                    @Override
                    public void onSuccess(String memo, String unionid, String openid) {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("unionid", unionid);
                        jsonObject.put("openid", openid);
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, jsonObject.toJSONString(), callbackName);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", errorMessage);
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                    }
                };
                switch (platformType) {
                    case 1://qq
                        if (ResourceUtils.getBooleanFromConfig(R.string.has_qq)) {
                            BindThirdLoginUtils.bindQQ(activity, thirdLoginBindListener);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        }
                        break;
                    case 2://微博
                        if (ResourceUtils.getBooleanFromConfig(R.string.has_weibo)) {
                            BindThirdLoginUtils.bindWeiBo(activity, thirdLoginBindListener);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        }

                        break;
                    case 3://微信
                        if (ResourceUtils.getBooleanFromConfig(R.string.has_weixin)) {
                            BindThirdLoginUtils.bindWx(activity, thirdLoginBindListener);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        }

                        break;
                    default:
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "不支持的三方登录类型");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        break;
                }
            }
        });
    }

    /**
     * 三方登录
     *
     * @param platformType
     * @param callbackName
     */

    @JavascriptInterface
    public void jumpThirdLogin(final int platformType, final String callbackName) {
        // Starts a third-party login with the same 1, 2, 3 mapping and config flags as
        // jumpBindThirdPlatform, passing the host twice and false. Only unsupported platforms
        // reply here; the login outcome is not sent to callbackName by this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (platformType) {
                    case 1://qq
                        if (ResourceUtils.getBooleanFromConfig(R.string.has_qq)) {
                            BindThirdLoginUtils.qqLogin(activity, activity, false);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        }
                        break;
                    case 2://微博
                        if (ResourceUtils.getBooleanFromConfig(R.string.has_weibo)) {
                            BindThirdLoginUtils.weiboLogin(activity, activity, false);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        }

                        break;
                    case 3://微信
                        if (ResourceUtils.getBooleanFromConfig(R.string.has_weixin)) {
                            BindThirdLoginUtils.wechatLogin(activity, activity, false);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        }
                        break;
                    default:
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "不支持的三方登录类型");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                        break;
                }
            }
        });

    }

    /**
     * 调用自定义评论弹窗
     *
     * @param requestUrl
     * @param additionalParams
     * @param callbackName
     */

    @JavascriptInterface
    public void showCustomEditor(final String requestUrl, final String additionalParams, final String componentControl, final String callbackName) {
        // Signed-out users get a failure reply and are sent to LoginActivity, and users failing
        // phone-binding mode 3 get a failure reply. Otherwise the request URL, extra params,
        // component control and callback name travel in a tagged JumpCustomReplyEvent, leaving the
        // editor to the event's subscriber.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("showCustomEditor-->requestUrl:" + requestUrl + "\nadditionalParams：" + additionalParams + "\ncomponentControl:" + componentControl);
                if (!isInWhiteList()) {
                    return;
                }

                if (!UserDataUtils.getInstance().isLogin()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "请先登录");
                    FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);

                } else {
                    if (!Utils.checkBind(activity, 3)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "请先绑定手机号");
                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), callbackName);
                    } else {
                        JumpCustomReplyEvent jumpCustomReplyEvent = new JumpCustomReplyEvent();
                        jumpCustomReplyEvent.setTag(getTag());
                        jumpCustomReplyEvent.setRequestUrl(requestUrl);
                        jumpCustomReplyEvent.setAdditionalParams(additionalParams);
                        jumpCustomReplyEvent.setComponentControl(componentControl);
                        jumpCustomReplyEvent.setJsCallbackName(callbackName);
                        MyApplication.getBus().post(jumpCustomReplyEvent);
                    }
                }
            }
        });
    }

    /**
     * 获取通知栏状态
     *
     * @param callback
     */
    @JavascriptInterface
    public void getNotificationStatus(String callback) {
        // Always replies in the success state, with isopen 1 when notifications are enabled for
        // the app and 0 otherwise. The page must read isopen rather than the state.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean notificationOpenSuccess = SystemUtils.isNotificationEnabled(activity);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isopen", notificationOpenSuccess ? 1 : 0);
                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, jsonObject.toJSONString(), callback);
            }
        });

    }

    /**
     * 通知栏弹框
     */
    @JavascriptInterface
    public void showNotificationDialog() {
        // Shows NotificationCloseDialog on the host whatever the current notification setting is.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NotificationCloseDialog notificationDialog = new NotificationCloseDialog(activity, 0);
                notificationDialog.show();
            }
        });

    }

    /**
     * 跳转通知设置
     */
    @JavascriptInterface
    public void jumpNotificationSetting() {
        // Opens the system notification settings page for this app through PermissionPageUtils.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //跳转到系统通知设置页
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(activity);
                permissionPageUtils.jumpToNotificaitonPage();

            }
        });

    }

    /**
     * 自定义二次分享
     *
     * @param shareList
     */
    @JavascriptInterface
    public void setShareDialog(String shareList) {
        // Converts each element of the JSON array to a CusShareEntity and posts the list in a
        // CusShareEvent. No tag is set on this event. A malformed array or element ends in the
        // catch with nothing posted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<CusShareEntity> list = new ArrayList<>();
                    JSONArray shareArray = JSONArray.parseArray(shareList);
                    for (int i = 0; i < shareArray.size(); i++) {
                        CusShareEntity entity = shareArray.getJSONObject(i).toJavaObject(CusShareEntity.class);
                        list.add(entity);
                    }
                    CusShareEvent event = new CusShareEvent();
                    event.setList(list);
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 视频尺寸信息
     *
     * @param aspectPcg
     * @param minAspect
     */
    @JavascriptInterface

    public void fullVideoSize(int aspectPcg, int minAspect) {
        // Forwards the aspect values, together with the page tag, in a FullVideoSizeEvent. The
        // activity null check guards only the scheduling.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new FullVideoSizeEvent(getTag(), aspectPcg, minAspect));
                }
            });
        }
    }

    /**
     * 激励视频预加载
     *
     * @param count
     * @param functionName
     */
    @JavascriptInterface
    public void preloadInspireVideo(int count, String functionName) {
        // With in_review at 0, a PreloadInspireEvent carries the count, tag and callback name. Any
        // other value skips preloading and only logs.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (BaseSettingUtils.getInstance().getIn_review() == 0) {
                        MyApplication.getBus().post(new PreloadInspireEvent(count, getTag(), functionName));
                    } else {
                        LogUtils.d("InspireVideo", "审核期间激励视频不进行预加载");
                    }
                }
            });


        }
    }

    /**
     * 打开激励视频
     *
     * @param task
     * @param functionName
     */
    @JavascriptInterface
    public void openInspireVideo(int task, String functionName) {
        // With in_review at 0, posts an InspireVideoEvent with the task and callback name.
        // Otherwise a no-video toast is shown and the page gets no reply.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (BaseSettingUtils.getInstance().getIn_review() == 0) {
                        MyApplication.getBus().post(new InspireVideoEvent(getTag(), task, functionName));
                    } else {
                        Toast.makeText(activity, "暂时没有视频哦~", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }
    }

    /**
     * 设置搜索框关键词
     *
     * @param keyWord
     */
    @JavascriptInterface
    public void setSearchInpKeyword(String keyWord) {
        // Forwards the keyword with the page tag in a SearchInpKeywordEvent for the search box to
        // pick up.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new SearchInpKeywordEvent(getTag(), keyWord));
                }
            });

        }
    }

    /**
     * 保存图片
     *
     * @param filePath
     */
    @JavascriptInterface
    public void saveImage(String filePath) {
        // Forwards filePath with the page tag in a SaveImageEvent; saving is left to the
        // subscriber.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new SaveImageEvent(getTag(), filePath));
                }
            });

        }
    }

    /**
     * 获取系统数据
     *
     * @param functionName
     */
    @JavascriptInterface
    public void getSystemInfo(String functionName) {
        // Replies with device and layout metrics. Screen sizes are converted to dp using the
        // initial density from AutoSizeConfig, and platform is always the string "2". Any failure
        // reading the config or metrics ends in the catch without a reply.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //状态栏高度
                        int statusBarHeight = Utils.getStatusBarHeight(activity);
                        int windowHeight = DeviceUtils.getScreenRealHeight(activity.getWindowManager());
                        float density = AutoSizeConfig.getInstance().getInitDensity();
                        int nav_style = ConfigProvider.getInstance(activity).getConfig().getOther_setting().getH5().getNav_style();

                        JSONObject response = new JSONObject();
                        response.put("brand", DeviceUtil.getBrand());
                        response.put("model", DeviceUtil.getModel() + "");
                        response.put("pixelRatio", density);
                        response.put("screenWidth", DeviceUtils.px2dip(activity, DeviceUtils.getScreenWidth(activity), density));
                        response.put("screenHeight", DeviceUtils.px2dip(activity, windowHeight, density));
                        response.put("version", AppUtils.getVersionName(activity));
                        response.put("inneVersion", ConfigUtils.getInnerVersionCode());
                        response.put("systemVersion", DeviceUtil.getSystemVersion());
                        response.put("platform", "2");
                        response.put("webStyle", nav_style);
                        response.put("webModel", webModel);
                        // The reported window height excludes both the status bar and the title
                        // bar. For example, 776 dp below the status bar with titleHeight 50
                        // reports 726.
                        response.put("windowHeight", DeviceUtils.px2dip(activity, windowHeight - statusBarHeight, density) - titleHeight);
                        response.put("statusBarHeight", DeviceUtils.px2dip(activity, statusBarHeight, density));


                        FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, response.toJSONString(), functionName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * request//请求
     *
     * @param raw
     */
    @JavascriptInterface
    public void request(String raw) {
        // Proxies an HTTP request described by a JSON string and reports back through the named
        // success, fail and complete functions. The method defaults to GET and the timeout to
        // 30000 ms. A non-empty data object selects the overload that sends fields. For example,
        // {"url":u,"timeout":5000} becomes a GET with a 5 s timeout and no fields.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isInWhiteList()) {
                        LogUtils.d(TAG, "不在白名单中");
                        return;
                    }
                    if (TextUtils.isEmpty(raw)) {
                        LogUtils.d(TAG, "参数为空");
                        return;
                    }
                    LogUtils.d("调用了webAppInterface的request方法");
                    LogUtils.d("请求参数raw:" + raw);
                    LogUtils.json("请求参数", raw);
                    // A JSON text that parses to null ends the call with a log line and no
                    // callback.
                    JSONObject jsonObject = JSON.parseObject(raw);
                    if (jsonObject == null) {
                        LogUtils.d(TAG, "参数解析错误");
                        return;
                    }
                    String url = jsonObject.getString("url");
                    String method = jsonObject.getString("method");
                    long timeout = 30 * 1000;//超时时间 单位ms
                    // containsKey is used, so any timeout key present in the object replaces the
                    // default.
                    if (jsonObject.containsKey("timeout")) {
                        timeout = jsonObject.getLong("timeout");
                    }
                    String success = jsonObject.getString("success");//成功回调方法名
                    final String fail = jsonObject.getString("fail");//失败回调方法名
                    String complete = jsonObject.getString("complete");//完成回调方法名
                    Map<String, Object> data;
                    if (jsonObject.getJSONObject("data") == null) {
                        data = new HashMap<>();
                    } else {
                        data = jsonObject.getJSONObject("data").getInnerMap();
                    }
                    Map<String, Object> header;
                    if (jsonObject.getJSONObject("header") == null) {
                        header = new HashMap<>();
                    } else {
                        header = jsonObject.getJSONObject("header").getInnerMap();
                    }
                    // The method goes into the header map under the key "method", replacing any
                    // page header of that name; an empty or missing method becomes GET.
                    header.put("method", TextUtils.isEmpty(method) ? "GET" : method);


                    JsService jsService = RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(JsService.class);

                    Flowable<Response<String>> proxyCall = null;

                    // The choice depends only on whether data has entries, so an empty data object
                    // sends the same request as having no data.
                    if (data != null && data.size() > 0) {
                        LogUtils.d("调用包含filed的方法");
                        proxyCall = jsService.proxyRequest(url, header, data);
                    } else {
                        LogUtils.d("调用不包含filed的方法");
                        proxyCall = jsService.proxyRequest(url, header);
                    }
                    // RxTransformer.transform is applied before the timeout. An expired timeout
                    // reaches onError as a non-HTTP error, and its message becomes statusText.
                    proxyCall.compose(RxTransformer.transform())
                            .timeout(timeout, TimeUnit.MILLISECONDS)
                            .subscribe(new Subscriber<Response<String>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    // Requesting Long.MAX_VALUE removes Reactive Streams
                                    // backpressure, so the response is delivered as soon as it
                                    // arrives.
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(Response<String> response) {
                                    // Only status 200 counts as success. The body is parsed as
                                    // JSON, and a body that is not JSON leaves data out while
                                    // status, statusText and headers are still sent.
                                    if (response.code() == 200) {
                                        JSONObject res = new JSONObject();
                                        try {
                                            res.put("data", JSONObject.parse(response.body()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        res.put("status", response.code());
                                        res.put("statusText", response.message());
                                        JSONObject headers = new JSONObject();
                                        // Each header name keeps the single value returned by get,
                                        // which for OkHttp headers is the last one when a name
                                        // repeats.
                                        for (String name : response.headers().names()) {
                                            headers.put(name, response.headers().get(name));
                                        }
                                        res.put("headers", headers);
                                        if (!TextUtils.isEmpty(success)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), success);
                                        }
                                    } else {
                                        JSONObject res = new JSONObject();
                                        try {
                                            // Falls back to the body when there is no error body.
                                            // When reading the error body throws IOException, data
                                            // is left out of the reply.
                                            res.put("data", response.errorBody() != null ? response.errorBody().string() : response.body());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        res.put("status", response.code());
                                        res.put("statusText", response.message());
                                        JSONObject headers = new JSONObject();
                                        for (String name : response.headers().names()) {
                                            headers.put(name, response.headers().get(name));
                                        }
                                        res.put("headers", headers);
                                        if (!TextUtils.isEmpty(fail)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), fail);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // HttpException carries the failed response, so its error
                                    // body, code, message and headers are reported in the same
                                    // shape as a non-200 response.
                                    if (t instanceof HttpException) {
                                        HttpException exception = (HttpException) t;

                                        JSONObject res = new JSONObject();
                                        try {
                                            res.put("data", exception.response().errorBody().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        res.put("status", exception.code());
                                        res.put("statusText", exception.response().message());
                                        JSONObject headers = new JSONObject();
                                        for (String name : exception.response().headers().names()) {
                                            headers.put(name, exception.response().headers().get(name));
                                        }
                                        res.put("headers", headers);
                                        if (!TextUtils.isEmpty(fail)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), fail);
                                        }

                                    } else {
                                        // Other errors, timeouts included, report only statusText
                                        // from the throwable's message.
                                        JSONObject res = new JSONObject();
                                        res.put("statusText", t.getMessage());

                                        if (!TextUtils.isEmpty(fail)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), fail);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    // complete is called with no data after a normal end of the
                                    // stream. An error ends the stream without calling it.
                                    if (!TextUtils.isEmpty(complete)) {
                                        FunctionCallback.callBack(iWebView, complete);
                                    }
                                }
                            });

                }
            });
        }

    }

    /**
     * proxyRequest//请求
     *
     * @param raw
     */
    @JavascriptInterface
    public void proxyRequest(String raw) {
        // Same proxy flow and reply shape as request(). The timeout is overridden only when
        // getLong returns a non-null value, and a non-200 response always reads errorBody, with no
        // fallback to the body.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isInWhiteList()) {
                        LogUtils.d(TAG, "不在白名单中");
                        return;
                    }
                    if (TextUtils.isEmpty(raw)) {
                        LogUtils.d(TAG, "参数为空");
                        return;
                    }
                    LogUtils.d("调用了webAppInterface的 proxyRequest 方法");
                    LogUtils.d("请求参数raw:" + raw);
                    LogUtils.json("请求参数", raw);
                    JSONObject jsonObject = JSON.parseObject(raw);
                    if (jsonObject == null) {
                        LogUtils.d(TAG, "参数解析错误");
                        return;
                    }
                    String url = jsonObject.getString("url");
                    String method = jsonObject.getString("method");
                    long timeout = 30 * 1000;//超时时间 单位ms
                    // A timeout key holding null keeps the 30000 ms default here.
                    if (jsonObject.getLong("timeout") != null) {
                        timeout = jsonObject.getLong("timeout");
                    }
                    String success = jsonObject.getString("success");//成功回调方法名
                    final String fail = jsonObject.getString("fail");//失败回调方法名
                    String complete = jsonObject.getString("complete");//完成回调方法名
                    Map<String, Object> data;
                    if (jsonObject.getJSONObject("data") == null) {
                        data = new HashMap<>();
                    } else {
                        data = jsonObject.getJSONObject("data").getInnerMap();
                    }
                    Map<String, Object> header;
                    if (jsonObject.getJSONObject("header") == null) {
                        header = new HashMap<>();
                    } else {
                        header = jsonObject.getJSONObject("header").getInnerMap();
                    }
                    header.put("method", TextUtils.isEmpty(method) ? "GET" : method);


                    JsService jsService = RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(JsService.class);

                    Flowable<Response<String>> proxyCall = null;

                    if (data != null && data.size() > 0) {
                        LogUtils.d("调用包含filed的方法");
                        proxyCall = jsService.proxyRequest(url, header, data);
                    } else {
                        LogUtils.d("调用不包含filed的方法");
                        proxyCall = jsService.proxyRequest(url, header);
                    }
                    proxyCall.compose(RxTransformer.transform())
                            .timeout(timeout, TimeUnit.MILLISECONDS)
                            .subscribe(new Subscriber<Response<String>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(Response<String> response) {
                                    if (response.code() == 200) {
                                        JSONObject res = new JSONObject();
                                        try {
                                            res.put("data", JSONObject.parse(response.body()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        res.put("status", response.code());
                                        res.put("statusText", response.message());
                                        JSONObject headers = new JSONObject();
                                        for (String name : response.headers().names()) {
                                            headers.put(name, response.headers().get(name));
                                        }
                                        res.put("headers", headers);
                                        if (!TextUtils.isEmpty(success)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), success);
                                        }
                                    } else {
                                        JSONObject res = new JSONObject();
                                        try {
                                            res.put("data", response.errorBody().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        res.put("status", response.code());
                                        res.put("statusText", response.message());
                                        JSONObject headers = new JSONObject();
                                        for (String name : response.headers().names()) {
                                            headers.put(name, response.headers().get(name));
                                        }
                                        res.put("headers", headers);
                                        if (!TextUtils.isEmpty(fail)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), fail);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    if (t instanceof HttpException) {
                                        HttpException exception = (HttpException) t;

                                        JSONObject res = new JSONObject();
                                        try {
                                            res.put("data", exception.response().errorBody().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        res.put("status", exception.code());
                                        res.put("statusText", exception.response().message());
                                        JSONObject headers = new JSONObject();
                                        for (String name : exception.response().headers().names()) {
                                            headers.put(name, exception.response().headers().get(name));
                                        }
                                        res.put("headers", headers);
                                        if (!TextUtils.isEmpty(fail)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), fail);
                                        }

                                    } else {
                                        JSONObject res = new JSONObject();
                                        res.put("statusText", t.getMessage());

                                        if (!TextUtils.isEmpty(fail)) {
                                            FunctionCallback.callBack(iWebView, res.toJSONString(), fail);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (!TextUtils.isEmpty(complete)) {
                                        FunctionCallback.callBack(iWebView, complete);
                                    }
                                }
                            });

                }
            });
        }

    }

    /**
     * 视频页面打开
     *
     * @param mode
     * @param target_type
     * @param target_id
     * @param relate_id
     * @param smallVideoCallback
     */
    @JavascriptInterface
    public void openSmallVideo(int mode, int target_type, int target_id, int relate_id, String smallVideoCallback) {
        // Posts a tagged PreviewTaskTriggerEvent and replies success with an empty object before
        // anything opens. It then closes any existing VideoDetailActivity, so only one stays, and
        // opens a new one at the given target with cursor "0".
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreviewTaskTriggerEvent event = new PreviewTaskTriggerEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);

                    FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, new JSONObject().toJSONString(), smallVideoCallback);
                    // Killing the old instance first keeps a single video screen instead of
                    // stacking another copy on top of it.
                    ApplicationUtils.killActivity(VideoDetailActivity.class);
                    Intent intent = new Intent(activity, VideoDetailActivity.class);
                    intent.putExtra("mode", mode);
                    intent.putExtra("first_target_type", target_type);
                    intent.putExtra("first_target_id", target_id + "");
                    intent.putExtra("first_relate_id", relate_id);
                    intent.putExtra("mCursor", "0");
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * 隐藏加载中
     */
    @JavascriptInterface
    public void hideLoading() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posts the plain string "hideLoading" rather than an event object, with no
                    // tag, so String subscribers receive it from every page.
                    MyApplication.getBus().post("hideLoading");
                }
            });
        }
    }

    /**
     * 播放视频
     *
     * @param url
     */
    @JavascriptInterface
    public void viewVideo(String url) {
        // Plays url in VideoFullScreenActivity with the long-press dialog off and the extras
        // no_loop false and isBackInit true.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, VideoFullScreenActivity.class);
                    intent.putExtra("video_path", url);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("no_loop", false);
                    intent.putExtra("isBackInit", true);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * 更新激励视频
     */
    @JavascriptInterface
    public void shouldUpdateInsipreTask() {
        // Posts a tagged UpdateInsipreTask event so the page's host can refresh its
        // incentive-video task state.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UpdateInsipreTask event = new UpdateInsipreTask();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                }
            });
        }
    }

    /**
     * Returns the WebView view's tag as text, which routes events and screens back to this page,
     * or an empty string when there is no WebView. toString is called on the tag directly, so the
     * view is expected to carry one.
     */
    private String getTag() {
        if (iWebView != null) {
            return "" + iWebView.getIView().getTag().toString();
        }
        return "";
    }

    /**
     * 阿里百川 退出登录，或登录后打开链接
     *
     * @param type
     * @param itemId
     * @param functionName
     */
    @JavascriptInterface
    public void openAlibc(String type, String itemId, String functionName) {
        // Type "0" logs out, and type "1" logs in and then opens itemId through openByUrl. Each
        // replies success with an empty object, or failure with the error text. Other types do
        // nothing.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("type" + type + "itemId" + itemId);
                    if (!isInWhiteList()) {
                        return;
                    }
                    // The two type checks are separate ifs, but "0" and "1" cannot both match, so
                    // at most one flow runs.
                    if (type.equals("0")) {
                        AliBcManager.getInstance().logout(new AliBcManager.CallBackListener() {
                            @Override
                            public void success() {
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, new JSONObject().toJSONString(), functionName);
                            }

                            @Override
                            public void error(String data) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", data);
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), functionName);
                            }
                        });
                    }
                    if (type.equals("1")) {
                        AliBcManager.getInstance().login(new AliBcManager.CallBackListener() {
                            @Override
                            public void success() {
                                AliBcManager.getInstance().openByUrl(activity, itemId);
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_SUCCESS, new JSONObject().toJSONString(), functionName);
                            }

                            @Override
                            public void error(String data) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", data);
                                FunctionCallback.callBack(iWebView, FunctionCallback.NEW_STATE_FAIL_WITHOUT_TOAST, jsonObject.toJSONString(), functionName);
                            }
                        });
                    }
                }
            });
        }
    }
}
