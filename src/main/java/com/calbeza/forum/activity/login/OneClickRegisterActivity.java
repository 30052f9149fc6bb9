/*
 * Runs the carrier one-click registration flow. On start it sets up the verify helper with token,
 * pre-login and click listeners, styles the carrier authorization page, shows a progress dialog
 * and asks for a login token with a 5000 ms timeout. A successful token goes to the server to be
 * decoded: if the number has no account, the user moves on to OneClickLoginUserInfoActivity with
 * the record id, carrier label and phone; otherwise a toast says to log in. A failed token opens
 * RegistIdentifyPhoneActivity at most once. style, carrierName and the two flags are shared by
 * init, the page builders and the listener callbacks, and the exits shown here all go through
 * finishActivity.
 */
package com.calbeza.forum.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.calbeza.forum.event.upload.UploadAvatarSuccessEvent;
import com.calbeza.forum.util.UmVerifyUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CusToast;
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
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 一键登录注册流程
 */
public class OneClickRegisterActivity extends BaseActivity {

    /**
     * Created on first show and reused after that; it is dismissed on token failure, on
     * finishActivity, and on token success only when the carrier auth page is on top.
     */
    private MyProgressDialog mProgressDialog;
    /**
     * Assigned only in initVerify, so every other use depends on init having called initVerify
     * first.
     */
    private UMVerifyHelper umVerifyHelper;
    private UMTokenResultListener mTokenListener;
    /**
     * style is read once in init; carrierName stays empty unless the carrier code matches one of
     * three values, and it feeds both the slogan text and the extras passed on.
     */
    private String style, carrierName = "";
    /**
     * Record id returned by the token decode call, forwarded to the user-info step.
     */
    private String umeng_record_id;
    /**
     * isAdd makes the failure redirect run at most once per instance; isClickLogBtn is set by the
     * click listener on code 700002 and read and reset by the failure handler.
     */
    private boolean isAdd = false, isClickLogBtn = false;

    /**
     * Overridden with an empty body, so this activity sets no theme of its own here.
     */
    @Override
    protected void setAppTheme() {
    }

