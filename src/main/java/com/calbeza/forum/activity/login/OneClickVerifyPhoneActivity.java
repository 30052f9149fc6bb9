/*
 * Runs a one-click phone verification on the SDK's authorization page and then sends the user on
 * according to the comeType intent extra. init reads the extras, picks a title and a masked bound
 * number, builds the verify helper in initVerify, styles the page in configLoginTokenPort, and
 * then asks for a login token with a 5000 ms timeout. When a token arrives, the server decodes it
 * into umeng_record_id and the phone number. The comeType branch then opens a password reset or a
 * third-party sign-up, or checks the phone through verifyMobile, or binds it through queryBindInfo
 * and bindMobile. A failed token mostly falls back to the matching manual screen. The shared flags
 * isShow and isClickBtn stop that fallback from launching twice and decide whether a toast or a
 * dialog appears.
 */
package com.calbeza.forum.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.BindPhoneActivity;
import com.calbeza.forum.activity.My.VerifyBindPhoneActivity;
import com.calbeza.forum.activity.NewSetPayPwdActivity;
import com.calbeza.forum.activity.VerifySetPayPwdActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.v5_0.BindInfoEntity;
import com.calbeza.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.calbeza.forum.event.PhoneEvent;
import com.calbeza.forum.event.upload.UploadAvatarSuccessEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.UmVerifyUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.dialog.CommonDialog;
import com.calbeza.forum.wedgit.dialog.MyProgressDialog;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.umeng.umverify.UMVerifyHelper;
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
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registered on the app event bus from init until onDestroy. Every call to finish in this class
 * comes after quitLoginPage on the helper, so the SDK authorization page closes together with this
 * activity.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {
    /**
     * Token callback built in initVerify and handed to the helper. It does all routing after the
     * user presses the one-click button or the request fails.
     */
    private UMTokenResultListener mTokenListener;
    /**
     * Null until initVerify returns, so init has to call initVerify before it asks for the carrier
     * name or the token.
     */
    private UMVerifyHelper umVerifyHelper;
    private MyProgressDialog mProgressDialog;

    private String token;
    /**
     * Selects the flow: "find_pwd", "third_bindphone", "verify_phone_changebind", "bind_newphone"
     * or "verify_phone_setpaypwd". Any other value leaves the title and button texts empty and
     * matches no routing branch.
     */
    private String comeType;

    /**
     * Shown as the page heading and used as the prefix of failure toasts, for example "找回密码"
     * followed by "失败".
     */
    private String title = "";
    /**
     * Slogan text for the carrier. It stays empty when the carrier code matches none of the three
     * codes checked in init.
     */
    private String carrierName = "";
    /**
     * Filled only by a successful token decode. verifyMobile, queryBindInfo and bindMobile send
     * it, and it is forwarded to the next screens.
     */
    private String umeng_record_id;
    /**
     * Once-only guard for the failure fallback and the manual-verify dialog. It is set when either
     * one fires and cleared again when the one-click button is pressed.
     */
    private boolean isShow = false;
    /**
     * Set when the one-click button is pressed. showComToast and the pay-password failure branch
     * read it and clear it, so it affects only the first failure after a press.
     */
    private boolean isClickBtn = false;
    /**
     * Both dialogs are built lazily on first use and then reused.
     */
    private CommonDialog mDialog = null;
    private CommonDialog hasBindPhoneDialog = null;

    private String mUnionId;                // 第三方平台的unionId
    private String mUsername;               // 用户名
    private String mThirdPlatType;          // 第三方平台类型
    /**
     * Masked form of the logged-in user's phone. It is set only in the two verify flows and
     * appended to the page description.
     */
    private String bindMoble = "";          // 绑定的手机号
    /**
     * Plain mobile number from the token decode. bindMobile writes it into the local user record.
     */
    private String phone;
    private String mOpenId;                 //第三方平台的id
    private String mNickname;               //第三方平台的昵称
    private String gender;                  //第三方平台的性别
    private String userIcon;                //第三方平台的头像url

    /**
     * Updated from checkbox clicks on the page. It is read when configLoginTokenPort builds the UI
     * config and passed to setPrivacyState.
     */
    private boolean privacySelected = false;

    /**
     * Order matters here: read the extras, create the helper, resolve the carrier label, build the
     * page config, and only then request the token.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //订阅事件
        MyApplication.getBus().register(this);
        // Appending "" turns a missing extra into the text "null". So comeType and the other
        // fields are never null, and the comeType.equals calls further on cannot throw.
        comeType = getIntent().getStringExtra("comeType") + "";
        mUnionId = getIntent().getStringExtra("third_login_unionId") + "";
        mUsername = getIntent().getStringExtra("third_login_username") + "";

        mThirdPlatType = getIntent().getStringExtra("third_login_type") + "";
        mOpenId = getIntent().getStringExtra("third_login_open_id") + "";
        mNickname = getIntent().getStringExtra("third_login_nickname") + "";
        gender = getIntent().getStringExtra("third_login_gender") + "";
        userIcon = getIntent().getStringExtra("third_login_usericon") + "";
        // Null when no user record exists; bindMoble then stays "" in the verify flows.
        UserDataEntity dataEntity = UserDataUtils.getInstance().getUserDataEntity();
        if ("find_pwd".equals(comeType)) {
            title = "找回密码";
        } else if ("third_bindphone".equals(comeType)) {
            title = "新用户绑定";
        } else if ("verify_phone_changebind".equals(comeType)) {
            title = "验证绑定手机";
            if (dataEntity != null) {
                bindMoble = StringUtils.showMobile(dataEntity.getPhone());
            }
        } else if ("bind_newphone".equals(comeType)) {
            title = "绑定手机号";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            title = "验证绑定手机";
            if (dataEntity != null) {
                bindMoble = StringUtils.showMobile(dataEntity.getPhone());
            }
        }
        // Cleared before any token callback can fire, so the first failure is allowed to launch a
        // fallback.
        isShow = false;
        // Must run before the next line, which reads umVerifyHelper.
        initVerify();
        // A null carrier name becomes "null" and matches none of the codes below, so carrierName
        // stays empty.
        String simOperatorName = umVerifyHelper.getCurrentCarrierName() + "";
        if ("CMCC".equals(simOperatorName)) {
            carrierName = "中国移动认证";
        } else if ("CUCC".equals(simOperatorName)) {
            carrierName = "中国联通认证";
        } else if ("CTCC".equals(simOperatorName)) {
            carrierName = "中国电信认证";
        }
        // This local spinner stays up until a token callback, a button handler or back press hides
        // it.
        showLoadingDialog("正在请求服务器");
        // The custom views and UI config must be registered before getLoginToken opens the page
        // that uses them.
        configLoginTokenPort();
        //设置当前请求超时时间（单位：毫秒）
        umVerifyHelper.getLoginToken(this, 5000);
    }

    /**
     * Builds the token, pre-fetch and UI-click listeners and passes them to
     * UmVerifyUtil.initVerify, which returns the helper stored in umVerifyHelper.
     */
    private void initVerify() {
        //获取token的回调
        mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                // Handling is posted to the main thread, where the toasts, dialogs and activity
                // starts below run.
                runOnUiThread(() -> {
                    Log.e("===onTokenSuccess", "onTokenSuccess:" + ret);
                    // The local spinner is hidden only while the SDK's LoginAuthActivity exists
                    // and is on top, so the authorization page is not left uncovered by anything.
                    if (ApplicationUtils.isActivityExist(LoginAuthActivity.class)
                            && ApplicationUtils.isTopActivity(LoginAuthActivity.class)) {
                        hideLoadingDialog();
                    }
                    try {
                        // fastjson parses the raw JSON string from the SDK into UMTokenRet.
                        UMTokenRet tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                        String code = tokenRet.getCode();
                        // Goes on only when the code is exactly "600000". With any other code this
                        // callback does nothing more and the authorization page stays open.
                        if (tokenRet != null && !"600001".equals(code) && "600000".equals(code)) {
                            token = tokenRet.getToken();
                            String umtoken = tokenRet.getToken();
                            // The SDK token is sent to the server, which returns the record id,
                            // the mobile number, has_account and a username.
                            Map<String, Object> params = new HashMap<>();
                            params.put("token", umtoken);
                            RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                                    .umengTokenDecode(params)
                                    .enqueue(new QfCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                        @Override
                                        public void onSuc(BaseEntity<UmengTokenDecodeEntity> entity) {
                                            // Both values are kept in fields because later
                                            // requests and screens need them.
                                            umeng_record_id = entity.getData().getUmeng_record_id();
                                            phone = entity.getData().getMobile();
                                            if (comeType.equals("find_pwd")) {
                                                //找回密码
                                                if (1 == entity.getData().getHas_account()) {
                                                    Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
                                                    intent.putExtra("comeType", "umeng");
                                                    intent.putExtra("umeng_record_id", umeng_record_id);
                                                    startActivity(intent);
                                                    umVerifyHelper.hideLoginLoading();
                                                    umVerifyHelper.quitLoginPage();
                                                    finish();
                                                } else {
                                                    umVerifyHelper.hideLoginLoading();
                                                    Toast.makeText(mContext, "该手机号对应的账号不存在", Toast.LENGTH_SHORT).show();
                                                }
                                            } else if (comeType.equals("third_bindphone")) {
                                                //三方绑定
                                                umVerifyHelper.hideLoginLoading();
                                                // An existing account shows the already-registered
                                                // dialog and keeps the page. Otherwise the fill-in
                                                // screen receives the record id and every
                                                // third-party extra.
                                                if (1 == entity.getData().getHas_account()) {
                                                    showHasBindDialog(entity.getData().getUsername());
                                                } else {
                                                    Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                                    intent.putExtra("comeType", "umeng");
                                                    intent.putExtra("umeng_record_id", umeng_record_id);
                                                    intent.putExtra("third_login_unionId", mUnionId);
                                                    intent.putExtra("third_login_open_id", mOpenId);
                                                    intent.putExtra("third_login_type", mThirdPlatType);
                                                    intent.putExtra("third_login_username", mUsername);
                                                    intent.putExtra("third_login_nickname", mNickname);
                                                    intent.putExtra("third_login_gender", gender);
                                                    intent.putExtra("third_login_usericon", userIcon);
                                                    // The page is quit before the next screen starts and
                                                    // this activity finishes.
                                                    umVerifyHelper.quitLoginPage();
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } else if (comeType.equals("verify_phone_changebind")) {
                                                //换绑手机号
                                                verifyMobile();
                                            } else if (comeType.equals("bind_newphone")) {
                                                //我的-设置-绑定手机号
                                                queryBindInfo();
                                            } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                                //设置支付密码的-验证绑定手机
                                                verifyMobile();
                                            }
                                            // Runs after every comeType branch, including those
                                            // that already called finish. It detaches the auth and
                                            // click listeners and removes the registered custom
                                            // views from the helper.
                                            umVerifyHelper.setAuthListener(null);
                                            umVerifyHelper.setUIClickListener(null);
                                            umVerifyHelper.removeAuthRegisterViewConfig();
                                            umVerifyHelper.removeAuthRegisterXmlConfig();
                                        }

                                        @Override
                                        public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> entity, int errorCode) {
                                            // On a non-success server result or a network failure,
                                            // both spinners are hidden and a "title + 失败" toast is
                                            // shown. The page stays open.
                                            umVerifyHelper.hideLoginLoading();
                                            hideLoadingDialog();
                                            Toast.makeText(mContext, title + "失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onAfter() {

                                        }

                                        @Override
                                        public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable error, int errorCode) {
                                            umVerifyHelper.hideLoginLoading();
                                            hideLoadingDialog();
                                            Toast.makeText(mContext, title + "失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                Log.e("===onTokenFailed", "onTokenFailed:" + ret);
                runOnUiThread(() -> {
                    umVerifyHelper.hideLoginLoading();
                    hideLoadingDialog();
                    try {
                        UMTokenRet tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                        if (tokenRet != null) {
                            String code = tokenRet.getCode();
                            // Code "700000" quits the page and finishes without opening any
                            // fallback screen.
                            if ("700000".equals(code)) {
                                umVerifyHelper.quitLoginPage();
                                finish();
                            } else {
                                // 获取token失败
                                UmVerifyUtil.checkAvailable(mContext, umVerifyHelper.getVersion(), carrierName, code, tokenRet.getMsg());
                                // Stays null for an unknown comeType, and for the pay-password
                                // flow after a button press. In both cases nothing is launched
                                // below.
                                Intent intent = null;
                                if (comeType.equals("find_pwd")) {
                                    intent = new Intent(mContext, FindPasswordByPhoneActivity.class);
                                } else if (comeType.equals("third_bindphone")) {
                                    intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                                    intent.putExtra("third_login_unionId", mUnionId);
                                    intent.putExtra("third_login_open_id", mOpenId);
                                    intent.putExtra("third_login_type", mThirdPlatType);
                                    intent.putExtra("third_login_username", mUsername);
                                    intent.putExtra("third_login_nickname", mNickname);
                                    intent.putExtra("third_login_gender", gender);
                                    intent.putExtra("third_login_usericon", userIcon);
                                } else if (comeType.equals("verify_phone_changebind")) {
                                    intent = new Intent(mContext, VerifyBindPhoneActivity.class);
                                    // The change-bind fallback tells VerifyBindPhoneActivity it
                                    // came from here, using comeType "oneclick", and passes the
                                    // record id.
                                    intent.putExtra("comeType", "oneclick");
                                    intent.putExtra("umeng_record_id", umeng_record_id);
                                } else if (comeType.equals("bind_newphone")) {
                                    intent = new Intent(mContext, BindPhoneActivity.class);
                                } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                    // After a button press in the pay-password flow, a dialog
                                    // offers the manual route instead of leaving at once. Without
                                    // a press, the flow goes straight to VerifySetPayPwdActivity.
                                    if (isClickBtn) {
                                        isClickBtn = false;
                                        showDialog();
                                    } else {
                                        intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                                    }
                                }
                                // isShow lets only the first failure launch a screen. A second
                                // failure callback finds isShow true and does nothing, until a new
                                // button press clears the flag.
                                if (intent != null && !isShow) {
                                    isShow = true;
                                    // The pay-password flow gets no toast. The other flows get one
                                    // only when the failure followed a button press, as decided in
                                    // showComToast.
                                    if (!"verify_phone_setpaypwd".equals(comeType)) {
                                        showComToast();
                                    }
                                    umVerifyHelper.hideLoginLoading();
                                    umVerifyHelper.quitLoginPage();
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        };
        // The pre-fetch result is only logged, on the main thread.
        UMPreLoginResultListener preLoginResultListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                runOnUiThread(() -> Log.e("===预取号成功", vendor));
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                runOnUiThread(() -> Log.e("===预取号失败", vendor + "\n" + ret));
            }
        };
        UMAuthUIControlClickListener oauthPageEventListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Pressing the button clears isShow, so a failure after the press can open the
                // fallback again. It also records the press, which the failure path needs for its
                // toast or dialog.
                if ("700002".equals(code)) {
                    // 点击一键登录按钮
                    isClickBtn = true;
                    isShow = false;
                } else if ("700003".equals(code)) {
                    // 勾选协议栏
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        // The payload carries an "isChecked" boolean. If parsing fails,
                        // privacySelected keeps its previous value.
                        privacySelected = jsonObject.getBoolean("isChecked");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("===onClick", code + "\n" + jsonObj);
            }
        };
        // The helper exists only from here on. The listeners above reach it through the field at
        // call time.
        umVerifyHelper = UmVerifyUtil.initVerify(this, mTokenListener, preLoginResultListener, oauthPageEventListener);
    }

    /**
     * Asks whether to log in to the account that already owns this phone. The dialog is built on
     * MyApplication.umAuthContext rather than on this activity.
     */
    private void showHasBindDialog(String username) {
        runOnUiThread(() -> {
            try {
                // When umAuthContext is null, no dialog is built. The show call then throws, and
                // the catch shows the same message as a toast.
                if (hasBindPhoneDialog == null && MyApplication.umAuthContext != null) {
                    hasBindPhoneDialog = new CommonDialog.Builder(MyApplication.umAuthContext)
                            .view(R.layout.dialog_custom)
                            .setStyle(R.style.DialogTheme)
                            .setContent(R.id.content, "该手机已被 " + username + " 注册", 17, Color.parseColor("#000000"), false)
                            .setCancelTouchout(false)
                            .setCancel(R.id.cancel, "取消", 17, Color.parseColor("#007AFF"), false,
                                    v -> hasBindPhoneDialog.dismiss())
                            .setConfirm(R.id.ok, "前去登录", 17, Color.parseColor("#007AFF"), true, v -> {
                                hasBindPhoneDialog.dismiss();
                                umVerifyHelper.hideLoginLoading();
                                hideLoadingDialog();
                                umVerifyHelper.quitLoginPage();
                                startActivity(new Intent(mContext, LoginActivity.class));
                                finish();
                            })
                            .build();
                }
                hasBindPhoneDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "该手机已被 " + username + " 注册", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows at most one toast per button press, because the flag is cleared before the toast is
     * shown.
     */
    private void showComToast() {
        if (isClickBtn) {
            isClickBtn = false;
            CusToast.getToast().ToastShow(mContext, title + "失败\n切换到其他方式！");
        }
    }

    /**
     * Offers the manual pay-password verification after a one-click failure. Cancel quits the page
     * and finishes; "前往" opens VerifySetPayPwdActivity and finishes.
     */
    private void showDialog() {
        try {
            // isShow is set before the dialog is posted, so several callers (the token-failure
            // branch and verifyMobile's non-success result) show the dialog only once.
            if (!isShow) {
                isShow = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDialog == null && MyApplication.umAuthContext != null) {
                            mDialog = new CommonDialog.Builder(MyApplication.umAuthContext)
                                    .view(R.layout.dialog_custom)
                                    .setStyle(R.style.DialogTheme)
                                    .setContent(R.id.content, "一键验证失败去试试手动验证哦", 12, Color.parseColor("#000000"), false)
                                    .setCancelTouchout(false)
                                    .setCancel(R.id.cancel, "取消", 17, Color.parseColor("#007AFF"), false, view -> {
                                        mDialog.dismiss();
                                        umVerifyHelper.hideLoginLoading();
                                        hideLoadingDialog();
                                        umVerifyHelper.quitLoginPage();
                                        finish();
                                    })
                                    .setConfirm(R.id.ok, "前往", 17, Color.parseColor("#007AFF"), true, view -> {
                                        mDialog.dismiss();
                                        umVerifyHelper.hideLoginLoading();
                                        hideLoadingDialog();
                                        umVerifyHelper.quitLoginPage();
                                        startActivity(new Intent(mContext, VerifySetPayPwdActivity.class));
                                        finish();
                                    })
                                    .build();
                        }
                        mDialog.show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            CusToast.getToast().ToastShow(mContext, title + "失败\n请选择其他方式！");
        }
    }

    /**
     * 一键验证验证手机号码
     */
    private void verifyMobile() {
        // Sends type 8 together with the record id from the token decode to
        // WalletService.verifyMobileCode.
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("type",8);
            params.put("umeng_record_id",umeng_record_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class)
                .verifyMobileCode(params)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // On success the page is quit and the next step opens: BindPhoneActivity
                        // for change-bind, NewSetPayPwdActivity for pay-password. Either way this
                        // activity finishes.
                        umVerifyHelper.quitLoginPage();
                        if (comeType.equals("verify_phone_changebind")) {
                            // 验证成功则跳转到绑定手机
                            startActivity(new Intent(mContext, BindPhoneActivity.class));
                        } else if("verify_phone_setpaypwd".equals(comeType)) {
                            // 验证成功则跳转到设置支付密码
                            startActivity(new Intent(mContext, NewSetPayPwdActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int errorCode) {
                        // Only the pay-password flow reacts to a non-success result, by showing
                        // the manual-verify dialog. The change-bind flow stays on the page.
                        if ("verify_phone_setpaypwd".equals(comeType)) {
                            showDialog();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // The SDK loading indicator is hidden here once the request completes.
                        umVerifyHelper.hideLoginLoading();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable error, int errorCode) {
                    }
                });
    }


    /**
     * 查询手机号的绑定信息：user_id为0时直接绑定，否则跳转到绑定异常页面
     * 当前账号未绑定手机时type为1，否则为3
     */
    private void queryBindInfo() {
        // Taken once before the request and used by both result branches. A user with no stored
        // phone gets type 1; a user with a phone gets type 3.
        int type = TextUtils.isEmpty(UserDataUtils.getInstance().getPhone()) ? 1 : 3;
        Map<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umeng_record_id);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                .queryBindInfo(params)
                .enqueue(new QfCallback<BaseEntity<BindInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<BindInfoEntity> entity) {
                        // If the number belongs to no user (user_id 0), it is bound straight away
                        // with the same type. Otherwise the returned entity is filled with the
                        // phone, record id, type and open_national false, and passed to
                        // BindExceptionActivity as "beanData".
                        if (entity.getData().getUser_id() == 0) {
                            // user_id = 0 直接绑定
                            bindMobile(type);
                        } else {
                            // user_id != 0 跳转弹窗页面BindExceptionActivity
                            umVerifyHelper.hideLoginLoading();
                            BindInfoEntity bean = entity.getData();
                            bean.setPhone(phone);
                            bean.setUmeng_record_id(umeng_record_id);
                            bean.setBindType(type);
                            bean.setOpen_national(false);
                            Intent intent = new Intent(mContext, BindExceptionActivity.class);
                            intent.putExtra("beanData", bean);
                            startActivity(intent);
                            umVerifyHelper.quitLoginPage();
                            finish();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<BindInfoEntity> entity, int errorCode) {
                        // Non-success and failure only hide the SDK loading indicator and leave
                        // the page open.
                        umVerifyHelper.hideLoginLoading();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable error, int errorCode) {
                        umVerifyHelper.hideLoginLoading();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 绑定手机号，type 取自 queryBindInfo
     */
    private void bindMobile(int type) {
        // Sends the record id and the type chosen in queryBindInfo to LoginService.changePhone.
        Map<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umeng_record_id);
        params.put("type", type);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                .changePhone(params)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {

                        // After a bind, the local user record takes the new phone and has its
                        // country and intelcode emptied before it is saved. Base settings and
                        // cookies are then cleared, and a PhoneEvent is posted.
                        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                        userDataEntity.setPhone(phone + "");
                        userDataEntity.setCountry("");
                        userDataEntity.setIntelcode("");
                        DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity);
                        BaseSettingUtils.getInstance().clearBaseSetting();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getBus().post(new PhoneEvent());
                        runOnUiThread(() ->  Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show());
                        umVerifyHelper.quitLoginPage();
                        // Result code 109 goes back to a caller that started this activity for a
                        // result, right before finish.
                        setResult(109);
                        finish();
                    }

                    @Override
                    public void onAfter() {
                        umVerifyHelper.hideLoginLoading();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable error, int errorCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int errorCode) {

                    }
                });
    }

    /**
     * *****************************************授权页自定义****************************************
     * */
    private void configLoginTokenPort() {
        // On Android 8.0 exactly (API 26) the page inherits its orientation from the activity
        // behind it. Every other version uses sensor portrait.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //清空XML及自定义view设置
        umVerifyHelper.removeAuthRegisterXmlConfig();
        umVerifyHelper.removeAuthRegisterViewConfig();
        //设置授权页的自定义控件
        if (!"verify_phone_setpaypwd".equals(comeType) && !comeType.equals("verify_phone_changebind")) {
            umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {

                        @Override
                        public void onViewCreated(View view) {
                            //动态设置控件高度
                            LinearLayout.LayoutParams appNamPsl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The spacer height is numY() + 65 dp, for example 120 + 65 = 185 dp
                            // in the find-password flow, placing the header relative to the number
                            // field.
                            appNamPsl.height = DeviceUtils.dp2px(mContext, numY() + 65);
                            findViewById(R.id.space_appname).setLayoutParams(appNamPsl);

                            findViewById(R.id.appnameTv).setVisibility(View.GONE);
                            findViewById(R.id.btnLayout).setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams btnSpacePsl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 10);
                            // Spacer width is the screen width minus 190 dp, with a fixed height
                            // of 10.
                            btnSpacePsl.width = DeviceUtils.getScreenWidth(OneClickVerifyPhoneActivity.this) - DeviceUtils.dp2px(mContext, 190);
                            findViewById(R.id.space_btn).setLayoutParams(btnSpacePsl);

                            TextView sloganTv = (TextView) findViewById(R.id.btnTv);
                            // The carrier label is shown next to the button row in grey 12 sp
                            // text.
                            sloganTv.setText(carrierName);
                            sloganTv.setTextColor(Color.parseColor("#999999"));
                            sloganTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                    }).build());
        }

        // 设置授权页的自定义控件,一个按钮，两个按钮提醒
        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        RelativeLayout.LayoutParams btn_ll = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        btn_ll.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        // The block's top margin is LogBtnY() + 100 dp: 360 dp for most flows and
                        // 420 dp for the two verify flows, placing it below the one-click button.
                        btn_ll.setMargins(DeviceUtils.dp2px(mContext, 30), DeviceUtils.dp2px(mContext, LogBtnY() + 100), DeviceUtils.dp2px(mContext, 30), 0);
                        findViewById(R.id.ll_oneclick_ac).setLayoutParams(btn_ll);

                        TextView changeBtn = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                        changeBtn.setText(ChangeTv());
                        changeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Manual route, picked without any token. It maps comeType the
                                // same way as the failure path, but change-bind passes "oneClick"
                                // and no record id. The page always closes, even when no intent
                                // matched.
                                hideLoadingDialog();
                                umVerifyHelper.hideLoginLoading();
                                Intent intent = null;
                                if (comeType.equals("find_pwd")) {
                                    intent = new Intent(mContext, FindPasswordByPhoneActivity.class);
                                } else if (comeType.equals("third_bindphone")) {
                                    intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                                    intent.putExtra("third_login_open_id", mOpenId);
                                    intent.putExtra("third_login_type", mThirdPlatType);
                                    intent.putExtra("third_login_username", mUsername);
                                    intent.putExtra("third_login_unionId", mUnionId);
                                    intent.putExtra("third_login_nickname", mNickname);
                                    intent.putExtra("third_login_gender", gender);
                                    intent.putExtra("third_login_usericon", userIcon);
                                } else if (comeType.equals("verify_phone_changebind")) {
                                    intent = new Intent(mContext, VerifyBindPhoneActivity.class);
                                    intent.putExtra("comeType", "oneClick");
                                } else if (comeType.equals("bind_newphone")) {
                                    intent = new Intent(mContext, BindPhoneActivity.class);
                                } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                    intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                                }
                                umVerifyHelper.quitLoginPage();
                                if (intent != null) {
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                        // Only third-party binding shows the link-existing-account button. It
                        // starts BindAccountActivity with the third-party extras, and this
                        // activity stays open.
                        if (comeType.equals("third_bindphone")) {
                            //第三方登录绑定显示已有账号按钮
                            findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.VISIBLE);
                            findViewById(R.id.bind_account_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hideLoadingDialog();
                                    umVerifyHelper.hideLoginLoading();
                                    Intent intent = new Intent(mContext, BindAccountActivity.class);
                                    intent.putExtra("third_login_username", mUsername);
                                    intent.putExtra("third_login_unionId", mUnionId);
                                    intent.putExtra("third_login_open_id", mOpenId);
                                    intent.putExtra("third_login_type", mThirdPlatType);
                                    intent.putExtra("third_login_nickname", mNickname);
                                    intent.putExtra("third_login_gender", gender);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                        }
                    }
                }).build());

        //设置自定义顶部控件
        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_onclick_top, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {

                        LinearLayout.LayoutParams viewPsl1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The top spacer matches the status bar height, because the config below
                        // sets SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and the page draws under the
                        // status bar.
                        viewPsl1.height = Utils.getStatusBarHeight(OneClickVerifyPhoneActivity.this);
                        findViewById(R.id.view_title_oneclick_ac).setLayoutParams(viewPsl1);

                        TextView tvTitle = (TextView) findViewById(R.id.title_oneclick_ac);
                        tvTitle.setText(title);

                        TextView tvDes = (TextView) findViewById(R.id.des_oneclick_ac);
                        // The two verify flows show a description that names pay safety or account
                        // safety, followed by the masked bound number on a new line.
                        if (("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind"))) {
                            String des = "verify_phone_setpaypwd".equals(comeType) ? "为了保障您的支付安全，我们将验证您的手机号码\n" : "为了保障您的账号安全，我们将验证您的手机号码\n";
                            tvDes.setVisibility(View.VISIBLE);
                            tvDes.setText(des + bindMoble);
                        } else {
                            tvDes.setVisibility(View.GONE);
                        }

                        // The custom close button hides the local spinner, quits the page and
                        // finishes.
                        findViewById(R.id.rl_finish_title_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideLoadingDialog();
                                umVerifyHelper.quitLoginPage();
                                finish();
                            }
                        });
                    }
                }).build());

        UMAuthUIConfig.Builder mAuthBuilder = new UMAuthUIConfig.Builder();
        // The verify flows show the carrier slogan at offset 230 and the number at 250. The other
        // flows hide the slogan, place the number at numY() (120) and shift it 85 to the left.
        if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind")) {
            mAuthBuilder.setSloganHidden(false)
                    .setSloganText(carrierName)
                    .setSloganTextSize(12)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setSloganOffsetY(230)
                    .setNumberSize(27)
                    .setNumberColor(Color.parseColor("#222222"))
                    .setNumFieldOffsetY(250);
        } else {
            mAuthBuilder.setSloganHidden(true)
                    .setNumFieldOffsetY(numY())
                    .setNumberFieldOffsetX(-85);
        }

        // Applies the final config: white status bar with dark icons, no nav bar or logo, the
        // per-flow button text and offset, and the two agreement links from the remote config. The
        // checkbox starts in the privacySelected state, and the page also gets its animations and
        // orientation.
        umVerifyHelper.setAuthUIConfig(mAuthBuilder.setStatusBarColor(Color.WHITE)//状态栏颜色
                .setLightColor(true)//是否需要修改状态栏字体颜色（黑/白）
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavHidden(true)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))
                .setLogoHidden(true)
                .setNumberSize(27)
                .setNumberColor(Color.parseColor("#222222"))
                .setLogBtnText(LogBtnTv())
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(LogBtnY())
                .setLogBtnBackgroundPath("loginbtn_bg")
                .setSwitchAccHidden(true)
                .setAppPrivacyOne("《" + "用户协议" + "》"
                        , ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                .setAppPrivacyTwo("《" + "隐私政策" + "》"
                        , ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"))
                .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                .setPrivacyState(privacySelected)  //协议勾选状态
                .setCheckboxHidden(false)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyOffsetY_B(15)
                .setScreenOrientation(orientation)
                .create());
    }

    /**
     * Vertical offset for the number field, also used for the header spacer: 140 for the verify
     * flows, otherwise 120.
     */
    private int numY() {
        if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind")) {
            return 140;
        } else {
            return 120;
        }
    }

    /**
     * Offset of the one-click button, also the base of the center block's margin: 320 for the
     * verify flows, otherwise 260.
     */
    private int LogBtnY() {
        if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind")) {
            return 320;
        } else {
            return 260;
        }
    }

    /**
     * Label of the one-click button for each flow. An unknown comeType gets "".
     */
    private String LogBtnTv() {
        String tv = "";
        if (comeType.equals("find_pwd")) {
            tv = "本机号码一键找回";
        } else if (comeType.equals("third_bindphone")) {
            tv = "本机号码一键绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            tv = "本机号码一键验证";
        } else if (comeType.equals("bind_newphone")) {
            tv = "本机号码一键绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            tv = "本机号码一键验证";
        }
        return tv;
    }

    /**
     * Label of the use-another-number button for each flow. An unknown comeType gets "".
     */
    private String ChangeTv() {
        String tv = "";
        if (comeType.equals("find_pwd")) {
            tv = "其他手机号码找回";
        } else if (comeType.equals("third_bindphone")) {
            tv = "其他手机号码绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            tv = "其他手机号码验证";
        } else if (comeType.equals("bind_newphone")) {
            tv = "其他手机号码绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            tv = "其他手机号码验证";
        }
        return tv;
    }

    /**
     * Created on first call and then reused, so repeated calls do not stack dialogs.
     */
    private void showLoadingDialog(String notice) {
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(this);
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing when the loading dialog was never created.
     */
    private void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Back closes the local spinner, the SDK loading indicator and the authorization page, then
     * finishes without opening any other screen.
     */
    @Override
    public void onBackPressed() {
        hideLoadingDialog();
        umVerifyHelper.hideLoginLoading();
        umVerifyHelper.quitLoginPage();
        finish();

    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The activity is unregistered from the event bus here so it stops receiving events after
        // it is destroyed.
        super.onDestroy();
        //注销订阅者
        MyApplication.getBus().unregister(this);
    }

    /**
     * A successful avatar upload event closes the page and this activity the same way the back key
     * does.
     */
    public void onEvent(UploadAvatarSuccessEvent uploadAvatarSuccessEvent) {
        onBackPressed();
    }
}
