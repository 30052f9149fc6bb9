/*
 * Handles sign-in, binding and unbinding with QQ, WeChat and Weibo accounts. A per-platform string
 * resource chooses the route. When it reads "true", a web page is opened and the answer arrives
 * later as an event. Otherwise the Umeng SDK authorises in the platform's app and authorize hands
 * back the ids. Sign-in then calls thirdLogin and stores the account, or routes a new account to a
 * registration screen. Binding calls requestBind, and unbinding sends only the platform type.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.calbeza.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Social accounts (QQ, WeChat, Weibo): signing in with one, and binding one to / unbinding it from
 * the signed-in user. The platform authorises in its app (Umeng share), or in a web page when the
 * site's config says so (R.string.qq_web etc.); a web authorisation comes back as a
 * {@link Webview_ThirdWebLoginEvent}. The server names the platforms "qq", "wechat" and "sinaweibo".
 */
public class BindThirdLoginUtils {

    /**
     * The values sent as thirdPartyType, one per platform.
     */
    public static final String TYPE_QQ = "qq";
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_WEIBO = "sinaweibo";
    /** The ret of a sign-in whose social account has no user yet: the user must bind a phone or fill in a profile. */
    public static final int RET_NEED_REGISTER = 1008;

    /**
     * On unbind, onSuccess gets empty ids.
     */
    public interface ThirdLoginBindListener {
        /** type: the platform ("qq", "wechat", "sinaweibo"). */
        void onSuccess(String type, String unionId, String openId);

        void onFailure(String tips);
    }

    /** The result of a platform authorisation. */
    public interface AuthCallback {
        void onAuthorized(SHARE_MEDIA platform, String type, String openId, String unionId, String nickname);

        void onFailed(String tips);
    }

    private BindThirdLoginUtils() {
    }

