/*
 * Verifies the user's bound phone with an SMS code before the payment password can be set. On
 * start it asks the login service whether an image captcha is required; the reply stores a session
 * key and an open flag, then either shows the decoded captcha or hides the captcha row. Requesting
 * an SMS code sends the typed captcha, or an empty one, together with that session key, and on
 * success locks the SMS button for a 90-second countdown. The next button posts the SMS code with
 * the stored phone to the wallet service; on success it opens NewSetPayPwdActivity and closes this
 * screen. A server rejection on either request reloads the captcha and clears its field.
 */
package com.calbeza.forum.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.VerifyBindPhoneActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Description: 验证并设置支付密码页面
 */

public class VerifySetPayPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Countdown length in seconds; countDown multiplies it by 1000, so the timer runs 90000 ms in
     * 1000 ms ticks.
     */
    private static final int COUNTDOWNTIME = 90;
    private static final int SMSBTN_STATUS_UNCLICKABLE = 1;
    private static final int SMSBTN_STATUS_CLICKABLE = 2;
    private static final int SMSBTN_STATUS_COUNTDOWN = 3;
    private Toolbar toolbar;
    private LinearLayout ll_change_pic;
    private ImageView iv_pic_code;
    private VariableStateButton btn_next;
    private TextView mSmsButton;
    private LinearLayout ll_pic_code;
    private EditText et_verify_code;
    private EditText et_pic_code;
    private TextView tv_tips;
    /**
     * Non-null only while a countdown is running; setSmsBtnStatus ignores every status change
     * while it is set.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Progress dialog created lazily and shared by the SMS request and the code check, so each of
     * them only sets the message and shows it.
     */
    private ProgressDialog dialog;
    private TextView tv_change_mobile;
    private Custom2btnDialog phoneDialog;
    private InputMethodManager manager;
    private int openImageVerify = 0;  //是否显示图形验证码 0不显示，1显示
    /**
     * Starts empty and is replaced by each captcha reply; the same key is sent with the SMS
     * request and with every captcha reload.
     */
    private String sesskey = "";  

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_set_pay_pwd);
        setSlideBack();
        // Views must be looked up before the next lines use the toolbar and attach listeners, or
        // those calls would act on null fields.
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initEvent();
        //从服务器获取是否需要显示验证码
        getAllowOpenImageVerify();
        setVerifyMode();
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ll_change_pic = (LinearLayout) findViewById(R.id.ll_change_pic);
        ll_pic_code = (LinearLayout) findViewById(R.id.ll_pic_code);
        mSmsButton = (TextView) findViewById(R.id.get_code);
        et_pic_code = (EditText) findViewById(R.id.et_pic_code);
        et_verify_code = (EditText) findViewById(R.id.et_sms_code);
        iv_pic_code = (ImageView) findViewById(R.id.iv_pic_code);
        btn_next = (VariableStateButton) findViewById(R.id.btn_next);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_change_mobile = (TextView) findViewById(R.id.tv_change_mobile);
    }
    private void initEvent() {
        btn_next.setOnClickListener(this);
        mSmsButton.setOnClickListener(this);
        tv_change_mobile.setOnClickListener(this);
        ll_change_pic.setOnClickListener(this);
        et_pic_code.addTextChangedListener(watcher);
        et_verify_code.addTextChangedListener(watcher);
        toolbar.setOnTouchListener(onTouchListener);

    }

    /**
     * 设置为验证手机号码模式
     */
    private void setVerifyMode() {
        tv_change_mobile.setText("更换手机号");
        et_verify_code.setHint("输入短信验证码");
    }

    /**
     * The first call sends the initial empty session key; the reply supplies the key that later
     * calls reuse.
     */
    private void getAllowOpenImageVerify() {
        if (mLoadingView!=null)
            mLoadingView.showLoading();
        isAllowOpenImageVerify_v5(sesskey);
    }

    /**
     * Public so the retry listeners and the click and error paths can all reload the captcha
     * through the same request.
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance()
                .creatBaseApi(LoginService.class)
                .imgcode(map)
                .enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            if (mLoadingView!=null)
                                mLoadingView.dismissLoadingView();
                            // Null data leaves the session key, the flag and the captcha row
                            // unchanged.
                            if (data.getData() != null){
                                sesskey = data.getData().getSessKey();
                                openImageVerify = data.getData().getOpen();
                                if (openImageVerify == 1) {   //如果要显示图形验证码，则显示
                                    String captcha = data.getData().getCaptcha();
                                    // The server sends a data URI; stripping the JPEG prefix
                                    // leaves plain Base64, which is decoded with flag 0 (DEFAULT)
                                    // and turned into a bitmap. If decoding throws, the catch
                                    // keeps the previous image.
                                    String replace = captcha.replace("data:image/jpeg;base64,", "");
                                    byte[] decode = Base64.decode(replace, 0);
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                    iv_pic_code.setImageBitmap(bitmap);
                                } else {    //如果不要显示，则隐藏验证码布局
                                    ll_pic_code.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> t,int errorCode) {
                        if (mLoadingView!=null ){
                            // A non-success return code shows the failure view, and tapping it
                            // retries with the same session key.
                            mLoadingView.showFailed(false,t.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isAllowOpenImageVerify_v5(sesskey);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorType) {
                        if (mLoadingView!=null ){
                            mLoadingView.showFailed(errorType);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isAllowOpenImageVerify_v5(sesskey);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // With no captcha required, an empty captcha string is sent; otherwise the SMS
                // request is blocked until the captcha field holds text.
                if (openImageVerify == 0){    //如果不显示验证码，则直接发送验证码
                    requestVerifyCode("");
                }else {     //如果要显示，则需要先输入验证码，再发送验证码
                    String picCode = et_pic_code.getText().toString();
                    if (TextUtils.isEmpty(picCode)){
                        Toast.makeText(mContext,"请先填写图形验证码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestVerifyCode(picCode);
                }
                break;
            case R.id.btn_next:
                final String verify_code = et_verify_code.getText().toString();
                // The button is already unclickable while this field is empty, but the check is
                // repeated here so an empty code never reaches the server.
                if (TextUtils.isEmpty(verify_code)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialog == null) {
                    dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                dialog.setMessage(getString(R.string.sending));
                dialog.show();
                // The phone comes from the locally stored user record and stays empty when there
                // is no record.
                String phone = "";
                UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                if (userDataEntity != null) {
                    phone = userDataEntity.getPhone();
                    LogUtils.i("http_log", userDataEntity.getPhone());
                }
                Map<String, String> map = new HashMap<>();
                try {
                    map.put("type", "1");//验证类型，1表示手机验证码
                    map.put("code", verify_code);
                    map.put("phone", phone + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RetrofitUtils.getInstance()
                        .creatBaseApi(WalletService.class)
                        .verifyMobileCode(map)
                        .enqueue(new QfCallback<BaseEntity<String>>() {
                            @Override
                            public void onSuc(BaseEntity<String> data) {
                                // Finishing after starting the next step means back from the
                                // password screen does not return to this verification.
                                Intent secondStepIntent = new Intent(mContext, NewSetPayPwdActivity.class);
                                startActivity(secondStepIntent);
                                finish();
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> t,int errorCode) {
                                Toast.makeText(mContext, t.getText(), Toast.LENGTH_SHORT).show();
                                // A rejected code also renews the captcha, so the user has to read
                                // a new image before requesting another SMS.
                                isAllowOpenImageVerify_v5(sesskey);
                                et_pic_code.setText("");
                            }

                            @Override
                            public void onAfter() {
                                // Runs after either outcome, so the spinner is hidden even when
                                // the reply is an error.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

                            }
                        });
                break;
            // Tapping the captcha area loads a new image with the current session key and clears
            // the old answer.
            case R.id.ll_change_pic:
                isAllowOpenImageVerify_v5(sesskey);
                et_pic_code.setText("");
                break;
            case R.id.tv_change_mobile:
                Intent changeMobileIntent = new Intent(mContext, VerifyBindPhoneActivity.class);
                startActivity(changeMobileIntent);
                break;
        }
    }

    private void requestVerifyCode(String picCode) {
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        dialog.setMessage(getString(R.string.sending));
        dialog.show();
        RetrofitUtils.getInstance()
                .creatBaseApi(WalletService.class)
                .verifyCode(picCode,sesskey,1)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // The button enters countdown only after the server accepts the request;
                        // errors leave it clickable.
                        setSmsBtnStatus(SMSBTN_STATUS_COUNTDOWN);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> t,int errorCode) {
                        // On a rejected request the captcha is reloaded and cleared, since the
                        // typed answer went with the failed attempt.
                        isAllowOpenImageVerify_v5(sesskey);
                        et_pic_code.setText("");
                    }

                    @Override
                    public void onAfter() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
                        Toast.makeText(mContext,getString(R.string.http_request_failed),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 开启倒计时（倒计时过程中，无法点击验证码按钮）
     */
    private void countDown() {
        mCountDownTimer = new CountDownTimer(COUNTDOWNTIME * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 45300 ms remaining shows as 45S.
                mSmsButton.setText(String.format("%dS后重获", millisUntilFinished / 1000));
            }
            @Override
            public void onFinish() {
                // The field is cleared before the status change, because setSmsBtnStatus returns
                // at once while a timer is still stored.
                mCountDownTimer = null;
                setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
            }
        }.start();
    }

    /**
     * 设置获取验证码按钮的状态
     */
    private void setSmsBtnStatus(int status) {
        if (mCountDownTimer != null) // 判读有没有在倒计时中...
            return;
        switch (status) {
            case SMSBTN_STATUS_UNCLICKABLE:
                mSmsButton.setTextColor(getResources().getColor(R.color.color_999999));
                mSmsButton.setClickable(false);
                mSmsButton.setText(R.string.get_sms_code_with_space);
                break;
            case SMSBTN_STATUS_CLICKABLE:
                mSmsButton.setTextColor(getResources().getColor(R.color.color_507DAF));
                mSmsButton.setClickable(true);
                mSmsButton.setText(R.string.get_sms_code_with_space);
                break;
            case SMSBTN_STATUS_COUNTDOWN:
                mSmsButton.setTextColor(getResources().getColor(R.color.color_999999));
                mSmsButton.setClickable(false);
                // The label starts at the full 90S before the first tick arrives.
                mSmsButton.setText(String.format("%dS后重获", COUNTDOWNTIME));
                countDown();
                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Both input fields share this watcher, but only the SMS code field decides whether
            // the next button is enabled.
            changeButtonStatus();
        }
    };

    private void changeButtonStatus() {
        if (TextUtils.isEmpty(et_verify_code.getText())){
            // An empty code dims the button to 80% opacity and stops clicks.
            btn_next.setAlpha(0.8f);
            btn_next.setClickable(false);
        }else {
            btn_next.setAlpha(1);
            btn_next.setClickable(true);
        }

    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume means that after the user binds a phone elsewhere and returns,
        // the tip shows the new masked number. No stored user record shows neither the tip nor the
        // dialog.
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        if (userDataEntity != null) {
            if (!TextUtils.isEmpty(userDataEntity.getPhone())) {
                tv_tips.setText("为保障您的支付安全，我们将会发送验证码至您绑定的手机 ".concat(StringUtils.showMobile(userDataEntity.getPhone())));
            } else {
                // The dialog is reused, and its listeners are set again on every resume without a
                // phone.
                if (phoneDialog == null) {
                    phoneDialog = new Custom2btnDialog(mContext);
                }
                phoneDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                phoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneDialog.dismiss();
                        ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                    }
                });
                phoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneDialog.dismiss();
                        // Cancelling closes the page, because no code can be sent without a bound
                        // phone.
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Public with a single View parameter, the signature a layout click handler needs; it takes
     * the same finish path as the back key.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views after the activity is gone.
        if (mCountDownTimer!=null)
            mCountDownTimer.cancel();
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touching the toolbar hides the soft keyboard, but only when some view has
                    // focus and is attached to a window.
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        if (manager == null) {
                            manager = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                        }
                        manager.hideSoftInputFromWindow(getCurrentFocus().
                                getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    break;
            }
            // Returning false leaves the touch unconsumed, so the toolbar still handles it
            // normally.
            return false;
        }
    };
}
