/*
 * Runs the SMS-code login screen: it picks a layout from the login style, then waits for the base
 * settings before setting up the country and phone fields and asking the server whether an image
 * captcha is needed. That captcha reply sets the shared openImageVerify flag and sesskey, which
 * later decide when the get-code link and the login button react. Tapping the get-code link checks
 * the phone (and captcha) and calls getSmsCode_v5; a successful send starts a 90-second countdown
 * on the link. Tapping login checks the phone, code and privacy consent, then calls login_v5,
 * which saves the new account after logging out any current user and closes the screen. Country
 * picks arrive through the event bus and change the prefix and the phone length limit.
 */
package com.calbeza.forum.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.CountryDetailEntity;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_LoginSmsActivity;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.FormatUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.LoginBgUtils;
import com.calbeza.forum.util.LoginStackUtil;
import com.calbeza.forum.util.ThirdPlatLogin;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Serves as the click listener for the views wired in setListener and the ButterKnife ids, and as
 * the base-setting observer whose onBaseSettingReceived callback finishes the setup once the
 * settings arrive.
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver_LoginSmsActivity {
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    /**
     * These underline views are not bound by ButterKnife; init looks them up only for the style
     * "1" layout, so they stay null under any other style and are touched only by the focus
     * listeners that exist under style "1".
     */
    View vEditPhone, vEditCodeIv, vEditCodeSms;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;

    private Context mcontext;
    private Activity mActivity;
    private CountDownTimer mCountDownTimer;
    private ProgressDialog smsCheckDialog;
    private ProgressDialog loginDialog;
    private ThirdPlatLogin mThirdPlatLogin;
    /**
     * Stays 0 until the captcha reply sets it from the server. When it is 1, the get-code link and
     * the login button also need a 5-character image code, and getVerifyCode sends that code with
     * the request.
     */
    private int openImageVerify = 0;
    /**
     * Starts empty and is replaced by the sessKey from each captcha reply. The same value is sent
     * again when the captcha is refreshed and with every SMS code request.
     */
    private String sesskey = "";
    /**
     * "1" selects the layout without a background, with its underline views and link colours. Any
     * other value uses the default layout and white-tinted icons. A failed config read resets it
     * to "2".
     */
    String style = "2";
    /**
     * States for setSmsBtnStatus. getSmsCode_v5 passes the literal 3, which is
     * SMSBTN_STATUS_COUNTDOWN.
     */
    private static final int SMSBTN_STATUS_UNCLICKABLE = 1;
    private static final int SMSBTN_STATUS_CLICKABLE = 2;
    private static final int SMSBTN_STATUS_COUNTDOWN = 3;
    /**
     * Length of the countdown in seconds. countDown turns it into 90 * 1000 = 90000 ms, with one
     * tick each 1000 ms.
     */
    private static final int COUNTDOWNTIME = 90;
    /**
     * Read from the launching intent, and true when the extra is absent. When it is false the
     * privacy icon is hidden and login does not require privacySelected.
     */
    private boolean canStPrivacy = false;
    private boolean privacySelected = false;

    /**
     * The order matters here: the layout must be set before ButterKnife.bind, and style must be
     * final before setListener, because the focus listeners are attached only for style "1". Any
     * exception in the config chain falls back to style "2" and the default layout.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                style = login.getStyle();
                // A null style makes equals throw, and the catch below then takes the
                // default-layout path.
                if (style.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    vEditPhone = findViewById(R.id.v_edit_num);
                    vEditCodeIv = findViewById(R.id.v_edit_codeIv);
                    vEditCodeSms = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            style = "2";
            setContentView(R.layout.activity_sms_login);
        }
        ButterKnife.bind(this);
        // Registration lets onEvent receive the country picked on the country screen; onDestroy
        // unregisters it.
        MyApplication.getBus().register(this);
        setSlideBack();
        mActivity = this;
        mcontext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The consent icon starts unchecked to match privacySelected = false. Only the non-"1"
        // style tints it white.
        if ("1".equals(style)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mcontext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mcontext, R.color.white)));
        }
        if (getIntent() != null) {
            String phoneNum = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phoneNum)) {
                et_phone.setText(phoneNum);
            }
            // When the extra is missing this defaults to true, so consent is required unless the
            // caller turns it off.
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", true);
            if (canStPrivacy) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        // setListener runs before initData, so the watchers exist when initData sets the link to
        // its initial state. That call does not change the text, so no watcher fires.
        setListener();
        initData();
        // The loading view stays up until the captcha request started from onBaseSettingReceived
        // finishes, or until a failed settings fetch replaces it with the failure view.
        mLoadingView.showLoading(false);
        LoginBgUtils.setBg(givBg);
        BaseSettingUtils.getInstance().getDataWithObserver(this);
    }

    /**
     * Status bar icons turn dark only when the config marks the login status bar as white and
     * LoginActivity reports login style "1". Otherwise they are left as the base activity set
     * them.
     */
    @Override
    protected void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * Runs after the base settings arrive. When national numbers are on, the country row shows the
     * default country, and tv_phone holds the default prefix that doClickLogin and getVerifyCode
     * later read. The phone length limit comes from FormatUtils for that prefix, and the margins
     * of the login button and title change. When they are off, the country row is hidden and input
     * is capped at 11 characters. Under style "1", tv_phone then shows a label instead of a
     * prefix.
     */
    private void checkNational() {
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefault_national_country());
            tv_phone.setText(BaseSettingUtils.getInstance().getDefault_national_prefix());
            rl_country.setOnClickListener(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            lp.setMargins(0, DeviceUtils.dp2px(this, 25), 0, 0);
            btn_login.setLayoutParams(lp);
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(BaseSettingUtils.getInstance().getDefault_national_prefix()))};
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.setMargins(0, DeviceUtils.dp2px(this, 35), 0, 0);
            tvTitle.setLayoutParams(layoutParams);
        } else {
            rl_country.setVisibility(View.GONE);
            if (style.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    /**
     * Event-bus callback with the country the user picked in SelectCountryActivity. The labels
     * and the input length filter are updated to match the chosen prefix.
     */
    public void onEvent(CountryDetailEntity event) {
        // Events with a null body are ignored. Otherwise the new prefix replaces the old one both
        // in tv_phone and in the length filter.
        if (event != null) {
            tv_country.setText(event.getCountry());
            String prefix = event.getMobile_prefix();
            tv_phone.setText(prefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormatUtils.getEnterLimit(prefix))});
        }
    }

    /**
     * Sends the given session (empty on the first call) to the imgcode endpoint. The reply sets
     * sesskey and openImageVerify and, when open is 1, shows the captcha row with the decoded
     * image. onOtherRet and onFail do nothing, so an error leaves the earlier flag and image as
     * they were. onAfter hides the loading view in every case.
     */
    public void isAllowOpenImageVerify_v5(String session) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", session);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> response) {
                // A reply with missing data or an image that cannot be decoded is only logged.
                // Fields assigned before the failure keep their new values.
                try {
                    sesskey = response.getData().getSessKey();
                    openImageVerify = response.getData().getOpen();
                    if (openImageVerify == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha comes as a data URI. Base64.decode needs only the payload,
                        // so the JPEG prefix is cut off first.
                        String codeStr = response.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] bytes = Base64.decode(codeStr, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        // Each tap on the image asks for a new captcha with the stored sesskey,
                        // and the reply sets this same listener again.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sesskey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> response, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * The two progress dialogs are built once here and reused: smsCheckDialog for each code
     * request and loginDialog for each login attempt.
     */
    private void initData() {

        // The login button stays unclickable until checkInput finds the required fields filled.
        btn_login.setClickable(false);


        smsCheckDialog = BaseProgressDialogFactory.getProgressDialog(this);
        smsCheckDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        smsCheckDialog.setMessage(getString(R.string.sending));


        loginDialog = BaseProgressDialogFactory.getProgressDialog(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");

        // mCountDownTimer is still null here, so setSmsBtnStatus does apply this state.
        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
    }

    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        iv_privacy.setOnClickListener(this);
        // After each phone edit, the get-code link state is recomputed, then the login button
        // state. With openImageVerify 1, phone "138" and a 4-character captcha, the link goes to
        // SMSBTN_STATUS_UNCLICKABLE. While a countdown is running, setSmsBtnStatus ignores these
        // calls.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (openImageVerify == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString()) && et_check.getText().toString().length() == 5) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                }
                checkInput();
            }
        });
        // The trimmed captcha must be exactly 5 characters and the phone must be non-empty for the
        // link to become clickable. openImageVerify is not checked here, because this field is
        // only usable while the captcha row is visible.
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == 5 && !StringUtils.isEmpty(et_phone.getText().toString())) {
                    setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                } else {
                    setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                }
                checkInput();
            }
        });
        // The SMS code affects only the login button, not the get-code link.
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        // The underline views are looked up only for the style "1" layout, so their focus
        // listeners are attached only then. Each one turns its underline blue on focus and back to
        // the unselected colour on blur.
        if (style.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        vEditPhone.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        vEditCodeIv.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCodeIv.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        vEditCodeSms.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCodeSms.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * The login button becomes clickable when the phone and SMS code are non-empty. With
     * openImageVerify 1, the image code must also be exactly 5 characters. Being clickable is only
     * a first gate; doClickLogin repeats the full checks.
     */
    private void checkInput() {
        String mPhone = "" + et_phone.getText().toString();
        String mYzm = "" + et_check.getText().toString();
        String mSmsCheck = "" + et_check_sms.getText().toString();
        if (openImageVerify == 0) {
            if (!StringUtils.isEmpty(mPhone) && !StringUtils.isEmpty(mSmsCheck)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(mPhone) && !StringUtils.isEmpty(mSmsCheck) && mYzm.length() == 5) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }

    }

    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_regist:
                goRegister(false);
                break;
            case R.id.tv_regist_login:
                goRegister(false);
                break;
            case R.id.tv_forget:
                ForgetPassWordUtils.jumpForgetPassWordActivity(this);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_login:
                // Consent is checked here with a toast and checked again in doClickLogin with the
                // warning view.
                if (canStPrivacy) {
                    if (privacySelected) {
                        doClickLogin();
                    } else {
                        CusToast.getToast().ToastShow(mcontext, "尚未同意底部的《服务条款》和《隐私政策》");
                    }
                } else {
                    doClickLogin();
                }
                break;
            // Opens the password login screen. fill_account is passed through (true when absent),
            // check_login is false and isPwd is true, and this screen then closes.
            case R.id.tv_password_login: {
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.tv_get_message:
                // Only emptiness is checked here. getVerifyCode does the format check, and this
                // branch rejects an empty captcha before the request.
                if (StringUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(mActivity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (openImageVerify == 1) {
                    if (StringUtils.isEmpty(et_check.getText().toString())) {
                        Toast.makeText(mActivity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                getVerifyCode();
                break;
            case R.id.rl_country: {
                Intent intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.tv_service:
                IntentUtils.goServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                IntentUtils.goPrivacy_policy(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // Flips privacySelected and swaps the icon. As in init, only the non-"1" style
                // tints it white.
                if (privacySelected) {
                    privacySelected = false;
                    if ("1".equals(style)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mcontext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mcontext, R.color.white)));
                    }
                } else {
                    privacySelected = true;
                    if ("1".equals(style)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mcontext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mcontext, R.color.white)));
                    }
                }
                break;
        }
    }

    /**
     * With national numbers on, account takes the prefix from tv_phone and phone becomes "prefix
     * digits". For prefix P and digits 13800000000 that gives "P 13800000000". With them off,
     * phone is just the trimmed digits and account stays empty. The checks run in order (format,
     * empty phone, empty code, checkSmsFull, consent), and the first failure stops the login.
     */
    private void doClickLogin() {
        String account = "";
        String phone = "";
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            account = tv_phone.getText().toString().trim();
            phone = account + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
        }
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            // The untrimmed input is checked against the chosen prefix, or against
            // FormatUtils.PREFIX_CHN when national numbers are off.
            if (!FormatUtils.isFormatMatch(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, et_phone.getText().toString())) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String yzm = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            warningView.warning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(yzm)) {
            warningView.warning("验证码不能为空！");
            return;
        }
        // A true result from checkSmsFull ends the attempt here without a warning from this
        // method.
        if (AccountUtils.checkSmsFull(mcontext, phone)) {
            return;
        }
        if (canStPrivacy && !privacySelected) {
            warningView.warning("尚未同意底部的《服务条款》和《隐私政策》");
            return;
        }
        // The inputs are disabled while the request runs. onOtherRet and onFail turn them back on;
        // on success the screen closes instead.
        setEnabled(false);
        loginDialog.show();
        String finalAccount = account;
        login_v5(phone, yzm, finalAccount, tv_country.getText().toString());

    }

    /**
     * account is the full phone string, password is the SMS code, and finalAccount is the prefix
     * (empty when national numbers are off). Only phone and verifyCode go to the smslogin
     * endpoint. On ret 0, the saving runs 1000 ms later on the main thread, posted through
     * btn_login. Every success path ends by dismissing loginDialog and closing the screen.
     */
    private void login_v5(String account, String password, String finalAccount, String country) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", account);
        map.put("verifyCode", password);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).smslogin(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> response) {
                if (response.getRet() == 0) {
                    if (response != null) {
                        btn_login.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final UserDataEntity userdata = response.getData();
                                // With national numbers on, the stored user gets the country label
                                // and prefix. With them off, both are set to empty strings.
                                if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
                                    userdata.setCountry("" + country);
                                    userdata.setIntelcode("" + finalAccount);
                                } else {
                                    userdata.setCountry("");
                                    userdata.setIntelcode("");
                                }
                                UmengAnalyticsUtils.uploadLoginEvent(mcontext, userdata, "phone");
                                // This uses the uid of the newly logged-in user, before the
                                // new account data is saved below.
                                RongMediaProviderManger.getProvider().appLogin(String.valueOf(userdata.getUser_id()));
                                // If a user is already logged in, that user is logged out first.
                                // Both logout outcomes then run the same save, sign-in and IM
                                // steps as the no-user branch, so a failed logout does not block
                                // the new login.
                                if (UserDataUtils.getInstance().isLogin()) {
                                    AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess() {
                                            AccountUtils.mobSignIn("SMS", userdata.getUser_id());
                                            AccountUtils.saveSmsAccount(userdata, account);
                                            AccountUtils.updateAccountData_v5(userdata);
                                            LoginActivity.getImAccount(false, userdata.getUser_id());
                                            finishActivity();
                                            loginDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            AccountUtils.saveSmsAccount(userdata, account);
                                            AccountUtils.mobSignIn("SMS", userdata.getUser_id());
                                            AccountUtils.updateAccountData_v5(userdata);
                                            LoginActivity.getImAccount(false, userdata.getUser_id());
                                            finishActivity();
                                            loginDialog.dismiss();
                                        }
                                    });
                                } else {
                                    AccountUtils.saveSmsAccount(userdata, account);
                                    AccountUtils.mobSignIn("SMS", userdata.getUser_id());
                                    AccountUtils.updateAccountData_v5(userdata);
                                    LoginActivity.getImAccount(false, userdata.getUser_id());
                                    finishActivity();
                                    loginDialog.dismiss();
                                }
                            }
                        }, 1000);

                    }
                }
            }

            // A non-zero ret and a transport failure both leave the user on this screen, with the
            // inputs enabled again and the dialog closed.
            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                loginDialog.dismiss();
                setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {
                setEnabled(true);
                loginDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * When ApplicationUtils reports this as the only activity, the main tab screen is started
     * first, so closing this one still leaves the app on a screen. Result code 1001 is set before
     * finishing; the back key path sets no result.
     */
    private void finishActivity() {
        if (ApplicationUtils.isActivityAlone()) {
            Intent mainIntent = new Intent(this, MainTabActivity.class);
            startActivity(mainIntent);
        }
        setResult(1001);
        mActivity.finish();
    }

    /**
     * Builds the phone string and checks its format the same way doClickLogin does. With the
     * captcha off, code stays null and is sent as null. The SMS field is cleared before each
     * request, so an old code is not reused with a new one.
     */
    private void getVerifyCode() {
        String phone = "";
        //判断填写的手机号是否满足国际手机号格式
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, et_phone.getText().toString())) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String code = null;
        if (openImageVerify == 1) {
            code = et_check.getText().toString();
            if (StringUtils.isEmpty(code)) {
                warningView.warning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        smsCheckDialog.show();
        et_check_sms.setText("");
        getSmsCode_v5(phone, code);
    }

    /**
     * Sends the phone, the captcha code, a fixed type of 2 and the latest sesskey. On ret 0, the
     * link enters the countdown state. On ret 709, the user goes to registration with the typed
     * phone. Any other non-zero ret clears the captcha field and, when the captcha is on, fetches
     * a new one. onFail does nothing, but onAfter always closes the sending dialog.
     */
    private void getSmsCode_v5(String mobile, String verify) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("code", verify);
        map.put("type", 2);
        map.put("sessKey", sesskey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).smscode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                try {
                    if (response.getRet() == 0) {
                        setSmsBtnStatus(3);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                if (ret == 709) {
                    goRegister(true);
                } else {
                    if (openImageVerify == 1) {
                        isAllowOpenImageVerify_v5(sesskey);
                    }
                    et_check.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                if (smsCheckDialog != null) {
                    if (smsCheckDialog.isShowing()) {
                        smsCheckDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * When phone registration is on, one-click registration is used if ForgetPassWordUtils allows
     * it, otherwise the phone identification screen; the typed phone is passed only when
     * isPutPhoneIntent is true. When phone registration is off, the user-info registration screen
     * opens with canStPrivacy set to true.
     */
    private void goRegister(boolean isPutPhoneIntent) {
        if (BaseSettingUtils.getInstance().getOpen_phone_reg() == 1) {
            Intent intent;
            if (ForgetPassWordUtils.isCanOneClick(mActivity)) {
                intent = new Intent(mActivity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(mActivity, RegistIdentifyPhoneActivity.class);
            }
            if (isPutPhoneIntent) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * No call changes the link while mCountDownTimer is non-null, which holds it in the countdown
     * until onFinish clears the field. SMSBTN_STATUS_CLICKABLE uses the same colour in both
     * styles. The countdown state shows the full 90 seconds right away, then starts the timer.
     */
    private void setSmsBtnStatus(int btnStatus) {
        if (mCountDownTimer == null) {
            switch (btnStatus) {
                case SMSBTN_STATUS_UNCLICKABLE:
                    tv_get_message.setClickable(true);
                    if (style.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case SMSBTN_STATUS_CLICKABLE:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case SMSBTN_STATUS_COUNTDOWN:

                    tv_get_message.setClickable(false);
                    if (style.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.WHITE);
                    }

                    String stringText = COUNTDOWNTIME + "秒后重获";
                    tv_get_message.setText(stringText);
                    countDown();
                    break;
            }
        }
    }

    /**
     * Each tick shows the whole seconds left, using integer division. For example, 45500 ms left
     * shows 45. onFinish clears the timer field before the state call, otherwise setSmsBtnStatus
     * would ignore it and the link would stay locked.
     */
    private void countDown() {
        mCountDownTimer = new CountDownTimer(COUNTDOWNTIME * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                mCountDownTimer = null;
                setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Toggles the phone, captcha, register and forget views only; the SMS code field and the login
     * button are not changed. Any exception is only logged.
     */
    private void setEnabled(boolean enable) {
        try {
            if (enable) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Undoes what init and onCreate set up: the event bus registration and this activity's entry
     * in the login activity stack.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (mThirdPlatLogin != null) {
            mThirdPlatLogin.dismissLoadProgress();
        }
        LoginStackUtil.getInstance().removeActivity(this);
    }

    /**
     * Adds this activity to the login activity stack; onDestroy removes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginStackUtil.getInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mThirdPlatLogin != null) {
            mThirdPlatLogin.dismissLoadProgress();
        }
    }

    /**
     * Back closes the screen directly, with no result code, unlike the 1001 set by finishActivity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * On success, checkNational runs first because it reads the settings. The captcha check then
     * starts with an empty session, and its reply supplies sesskey. On failure, the loading view
     * shows an error, and a tap on it fetches the settings again, which calls this method again.
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            checkNational();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseSettingUtils.getInstance().getDataWithObserver(LoginSmsActivity.this);
                }
            });
        }
    }
}