    /**
     * Anything other than QQ or WEIXIN maps to the Weibo type. SINA lands there, but so would any
     * other platform passed in.
     */
    public static String typeOf(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QQ) {
            return TYPE_QQ;
        }
        if (platform == SHARE_MEDIA.WEIXIN) {
            return TYPE_WECHAT;
        }
        return TYPE_WEIBO;
    }

    /** Asks the platform for the user's account: openid, unionid and name. */
    public static void authorize(Activity activity, final SHARE_MEDIA platform, final AuthCallback callback) {
        // callback must not be null: a null activity fails at once through it.
        if (activity == null) {
            callback.onFailed("授权失败");
            return;
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                if (data == null) {
                    callback.onFailed("授权失败");
                    return;
                }
                // Each value takes the first non-empty key. A reply carrying only uid, with no
                // openid or unionid, therefore gives the same value as both openId and unionId.
                String openId = first(data, "openid", "uid");
                String unionId = first(data, "unionid", "uid");
                String name = first(data, "name", "screen_name");
                // openId is required. unionId and name become "" when absent, so callbacks never
                // get null for them.
                if (TextUtils.isEmpty(openId)) {
                    callback.onFailed("授权失败");
                    return;
                }
                callback.onAuthorized(platform, typeOf(platform), openId, unionId == null ? "" : unionId, name == null ? "" : name);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                // The throwable's message is appended after a full-width colon when there is one.
                callback.onFailed("授权失败" + (t == null || t.getMessage() == null ? "" : "：" + t.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                callback.onFailed("授权已取消");
            }
        });
    }

    /**
     * Walks the keys in order and returns the first non-empty value, or null when none has one.
     */
    private static String first(Map<String, String> data, String... keys) {
        for (String key : keys) {
            String value = data.get(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    // ---- sign in ----

    public static void qqLogin(Context context, FragmentActivity activity, boolean fromLoginPage) {
        // Passes the resource that switches this platform to web authorisation and the resource
        // holding that page's address.
        login(context, activity, SHARE_MEDIA.QQ, R.string.qq_web, R.string.qq_web_url, fromLoginPage);
    }

    public static void wechatLogin(Context context, FragmentActivity activity, boolean fromLoginPage) {
        login(context, activity, SHARE_MEDIA.WEIXIN, R.string.weixin_web, R.string.weixin_web_url, fromLoginPage);
    }

    public static void weiboLogin(Context context, FragmentActivity activity, boolean fromLoginPage) {
        login(context, activity, SHARE_MEDIA.SINA, R.string.weibo_web, R.string.weibo_web_url, fromLoginPage);
    }

    /**
     * Signs in with the platform. From the login page the result goes out as a
     * Webview_ThirdWebLoginEvent ("from_login"), which the login page turns into a sign-in; from
     * elsewhere (a web page) the sign-in is done here.
     */
    private static void login(final Context context, FragmentActivity activity, SHARE_MEDIA platform, int webRes, int webUrlRes,
                              final boolean fromLoginPage) {
        // Web route: the page opens with mode "from_login" and this method returns. The result
        // arrives later, not through the callback below.
        if (isWeb(context, webRes)) {
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            IntentUtils.goToWebViewActivity(context, context.getString(webUrlRes), bundle);
            return;
        }
        authorize(activity, platform, new AuthCallback() {
            @Override
            public void onAuthorized(SHARE_MEDIA platform, String type, String openId, String unionId, String nickname) {
                if (fromLoginPage) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(platform, type, openId, unionId, nickname, "from_login", null));
                } else {
                    thirdLogin(context, type, openId, unionId, nickname);
                }
            }

            @Override
            public void onFailed(String tips) {
                // Any authorisation failure or cancel is only shown as a toast.
                Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static boolean isWeb(Context context, int webRes) {
        try {
            // Only the exact text "true" selects the web route. A missing resource or any other
            // value means app authorisation.
            return "true".equals(context.getString(webRes));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Signs in with a social account: the user becomes the signed-in user (LoginEvent); an account
     * with no user yet goes on to bind a phone (or fill in a profile when phone sign-up is off).
     */
    public static void thirdLogin(final Context context, final String type, final String openId, final String unionId, final String nickname) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).thirdlogin(params)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> data) {
                        // A success without user data does nothing.
                        UserDataEntity user = data.getData();
                        if (user == null) {
                            return;
                        }
                        // The previous account is signed out before the new one is stored.
                        // LoginEvent is posted last, so listeners see the complete new account.
                        AccountUtils.logout(false);
                        AccountUtils.updateAccountData_v5(user);
                        AccountUtils.saveThirdAccount(user, type, openId, unionId);
                        AccountUtils.mobSignIn(type, user.getUser_id());
                        MyApplication.getBus().post(new LoginEvent(true));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                        // Only RET_NEED_REGISTER is handled. Other server answers are dropped
                        // silently.
                        if (ret != RET_NEED_REGISTER) {
                            return;
                        }
                        Intent intent;
                        // With phone sign-up on (1) the user binds a phone. Otherwise they fill in
                        // a profile, with comeType "phone".
                        if (BaseSettingUtils.getInstance().getOpen_phone_reg() == 1) {
                            intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                        } else {
                            intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                            intent.putExtra("comeType", "phone");
                        }
                        intent.putExtra("third_login_open_id", openId);
                        intent.putExtra("third_login_type", type);
                        intent.putExtra("third_login_username", nickname);
                        intent.putExtra("third_login_unionId", unionId);
                        // Starting an activity from a non-activity context needs a new task.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    // ---- bind and unbind ----

    public static void bindQQ(Activity activity, ThirdLoginBindListener listener) {
        bind(activity, SHARE_MEDIA.QQ, R.string.qq_web, R.string.qq_web_url, listener);
    }

    public static void bindWx(Activity activity, ThirdLoginBindListener listener) {
        bind(activity, SHARE_MEDIA.WEIXIN, R.string.weixin_web, R.string.weixin_web_url, listener);
    }

    public static void bindWeiBo(Activity activity, ThirdLoginBindListener listener) {
        bind(activity, SHARE_MEDIA.SINA, R.string.weibo_web, R.string.weibo_web_url, listener);
    }

    /**
     * Binds the platform's account to the signed-in user. With web authorisation the page's answer
     * arrives as a Webview_ThirdWebLoginEvent, which the screen hands to {@link #handleWebAuth}.
     */
    private static void bind(final Activity activity, SHARE_MEDIA platform, int webRes, int webUrlRes, final ThirdLoginBindListener listener) {
        // Web route with mode "from_bind". The screen must pass the resulting event to
        // handleWebAuth.
        if (isWeb(activity, webRes)) {
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_bind");
            IntentUtils.goToWebViewActivity(activity, activity.getString(webUrlRes), bundle);
            return;
        }
        authorize(activity, platform, new AuthCallback() {
            @Override
            public void onAuthorized(SHARE_MEDIA platform, String type, String openId, String unionId, String nickname) {
                requestBind(type, openId, unionId, nickname, listener);
            }

            @Override
            public void onFailed(String tips) {
                // Authorisation failures reach the listener with the same tips text.
                listener.onFailure(tips);
            }
        });
    }

    /** A web authorisation's answer: for a signed-in user it binds that account (a signed-out one is signing in). */
    public static void handleWebAuth(Webview_ThirdWebLoginEvent event, ThirdLoginBindListener listener) {
        // Events for a signed-out user are ignored, because they belong to a sign-in rather than a
        // bind.
        if (event == null || !UserDataUtils.getInstance().isLogin()) {
            return;
        }
        requestBind(event.getThirdLoginPlatType(), event.getThirdLoginOpenId(), event.getThirdLoginUnionId(), event.getUsername(), listener);
    }

    /**
     * Public so a screen can bind ids it already has. Unlike sign-in, the nickname is sent too.
     */
    public static void requestBind(final String type, final String openId, final String unionId, String nickname, final ThirdLoginBindListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickname);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).bindThird(params)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // The ids reach the listener as unionId then openId, the reverse of this
                        // method's parameter order.
                        listener.onSuccess(type, unionId, openId);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        listener.onFailure("绑定失败，请检查网络");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        // Shows the server's text when present, otherwise a fixed failure message.
                        listener.onFailure(data == null || data.getText() == null ? "绑定失败" : data.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    public static void unBindQQ(ThirdLoginBindListener listener) {
        unBind(TYPE_QQ, listener);
    }

    public static void unBindWx(ThirdLoginBindListener listener) {
        unBind(TYPE_WECHAT, listener);
    }

    public static void unBindWeiBo(ThirdLoginBindListener listener) {
        unBind(TYPE_WEIBO, listener);
    }

    /**
     * Only the platform type is sent, so the server unbinds that platform for the signed-in user.
     */
    private static void unBind(final String type, final ThirdLoginBindListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).relieveBind(params)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // On success, both ids are passed as empty strings.
                        listener.onSuccess(type, "", "");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        listener.onFailure("解绑失败，请检查网络");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        listener.onFailure(data == null || data.getText() == null ? "解绑失败" : data.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
