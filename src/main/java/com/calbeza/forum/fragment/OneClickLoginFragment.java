/*
 * Runs the carrier one-click login flow inside a login activity: once base settings are ready, it
 * builds the verify SDK helper, customizes the SDK's authorization page and requests a login token
 * with a 5000 ms timeout. A token result with code 600000 is sent to the server to be decoded into
 * a record id and a phone number, and login() then exchanges that record id for account data
 * before the host activity closes. Token failures, the page's close and switch buttons, and the
 * configured backup mode send the user to password, SMS or WeChat login instead. Third-party
 * buttons on the authorization page start QQ, Weibo or WeChat login, and web-based results come
 * back as bus events. The fields authSuccess, isClickLogBtn, privacySelected and lastTime are
 * shared between SDK callbacks and click handlers, and they decide which path runs.
 */
package com.calbeza.forum.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.login.LoginSmsActivity;
import com.calbeza.forum.activity.login.OneClickLoginUserInfoActivity;
import com.calbeza.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.calbeza.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.ThirdPlatLogin;
import com.calbeza.forum.util.UmVerifyUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.MyProgressDialog;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Relies on mContext and startFragment from BaseFragment; every SDK token callback reaches the UI
 * thread through getActivity().runOnUiThread, so that work runs on the host activity's thread.
 */
public class OneClickLoginFragment extends BaseFragment {

    private UMVerifyHelper umVerifyHelper;
    /**
     * Static and public, so it outlives this instance; it is overwritten on every parsed token
     * failure and passed to UmVerifyUtil.checkAvailable.
     */
    public static String failCode = "";  //失败code
    private UMTokenResultListener mTokenListener;
    private static final int SERVICE_TYPE_AUTH = 1;
    /**
     * Passed to checkEnvAvailable in initVerify to ask the SDK whether the login service can run
     * on this device.
     */
    private static final int SERVICE_TYPE_LOGIN = 2;

    private boolean checkRet;  //check是否成功

    private ThirdPlatLogin mThirdPlatLogin;  //第三方登录

    private ProgressDialog thirdLoginDialog;
    private Toast authorizeToast;  //授权成功提示Toast

    /**
     * Read in getLayoutID; "1" selects dark text and close icons on a light page, and any other
     * value selects white text over the skin background image.
     */
    private String style;  //登录界面样式
    private String umeng_record_id;  //已认证对象id
    private String carrierName = "";  //运营商
    /**
     * Set by newInstance from the bundle and static, so every instance sees the value from the
     * most recent newInstance call; "pwd" hides the account-password switch and sends otherLogin
     * straight to SMS login.
     */
    private static String comeType;  //进入类型：pwd（密码登录）
    /**
     * Becomes true on code 600001 and never resets; after that, onTokenFailed skips the 5000 ms
     * debounce and either finishes on 700000 or falls back at once.
     */
    private boolean authSuccess = false;  // 是否获取授权成功过
    /**
     * Time of the previous token failure in epoch milliseconds; starts at 0, so the very first
     * failure always passes the debounce check.
     */
    private long lastTime = 0;
    /**
     * Set when the page reports code 700002; otherLogin shows the failure toast only if it is set,
     * and clears it so the toast appears once per tap.
     */
    private boolean isClickLogBtn = false;
    /**
     * Mirrors the privacy checkbox state reported with code 700003; third-party buttons refuse to
     * start while it is false, and its value at config time seeds setPrivacyState.
     */
    private boolean privacySelected = false;

    @Override
    public int getLayoutID() {
        // Caches the login style while the layout is resolved; all page styling in
        // configLoginTokenPort and the third-party layout choice branch on this value.
        style = LoginActivity.getLoginStyle(getActivity());
        return R.layout.fragment_oneclicklogin;
    }

    private MyProgressDialog mProgressDialog;
    /**
     * Any value other than 2 or 3 falls through to LoginFragment in otherLogin, the same result as
     * mode 1.
     */
    private int backup_login_mode;

