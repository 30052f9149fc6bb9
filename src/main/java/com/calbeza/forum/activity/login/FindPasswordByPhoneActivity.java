/*
 * Runs a forgot-password-by-phone screen: the user enters a phone number and, when the server
 * turns it on, an image captcha, then requests an SMS code and submits it; a successful
 * verification opens SetNewPasswordActivity with the phone. Setup waits for BaseSettingUtils to
 * hold its settings before doInit wires listeners, the country prefix, the captcha request and the
 * hint. openImageVerify and sesskey are set by the captcha response and read by the text watchers,
 * checkInput, onClick and the SMS request. The SMS link's state goes through setSmsBtnStatus and a
 * 90-second CountDownTimer that freezes it while running. Country picks arrive from the event bus
 * through onEvent.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.CountryDetailEntity;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FormatUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Serves as the click listener for the close area, next-step button, country name and get-message
 * link, and as the focus listener for the three input fields.
 */
public class FindPasswordByPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {


    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.btn_next_step)
    VariableStateButton btnNextStep;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.icon_check)
    TextView iconCheck;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.et_check_sms)
    EditText etCheckSms;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.divider_country)
    View dividerCountry;
    @BindView(R.id.divider_phone)
    View dividerPhone;
    @BindView(R.id.divider_pic_code)
    View dividerPicCode;
    @BindView(R.id.divider_sms_code)
    View dividerSmsCode;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.imv_check)
    ImageView imvCheck;


    /**
     * Spinner dialog shown while the SMS-send and verify requests run; each request's onAfter
     * dismisses it.
     */
    private ProgressDialog checkDialog;
    private ProgressDialog checkSmsDialog;
    /**
     * Status codes passed to setSmsBtnStatus; only SMSBTN_STATUS_COUNTDOWN also starts the timer.
     */
    private static final int SMSBTN_STATUS_CLICKABLE = 2;
    private static final int SMSBTN_STATUS_UNCLICKABLE = 1;
    private static final int SMSBTN_STATUS_COUNTDOWN = 3;
    /**
     * Cooldown length in seconds; countDown multiplies it by 1000, so the timer runs 90000 ms.
     */
    private static final int COUNTDOWNTIME = 90;
    /**
     * Non-null only while a countdown runs; setSmsBtnStatus ignores every call in that time, and
     * onFinish sets it back to null.
     */
    private CountDownTimer mCountDownTimer;
    //是否开启了图片验证
    private int openImageVerify = 0;
    /**
     * Session key returned with each captcha; it is sent back on captcha refresh and with the SMS
     * request. The first captcha request in doInit passes an empty string instead.
     */
    private String sesskey = "";

    @Override
    protected void setAppTheme() {
    }

    /**
     * If base settings are already loaded, doInit runs at once; otherwise the loading view shows
     * and doInit runs from the observer whether or not success is true.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password_by_phone);
        ButterKnife.bind(this);
        //项目中使用了eventbus
        MyApplication.getBus().register(this);
        setSlideBack();
        if (BaseSettingUtils.getInstance().isInit()) {
            doInit();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    doInit();
                }
            });
        }
    }

    /**
     * Order matters: listeners and dialogs exist before the captcha request can answer, and
     * setVerityMode runs after checkNational so its label wins where both set tvPhone.
     */
    private void doInit() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setListener();
        initData();
        checkNational();
        // This loading view is dismissed by the captcha request's onAfter; on failure its retry
        // click, set in initData, asks again with the current sesskey.
        mLoadingView.showLoading();
        isAllowOpenImageVerify_v5("");
        setVerityMode();
        initHint();
    }

    private void initData() {
        btnNextStep.setClickable(false);
        boolean has_qq = ResourceUtils.getBooleanFromConfig(R.string.has_qq);
        boolean has_weixin = ResourceUtils.getBooleanFromConfig(R.string.has_weixin);
        boolean has_weibo = ResourceUtils.getBooleanFromConfig(R.string.has_weibo);

        checkDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        checkDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Sets the get-message link's starting state before any text is typed.
        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);

        checkDialog = BaseProgressDialogFactory.getProgressDialog(this);
        checkDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Retrying uses sesskey, which is still empty if no captcha response has arrived yet.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllowOpenImageVerify_v5(sesskey);
            }
        });
    }

    /**
     * 设置登录类型控件初始值
     */
    private void setVerityMode() {
        // When national mode is off, tvPhone shows the verify_phone label, replacing the
        // login_sms_account text checkNational set just before.
        boolean is_National = BaseSettingUtils.getInstance().getOpen_national() == 1;
        if (!is_National) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        tvTitle.setText(String.format("%s找回密码", getString(R.string.verify_phone)));
        etPhone.setHint(String.format("请输入%s", getString(R.string.verify_phone)));
        tvSmsCode.setText(String.format("%s验证码", getString(R.string.sms)));
        // A phone input type gives the user a dial-pad keyboard for the number.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * With open_national equal to 1, the country row shows and tvPhone holds the default prefix;
     * getVerifyCode and checkVerifyCode later read that prefix back from tvPhone.
     */
    private void checkNational() {
        boolean open_national = BaseSettingUtils.getInstance().getOpen_national() == 1;
        if (open_national) {
            rlCountry.setVisibility(View.VISIBLE);
            dividerCountry.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getDefault_national_country());
            tvPhone.setText(BaseSettingUtils.getInstance().getDefault_national_prefix());
            tvCountryName.setOnClickListener(this);
            // Limits phone length to what FormatUtils allows for the default country prefix; a
            // prefix picked later through onEvent replaces this filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(BaseSettingUtils.getInstance().getDefault_national_prefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            dividerCountry.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getStringFromConfig(R.string.login_sms_account));
            // Without national mode the length limit comes from FormatUtils.PREFIX_CHN, the same
            // prefix both format checks use in that mode.
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(FormatUtils.PREFIX_CHN))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * 选择国家
     *
     * @param countryDetailEntity
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        // A null event is ignored, leaving the current country, prefix and length filter in place.
        if (countryDetailEntity != null) {
            tvCountryName.setText(countryDetailEntity.getCountry());
            String mobile_prefix = countryDetailEntity.getMobile_prefix();
            // tvPhone now holds the picked prefix, which the requests join to the number with a
            // space.
            tvPhone.setText(mobile_prefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(FormatUtils.getEnterLimit(mobile_prefix))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * 图片验证判断
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        // Asks the server whether an image captcha is on and for a new image; passing the current
        // sesskey is how the image tap and the retry click refresh it.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // Both values are replaced on every success, so a later response can turn the
                    // captcha row on or off.
                    sesskey = baseEntity.getData().getSessKey();
                    openImageVerify = baseEntity.getData().getOpen();
                    if (openImageVerify == 1) {
                        rlCheck.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URL; dropping the data-URL header
                        // leaves plain Base64 for decoding into the bitmap.
                        byte[] b = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                        imvCheck.setImageBitmap(bitmap);
                        // Tapping the image requests a fresh captcha.
                        imvCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sesskey);
                            }
                        });
                    } else {
                        rlCheck.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable cause, int errCode) {
                // Shows the loading view's failed state, whose click handler retries the captcha
                // request.
                mLoadingView.showFailed(9999);
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
            }
        });

    }

    /**
     * An empty server tip hides tvHint; otherwise the text goes through
     * MatcherStringUtils.getWeiboContent with color_507daf before display.
     */
    private void initHint() {
        String retrieve_password_tip = BaseSettingUtils.getInstance().getRetrieve_password_tip();
        if (TextUtils.isEmpty(retrieve_password_tip)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            SpannableStringBuilder sbContent = new SpannableStringBuilder(retrieve_password_tip);
            sbContent = MatcherStringUtils.getWeiboContent(mContext, tvHint, sbContent,
                    R.color.color_507daf);
            tvHint.setText(sbContent);
        }
    }

    private void setListener() {
        rlFinish.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        tvGetMessage.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without a captcha the link follows only whether the phone field is empty; with
                // one, the captcha field must also hold exactly 5 characters, so "abcd" keeps it
                // in the unclickable state.
                if (openImageVerify == 0) {
                    if (!StringUtils.isEmpty(editable.toString())) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                } else {
                    if (!StringUtils.isEmpty(editable.toString()) && etCheck.getText().toString().length() == 5) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                }
                //  有改变，判断输入（按钮是否可点击）
                checkInput();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The captcha length is counted after trimming here, while checkInput counts the
                // raw text.
                if (editable.toString().trim().length() == 5 && !StringUtils.isEmpty(etPhone.getText().toString())) {
                    //  可点击
                    setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                } else {
                    //  不可点击
                    setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                }
                //  有改变，判断输入（按钮是否可点击）
                checkInput();
            }
        });

        // The SMS code field changes only the next-step button, not the get-message link.
        etCheckSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //  有改变，判断输入（按钮是否可点击）
                checkInput();
            }
        });
        // The three fields share onFocusChange, which colors the divider under the focused one.
        etPhone.setOnFocusChangeListener(this);
        etCheck.setOnFocusChangeListener(this);
        etCheckSms.setOnFocusChangeListener(this);
    }

    /**
     * The early return means typing during a countdown cannot change the link's label or
     * clickability until the timer ends.
     */
    private void setSmsBtnStatus(int status) {
        if (mCountDownTimer != null) {
            return;
        }
        switch (status) {
            case SMSBTN_STATUS_CLICKABLE:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case SMSBTN_STATUS_UNCLICKABLE:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            // Disables the link, shows "90秒后重获" at once, and then starts the timer that updates
            // the label.
            case SMSBTN_STATUS_COUNTDOWN:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(COUNTDOWNTIME + "秒后重获");
                countDown();
                break;
            default:
                break;
        }
    }

    private void countDown() {
        mCountDownTimer = new CountDownTimer(COUNTDOWNTIME * 1000, 1000) {
            // The label shows whole seconds left, rounded down: 89500 ms remaining shows 89.
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished 剩余毫秒
                tvGetMessage.setText(millisUntilFinished / (long) 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // The field must be null before the call below, or setSmsBtnStatus would return
                // early and the link would stay disabled.
                mCountDownTimer = null;
                setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
            }
        }.start();
    }

    /**
     * Next step needs a non-empty phone and SMS code; whenever openImageVerify is not 0 it also
     * needs exactly 5 captcha characters, counted untrimmed.
     */
    private void checkInput() {
        String account = "";
        account += etPhone.getText().toString();
        String check = "";
        check += etCheck.getText().toString();
        String smscheck = "";
        smscheck += etCheckSms.getText().toString();
        if (openImageVerify == 0) {
            if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(smscheck)) {
                btnNextStep.setClickable(true);
            } else {
                btnNextStep.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(smscheck) && check.length() == 5) {
                btnNextStep.setClickable(true);
            } else {
                btnNextStep.setClickable(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_next_step:
                checkVerifyCode();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_country_name:
                // The country list is started without asking for a result; this screen changes its
                // country only when onEvent receives a CountryDetailEntity.
                intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_get_message://获取验证码
                // These quick checks only toast; the full number-format and captcha checks follow
                // in getVerifyCode.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (openImageVerify == 1 && StringUtils.isEmpty(etCheck.getText().toString())) {
                    Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVerifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // In national mode the sent phone is prefix, space, number: prefix "+1" with number
        // "5550100" gives "+1 5550100"; the format check uses the untrimmed prefix and number.
        String phoneNum;
        boolean is_National;
        String prefix = tvPhone.getText().toString();
        is_National = BaseSettingUtils.getInstance().getOpen_national() == 1;
        if (is_National) {
            phoneNum = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(prefix, etPhone.getText().toString())) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            // Without national mode only the trimmed number is sent, checked against
            // FormatUtils.PREFIX_CHN.
            phoneNum = etPhone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, phoneNum)) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        // check stays null when the captcha is off, so the request map then carries a null "code".
        String check = null;
        //判断开启了图片验证码
        if (openImageVerify == 1) {
            check = etCheck.getText().toString();
            //判断验证码
            if (StringUtils.isEmpty(check)) {
                warningView.warning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        // Clears any earlier SMS code before asking for a new one, which also makes checkInput
        // disable next step.
        etCheckSms.setText("");
        checkDialog.setMessage(getString(R.string.sending));
        checkDialog.show();
        getSmsCode_v5(phoneNum, check);
    }

    /**
     * Sends phone, captcha text, the type value 5 and the sesskey tied to the shown captcha.
     */
    private void getSmsCode_v5(String phone, String picCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", picCode);
        map.put("type", 5);
        map.put("sessKey", sesskey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).smscode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only a ret of 0 starts the countdown; other outcomes leave the link as it
                    // was.
                    if (baseEntity.getRet() == 0) {
                        setSmsBtnStatus(SMSBTN_STATUS_COUNTDOWN);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                isAllowOpenImageVerify_v5(sesskey);
                etCheck.setText("");
            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so the sending dialog never stays open.
                checkDialog.dismiss();
            }
        });

    }

    /**
     * 验证验证码
     */
    private void checkVerifyCode() {
        // Builds and checks the phone exactly as getVerifyCode does, so the verified number
        // matches the one the SMS went to.
        String phoneNumber;
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            phoneNumber = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(tvPhone.getText().toString().trim(),
                    etPhone.getText().toString())) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phoneNumber = etPhone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, etPhone.getText()
                    .toString())) {
                warningView.warning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String mVerifyCode = etCheckSms.getText().toString().trim();
        // An empty SMS code stops here silently, with no warning shown.
        if (StringUtils.isEmpty(mVerifyCode)) {
            return;
        }
        checkDialog.setMessage("验证中...");
        checkDialog.show();
        verifyCode_v5(phoneNumber, mVerifyCode);
    }

    /**
     * The phone passed to SetNewPasswordActivity is the same string that was verified, which
     * includes the prefix and space in national mode.
     */
    private void verifyCode_v5(String phone, String verifyCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).verifycode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                // Only ret 0 moves on; this screen then finishes, so pressing back from the next
                // screen does not return here.
                if (baseEntity.getRet() == 0) {
                    Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("comeType", "phone");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                checkDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int errCode) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时，unregister
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Switches the matching divider between its selected and unselected colors as focus moves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_phone:
                if (hasFocus) {
                    dividerPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPhone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_check:
                if (hasFocus) {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_check_sms:
                if (hasFocus) {
                    dividerSmsCode.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerSmsCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            default:
                break;
        }
    }
}
