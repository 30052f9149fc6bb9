/*
 * Runs the first step of phone registration. It picks a layout from the configured login style and
 * waits for base settings if they are not loaded yet. It then shows either a single phone field or
 * a country picker with a national number field. An image captcha is fetched from the server, and
 * its session key is kept in sesskey and sent back with later captcha refreshes and with the SMS
 * request. Whether the captcha is required (openImageVerify) decides when the next button becomes
 * clickable. Pressing next needs the privacy checkbox, checks the number against the current
 * country code and requests an SMS code; on success RegistFillCodeActivity opens with the phone
 * and this screen finishes. Country choices and code-timeout events arrive through the application
 * event bus, which is registered in init and unregistered in onDestroy.
 */
package com.calbeza.forum.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.CountryDetailEntity;
import com.calbeza.forum.entity.login.FindPwdEntity;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.event.CodeOvertimeEvent;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FormatUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.LoginBgUtils;
import com.calbeza.forum.util.LoginStackUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.DialogRegistBindPhone;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RegistIdentifyPhoneActivity extends BaseActivity {
    private static final int COUNTDOWNTIME = 60;
    private static final int PHONE_DIGIT = 11;
    public static final String CN_CODE = "86";
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;

    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private static final int CODE_DIGIT = 6;
    private String mPhone;
    private ProgressDialog progressDialog;
    private DialogRegistBindPhone hasBindPhoneDialog;
    private AlertDialog dialog;
    /**
     * Copied from base settings in initView. When it is 1, the country picker and mPhoneEditText
     * are shown and next() reads the number from mPhoneEditText; otherwise it reads etPhone.
     */
    private int open_national;

    /**
     * Set from the captcha response's open flag. When it is 1, the captcha row is visible, the
     * captcha field must be filled for next to become clickable, and next() rejects an empty
     * captcha.
     */
    private int openImageVerify = 0;
    /**
     * Flipped by the privacy checkbox. The next button only calls next() while this is true.
     */
    private boolean privacySelected = false;
    /**
     * Country code digits without the "+", passed to FormatUtils.isFormatMatch. Starts as "86" and
     * is replaced by the default national prefix or by a picked country's prefix.
     */
    private String mCnCode = CN_CODE;
    /**
     * These views exist only in the style "1" layout and stay null otherwise, so every use of them
     * sits behind a style check.
     */
    LinearLayout ll_phone_nobg;
    TextView tvPhone;
    View lineEditPhone;
    View lineNaCode;
    View lineEditNaPhone;
    View lineEditCode;
    /**
     * Default "2"; overwritten by the configured login style. Only "1" selects the no-background
     * layout and its extra views.
     */
    String style = "2";
    /**
     * Empty until the first captcha response arrives. After that, each refresh and the SMS request
     * send the key the server returned.
     */
    private String sesskey = "";
    /**
     * Message 1 dismisses the error dialog; doCheckInfo posts it 2000 ms after showing that
     * dialog, so server errors close themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        try {
            // Any null along this config chain throws, and the catch below falls back to the
            // default layout, as a missing login block does.
            com.qianfanyun.skinlibrary.bean.config.Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                style = login.getStyle() == null ? style : login.getStyle();
                if (style.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    ll_phone_nobg = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    lineEditPhone = findViewById(R.id.v_edit_num);
                    lineNaCode = findViewById(R.id.line_edit_code);
                    lineEditNaPhone = findViewById(R.id.v_edit_nnum);
                    lineEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        // ButterKnife.bind must come after setContentView, because the bindings look up views in
        // whichever layout was chosen above.
        setSlideBack();
        ButterKnife.bind(this);
        // Guarded so that a second init on the same instance does not register it twice on the
        // bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // If settings are already loaded the screen is set up at once. Otherwise a loading view
        // with a back button that finishes the activity is shown, and doInit runs once settings
        // are received, whatever the success flag is.
        if (BaseSettingUtils.getInstance().isInit()) {
            doInit();
        } else {
            mLoadingView.showBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, Utils.getStatusBarHeight(this));
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean successful) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBack();
                    doInit();
                }
            });
        }
        // The tip request runs independently of base settings and of doInit.
        getTip(this);
    }

    /**
     * Loads the login tip from the findPwd endpoint. A non-empty tip is rendered as HTML with
     * clickable links; an empty one hides tv_tip but keeps its space. Failure and other return
     * codes leave tv_tip as it is.
     */
    public void getTip(Context mContext) {
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).findPwd().enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> info) {
                if(!TextUtils.isEmpty(info.getData().getLogin_tip())){
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // This replaces the scrolling method set just above. LinkMovementMethod
                    // extends ScrollingMovementMethod, so the text still scrolls while links
                    // become clickable.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(info.getData().getLogin_tip()));
                }else{
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable err, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> info, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Views are configured before listeners are attached. The captcha is requested with an empty
     * key because no session exists yet.
     */
    private void doInit() {
        initView();
        setListener();
        // The loading view stays up until the captcha request answers: success or another return
        // code dismisses it, and a failure turns it into a retry view.
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");

        setVerityMode();
    }

    private void initView() {
        tv_des_privacy.setText("阅读并同意");
        LoginBgUtils.setBg(givBg);
        // Starts disabled; the text watchers in setListener enable it once the required fields
        // have content.
        next.setClickable(false);
        hasBindPhoneDialog = new DialogRegistBindPhone(mContext);
        open_national = BaseSettingUtils.getInstance().getOpen_national();
        if (open_national == 1) {
            etPhone.setVisibility(View.GONE);
            if (style.equals("1")) {
                ll_phone_nobg.setVisibility(View.GONE);
                lineEditPhone.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefault_national_country());
            tv_country_code.setText(BaseSettingUtils.getInstance().getDefault_national_prefix());
            // Strips the plus sign, so a prefix such as "+86" becomes "86" for the format check in
            // next().
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getDefault_national_prefix())) {
                mCnCode = BaseSettingUtils.getInstance().getDefault_national_prefix().replace("+", "");
            }
            // The same length filter is applied to both phone fields, whichever of them is
            // visible; it starts from the default prefix and follows a country picked later.
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(BaseSettingUtils.getInstance().getDefault_national_prefix()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (style.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineNaCode.setVisibility(View.GONE);
                lineEditNaPhone.setVisibility(View.GONE);
            }
            // In domestic mode both fields are limited to the length FormatUtils gives for its
            // Chinese prefix.
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(FormatUtils.PREFIX_CHN))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        if("1".equals(style)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else{
            iv_isselect_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext,R.color.white)));
        }
        // A "phone" extra pre-fills only the domestic field and makes next clickable without
        // waiting for a watcher.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }
    }


    /**
     * Each phone watcher makes next clickable when its field is non-empty and, if a captcha is
     * required, the captcha field is non-empty too. Each clears clickability when its own field
     * empties.
     */
    private void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = s.toString().trim();
                if (inputContent.length() > 0) {
                    if (openImageVerify == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = s.toString().trim();
                int inputWidth = inputContent.length();
                int nationalPhone = mPhoneEditText.getText().toString().length();
                int getPhone = etPhone.getText().toString().length();
                // Enables next when the captcha has text and either phone field has text, or
                // whenever no captcha is required. For example, with openImageVerify 0 and both
                // phone fields empty, typing here still enables next; next() then warns about the
                // missing phone.
                if ((inputWidth > 0 && nationalPhone > 0) || (inputWidth > 0 && getPhone > 0) || (openImageVerify == 0)) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = s.toString().trim();
                if (inputContent.length() > 0) {
                    if (openImageVerify == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // Focus colours the underline of the focused field. Only style "1" has these underline
        // views.
        if (style.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lineEditNaPhone.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        lineEditNaPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lineEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        lineEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lineEditPhone.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        lineEditPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Builds the title and button text from string resources around fixed Chinese text. The phone
     * hint depends on the style, and etPhone is switched to the phone keypad.
     */
    private void setVerityMode() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (style.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }

        next.setText(String.format("获取%s验证码", getString(R.string.sms)));

        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 获取图片验证码
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        // The first call sends an empty key; refreshes from the image, the retry view, the dialogs
        // and the timeout event send the stored sesskey.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity) {
                try {
                    // The key is stored before the open flag is checked, so the SMS request
                    // carries it even when no captcha is shown.
                    sesskey = imgVerifyCodeEntityBaseEntity.getData().getSessKey();
                    openImageVerify = imgVerifyCodeEntityBaseEntity.getData().getOpen();
                    if (openImageVerify == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String base64 = imgVerifyCodeEntityBaseEntity.getData().getCaptcha();
                        // The captcha arrives as a JPEG data URI; its prefix is removed before
                        // Base64 decoding into a bitmap.
                        byte[] decode = Base64.decode(base64.replace("data:image/jpeg;base64,", ""), android.util.Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image asks for a new captcha under the current session key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sesskey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity, int ret) {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable err, int errCode) {
                // A failed request replaces the loading view with a failure state. Its click
                // handler retries the captcha request with the stored key.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, errCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sesskey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Opens LoginActivity with check_login false; the caller in the 705 dialog finishes this
     * screen afterward.
     */
    private void go2Login() {
        Intent mIntent = new Intent(mContext, LoginActivity.class);
        mIntent.putExtra("check_login", false);
        startActivity(mIntent);
    }

    /**
     * 发送短信接口
     */
    private void doCheckInfo(final String phone) {
        String checkCode = et_check.getText().toString();
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();
        // The body holds the phone, the typed captcha (possibly empty when none is required), type
        // 0 and the captcha session key.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", checkCode);
        map.put("type", 0);
        map.put("sessKey", sesskey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).smscode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 moves on. The next screen receives the phone as regist_phone, and
                    // this activity finishes so back does not return here.
                    if (baseEntity.getRet() == 0) {
                        Intent mIntent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        mIntent.putExtra("regist_phone", phone);
                        RegistIdentifyPhoneActivity.this.startActivity(mIntent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
                String text = baseEntity.getText() + "";
                switch (ret) {
                    // Return code 1009 is deliberately left without any dialog or field reset.
                    case 1009:
                        break;

                    // Code 705 shows the server text, or the fallback "该手机已被注册" when it is empty,
                    // with a login button and a cancel button. Any dismissal fetches a fresh
                    // captcha and clears the national phone and captcha fields.
                    case 705:
                        String showText = StringUtils.isEmpty(text) ? "该手机已被注册" : text;
                        hasBindPhoneDialog.showInfo(showText, "前去登录", "取消");
                        hasBindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hasBindPhoneDialog.dismiss();
                            }
                        });
                        hasBindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                go2Login();
                                finish();
                                hasBindPhoneDialog.dismiss();
                            }
                        });
                        hasBindPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getAllowOpenImageVerify_v5(sesskey);
                                mPhoneEditText.setText("");
                                et_check.setText("");
                            }
                        });
                        break;
                    default:
                        // Any other code shows the server message, closes it after 2000 ms through
                        // handler message 1, loads a new captcha and clears the old captcha input.
                        AlertDialog.Builder mBuilder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                        mBuilder.setMessage(text);
                        dialog = mBuilder.create();
                        dialog.show();
                        handler.sendEmptyMessageDelayed(1, 2000);
                        getAllowOpenImageVerify_v5(sesskey);
                        et_check.setText("");
                        break;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable err, int errCode) {

            }

            @Override
            public void onAfter() {
                // Hides the progress dialog that was shown before the request was enqueued.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads the number from the field that matches the national mode. It then checks, in order,
     * for an empty number, a format mismatch with mCnCode, and a missing captcha when one is
     * required; the first failure shows a warning and stops.
     */
    private void next() {
        if (open_national == 1) {
            mPhone = mPhoneEditText.getText().toString().trim();
        } else {
            mPhone = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(mPhone)) {
            mWarningView.warning(getResources().getString(R.string.input_phone));
            return;
        }

        if (!FormatUtils.isFormatMatch(mCnCode, mPhone)) {
            mWarningView.warning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (openImageVerify == 1) {
            if (StringUtils.isEmpty(et_check.getText().toString())) {
                mWarningView.warning(getResources().getString(R.string.input_image_code));
                return;
            }
        }
        // Prepends the visible country code with a space when one is set. For example, code "+1"
        // and number "5551234567" give "+1 5551234567"; an empty code sends the bare number.
        String phone = StringUtils.isEmpty(tv_country_code.getText().toString()) ? mPhone : tv_country_code.getText().toString() + " " + mPhone;
        doCheckInfo(phone);
    }

    @Override
    protected void setAppTheme() {

        // The status bar icons are only changed when the login status colour is configured white;
        // login style "1" gets dark icons.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                this.setStatusBarIconDark(true);
            } else {
                this.setStatusBarIconDark(false);
            }
        }
    }

    @OnClick({R.id.next, R.id.iv_isselect_privacy_register, R.id.tv_service, R.id.tv_privacy, R.id.rl_select_country,R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            // Toggles the agreement flag and swaps the icon. Styles other than "1" tint the icon
            // white, matching the tint set in initView.
            case R.id.iv_isselect_privacy_register:
                if (privacySelected) {
                    privacySelected = false;
                    if("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else{
                        iv_isselect_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext,R.color.white)));
                    }
                } else {
                    privacySelected = true;
                    if("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else{
                        iv_isselect_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext,R.color.white)));
                    }
                }
                break;
            case R.id.tv_service:
                IntentUtils.goServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                IntentUtils.goPrivacy_policy(mContext);
                break;
            // The chosen country comes back through the event bus into
            // onEvent(CountryDetailEntity), not through an activity result.
            case R.id.rl_select_country:  //选择国家
                Intent mIntent = new Intent(this, SelectCountryActivity.class);
                startActivity(mIntent);
                break;
            case R.id.next:
                // Blocks every registration attempt until the privacy checkbox is ticked, with a
                // toast naming the terms and the privacy policy.
                if (privacySelected) {
                    next();
                } else {
                    CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                }
                break;
            default:
                break;
        }

    }


    /**
     * Handles a country picked in SelectCountryActivity by updating the labels. With a non-empty
     * prefix it also resets mCnCode and puts a new length filter on both phone fields; an empty
     * prefix blanks the code label but keeps the previous mCnCode and filters.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String mobile_prefix = countryDetailEntity.getMobile_prefix();
            tv_country_code.setText(mobile_prefix);
            if (!StringUtils.isEmpty(mobile_prefix)) {
                mCnCode = mobile_prefix.replace("+", "");
                InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(mobile_prefix))};
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration from init and removes this screen from the login stack it
        // joined in onCreate.
        MyApplication.getBus().unregister(this);
        LoginStackUtil.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen without passing through the base class handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen to the login stack, which onDestroy later removes it from.
        LoginStackUtil.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On a code-timeout event the captcha is refreshed with the current session key and the typed
     * captcha is cleared.
     */
    public void onEvent(CodeOvertimeEvent event) {
        getAllowOpenImageVerify_v5(sesskey);
        et_check.setText("");
    }
}