    @Override
    protected void init() {
        //配置文件中智能机后备登录方式   1：密码登录  2：微信登录 3：验证码登录
        try {
            // Any exception in the config chain, such as a missing section, leaves mode 1 as the
            // fallback.
            backup_login_mode = ConfigProvider.getInstance(getActivity()).getConfig().getOther_setting().getSystem().getBackup_login_mode();
        } catch (Exception e) {
            e.printStackTrace();
            backup_login_mode = 1;
        }
        // Registration lets both onEvent handlers receive web third-party results and the success
        // string; onDestroy unregisters to end the pairing.
        MyApplication.getBus().register(this);
        // A separate spinner shown only while a third-party login request from thirdLogin_v5 is in
        // flight, distinct from mProgressDialog.
        thirdLoginDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        thirdLoginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        thirdLoginDialog.setMessage("授权成功，正在登录...");
        // Covers the wait for settings and the SDK page; it is dismissed when the auth page comes
        // to the top, on any token failure, on login completion, or on any page exit button.
        showLoadingDialog("正在请求服务器");
        // doInit needs base settings, so it runs at once if they are loaded, or after the observer
        // fires otherwise; the observer ignores its result flag, so doInit runs even when loading
        // failed.
        if (BaseSettingUtils.getInstance().isInit()) {
            doInit();
        } else {
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean result) {
                    doInit();
                }
            });
        }

    }

    /**
     * Order matters here: initVerify must create umVerifyHelper before the carrier lookup,
     * carrierName must be set before configLoginTokenPort uses it as slogan text, and the page
     * must be configured before getLoginToken shows it.
     */
    private void doInit() {
        initVerify();    //初始化拉起授权页面

        String currentCarrierName = umVerifyHelper.getCurrentCarrierName();
        // Concatenation turns a null carrier name into the text "null", which matches no branch,
        // so carrierName stays empty and the slogan is blank.
        currentCarrierName = "" + currentCarrierName;
        if ("CMCC".equals(currentCarrierName)) {
            carrierName = "中国移动认证";
        } else if ("CUCC".equals(currentCarrierName)) {
            carrierName = "中国联通认证";
        } else if ("CTCC".equals(currentCarrierName)) {
            carrierName = "中国电信认证";
        }
        configLoginTokenPort();  //自定义授权页面布局
        // Token and failure results arrive asynchronously in mTokenListener; the second argument
        // is the 5000 ms timeout.
        umVerifyHelper.getLoginToken(mContext, 5000);
    }

    /**
     * bundle must not be null because getString is called on it; the same bundle becomes the
     * arguments that fallback fragments receive through getArguments.
     */
    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        comeType = bundle.getString("comeType");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 拉起授权页
     */
    private void initVerify() {

        // Each callback posts its work through runOnUiThread before touching dialogs, the SDK page
        // or fragment navigation.
        mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("===onTokenSuccess", "onTokenSuccess");
                        // The loading dialog is hidden only when the SDK auth activity exists and
                        // is on top, so it keeps covering the screen until the page is visible.
                        if (ApplicationUtils.isActivityExist(LoginAuthActivity.class)) {
                            if (ApplicationUtils.isTopActivity(LoginAuthActivity.class)) {
                                hideLoadingDialog();
                            }
                        }
                        try {
                            UMTokenRet tokenRet = null;
                            tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                            String code = tokenRet.getCode();
                            if (tokenRet != null) {
                                // This code only flags authSuccess; the page stays open and waits
                                // for the user to tap the login button, which later yields 600000.
                                if ("600001".equals(code)) {   //获取授权成功
                                    //不走关闭SDK方法
                                    authSuccess = true;
                                } else if ("600000".equals(code)) {
                                    // The token is decoded on the server into a record id and
                                    // phone number; the record id is kept in a field because
                                    // login() reads it from there, not from a parameter.
                                    final String token = tokenRet.getToken();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("token", token);
                                    RetrofitUtils.getInstance().creatBaseApi(LoginService.class).umengTokenDecode(map).
                                            enqueue(new QfCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                                @Override
                                                public void onSuc(final BaseEntity<UmengTokenDecodeEntity> entity) {
                                                    // umeng_record_id must be assigned before login
                                                    // runs, since login puts the field value into its
                                                    // request map.
                                                    umeng_record_id = entity.getData().getUmeng_record_id();
                                                    login(entity.getData().getMobile());
                                                }

                                                @Override
                                                public void onOtherRet(final BaseEntity<UmengTokenDecodeEntity> entity, int ret) {
                                                    // On a non-success server result or a network
                                                    // failure, only the SDK spinner is hidden, leaving
                                                    // the page open for another attempt.
                                                    umVerifyHelper.hideLoginLoading();
                                                }

                                                @Override
                                                public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call,
                                                                   Throwable error, int ec) {
                                                    umVerifyHelper.hideLoginLoading();
                                                }

                                                @Override
                                                public void onAfter() {
                                                }
                                            });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("===onTokenFailed", "onTokenFailed:" + ret);
                        try {
                            UMTokenRet tokenRet = null;
                            tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                            String code = tokenRet.getCode();
                            if (tokenRet != null) {
                                // Stored before branching so that checkAvailable and anything
                                // reading the static field see the latest code.
                                failCode = code;
                                // This path ignores backup_login_mode and comeType and always
                                // swaps to LoginFragment after closing the page and both spinners.
                                if ("700001".equals(code)) { //用户点击关闭或其他页面按钮
                                    umVerifyHelper.hideLoginLoading();
                                    umVerifyHelper.quitLoginPage();
                                    hideLoadingDialog();
                                    startFragment(LoginFragment.newInstance(getArguments()));
                                } else {
                                    //获取授权成功后 不走failed方法
                                    if (!authSuccess) {
                                        // Failures within 5000 ms of the previous one skip the
                                        // fallback, yet lastTime is updated each time; for
                                        // example, failures at t=0, 3000 and 9000 ms trigger
                                        // otherLogin at 0, skip at 3000, and trigger again at 9000
                                        // because 9000 - 3000 = 6000 > 5000.
                                        if (System.currentTimeMillis() - lastTime > 5000) {
                                            otherLogin();
                                        }
                                        lastTime = System.currentTimeMillis();
                                    } else {
                                        umVerifyHelper.hideLoginLoading();
                                        hideLoadingDialog();
                                        // Once authorization has succeeded, 700000 closes the host
                                        // activity instead of opening a fallback login screen, and
                                        // returns before checkAvailable.
                                        if ("700000".equals(code)) {   //关闭授权页面,不走登录界面
                                            finishActivity();
                                            return;
                                        } else {
                                            otherLogin();
                                        }
                                    }
                                    //  用一键登录中台做针对失败的二次判断
                                    UmVerifyUtil.checkAvailable(mContext, umVerifyHelper.getVersion(), carrierName, failCode, tokenRet.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        // Pre-fetch results are only logged; nothing in the flow waits on them.
        UMPreLoginResultListener preLoginListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("===预取号成功", vendor);
                    }
                });
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("===预取号失败", vendor + "\n" + ret);
                    }
                });
            }
        };

        UMAuthUIControlClickListener authUiClickListener = new UMAuthUIControlClickListener() {

            @Override
            public void onClick(String code, Context context, String jsonObj) {

                // 700002 records the login tap for the later failure toast; 700003 carries JSON
                // whose isChecked updates privacySelected, and a payload without that key leaves
                // privacySelected unchanged after the exception is printed.
                if ("700002".equals(code)) {  //点击登录按钮回调
                    isClickLogBtn = true;
                } else if ("700003".equals(code)) {
                    try {
                        JSONObject object = new JSONObject(jsonObj);
                        privacySelected = object.getBoolean("isChecked");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("===onClick", code + "\n" + jsonObj);
            }
        };

        //  初始化SDK
        umVerifyHelper = UmVerifyUtil.initVerify(mContext, mTokenListener,
                preLoginListener, authUiClickListener);

        // Must follow initVerify's helper creation; SERVICE_TYPE_LOGIN selects the login
        // environment check.
        umVerifyHelper.checkEnvAvailable(SERVICE_TYPE_LOGIN);


        // Forwards activity results the SDK page receives to UMShareAPI, so native third-party
        // logins started from that page can deliver their result.
        umVerifyHelper.setActivityResultListener(new UMActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
            }
        });

    }

    /**
     * Exchanges the stored record id for account data. On success it leaves the SDK page and, if a
     * user is already logged in, logs out first; both the logout success and failure callbacks
     * then save the new account, so a failed logout never blocks the new login. ret 1008 opens
     * OneClickLoginUserInfoActivity with the record id, carrier label and phone and finishes the
     * host; other non-success codes only toast the server text. onAfter clears both spinners after
     * every outcome.
     */
    private void login(final String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("umeng_record_id", umeng_record_id);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).umengLogin(map)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        try {
                            // Written before any later step, so the flag is set even if a later
                            // line throws into the catch below.
                            SpUtils.getInstance().putBoolean("is_logined", true);   //登录情况记录
                            umVerifyHelper.quitLoginPage();

                            final UserDataEntity userDataEntity = entity.getData();
                            if (UserDataUtils.getInstance().isLogin()) {
                                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtils.mobSignIn("Mobile", userDataEntity.getUser_id());
                                        loginAndRelease(userDataEntity, mobile);
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        AccountUtils.mobSignIn("Mobile", userDataEntity.getUser_id());
                                        loginAndRelease(userDataEntity, mobile);
                                    }
                                });
                            } else {
                                AccountUtils.mobSignIn("Mobile", userDataEntity.getUser_id());
                                loginAndRelease(userDataEntity, mobile);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int ret) {
                        if (ret == 1008) {
                            Intent loginUserInfoIntent = new Intent(mContext, OneClickLoginUserInfoActivity.class);
                            loginUserInfoIntent.putExtra("umeng_record_id", umeng_record_id);
                            loginUserInfoIntent.putExtra("carrierName", carrierName);
                            loginUserInfoIntent.putExtra("phone", mobile);
                            // The page is quit and the listeners and custom layouts are detached
                            // before the host finishes, the same teardown as loginAndRelease, so
                            // the SDK holds no references to this fragment.
                            umVerifyHelper.quitLoginPage();
                            startActivity(loginUserInfoIntent);
                            umVerifyHelper.setAuthListener(null);
                            umVerifyHelper.setUIClickListener(null);
                            umVerifyHelper.removeAuthRegisterViewConfig();
                            umVerifyHelper.removeAuthRegisterXmlConfig();
                            getActivity().finish();
                        } else {
                            Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call,
                                       Throwable error, int ec) {
                        Toast.makeText(mContext, "一键登录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        umVerifyHelper.hideLoginLoading();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Saves the account together with its phone, refreshes stored account data and requests the IM
     * account, then detaches SDK listeners and custom views before closing the host activity
     * through finishActivity.
     */
    private void loginAndRelease(UserDataEntity userDataEntity, String mobile) {
        AccountUtils.saveSmsAccount(userDataEntity, mobile);
        AccountUtils.updateAccountData_v5(userDataEntity);
        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
        umVerifyHelper.setAuthListener(null);
        umVerifyHelper.setUIClickListener(null);
        umVerifyHelper.removeAuthRegisterViewConfig();
        umVerifyHelper.removeAuthRegisterXmlConfig();
        finishActivity();
    }

    /**
     * 其他登录方式
     */
    private void otherLogin() {
        umVerifyHelper.hideLoginLoading();
        umVerifyHelper.quitLoginPage();
        hideLoadingDialog();
        // The toast appears only if the user actually tapped the login button, not on silent
        // failures during page launch.
        if (isClickLogBtn) {
            isClickLogBtn = false;
            CusToast.getToast().ToastShow(mContext, "一键登录失败\n请通过其他方式登录账号！");
        }
        if ("pwd".equals(comeType)) {
            Intent intent = new Intent(mContext, LoginSmsActivity.class);
            startActivity(intent);
        } else {
            switch (backup_login_mode) {
                case 3:
                    startActivity(new Intent(mContext, LoginSmsActivity.class));
                    getActivity().finish();
                    break;
                case 2:
                    startFragment(LoginWxFragment.newInstance(getArguments()));
                    break;
                case 1:
                    startFragment(LoginFragment.newInstance(getArguments()));

                    break;

                default:
                    startFragment(LoginFragment.newInstance(getArguments()));
                    break;
            }
        }
    }


    /**
     * When the qq_web resource is "true", it opens the web login page in a WebView with
     * CAMERA_USE_MODE set to from_login, and the result returns through
     * onEvent(Webview_ThirdWebLoginEvent); otherwise ThirdPlatLogin runs natively with the
     * negation of support_sso_qq as its third argument.
     */
    private void qqLogin() {
        if (getString(R.string.qq_web).equals("true")) {
            //web版qq登录
            String url = mContext.getString(R.string.qq_web_url);

            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");

            IntentUtils.goToWebViewActivity(mContext, url, bundle);
        } else {
            // The native path needs a host activity, so it returns silently once the fragment is
            // detached.
            if (getActivity() == null) {
                return;
            }
            String supportSso = getString(R.string.support_sso_qq);
            // Anchored to the current top activity, unlike weixinLogin, which passes the host
            // activity.
            mThirdPlatLogin = new ThirdPlatLogin(SHARE_MEDIA.QQ, mContext, !Boolean.valueOf(supportSso), ApplicationUtils.getTopActivity());
            mThirdPlatLogin.setAutoFinishActivity(true);
            mThirdPlatLogin.thirdPlatLogin();
        }
    }

    /**
     * Same web-or-native split as qqLogin, driven by the weibo_web resource and the
     * support_sso_weibo flag.
     */
    private void weiboLogin() {
        if (getString(R.string.weibo_web).equals("true")) {
            //web版微博登录
            String url = getString(R.string.weibo_web_url);

            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");

            IntentUtils.goToWebViewActivity(mContext, url, bundle);
        } else {
            if (getActivity() == null) {
                return;
            }
            String supportSso = getString(R.string.support_sso_weibo);
            mThirdPlatLogin = new ThirdPlatLogin(SHARE_MEDIA.SINA, mContext, !Boolean.valueOf(supportSso), ApplicationUtils.getTopActivity());
            mThirdPlatLogin.setAutoFinishActivity(true);
            mThirdPlatLogin.thirdPlatLogin();
        }
    }

    /**
     * Same split as qqLogin, but the native path first checks that the WeChat package is
     * installed, and toasts and stops if it is not.
     */
    private void weixinLogin() {
        if (getString(R.string.weixin_web).equals("true")) {
            //web版微信登录
            String url = getString(R.string.weixin_web_url);

            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");

            IntentUtils.goToWebViewActivity(mContext, url, bundle);
        } else {
            if (getActivity() == null) {
                return;
            }
            //判断有无安装微信
            boolean apkExist = SystemUtils.checkApkExist(mContext, getString(R.string.wechat_package_name));
            if (!apkExist) {
                Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                return;
            }
            String supportSso = getString(R.string.support_sso_weixin);
            mThirdPlatLogin = new ThirdPlatLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(supportSso), getActivity());
            mThirdPlatLogin.setAutoFinishActivity(true);
            mThirdPlatLogin.thirdPlatLogin();
        }
    }

    /**
     * 自定义授权页面布局
     */
    private void configLoginTokenPort() {
        // Clearing earlier layouts first means repeated calls replace the custom views instead of
        // stacking duplicates.
        umVerifyHelper.removeAuthRegisterXmlConfig();
        umVerifyHelper.removeAuthRegisterViewConfig();
        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // A fixed 190 dp spacer above the app name, overriding the WRAP_CONTENT
                        // height given to the constructor.
                        params.height = DeviceUtils.dp2px(mContext, 190);
                        findViewById(R.id.space_appname).setLayoutParams(params);
                        TextView appName = (TextView) findViewById(R.id.appnameTv);
                        if ("1".equals(style)) {
                            appName.setTextColor(Color.parseColor("#222222"));
                        } else {
                            appName.setTextColor(Color.WHITE);
                        }
                        appName.setText(getString(R.string.app_name));
                    }
                }).build());

        // The page uses sensor portrait by default and, on API level 26 only, follows the
        // orientation of the activity behind it.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The title spacer is sized to the status bar height so the close button
                        // sits below it under the full-screen flag set later.
                        params.height = Utils.getStatusBarHeight(getActivity());
                        findViewById(R.id.view_title_oneclick).setLayoutParams(params);
                        findViewById(R.id.back_title_oneclick).setVisibility(View.GONE);
                        ImageView backIv = (ImageView) findViewById(R.id.backiv_title_oneclick);
                        backIv.setVisibility(View.VISIBLE);
                        if ("1".equals(style)) {
                            backIv.setImageResource(R.mipmap.icon_close_25);
                        } else {
                            backIv.setImageResource(R.mipmap.icon_close);
                        }
                        // The page's close button leaves the whole login flow instead of opening a
                        // fallback screen.
                        findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideLoadingDialog();
                                umVerifyHelper.hideLoginLoading();
                                umVerifyHelper.quitLoginPage();
                                finishActivity();
                            }
                        });

                    }
                }).build());

        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The bind-account entry in the shared center layout is hidden because
                        // this page does not use it.
                        findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        // Places the alternate-login block 385 dp from the top, with 30 dp side
                        // margins, centered horizontally.
                        params.setMargins(DeviceUtils.dp2px(mContext, 30), DeviceUtils.dp2px(mContext, 385), DeviceUtils.dp2px(mContext, 30), 0);

                        findViewById(R.id.ll_oneclick_ac).setLayoutParams(params);

                        TextView otherLogin = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                        otherLogin.setText("其他手机号码登录");
                        if ("1".equals(style)) {
                            otherLogin.setTextColor(Color.parseColor("#222222"));
                            otherLogin.setBackgroundResource(R.drawable.bg_new_find_pwd);
                        } else {
                            otherLogin.setTextColor(Color.WHITE);
                            otherLogin.setBackgroundResource(R.drawable.login_account_bg);
                        }

                        // Opens SMS login and closes the host, bypassing backup_login_mode and
                        // comeType.
                        otherLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideLoadingDialog();
                                umVerifyHelper.hideLoginLoading();
                                umVerifyHelper.quitLoginPage();
                                startActivity(new Intent(mContext, LoginSmsActivity.class));
                                finishActivity();
                            }
                        });
                    }
                }).build());

        // The third-party block is added only if at least one platform is enabled; each button is
        // then hidden or wired individually inside the view callback.
        boolean hasQQLogin = ResourceUtils.getBooleanFromConfig(R.string.has_qq);
        boolean hasWeixinLogin = ResourceUtils.getBooleanFromConfig(R.string.has_weixin);
        boolean hasWeiboLogin = ResourceUtils.getBooleanFromConfig(R.string.has_weibo);

        if (hasQQLogin || hasWeixinLogin || hasWeiboLogin) {
            umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(createCustomSwitchView(), new UMAbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            int height = MyApplication.getScreenRealHeight();
                            // Integer math puts the block about two-thirds down the screen plus 60
                            // dp; for example, a 2340 px screen gives 2340 / 6 = 390, 390 * 4 =
                            // 1560, plus 60 dp in pixels.
                            params.height = height / 6 * 4 + DeviceUtils.dp2px(mContext, 60);
                            findViewById(R.id.space_cuslogin).setLayoutParams(params);

                            TextView tv_thirdLogin = (TextView) findViewById(R.id.tv_third_cuslogin);
                            if ("1".equals(style)) {
                                tv_thirdLogin.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tv_thirdLogin.setTextColor(Color.WHITE);
                            }

                            if (!hasWeixinLogin) {
                                findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_weixin_cuslogin).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Third-party login starts only after the page's privacy
                                        // checkbox is ticked; otherwise a reminder toast is shown.
                                        if (privacySelected) {
                                            weixinLogin();
                                        } else {
                                            CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                                        }
                                    }
                                });
                            }

                            if (!hasQQLogin) {
                                findViewById(R.id.btn_qq_cuslogin).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btn_qq_cuslogin).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_qq_cuslogin).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (privacySelected) {
                                            qqLogin();
                                        } else {
                                            CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                                        }
                                    }
                                });
                            }

                            if (!hasWeiboLogin) {
                                findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_weibo_cuslogin).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (privacySelected) {
                                            weiboLogin();
                                        } else {
                                            CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                                        }
                                    }
                                });
                            }
                        }
                    }).build());
        }

        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
        // Vertical offsets stack the page as logo, slogan at 200, number at 220, a 45-high button
        // at 290, and the switch at 420; the slogan is carrierName, so an unrecognized carrier
        // leaves it empty, and the privacy links come from the remote config copywriting.
        builder.setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavHidden(true)
                .setWebNavTextColor(Color.BLACK)  //隐私政策界面标题栏字体颜色
                .setWebNavReturnImgPath(mContext.getResources().getResourceName(R.mipmap.icon_arrow_left))

                .setLogoHidden(false)
                .setLogoImgPath("img_abouts")
                .setLogoWidth(80)
                .setLogoHeight(80)

                .setSloganText(carrierName)
                .setSloganTextSize(15)
                .setSloganOffsetY(200)

                .setNumberSize(22)
                .setNumFieldOffsetY(220)

                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(290)

                .setSwitchAccHidden(isHideAccountPwd())
                .setSwitchAccText("账号密码登录")
                .setSwitchAccTextSize(15)
                .setSwitchOffsetY(420)
                .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                .setPrivacyState(privacySelected)
                .setCheckboxHidden(false)

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyOffsetY_B(15)
                .setScreenOrientation(screenOrientation);

        // Style "1" gives a white status bar with dark text; any other style uses the skin
        // background image, a transparent status bar and white text throughout.
        if ("1".equals(style)) {
            builder.setStatusBarColor(Color.WHITE)
                    .setLightColor(true)
                    .setSloganTextColor(Color.parseColor("#999999"))

                    .setNumberColor(Color.parseColor("#222222"))
                    .setLogBtnBackgroundPath("loginbtn_bg")

                    .setSwitchAccTextColor(Color.parseColor("#507DAF"))
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"));
        } else {
            builder.setPageBackgroundPath("qf_skin_login_bg_png")
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setLightColor(false)
                    .setSloganTextColor(Color.WHITE)

                    .setNumberColor(Color.WHITE)
                    .setLogBtnBackgroundPath("loginbtn_bg")

                    .setSwitchAccTextColor(Color.WHITE)
                    .setAppPrivacyColor(Color.WHITE, Color.WHITE);
        }
        // Commits the built config to the helper; it must precede getLoginToken in doInit for the
        // page to appear styled.
        umVerifyHelper.setAuthUIConfig(builder.create());
    }

    /**
     * True only for "pwd" entrants, so the switch back to password login is hidden for them.
     */
    private boolean isHideAccountPwd() {
        if ("pwd".equals(comeType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates one dialog lazily and reuses it for every later show.
     */
    private void showLoadingDialog(String text) {
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(mContext);
        }
        mProgressDialog.show();
    }

    /**
     * Safe to call before the dialog exists; it does nothing in that case.
     */
    private void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Returns the no-background third-party layout for style "1" and the default layout otherwise.
     */
    private int createCustomSwitchView() {
        int layoutId = R.layout.custom_third_login;
        // style 为 1 时使用无背景的布局
        try {
            if ("1".equals(style)) {
                layoutId = R.layout.custom_third_login_nobg;
            }
        } catch (Exception e) {
        }
        return layoutId;
    }

    // 收到微信，QQ和微博支持的登录方式登录成功的请求,web回调
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Only events whose from type is from_login are handled, the same value the web login
        // methods put in the WebView bundle; all others are ignored.
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openid = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String username = event.getUsername();

            LogUtils.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + unionId + "; etUserName: " + username);

            // One toast is created lazily and reused for later events; onAfter in thirdLogin_v5
            // cancels it.
            if (authorizeToast == null) {
                authorizeToast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }

            authorizeToast.show();

            requestThirdLogin(type, openid, unionId, username);
        }
    }

    /**
     * A plain forwarder; the request itself is built in thirdLogin_v5.
     */
    private void requestThirdLogin(String type, String openid, String unionId, String username) {
        thirdLogin_v5(type, openid, unionId, username);
    }

    private void thirdLogin_v5(final String plat_type, final String openid, final String unionId, final String username) {
        // Avoids calling show on a dialog that is already visible when events arrive close
        // together.
        if (thirdLoginDialog != null && !thirdLoginDialog.isShowing()) {
            thirdLoginDialog.show();
        }

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("thirdPartyType", plat_type);
        requestMap.put("openId", openid);
        // username is not sent to the server; it is only passed to the follow-up activity when the
        // result is 1008.
        requestMap.put("unionId", unionId);

        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).thirdlogin(requestMap)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        try {
                            // Even inside onSuc, only ret 0 commits: it clears cached settings,
                            // cookies, the forum list and the old user record before saving the
                            // new one, then closes the host and posts LoginEvent.
                            if (entity.getRet() == 0) {
                                BaseSettingUtils.getInstance().clearBaseSetting();
                                SystemCookieUtil.removeCookie();
                                MyApplication.getParentForumsList().clear();
                                UserDataUtils.getInstance().deleterUserData();
                                UserDataEntity data = entity.getData();
                                AccountUtils.mobSignIn(plat_type, data.getUser_id());  // mob统计功能及第三方登陆统计
                                DbUtil.getUserDataEntityHelper().saveOrUpdate(data);
                                finishActivity();
                                LoginEvent loginEvent = new LoginEvent(true);
                                MyApplication.getBus().post(loginEvent);  //通知登录
                                RongMediaProviderManger.getProvider().appLogin(String.valueOf(UserDataUtils.getInstance().getUid()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int ret) {
                        Log.d("QfResultCallback", "onOtherRet:" + ret);
                        // 1008 opens phone binding when open_phone_reg is 1, or the fill-user-info
                        // screen with comeType "phone" otherwise; any other code is only logged.
                        if (entity.getRet() == 1008) {
                            Intent intent;
                            if (BaseSettingUtils.getInstance().getOpen_phone_reg() == 1) {  //微信登录手机号验证界面
                                intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                            } else {  //不需要验证手机号
                                intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            //传递三部分id
                            intent.putExtra("third_login_open_id", openid);
                            intent.putExtra("third_login_type", plat_type);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_unionId", unionId);
                            Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                            // Started from mContext while this fragment's activity stays open.
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable error, int ec) {
                        Log.d("QfResultCallback", "onFail:" + ec);
                    }

                    @Override
                    public void onAfter() {
                        // Runs after every outcome, dismissing the third-party dialog and
                        // cancelling the authorization toast inside a catch that swallows errors.
                        try {
                            if (null != thirdLoginDialog && thirdLoginDialog.isShowing()) {
                                thirdLoginDialog.dismiss();
                            }
                            authorizeToast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //第三方登录成功后关闭授权页面
    public void onEvent(String event) {
        // Only this exact string acts, and it only closes the SDK page and spinners; the host
        // activity stays open.
        if ("oneclicklogin_third_success".equals(event)) {
            hideLoadingDialog();
            umVerifyHelper.hideLoginLoading();
            umVerifyHelper.quitLoginPage();
        }
    }

    /**
     * Acts only while the fragment is attached. When ApplicationUtils.isActivityAlone() is true,
     * MainTabActivity is started first; a LoginActivity host is closed through its own
     * finishActivity, and any other host is finished directly. Any exception is printed and
     * swallowed.
     */
    private void finishActivity() {
        try {
            if (isAdded()) {
                if (ApplicationUtils.isActivityAlone()) {
                    startActivity(new Intent(mContext, MainTabActivity.class));
                }
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any ThirdPlatLogin progress, then unregisters from the bus to pair with the
        // registration in init.
        super.onDestroy();
        if (mThirdPlatLogin != null) {
            mThirdPlatLogin.dismissLoadProgress();
        }
        MyApplication.getBus().unregister(this);
    }
}
