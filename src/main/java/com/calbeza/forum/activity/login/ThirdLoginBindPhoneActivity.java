/*
 * Drives the phone-binding step after a third-party login. The user enters a phone number, an
 * optional server-issued picture captcha and an SMS code, and must agree to the terms before
 * moving on. Setup waits for the shared base settings, then asks the server whether the picture
 * captcha is on; the answer sets open_img_verify and the session key that later captcha, SMS and
 * retry requests reuse. Text watchers keep the SMS button and Next button in step with the fields,
 * and a 90-second timer locks the SMS button after a code is sent. A verified code forwards the
 * third-party identity extras to the user-info page, and event-bus events for country choice or
 * code expiry update the form.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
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
import com.calbeza.forum.util.LoginStackUtil;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.DialogRegistBindPhone;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/*
 * 第三方登录后绑定手机号：验证手机短信验证码后进入填写用户信息页
 */

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    /**
     * Privacy checkbox image; its picture mirrors is_clickPrivacy, which onClick toggles.
     */
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;


    /**
     * Expected digit count for the phone field; only the first phone watcher compares the trimmed
     * text against it.
     */
    private static final int PHONE_DIGIT = 11;
    /**
     * Length of the SMS resend lock in seconds; countDown multiplies by 1000 for the timer, so 90
     * becomes 90000 ms.
     */
    private static final int COUNTDOWNTIME = 90;

    /**
     * States passed to setSmsBtnStatus. The first two both leave the button clickable with the
     * same label, and only the countdown state disables it and starts the timer.
     */
    private static final int SMSBTN_STATUS_UNCLICKABLE = 1;
    private static final int SMSBTN_STATUS_CLICKABLE = 2;
    private static final int SMSBTN_STATUS_COUNTDOWN = 3;

    /**
     * Intent extra key under which the verified phone string is handed to the user-info page.
     */
    public static final String KEY_PHONE = "phone";
    /**
     * Spinner shown by the two SMS paths while a send request is in flight; getSmsCode_v5 closes
     * it in onAfter.
     */
    private ProgressDialog checkSmsDialog;
    /**
     * One dialog instance, reused each time the server reports the phone as already registered.
     */
    private DialogRegistBindPhone hasBindPhoneDialog;
    /**
     * Non-null only while a resend countdown runs; setSmsBtnStatus ignores every status change
     * while it is set.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Third-party identity values read from the launching intent in init and forwarded unchanged
     * to the next screens.
     */
    private String mUnionId;
    private String mOpenId;
    private String mThirdPlatType;
    private String mUsername;
    private String mNickname;
    private String gender;
    private String userIcon;

    /**
     * Set from the server response in getAllowOpenImageVerify_v5. The watchers, checkInput and the
     * SMS click handler branch on it, and a value other than 0 or 1 makes the SMS click send
     * nothing.
     */
    private int open_img_verify = 0;//0关闭图片验证码，1开启
    /**
     * Agreement to the terms; next() refuses to proceed while this is false.
     */
    private boolean is_clickPrivacy = false;
    /**
     * Session key returned with the captcha; it is sent back with later captcha refreshes and SMS
     * requests so the server can match the picture code.
     */
    private String sesskey;

    /**
     * Overridden with no body, so this screen applies no theme of its own here.
     */
    @Override
    protected void setAppTheme() {

    }

    /**
     * Binds views, registers on the application event bus, wires listeners, then reads the
     * third-party extras. The registration is guarded so a second one is skipped.
     * Settings-dependent setup runs in doInit, either right away or after the base settings
     * arrive; the observer calls doInit whether or not that fetch succeeded. The login tip request
     * is sent without waiting for any of that.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();

        mUnionId = getIntent().getStringExtra("third_login_unionId");
        LogUtils.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + mUnionId);
        mUsername = getIntent().getStringExtra("third_login_username");
        mThirdPlatType = getIntent().getStringExtra("third_login_type");
        mOpenId = getIntent().getStringExtra("third_login_open_id");
        mNickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtils.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + mNickname + "\nthird_login_gender===>" + gender);

        // isInit tells whether base settings are already loaded; if not, the loading view covers
        // the form until the observer fires.
        if (BaseSettingUtils.getInstance().isInit()) {
            doInit();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();
                    doInit();
                }
            });
        }
        getTip(ThirdLoginBindPhoneActivity.this);
    }

    /**
     * Fetches the login tip through the findPwd endpoint and renders it as HTML under the form. An
     * empty tip hides the view with INVISIBLE, so the view still keeps its space. Non-success and
     * failure callbacks leave the view as it is.
     */
    public void getTip(final Context mContext) {
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).findPwd().enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // Replaces the scrolling method set just above, so links in the tip's HTML
                    // respond to taps.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int errorNo) {

            }
        });
    }

    /**
     * Runs once base settings are ready. It keeps the loading view up until the captcha query
     * answers, then applies country mode and labels. setVerityMode must follow checkNational
     * because it overwrites the phone label in domestic mode.
     */
    private void doInit() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        checkNational();
        setVerityMode();
    }

    /**
     * Puts the form in its starting state: privacy unchecked, Next not clickable, the captcha row
     * hidden until the server says otherwise, and a spinner dialog prepared for SMS sends.
     * checkNational runs here and again in doInit; only the later run is sure to see loaded
     * settings.
     */
    private void initView() {

        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        hasBindPhoneDialog = new DialogRegistBindPhone(mContext);
        // Next starts disabled, and checkInput is the only place that enables it.
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);
        checkSmsDialog = BaseProgressDialogFactory.getProgressDialog(mContext);//自定义的加载动画的dialog
        checkSmsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        checkSmsDialog.setMessage(getString(R.string.sending));
        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
        checkNational();

        rlFinish.setOnClickListener(this);
        //手机号
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length must equal PHONE_DIGIT: 11 digits gives CLICKABLE and 10
                // gives UNCLICKABLE. The watcher added next runs after this one on every change.
                if (s.toString().trim().length() == PHONE_DIGIT) {
                    setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                } else {
                    setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                }
            }
        });
        // Second phone watcher. With the captcha off, any non-empty number makes the SMS button
        // clickable; with it on, the SMS code field must also hold 5 characters. It then refreshes
        // the Next button.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (open_img_verify == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString()) && etChecksms.getText().toString().length() == 5) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                }
                checkInput();
            }
        });
        //图片验证
        etCheck.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS button becomes clickable when the trimmed picture code has 5 characters
                // and a phone is entered, or whenever the captcha is off.
                if ((s.toString().trim().length() == 5 && !StringUtils.isEmpty(etPhone.getText().toString())) || open_img_verify == 0) {
                    setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                } else {
                    setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                }
                checkInput();
            }
        });
        //短信验证码
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the Next button depends on the SMS code, so this watcher just rechecks it.
                checkInput();
            }
        });

        // Each focus listener tints the divider under its field with the selected colour on focus
        // and restores the unselected colour on blur.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                else v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                else v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                else v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        });

    }


    /**
     * Enables Next when the phone and SMS code are non-empty. With the captcha on, the untrimmed
     * picture code must also be exactly 5 characters, so 4 or 6 keep Next disabled. Every field
     * watcher calls this after updating the SMS button.
     */
    private void checkInput() {
        String phone = "" + etPhone.getText().toString();
        String picVerifyCode = "" + etCheck.getText().toString();
        String smsCode = "" + etChecksms.getText().toString();
        if (open_img_verify == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode) && picVerifyCode.length() == 5) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    /**
     * Sets field labels and the phone keyboard. In domestic mode it replaces the account label
     * that checkNational wrote with the verify-phone string; in national mode the country prefix
     * stays in tvPhone.
     */
    private void setVerityMode() {
        boolean isOpenNational = BaseSettingUtils.getInstance().getOpen_national() == 1;
        if (!isOpenNational) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);  //手机登陆输入验证方式一样
    }

    //判断 国际国内模式
    private void checkNational() {
        // National mode shows the country row and puts the default prefix in tvPhone, where next()
        // and the SMS paths read it as the dial prefix. It also caps the phone length by
        // FormatUtils.getEnterLimit for that prefix. Domestic mode hides the row and uses the
        // limit for FormatUtils.PREFIX_CHN.
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getDefault_national_country());
            tvPhone.setText(BaseSettingUtils.getInstance().getDefault_national_prefix());
            tvCountryName.setOnClickListener(this);
            //限制能够输入的手机号位数
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(BaseSettingUtils.getInstance().getDefault_national_prefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getStringFromConfig(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(FormatUtils.PREFIX_CHN))};
            etPhone.setFilters(filters);
        }
    }


    /**
     * 判断是否需要显示图片验证码
     */
    public void getAllowOpenImageVerify_v5(String sessKey) {
        // Called with an empty key from doInit and with the stored sesskey on each refresh: image
        // tap, retry, SMS or verify errors, and the code-expiry event. The response replaces
        // sesskey and open_img_verify before any view changes.
        Map<String,Object> map=new HashMap<>();
        map.put("sessKey",sessKey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    sesskey = data.getData().getSessKey();
                    open_img_verify = data.getData().getOpen();
                    if (open_img_verify == 1) {
                        //需要加载图片验证码
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI; stripping the data-URI prefix
                        // leaves plain Base64, which is decoded into a Bitmap.
                        byte[] decode = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);//将string转换byteArray数组
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);//byte转换bitmap
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the picture requests a fresh one under the current session key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击后重新获取图形验证码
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
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                // A non-success ret still removes the loading cover and leaves open_img_verify and
                // the captcha row unchanged.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorNo) {
                // On transport failure the loading view switches to its failed state, and tapping
                // it repeats this request with the stored key.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorNo);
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
        });
    }

    /**
     * 获取验证码
     */
    private void getSmsCode_v5(final String phone, final String code, final boolean isImageVerifyClosed) {
        // The request body holds the phone (prefix, space and digits in national mode), the code,
        // a fixed type of 0 and the current session key. Callers show checkSmsDialog first, and
        // onAfter closes it.
        Map<String,Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        map.put("type",0);
        map.put("sessKey",sesskey);

        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).smscode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 starts the 90-second lock; while the timer runs, watcher updates
                // cannot change the button.
                if (data.getRet() == 0)
                setSmsBtnStatus(SMSBTN_STATUS_COUNTDOWN);
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                String error_message = data.getText();//提示语
                // Ret 705 opens a one-button dialog, preferring the server's text over the default
                // already-registered message. Other errors in captcha mode fetch a new picture and
                // clear both code fields; in captcha-off mode they change nothing.
                if (ret == 705) {
                    String text = "该手机已被注册";
                    if (!StringUtils.isEmpty(error_message)) {
                        text = error_message;
                    }
                    hasBindPhoneDialog.showOneBtn(text, "确定");
                    // Confirming clears the phone. In captcha mode it also loads another picture
                    // and clears the codes, so after a 705 the picture is refreshed both right
                    // away (below) and again on confirm.
                    hasBindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etPhone.setText("");
                            hasBindPhoneDialog.dismiss();
                            if (!isImageVerifyClosed) {
                                getAllowOpenImageVerify_v5(sesskey);
                                etChecksms.setText("");
                                etCheck.setText("");
                            }
                        }
                    });
                    if (!isImageVerifyClosed)
                        getAllowOpenImageVerify_v5(sesskey);
                } else if (!isImageVerifyClosed) {//705已在上面处理
                    getAllowOpenImageVerify_v5(sesskey);
                    etChecksms.setText("");
                    etCheck.setText("");
                }

            }

            @Override
            public void onAfter() {
                // Dismisses the sending spinner that the caller opened before the request.
                checkSmsDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorNo) {

            }
        });
    }


    //图片验证码没有开启的状态下的获取短信验证码流程
    private void getSmsCodeClosedImageVerify() {
        // Captcha-off path. The code parameter carries whatever is in the SMS code field, and true
        // tells getSmsCode_v5 not to refresh a picture on errors.
        String phoneNum;
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            // National numbers are sent as prefix, one space, then digits, e.g. "+44" and
            // "7700900123" give "+44 7700900123".
            phoneNum = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phoneNum = etPhone.getText().toString().trim();//手机号
        }
        String code = etChecksms.getText().toString();
        checkSmsDialog.show();
        getSmsCode_v5(phoneNum, code, true);
    }


    //图片验证码开启状态下的获取短信验证码流程
    private void getSmsCodeOpenImageVerify() {
        // Captcha-on path. An empty picture code stops here with a warning; otherwise the old SMS
        // code is cleared, and the request goes out with the picture code and false.
        String phoneNum;
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            phoneNum = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phoneNum = etPhone.getText().toString().trim();//手机号
        }
        String pictureVerifyCode = etCheck.getText().toString();
        if (StringUtils.isEmpty(pictureVerifyCode)) {
            warningView.warning("请先填写图片验证码");
            return;
        }
        etChecksms.setText("");
        checkSmsDialog.show();
        getSmsCode_v5(phoneNum, pictureVerifyCode, false);
    }

    /**
     * Every status change is ignored while mCountDownTimer is non-null, so typing during the
     * countdown cannot unlock the button. COUNTDOWN disables the button, shows the full 90 seconds
     * and starts the timer.
     */
    private void setSmsBtnStatus(int status) {
        if (mCountDownTimer == null) {
            switch (status) {
                case SMSBTN_STATUS_UNCLICKABLE://未获取验证码 未填写手机号
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;

                case SMSBTN_STATUS_CLICKABLE://未获取验证码 已填写手机号
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;

                case SMSBTN_STATUS_COUNTDOWN:
                    tvGetMessage.setClickable(false);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText("90秒后重获");
                    countDown();
                    break;
            }
        }


    }

    private void countDown() {
        // Ticks each second for COUNTDOWNTIME*1000 ms. The label shows whole seconds left by
        // integer division, e.g. 45600 ms shows 45.
        mCountDownTimer = new CountDownTimer(COUNTDOWNTIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Cleared before the status call, because setSmsBtnStatus skips all changes while
                // this field is set.
                mCountDownTimer = null;
                setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
            }

        };
        mCountDownTimer.start();
    }

    /**
     * Builds the phone string the same way as the SMS paths, then checks in order: digit format
     * for the current prefix (PREFIX_CHN in domestic mode), non-empty phone, non-empty SMS code,
     * and privacy agreement. The first failure warns and returns before any request is sent.
     */
    private void next() {
        String phone;
        boolean isOpenNational = BaseSettingUtils.getInstance().getOpen_national() == 1;
        if (isOpenNational) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else
            phone = etPhone.getText().toString().trim();//手机号
        String verifyCode = etChecksms.getText().toString();
        if (isOpenNational) {
            // The format check runs on the raw digits without the prefix, using the prefix shown
            // in tvPhone.
            boolean isFull = FormatUtils.isFormatMatch(tvPhone.getText().toString().trim(), etPhone.getText().toString());
            if (!isFull) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            boolean isFull = FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, etPhone.getText().toString());
            if (!isFull) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        if (StringUtils.isEmpty(phone)) {
            warningView.warning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            warningView.warning("验证码不能为空！");
            return;
        }
        if (!is_clickPrivacy) {
            CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
            return;
        }
        verifycode_v5(phone, verifyCode);

    }

    /**
     * 验证短信验证码，成功后跳转到下一页
     */
    private void verifycode_v5(final String phone, String code) {
        // Sends the phone string built in next(). On ret 0 it stores the logged-in flag in shared
        // preferences and opens the user-info page with the phone under KEY_PHONE plus every
        // third-party extra read in init. This activity is not finished, so it stays on the stack.
        Map<String,Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("verifyCode",code);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).verifycode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    SpUtils.getInstance().putBoolean("is_logined", true);

                    //进入填写用户信息页
                    Intent mIntent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                    mIntent.putExtra("comeType", "phone");
                    mIntent.putExtra(KEY_PHONE, phone);
                    mIntent.putExtra("third_login_unionId", mUnionId);
                    mIntent.putExtra("third_login_open_id", mOpenId);
                    mIntent.putExtra("third_login_type", mThirdPlatType);
                    mIntent.putExtra("third_login_username", mUsername);
                    mIntent.putExtra("third_login_nickname", mNickname);
                    mIntent.putExtra("third_login_gender", gender);
                    mIntent.putExtra("third_login_usericon", userIcon);
                    startActivity(mIntent);

                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // A rejected code fetches a new captcha picture and clears the picture code,
                // leaving the SMS code in place.
                getAllowOpenImageVerify_v5(sesskey);
                etCheck.setText("");
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorNo) {

            }
        });


    }


    /**
     * Handles clicks bound by ButterKnife as well as the listeners set by hand on rlFinish and the
     * country name.
     */
    @Override
    @OnClick({R.id.iv_select_privacy_login, R.id.tv_get_message, R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_service,R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                IntentUtils.goServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                IntentUtils.goPrivacy_policy(mContext);
                break;
            // Toggles agreement and swaps the checkbox image to match.
            case R.id.iv_select_privacy_login:
                if (is_clickPrivacy) {
                    is_clickPrivacy = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    is_clickPrivacy = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_get_message://获取短信验证码，按是否开启图片验证码分别处理
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing picture code blocks the request with a toast; open values other than 0
                // or 1 send nothing.
                if (open_img_verify == 1) {
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getSmsCodeOpenImageVerify();
                } else if (open_img_verify == 0) {
                    getSmsCodeClosedImageVerify();
                }
                break;
            case R.id.btn_next:
                next();
                break;
            // Opens account binding with the third-party extras, leaving out the user icon.
            case R.id.tv_bind_account://已有账号,去登录
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", mUsername);
                intent.putExtra("third_login_unionId", mUnionId);
                intent.putExtra("third_login_open_id", mOpenId);
                intent.putExtra("third_login_type", mThirdPlatType);
                intent.putExtra("third_login_nickname", mNickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            // The chosen country comes back through the CountryDetailEntity bus event, not through
            // an activity result.
            case R.id.tv_country_name:
                Intent mInten = new Intent(this, SelectCountryActivity.class);
                startActivity(mInten);
                break;
        }

    }


    /**
     * 选择国家后 更新页面显示
     */
    public void onEvent(CountryDetailEntity fCountryDetail) {
        // A null event is ignored. Otherwise the new country name and prefix replace the shown
        // ones, and the phone length cap is reset for that prefix.
        if (fCountryDetail != null) {
            tvCountryName.setText(fCountryDetail.getCountry());
            String mobile_prefix = fCountryDetail.getMobile_prefix();
            tvPhone.setText(mobile_prefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(mobile_prefix))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * Unregisters from the bus and cancels any running countdown, so no tick updates views after
     * destroy. Removal from LoginStackUtil pairs with the add in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        LoginStackUtil.getInstance().removeActivity(this);

    }

    /**
     * Back finishes this screen directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Adds this activity to LoginStackUtil; onDestroy removes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginStackUtil.getInstance().addActivity(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles the bus event for an expired code: loads a new captcha under the current session key
     * and clears both code fields, so a new SMS code must be requested.
     */
    public void onEvent(CodeOvertimeEvent codeOvertimeEvent){
        getAllowOpenImageVerify_v5(sesskey);
        etCheck.setText("");
        etChecksms.setText("");
    }
}