    /**
     * Order matters: initVerify must assign umVerifyHelper before the carrier is read, and
     * carrierName must be set before configLoginTokenPort builds the slogan text, which in turn
     * comes before the token request.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //获取当前的模板样式
        style = LoginActivity.getLoginStyle(this);
        // Registered so onEvent can receive UploadAvatarSuccessEvent; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        initVerify();
        // Appending "" turns a null carrier name into the text "null", which matches none of the
        // codes below and leaves carrierName empty.
        String operator = umVerifyHelper.getCurrentCarrierName() + "";//运营商
        if ("CUCC".equals(operator)) {
            carrierName = "中国联通认证";
        } else if ("CTCC".equals(operator)) {
            carrierName = "中国电信认证";
        } else if ("CMCC".equals(operator)) {
            carrierName = "中国移动认证";
        }
        showLoadingDialog("正在请求服务器");
        // Rebuilds the custom views and UI config from style and carrierName, so both must already
        // be set.
        configLoginTokenPort();
        /**
         * 请求秒验
         */
        umVerifyHelper.getLoginToken(mContext, 5000);
    }

    /**
     * 初始化秒验
     */
    private void initVerify() {
        // Each callback posts its work with runOnUiThread because it touches dialogs, toasts and
        // activities.
        mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("===onTokenSuccess", "onTokenSuccess");
                        // The progress dialog is dismissed here only when the carrier auth
                        // activity exists and is on top; otherwise it stays until a failure or
                        // finishActivity.
                        if (ApplicationUtils.isActivityExist(LoginAuthActivity.class)) {
                            if (ApplicationUtils.isTopActivity(LoginAuthActivity.class)) {
                                hideLoadingDialog();
                            }
                        }
                        try {
                            // The callback text is parsed with fastjson into UMTokenRet; any
                            // exception from parsing or from the steps below is caught and only
                            // printed.
                            UMTokenRet tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                            String code = tokenRet.getCode();
                            if (tokenRet != null) {
                                // Code 600001 passes with no action; only 600000 leads to a token
                                // exchange.
                                if (!"600001".equals(code)) {
                                    if ("600000".equals(code)) { // 当前为获取token成功，可以拿token换取手机号码
                                        String token = tokenRet.getToken();
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("token", token);
                                        // Sends the token to the server, whose reply carries the
                                        // record id, whether the number already has an account,
                                        // and the phone number.
                                        RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                                                .umengTokenDecode(params)
                                                .enqueue(new QfCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                                    @Override
                                                    public void onSuc(BaseEntity<UmengTokenDecodeEntity> entity) {
                                                        umeng_record_id = entity.getData().getUmeng_record_id();
                                                        // A has_account value of 1 shows a toast and keeps
                                                        // the auth page open; any other value continues
                                                        // registration.
                                                        if (1 == entity.getData().getHas_account()) {
                                                            //已有账号，提示前往登录
                                                            Toast.makeText(mContext, "此号码已有账号，请直接前往登录", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            // Passes the record id, carrier label and decoded
                                                            // phone number on to the user-info step.
                                                            Intent intent = new Intent(mContext, OneClickLoginUserInfoActivity.class);
                                                            intent.putExtra("umeng_record_id", umeng_record_id);
                                                            intent.putExtra("carrierName", carrierName);
                                                            intent.putExtra("phone", entity.getData().getMobile());
                                                            startActivity(intent);
                                                            // Closes the auth page and this activity, then
                                                            // detaches the listeners and custom view configs
                                                            // from the helper so they no longer reference this
                                                            // activity.
                                                            finishActivity();
                                                            umVerifyHelper.setAuthListener(null);
                                                            umVerifyHelper.setUIClickListener(null);
                                                            umVerifyHelper.removeAuthRegisterViewConfig();
                                                            umVerifyHelper.removeAuthRegisterXmlConfig();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int code) {

                                                    }

                                                    @Override
                                                    public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> entity, int ret) {
                                                    }

                                                    @Override
                                                    public void onAfter() {
                                                        // Clears the loading indicator on the carrier auth
                                                        // page once the decode request is done.
                                                        umVerifyHelper.hideLoginLoading();
                                                    }
                                                });

                                    }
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
                // The raw result is logged before it is parsed, so failures show up in the log
                // even if parsing throws.
                Log.e("===onTokenFailed", "onTokenFailed:" + ret);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UMTokenRet tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                            String code = tokenRet.getCode();
                            if (null != tokenRet) {
                                // Every parsed failure first clears both loading states, whether
                                // or not it goes on to redirect.
                                hideLoadingDialog();
                                umVerifyHelper.hideLoginLoading();
                                // Code 700001 stops here with only the loading cleared; every
                                // other code is reported and may redirect.
                                if (!"700001".equals(code)) {
                                    // Passes the SDK version, carrier label, result code and
                                    // message to UmVerifyUtil.checkAvailable.
                                    UmVerifyUtil.checkAvailable(mContext, umVerifyHelper.getVersion(), carrierName, code, tokenRet.getMsg());
                                    // Guards against a repeated failure callback opening the phone
                                    // registration screen a second time.
                                    if (!isAdd) {
                                        isAdd = true;
                                        // The toast appears only when the click listener recorded
                                        // code 700002 first; the flag is reset so a later failure
                                        // does not toast again.
                                        if (isClickLogBtn) {
                                            isClickLogBtn = false;
                                            CusToast.getToast().ToastShow(mContext, "一键注册失败\n请通过其他方式注册账号！");
                                        }
                                        //关闭一键登录页，跳转到手机号注册页
                                        umVerifyHelper.quitLoginPage();
                                        // Forwards any phone extra this activity was started with;
                                        // it is null when absent.
                                        String phone = getIntent() != null ? getIntent().getStringExtra("phone") : null;
                                        startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class).putExtra("phone", phone));
                                        // After closing the carrier page above, this finishes the
                                        // activity so that only the phone registration screen
                                        // remains.
                                        finishActivity();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        //预取号回调
        UMPreLoginResultListener mPreloginListener = new UMPreLoginResultListener() {

            // Pre-fetch results are only logged on the UI thread; they change no state.
            @Override
            public void onTokenSuccess(final String vendor) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("===预取号成功", vendor);
                    }
                });
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("===预取号失败", vendor + "\n" + ret);
                    }
                });
            }
        };
        //点击事件监听
        UMAuthUIControlClickListener mUIClickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Only code 700002 sets isClickLogBtn; every click code and its JSON is logged
                // either way.
                if ("700002".equals(code)) {
                    isClickLogBtn = true;
                }
                Log.e("===onClick", code + "\n" + jsonObj);
            }
        };
        // Hands all three listeners to UmVerifyUtil, which returns the helper used everywhere else
        // in this class.
        umVerifyHelper = UmVerifyUtil.initVerify(mContext, mTokenListener, mPreloginListener, mUIClickListener);
    }
    /**
     * 只有竖屏
     */
    private void configLoginTokenPort() {
        // Defaults to sensor portrait; both UI configs below take this value as their orientation.
        int screenSize = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Android 8.0（API 26）上不固定竖屏方向
        if (Build.VERSION.SDK_INT == 26){
            screenSize = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // 先移除再添加
        umVerifyHelper.removeAuthRegisterXmlConfig();
        // Clearing the earlier configs first keeps repeated calls from stacking duplicate custom
        // views on the auth page.
        umVerifyHelper.removeAuthRegisterViewConfig();

        /**
         * 添加授权页面控件 logo
         */
        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Pushes the app name down with a 190 dp spacer and colors it dark for
                        // style "1", white otherwise.
                        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        spaceParams.height = DeviceUtils.dp2px(mContext, 190);
                        View spaceAppname = findViewById(R.id.space_appname);
                        spaceAppname.setLayoutParams(spaceParams);
                        TextView appnameTv = (TextView) findViewById(R.id.appnameTv);
                        if ("1".equals(style)) {// 新皮肤
                            appnameTv.setTextColor(Color.parseColor("#222222"));
                        } else {// 老皮肤
                            appnameTv.setTextColor(Color.WHITE);
                        }
                        appnameTv.setText(getString(R.string.app_name));
                    }
                })
                .build());
        /**
         * 添加授权页面控件 其他手机号码注册按钮
         */
        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Hides the bind-account entry and places the button row 385 dp from the
                        // top with 30 dp side margins, below the sign-up button at 290 dp.
                        findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        layoutParams.setMargins(DeviceUtils.dp2px(mContext, 30),
                                DeviceUtils.dp2px(mContext, 385), DeviceUtils.dp2px(mContext, 30),0);

                        View view_oneclick_ac = findViewById(R.id.ll_oneclick_ac);
                        view_oneclick_ac.setLayoutParams(layoutParams);

                        TextView btn = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                        btn.setText("其他手机号码注册");
                        if ("1".equals(style)) {// 新皮肤
                            btn.setTextColor(Color.parseColor("#222222"));
                            btn.setBackgroundResource(R.drawable.bg_new_find_pwd);
                        } else {// 老皮肤
                            btn.setTextColor(Color.WHITE);
                            btn.setBackgroundResource(R.drawable.login_account_bg);
                        }
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens phone registration without a phone extra and leaves this
                                // activity open, unlike the failure path, which finishes it.
                                startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class));
                            }
                        });
                    }
                })
                .build());

        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A spacer as tall as the status bar keeps the title clear of it, since
                        // both configs lay the page out fullscreen.
                        layoutParams.height = Utils.getStatusBarHeight(OneClickRegisterActivity.this);
                        findViewById(R.id.view_title_oneclick).setLayoutParams(layoutParams);
                        //原有标题不显示
                        findViewById(R.id.backiv_title_oneclick).setVisibility(View.GONE);
                        // Shows the custom back icon in place of the hidden original, picked by
                        // skin.
                        ImageView back = (ImageView) findViewById(R.id.back_title_oneclick);
                        back.setVisibility(View.VISIBLE);
                        if ("1".equals(style)) {// 新皮肤
                            back.setImageResource(R.mipmap.icon_arrow_left);
                        } else {// 老皮肤
                            back.setImageResource(R.mipmap.ic_record_top_back);
                        }

                        // 关闭按钮
                        findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing goes through finishActivity so that the carrier page,
                                // the loading states and this activity all close together.
                                finishActivity();
                            }
                        });
                    }
                })
                .build());
        /***
         * 全屏竖屏自定义视图配置
         */
        if ("1".equals(style)) {// 新皮肤
            // New skin: white status bar with dark icons, dark number text, a grey slogan, and
            // privacy links in grey and blue.
            umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    //状态栏
                    .setStatusBarColor(Color.WHITE)//状态栏颜色
                    .setLightColor(true)//是否黑色字体
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setNavHidden(true)//是否隐藏导航栏
                    .setWebNavTextColor(Color.BLACK)//授权页导航栏内H5页面的标题的颜色。
                    .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))// 授权页导航栏内H5页面的返回图片资源。
                    //logo
                    .setLogoHidden(false)//是否隐藏logo
                    .setLogoImgPath("img_abouts")//logo资源名称
                    .setLogoWidth(80)//dp
                    .setLogoHeight(80)//dp
                    //号码认证品牌
                    .setSloganText("" + carrierName)
                    .setSloganTextSize(15)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setSloganOffsetY(200)
                    //号码框
                    .setNumberSize(22)//sp
                    .setNumberColor(Color.parseColor("#222222"))
                    .setNumFieldOffsetY(220)
                    //登录按钮
                    .setLogBtnText("本机号码一键注册")
                    .setLogBtnHeight(45)//dp
                    .setLogBtnOffsetY(290)//登录按钮纵向偏移
                    .setLogBtnBackgroundPath("loginbtn_bg")//登录按钮图片资源名
                    .setSwitchAccHidden(true)// 切换其它账号（短信登录）按钮：是否隐藏
                    //用户协议
                    .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                    .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"))
                    .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                    .setPrivacyState(false)
                    //checkbox选择框
                    .setCheckboxHidden(false)
                    /**
                     * 页面弹出动画
                     */
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")

                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(screenSize)
                    .create());
        } else {// 老皮肤
            // Old skin: same sizes and offsets as the new skin (slogan at 200, number at 220,
            // button at 290), with a background image, a transparent status bar and white text and
            // links.
            umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    .setPageBackgroundPath("qf_skin_login_bg_png")
                    //### 状态栏
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setLightColor(false)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setNavHidden(true)//隐藏导航栏
                    .setWebNavTextColor(Color.BLACK)//授权页导航栏内H5页面的标题的颜色。
                    .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))// 授权页导航栏内H5页面的返回图片资源。
                    //### logo
                    .setLogoHidden(false)
                    .setLogoImgPath("img_abouts")
                    .setLogoWidth(80)
                    .setLogoHeight(80)
                    //### 号码认证品牌
                    .setSloganText("" + carrierName)
                    .setSloganTextSize(15)
                    .setSloganTextColor(Color.WHITE)//号码认证标签（品牌）颜色
                    .setSloganOffsetY(200)
                    //### 号码框
                    .setNumberSize(22)
                    .setNumberColor(Color.WHITE)
                    .setNumFieldOffsetY(220)
                    //### 登录按钮
                    .setLogBtnText("本机号码一键注册")
                    .setLogBtnHeight(45)
                    .setLogBtnOffsetY(290)
                    .setLogBtnBackgroundPath("loginbtn_bg")
                    .setSwitchAccHidden(true)// 切换其它账号（短信登录）按钮：是否隐藏
                    //### 自定义隐私栏
                    .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                    .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                    .setAppPrivacyColor(Color.WHITE, Color.WHITE)
                    .setPrivacyBefore("点击按钮即表示阅读并同意 ")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    /**
                     * 页面弹出动画
                     */
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(screenSize)
                    .create());
        }
    }

    private void showLoadingDialog(String content) {
        // The dialog is built only once, so repeated calls reuse the same instance.
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(mContext);
        }
        mProgressDialog.show();
    }

    private void hideLoadingDialog() {
        // Does nothing when no dialog has been created yet.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity in place of the default handling, so the carrier page
        // and the dialog close as well.
        finishActivity();
    }

    private void finishActivity() {
        // Shared exit for back, close, success, failure and the avatar event: it clears the auth
        // loading state, quits the carrier page, dismisses the dialog and then finishes.
        umVerifyHelper.hideLoginLoading();
        umVerifyHelper.quitLoginPage();
        hideLoadingDialog();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus no longer delivers events here after
        // destroy.
        MyApplication.getBus().unregister(this);
    }

    //设置头像返回
    public void onEvent(UploadAvatarSuccessEvent event) {
        // An avatar upload success event closes this activity together with the carrier page.
        finishActivity();
    }
}
