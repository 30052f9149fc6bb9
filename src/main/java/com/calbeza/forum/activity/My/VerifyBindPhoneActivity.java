/*
 * Runs the step that checks a user's current bound phone before it can be rebound. On start it
 * waits for the base settings if they are not loaded yet. It then wires up the views and
 * listeners, fills in the masked phone number and the optional country code, and asks the server
 * which verification mode applies. The returned mode picks one path: SMS verification, which first
 * loads an image captcha and then sends and checks a text code; typing the full original number;
 * skipping straight to the bind screen; or handing off to a one-click verify screen. Fields shared
 * by these steps hold the chosen mode, the captcha session key, whether the image captcha is on,
 * and the resend countdown timer that gates the send button.
 */
package com.calbeza.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.login.OneClickVerifyPhoneActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.QfResultCallback;
import com.calbeza.forum.entity.BaseResultEntity;
import com.calbeza.forum.entity.login.VerifyMyPhoneTypeEntity;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.GroupHelper;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.FullLineTextView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;

/**
 * 验证绑定手机的流程分发类
 */

public class VerifyBindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * 重新获取验证码时间
     */
    private static final int COUNTDOWN_TIME = 90;
    /**
     * 短信验证码长度
     */
    private static final int SMS_LENGTH = 4;
    private Toolbar toolbar;
    private VariableStateButton btnNext;
    private Button btnSendSms;
    /**
     * Declared as a TextView though its id is et_phone. In phone-number mode it is made visible,
     * and its text is the number that onClick sends for verification.
     */
    private TextView etPhone;
    private ImageView ivPicCode;
    private EditText etPicCode;
    private EditText etSmsCode;
    private LinearLayout llChangePic;
    private LinearLayout llManager;
    private LinearLayout llPicCode;
    private LinearLayout llNational;
    private TextView tvNational;
    private TextView tvPhoneTitle;
    private FullLineTextView tvInputPhoneHint;
    private View line;
    private View dividerNational;
    private View dividerPicCode;
    private View dividerSmsCode;
    /**
     * Non-null exactly while a resend countdown runs. setSmsBtnStatus ignores every status change
     * while it is set, onFinish clears it before re-enabling the button, and onDestroy cancels it.
     */
    private CountDownTimer mCountDownTimer;
    private TextView tvTitle, tvSmsCode, tvManager, tvPhone;
    private LinearLayout llSmsCode;
    /**
     * Created lazily by whichever of requestVerify or requestVerifyCode runs first, then reused by
     * both.
     */
    private ProgressDialog progressDialog;
    /**
     * Obtained lazily on the first toolbar touch and then kept.
     */
    private InputMethodManager manager;
    /**
     * Set to the server's open flag from each image-captcha response; 1 means the picture code is
     * required. It stays 0 until the first response, so until then the next button needs only the
     * SMS code.
     */
    private int openImageVerify = 0;
    /**
     * Starts as SMS and is overwritten by the server's mode. onClick checks it to decide whether
     * an empty SMS code is rejected.
     */
    private int mVerifyPhoneType = VERIFY_PHONE_TYPE.SMS;
    /**
     * The views hidden together when the user must type the full number instead of receiving an
     * SMS; filled in by initParam.
     */
    private View groupSms[];
    /**
     * Captcha session key. It starts empty, is sent with every image-captcha request and replaced
     * by the key the server returns, then sent with the picture code when an SMS is requested, so
     * the two stay paired.
     */
    private String sesskey = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_verify_bind_phone);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlideBack();
        // When base settings are not loaded yet, a loading view is shown and doInit is deferred to
        // the observer callback, which runs it whether or not the load succeeded. Later steps read
        // national-code and admin values from these settings.
        if (!BaseSettingUtils.getInstance().isInit()) {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();
                    doInit();
                }
            });
        } else {
            doInit();
        }
    }

    /**
     * Order matters: initParam must run first because initEvent and initLayout use the views it
     * finds. initLayout comes last because it starts the network requests whose callbacks touch
     * those views.
     */
    private void doInit() {
        initParam();
        initEvent();
        initLayout();
    }

    private void initParam() {
        btnNext = (VariableStateButton) findViewById(R.id.btn_next);
        btnSendSms = (Button) findViewById(R.id.btn_send_sms);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        etPhone = (TextView) findViewById(R.id.et_phone);
        tvInputPhoneHint = (FullLineTextView) findViewById(R.id.tv_input_phone_hint);
        ivPicCode = (ImageView) findViewById(R.id.iv_pic_code);
        etPicCode = (EditText) findViewById(R.id.et_pic_code);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        llChangePic = (LinearLayout) findViewById(R.id.ll_change_pic);
        llManager = (LinearLayout) findViewById(R.id.ll_manager);
        llPicCode = (LinearLayout) findViewById(R.id.ll_pic_code);
        llNational = (LinearLayout) findViewById(R.id.ll_national);
        tvNational = (TextView) findViewById(R.id.tv_national);
        tvPhoneTitle = (TextView) findViewById(R.id.tv_phone_title);
        line = findViewById(R.id.line);
        dividerNational = findViewById(R.id.divider_national);
        dividerPicCode = findViewById(R.id.divider_pic_code);
        dividerSmsCode = findViewById(R.id.divider_sms_code);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llSmsCode = findViewById(R.id.ll_sms_code);
        tvSmsCode = findViewById(R.id.tv_sms_code);
        tvManager = findViewById(R.id.tv_manager);
        // Built here, after the views are looked up, so the array holds real views rather than
        // nulls.
        groupSms = new View[]{tvPhone, llPicCode, dividerPicCode, llSmsCode, dividerSmsCode};
    }

    private void initEvent() {
        btnNext.setOnClickListener(this);
        btnSendSms.setOnClickListener(this);
        llChangePic.setOnClickListener(this);
        llManager.setOnClickListener(this);
        etPicCode.setOnFocusChangeListener(this);
        etSmsCode.setOnFocusChangeListener(this);
        // Touching the toolbar hides the soft keyboard; see onTouchListener.
        toolbar.setOnTouchListener(onTouchListener);
        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the SMS code re-evaluates whether the next button is enabled.
                changeButtonStatus();
            }
        });
    }

    private void initLayout() {
        initPhoneLayout();
        requestVerifyPhoneType();
    }

    private void initPhoneLayout() {
        // Takes the stored phone number and shows it masked through StringUtils.showMobile.
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        int open_national = BaseSettingUtils.getInstance().getOpen_national();
        String phone = userDataEntity.getPhone();
        String showMobile = StringUtils.showMobile(phone);
        tvPhone.setText(showMobile);
        // A positive open_national setting means the country row is shown and its code is later
        // prefixed to the phone number in onClick.
        if (open_national > 0) {
            // 国家区号打开则显示
            setNationalLayout();
        }
    }

    private void setNationalLayout() {
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        String defaultNationalCountry = BaseSettingUtils.getInstance().getDefault_national_country();
        String defaultNationalPrefix = BaseSettingUtils.getInstance().getDefault_national_prefix();
        llNational.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        dividerNational.setVisibility(View.VISIBLE);
        // The user's own country and dialing code are preferred when the stored country is
        // non-empty; otherwise the defaults from base settings fill both views.
        if (userDataEntity != null && !TextUtils.isEmpty(userDataEntity.getCountry())) {
            tvNational.setText(userDataEntity.getCountry());
            tvPhoneTitle.setText(userDataEntity.getIntelcode());
        } else {
            tvNational.setText(defaultNationalCountry);
            tvPhoneTitle.setText(defaultNationalPrefix);
        }
    }

    /**
     * 请求手机验证方式
     */
    private void requestVerifyPhoneType() {
        requestVerifyPhoneType_v50();
    }

    /**
     * The two branches differ in how the server is asked and in whether mode 3, one-click
     * verification, is handled.
     */
    private void requestVerifyPhoneType_v50() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        Intent intent = getIntent();
        String comeType = intent.getStringExtra("comeType");
        // The "oneClick" caller asks with argument 0, and this branch has no case for mode 3, so a
        // 3 falls through to SMS.
        if (comeType != null && "oneClick".equals("" + comeType)) {
            RetrofitUtils.getInstance().creatBaseApi(LoginService.class).verifyMyPhoneType(0).enqueue(new QfCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                @Override
                public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> verifyMyPhoneTypeEntity) {
                    // Only ret 0 dispatches on the mode; a non-zero ret goes to onOtherRet
                    // instead.
                    if (verifyMyPhoneTypeEntity.getRet() == 0) {
                        int type = verifyMyPhoneTypeEntity.getData().getType();
                        mVerifyPhoneType = type;
                        switch (type) {
                            case VERIFY_PHONE_TYPE.SMS:
                                verifyPhoneBySms();
                                break;
                            case VERIFY_PHONE_TYPE.PHONE_NUMBER:
                                // Only this path dismisses the loading view here. The SMS path
                                // keeps it up until the captcha response arrives, and the skip
                                // path leaves the screen.
                                mLoadingView.dismissLoadingView();
                                verifyPhoneByPhoneNumber();
                                break;
                            case VERIFY_PHONE_TYPE.SKIP:
                                verifyPhoneSkip();
                                break;
                            default:
                                verifyPhoneBySms();
                                break;
                        }
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> verifyMyPhoneTypeEntity, int errorCode) {
                    if (verifyMyPhoneTypeEntity.getRet() == 1) {
                        // A ret of 1 closes the screen; other non-zero rets are not acted on here.
                        onBackPressed();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> call, Throwable t, int errorType) {
                    // Shows the failed view for the error type; no retry handler is attached on
                    // this path.
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onAfter() {

                }
            });
        } else {
            RetrofitUtils.getInstance().creatBaseApi(LoginService.class).verifyMyPhoneType().enqueue(new QfCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                @Override
                public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> verifyMyPhoneTypeEntity) {
                    if (verifyMyPhoneTypeEntity.getRet() == 0) {
                        int type = verifyMyPhoneTypeEntity.getData().getType();
                        mVerifyPhoneType = type;
                        switch (type) {
                            case VERIFY_PHONE_TYPE.SMS:
                                verifyPhoneBySms();
                                break;
                            case VERIFY_PHONE_TYPE.PHONE_NUMBER:
                                mLoadingView.dismissLoadingView();
                                verifyPhoneByPhoneNumber();
                                break;
                            case VERIFY_PHONE_TYPE.SKIP:
                                verifyPhoneSkip();
                                break;
                            // Mode 3 opens the one-click verify screen with comeType
                            // "verify_phone_changebind" and finishes this one, but only when
                            // ForgetPassWordUtils.isCanOneClick allows it. Otherwise SMS is used.
                            case 3:
                                if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                                    intent.putExtra("comeType", "verify_phone_changebind");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    verifyPhoneBySms();
                                }
                                break;
                            default:
                                verifyPhoneBySms();
                                break;
                        }
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> verifyMyPhoneTypeEntity, int errorCode) {
                    if (verifyMyPhoneTypeEntity.getRet() == 1) {
                        onBackPressed();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> call, Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    /**
     * 短信验证
     * <p>
     * 需要先获取验证图片
     */
    private void verifyPhoneBySms() {
        // SMS mode always begins by asking whether an image captcha is required, because sending
        // an SMS needs that session key.
        requestAllowOpenImageVerify();
    }

    /**
     * Switches to typing the full number: it shows the input and a hint that contains the masked
     * original number, changes the contact-admin label, and hides every SMS-related view in
     * groupSms.
     */
    private void verifyPhoneByPhoneNumber() {
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        etPhone.setVisibility(View.VISIBLE);
        tvInputPhoneHint.setVisibility(View.VISIBLE);
        tvInputPhoneHint.setMText(String.format("更换新号码前，请输入你的原手机号%s的完整号码以验证身份", StringUtils.showMobile(userDataEntity.getPhone())));//填完整手机号码
        tvManager.setText("忘记手机号？请联系");
        GroupHelper.setVisibility(groupSms, View.GONE);
    }

    /**
     * Opens the bind screen directly and finishes, so Back does not return to this verification
     * step.
     */
    private void verifyPhoneSkip() {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 请求图片验证码
     */
    private void requestAllowOpenImageVerify() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Uses the current key, which is empty on the first call.
        getAllowImageCheck_v5(sesskey);
    }

    /**
     * Called on start, after each SMS request, from the retry of a failed view, and when the user
     * asks for a new picture. Every call replaces sesskey and openImageVerify with the latest
     * response.
     */
    public void getAllowImageCheck_v5(String sessKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgEntity) {
                if (imgEntity.getRet() == 0) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (imgEntity.getData() != null) {
                        // The new key is stored first so the next SMS request is paired with the
                        // image now being shown.
                        sesskey = imgEntity.getData().getSessKey();
                        openImageVerify = imgEntity.getData().getOpen();
                        // Re-evaluated here because the rule for enabling the next button depends
                        // on the open flag just received.
                        changeButtonStatus();
                        if (openImageVerify == 1) {
                            String imageBase64 = imgEntity.getData().getCaptcha();//获取的是图片base64码，数据包含 data:image/jpeg;base64,要去掉指定字样
                            // The image arrives as a data URI. Only the jpeg prefix is stripped
                            // before Base64 decoding the rest into a Bitmap.
                            imageBase64 = imageBase64.replace("data:image/jpeg;base64,", "");
                            byte[] decode = Base64.decode(imageBase64, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            ivPicCode.setImageBitmap(bitmap);
                            // The send button starts in the grey style until a full picture code
                            // is typed.
                            setSmsBtnStatus(SMS_BTN_STATUS.UN_CLICKABLE);
                            etPicCode.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    changeButtonStatus();
                                    String text = editable.toString().trim();
                                    // Exactly five trimmed characters switch the button to the
                                    // blue style. For example, "ab12" stays grey, "ab12c" turns
                                    // blue, and a sixth character makes it grey again. Sending
                                    // itself, in onClick, only checks that the field is non-empty.
                                    if (text.length() == 5) {
                                        setSmsBtnStatus(SMS_BTN_STATUS.CLICKABLE);
                                    } else {
                                        setSmsBtnStatus(SMS_BTN_STATUS.UN_CLICKABLE);
                                    }
                                }
                            });
                        } else {
                            // With the captcha off, the picture-code row is hidden and no picture
                            // code is needed to send an SMS.
                            llPicCode.setVisibility(View.GONE);
                        }
                    }
                }
            }


            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> imgEntity, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, imgEntity.getRet());
                    // Retry reruns the request with whatever key is current at the time of the
                    // click.
                    mLoadingView.setOnFailedClickListener(view -> getAllowImageCheck_v5(sesskey));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorType) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorType);
                    mLoadingView.setOnFailedClickListener(view -> getAllowImageCheck_v5(sesskey));
                }
            }

            @Override
            public void onAfter() {
                // The loading view is dismissed after every outcome but a failure, whose failed view
                // stays up for its retry.
                if (!mLoadingView.isShowFail()) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    /**
     * 开始请求验证
     *
     * @param code 短信验证码
     */
    private void requestVerify(String code, String phone) {
        // Sends the code and phone with type "8" to verifyMobileCode. On ret 0 it hands off to the
        // bind-phone screen and finishes. The dialog is dismissed in onAfter whatever the outcome.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();
        QfResultCallback<BaseResultEntity> qfResultCallback = new QfResultCallback<BaseResultEntity>() {

            @Override
            public void onSuccess(BaseResultEntity bindPhone) {
                super.onSuccess(bindPhone);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        };
        QfCallback<BaseEntity<String>> baseEntityQfCallback = new QfCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> resulteEntity) {
                if (resulteEntity.getRet() == 0) {
                    ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                    finish();
                }
            }

            @Override
            public void onAfter() {
                // Dismissing in onAfter covers success, other rets and failures alike.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> resulteEntity, int errorCode) {

            }
        };
        Map map = new HashMap<>();
        try {
            // Type "8" is the same value passed as the last argument to verifyCode when the SMS is
            // requested.
            map.put("type", "8");
            map.put("code", code);
            map.put("phone", "" + phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).verifyMobileCode(map).enqueue(baseEntityQfCallback);
    }

    /**
     * 获取手机验证码
     *
     * @param picCode 图片验证码
     */
    private void requestVerifyCode(String picCode) {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }
        progressDialog.setMessage("发送中...");
        progressDialog.show();
        QfResultCallback<BaseResultEntity> qfResultCallback = new QfResultCallback<BaseResultEntity>() {
            @Override
            public void onError(Request request, Exception e, int errorType) {
                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseResultEntity sendCheckCodeEntity) {
                super.onSuccess(sendCheckCodeEntity);
                progressDialog.dismiss();
                if (sendCheckCodeEntity.getRet() == 0) {
                    etSmsCode.setText("");
                    setSmsBtnStatus(SMS_BTN_STATUS.COUNTDOWN);
                    getAllowImageCheck_v5(sesskey);
                } else {
                    getAllowImageCheck_v5(sesskey);
                    etPicCode.setText("");
                }
            }
        };
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).verifyCode(picCode, sesskey, 8).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> resulteEntity) {
                // The dialog is dismissed in each outcome here because onAfter below does nothing.
                progressDialog.dismiss();
                etSmsCode.setText("");
                setSmsBtnStatus(SMS_BTN_STATUS.COUNTDOWN);
            }

            @Override
            public void onOtherRet(BaseEntity<String> resulteEntity, int errorCode) {
                progressDialog.dismiss();
                getAllowImageCheck_v5(sesskey);
                etPicCode.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // Runs for 90 × 1000 ms and ticks every 1000 ms. Each tick shows the whole seconds left;
        // for example, 45,300 ms remaining shows 45.
        mCountDownTimer = new CountDownTimer(COUNTDOWN_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendSms.setText(String.format(Locale.CHINA, "%d秒后重获", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before the status call, because setSmsBtnStatus does nothing while a
                // timer is set.
                mCountDownTimer = null;
                setSmsBtnStatus(SMS_BTN_STATUS.CLICKABLE);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 设置发送短信按钮状态
     *
     * @param status 1 不可点击 2 可点击 3 倒计时
     */
    private void setSmsBtnStatus(@SMS_BTN_STATUS int status) {
        // While a countdown runs, every status request is ignored, so the picture-code watcher
        // cannot change the button mid-countdown. COUNTDOWN shows the full 90 at once and then
        // starts the timer.
        if (mCountDownTimer == null) {
            switch (status) {
                case SMS_BTN_STATUS.UN_CLICKABLE:
                    btnSendSms.setClickable(true);
                    btnSendSms.setTextColor(getResources().getColor(R.color.color_666666));
                    btnSendSms.setText("获取验证码");
                    break;
                case SMS_BTN_STATUS.CLICKABLE:
                    btnSendSms.setClickable(true);
                    btnSendSms.setTextColor(getResources().getColor(R.color.color_507daf));
                    btnSendSms.setText("获取验证码");
                    break;
                case SMS_BTN_STATUS.COUNTDOWN:
                    btnSendSms.setClickable(false);
                    btnSendSms.setTextColor(getResources().getColor(R.color.color_666666));
                    btnSendSms.setText(String.format(Locale.CHINA, "%d秒后重获", COUNTDOWN_TIME));
                    countDown();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 修改按钮状态
     */
    private void changeButtonStatus() {
        // The next button is enabled only when the SMS code is non-empty and, if the image captcha
        // is on, the trimmed picture code is non-empty too.
        if (TextUtils.isEmpty(etSmsCode.getText())) {
            btnNext.setEnabled(false);
            btnNext.setClickable(false);
        } else {
            if (openImageVerify == 1) {
                if (!TextUtils.isEmpty(etPicCode.getText().toString().trim())) {
                    btnNext.setClickable(true);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setClickable(false);
                }
            } else {
                btnNext.setEnabled(true);
                btnNext.setClickable(true);
            }
        }
    }

    public void backClick(View view) {
        // Closes the screen through onBackPressed.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String smsCode = etSmsCode.getText().toString();//验证码
                String phone = etPhone.getText().toString();//手机号
                // With the national code on, the number becomes the code, a space, then the
                // number; for example, code "44" and number "7700" give "44 7700".
                int open_national = BaseSettingUtils.getInstance().getOpen_national();
                //开启了国家区号
                if (open_national > 0) {
                    String intelcode = tvPhoneTitle.getText().toString();
                    phone = intelcode + " " + phone;
                }
                // An empty code is rejected only in SMS mode. In phone-number mode the request
                // goes out with an empty code and the typed number.
                if (mVerifyPhoneType == VERIFY_PHONE_TYPE.SMS && TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestVerify(smsCode, phone);
                break;
            case R.id.btn_send_sms:
                String picCode = etPicCode.getText().toString();
                // The picture code is required only while the image captcha is on, and only
                // emptiness is checked here.
                if (openImageVerify == 1) {
                    if (StringUtils.isEmpty(picCode)) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                requestVerifyCode(picCode);
                break;
            case R.id.ll_change_pic:
                // Gets a new image with the current key and clears the old answer.
                getAllowImageCheck_v5(sesskey);
                etPicCode.setText("");
                break;
            case R.id.ll_manager:
                // Ignores rapid repeated taps. A chat with the admin opens only when the
                // configured admin uid is positive, and it is started from the top activity.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                int admin_uid = BaseSettingUtils.getInstance().getAdmin_Uid();
                if (admin_uid > 0) {
                    Intent intent = new Intent(ApplicationUtils.getTopActivity(), ChatActivity.class);
                    intent.putExtra("uid", String.valueOf(admin_uid));
                    intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdmin_username());
                    intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdmin_icon());
                    ApplicationUtils.getTopActivity().startActivity(intent);
                }
        }
    }

    /**
     * 监听焦点变化
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The divider under the focused field is drawn in the selected color and goes back to the
        // unselected color when focus leaves.
        switch (v.getId()) {
            case R.id.et_pic_code:
                if (hasFocus) {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPicCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_sms_code:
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

    /**
     * Left empty, so no theme is applied by this activity here.
     */
    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and onFinish from touching the button after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen; it is also used when the server returns ret 1.
        finish();
    }

    /**
     * On ACTION_DOWN it hides the soft keyboard of whichever view has focus, if that view has a
     * window token. It returns false, so the touch still reaches the toolbar.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (VerifyBindPhoneActivity.this.getCurrentFocus() != null) {
                    if (VerifyBindPhoneActivity.this.getCurrentFocus().getWindowToken() != null) {
                        if (manager == null) {
                            manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        }
                        manager.hideSoftInputFromWindow(VerifyBindPhoneActivity.this.getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            return false;
        }
    };

    /**
     * Mode codes sent by the server; the non-oneClick path also handles a value of 3, which is not
     * listed here.
     */
    @IntDef(value = {VERIFY_PHONE_TYPE.SMS, VERIFY_PHONE_TYPE.PHONE_NUMBER, VERIFY_PHONE_TYPE.SKIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VERIFY_PHONE_TYPE {
        int SMS = 0; //短信验证
        int PHONE_NUMBER = 1;//输入手机号验证
        int SKIP = 2;//跳过验证
    }

    /**
     * States for the send-SMS button. Clickable shows the blue text, while the other two show grey
     * text and differ only in label and whether a countdown starts.
     */
    @IntDef(value = {SMS_BTN_STATUS.UN_CLICKABLE, SMS_BTN_STATUS.CLICKABLE, SMS_BTN_STATUS.COUNTDOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SMS_BTN_STATUS {
        int UN_CLICKABLE = 1;//不可点击 按钮灰色
        int CLICKABLE = 2;//可点击 按钮蓝色
        int COUNTDOWN = 3;//按钮倒计时 按钮灰色
    }
}
