/*
 * Screen for setting a six-digit payment password, gated by an SMS code sent to the user's bound
 * phone and, when the server asks for it, a picture captcha. On start it fetches the captcha
 * settings, which fill sesskey and openImageVerify; the SMS request then depends on both.
 * Submitting first checks the SMS code with the server and only on success sends the new password,
 * then finishes with result 108. The SMS button, the shared progress dialog and a single countdown
 * timer form state that the callbacks below read and reset.
 */
package com.calbeza.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.BindPhoneActivity;
import com.calbeza.forum.activity.My.VerifyBindPhoneActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Describe：设置支付密码
 */
public class SetPayPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three SMS button states are handled by setSmsBtnStatus; only COUNTDOWN starts the timer.
     */
    private static final int SMSBTN_STATUS_UNCLICKABLE = 1;
    private static final int SMSBTN_STATUS_CLICKABLE = 2;
    private static final int SMSBTN_STATUS_COUNTDOWN = 3;
    /**
     * Countdown length in seconds; countDown multiplies it by 1000, so 90 gives a 90000 ms timer
     * ticking every 1000 ms.
     */
    private static final int COUNTDOWNTIME = 90;
    private EditText et_pic_code;
    private EditText et_password_new;

    private EditText et_password_again;
    private EditText et_verify_code;
    private ImageView iv_pic_code;
    private Button btn_next;
    private Button mSmsButton;
    private Toolbar toolbar;

    private TextView tv_tips;
    private TextView tv_change_mobile;
    /**
     * One progress dialog, created lazily and shared by the SMS request and the password submit.
     */
    private ProgressDialog dialog;
    /**
     * Non-null exactly while a countdown runs; setSmsBtnStatus uses this to ignore state changes
     * until onFinish clears it.
     */
    private CountDownTimer mCountDownTimer;

    private LinearLayout ll_pic_code;
    private LinearLayout ll_change_pic;
    /**
     * Set from the captcha reply; 1 shows the picture captcha, and 0 lets the SMS button send an
     * empty picture code.
     */
    private int openImageVerify = 0;
    private String verifyCode;

    /**
     * Session key sent with each captcha and SMS request; every successful captcha reply replaces
     * it, so the SMS request must use the key that came with the image on screen.
     */
    private String sesskey = "";
    private Custom2btnDialog phoneDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pay_password);
        setSlideBack();
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initEvent();
        getAllowOpenImageVerify();
        setVerifyMode();
    }

    private void initParam() {
        toolbar = findViewById(R.id.toolbar);
        ll_pic_code = findViewById(R.id.ll_pic_code);
        ll_change_pic = findViewById(R.id.ll_change_pic);
        et_pic_code = findViewById(R.id.et_pic_code);
        et_verify_code = findViewById(R.id.et_verify_code);
        et_password_new = findViewById(R.id.et_password_new);
        et_password_again = findViewById(R.id.et_password_again);
        iv_pic_code = findViewById(R.id.iv_pic_code);
        btn_next = findViewById(R.id.btn_next);
        mSmsButton = findViewById(R.id.btn_code);
        tv_tips = findViewById(R.id.tv_tips);
        tv_change_mobile = findViewById(R.id.tv_change_mobile);
    }

    private void initEvent() {
        btn_next.setOnClickListener(this);
        mSmsButton.setOnClickListener(this);
        ll_change_pic.setOnClickListener(this);
        tv_change_mobile.setOnClickListener(this);
        et_pic_code.addTextChangedListener(watcher);
        et_verify_code.addTextChangedListener(watcher);
        et_password_new.addTextChangedListener(watcher);
        et_password_again.addTextChangedListener(watcher);
        toolbar.setOnTouchListener(onTouchListener);
    }

    /**
     * 设置验证方式的提示文案
     */
    private void setVerifyMode() {
        tv_change_mobile.setText("更换手机号");
        et_verify_code.setHint("请输入短信中的验证码");
    }

    /**
     * 是否开启图形验证码
     */
    private void getAllowOpenImageVerify() {
        // The loading overlay is shown only for the first fetch; later refreshes through
        // isAllowOpenImageVerify_v5 go straight to the request.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        isAllowOpenImageVerify_v5(sesskey);
    }

    /**
     * Asks the server whether a picture captcha is needed and, if so, gets its image; also reused
     * to refresh the image after a rejected SMS request or a tap on the change-picture row.
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(params).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (data.getData() != null) {
                        // The new key is stored before the image is drawn so the next SMS request
                        // pairs with this image.
                        sesskey = data.getData().getSessKey();
                        openImageVerify = data.getData().getOpen();
                        if (openImageVerify == 1) {
                            //解码
                            byte[] decode = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                            iv_pic_code.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        } else {
                            // With no captcha the whole picture-code row is hidden.
                            ll_pic_code.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
                if (mLoadingView != null) {
                    // On a non-success reply the loading view turns into a failure screen whose
                    // tap retries the same request with the current key.
                    mLoadingView.showFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isAllowOpenImageVerify_v5(sesskey);
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int statusCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(statusCode);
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

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code: {
                // With the captcha off the SMS request goes out at once; with it on, an empty
                // picture field stops the request with a toast.
                if (openImageVerify == 0) {
                    requestVerifyCode("");
                } else {
                    String pic_code = et_pic_code.getText().toString();
                    if (TextUtils.isEmpty(pic_code)) {
                        Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        requestVerifyCode(pic_code);
                    }
                }
                break;
            }
            case R.id.btn_next: {
                // Checks run in order: SMS code present, both passwords present, equal, then
                // exactly six characters. For example "123456" twice passes, while "12345" twice
                // fails only at the length check.
                String verifyCode = et_verify_code.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String password_new = et_password_new.getText().toString();
                String password_again = et_password_again.getText().toString();
                if (!TextUtils.isEmpty(password_new) && !TextUtils.isEmpty(password_again)) {
                    if (!password_new.equals(password_again)) {
                        Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (password_new.length() != 6) {
                        Toast.makeText(mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestChangePasswrod(verifyCode, password_new);
                } else {
                    Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            }
            case R.id.ll_change_pic:
                // Loads a fresh image and clears the old answer so it is not sent against the new
                // key.
                isAllowOpenImageVerify_v5(sesskey);
                et_pic_code.setText("");
                break;
            case R.id.tv_change_mobile:
                startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                break;
        }
    }

    /**
     * The flow is nested: setPayPassword is only called from inside the success callback of
     * verifyMobileCode, so a wrong SMS code never reaches the password call.
     */
    private void requestChangePasswrod(String verifyCode, String newPassword) {
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }
        dialog.setMessage("正在提交中。。。");
        dialog.show();
        // The SMS code is checked first (type 1, as on the phone check); the password is set only
        // once the server accepts it.
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("code", verifyCode);
        // The phone comes from the locally stored user; with no stored user an empty phone is
        // sent.
        map.put("phone", userDataEntity != null ? userDataEntity.getPhone() + "" : "");
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).verifyMobileCode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> verified) {
                // The server receives the result of Utils.generatePayMD5 for the new password, not
                // the typed text.
                RetrofitUtils.getInstance().creatBaseApi(WalletService.class).setPayPassword(Utils.generatePayMD5(newPassword)).enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        dialog.dismiss();
                        Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                        // Result code 108 tells the calling screen the password was set before
                        // this one closes.
                        setResult(108);
                        finish();
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        // Every non-success path only closes the dialog; no message is shown here.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int statusCode) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                dialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int statusCode) {
                dialog.dismiss();
            }
        });
    }

    // 获取验证码
    private void requestVerifyCode(String code) {
        // Spinner style is set only when this method creates the dialog; if requestChangePasswrod
        // created it first, its style is kept.
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        dialog.setMessage(getString(R.string.sending));
        // Sends the picture code (empty when the captcha is off) with the current session key; the
        // trailing 1 matches the type "1" used in verifyMobileCode.
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).verifyCode(code, sesskey, 1).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Success starts the 90-second lockout of the SMS button.
                setSmsBtnStatus(SMSBTN_STATUS_COUNTDOWN);
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Any non-success reply loads a new captcha and clears the picture field, so the
                // user retries with a fresh image and key.
                isAllowOpenImageVerify_v5(sesskey);
                et_pic_code.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int statusCode) {
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // onAfter closes the dialog for success and failure alike, so the individual
                // callbacks do not.
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置短信验证按钮状态
     */
    private void setSmsBtnStatus(int smsBtnStatus) {
        // 倒计时状态判断
        if (mCountDownTimer != null) {
            // While a countdown runs every state change is ignored, so neither a second success
            // nor another caller can restart or cut short the timer.
            return;
        }

        switch (smsBtnStatus) {
            case SMSBTN_STATUS_UNCLICKABLE:
                mSmsButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                mSmsButton.setTextColor(getResources().getColor(R.color.color_999999));
                mSmsButton.setClickable(false);
                mSmsButton.setText(R.string.get_sms_code_with_space);
                break;
            case SMSBTN_STATUS_CLICKABLE:
                mSmsButton.setBackgroundResource(R.drawable.corner_orange_hollow);
                mSmsButton.setTextColor(getResources().getColor(R.color.color_ff6633));
                mSmsButton.setClickable(true);
                mSmsButton.setText(R.string.get_sms_code_with_space);
                break;
            // The button text is set to the full count at once, because the first onTick only
            // comes after the timer starts.
            case SMSBTN_STATUS_COUNTDOWN:
                mSmsButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                mSmsButton.setTextColor(getResources().getColor(R.color.color_999999));
                mSmsButton.setClickable(false);
                mSmsButton.setText(String.format("%dS后重新获取", COUNTDOWNTIME));
                countDown();
                break;
        }
    }

    // 倒计时
    private void countDown() {
        // millisUntilFinished is divided by 1000 with integer division, so 89500 ms shows as
        // "89S".
        mCountDownTimer = new CountDownTimer(COUNTDOWNTIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSmsButton.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            public void onFinish() {
                // The field is cleared before the state call; otherwise the guard in
                // setSmsBtnStatus would return early and the button would stay disabled.
                mCountDownTimer = null;
                setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 改变按钮状态
     */
    private void changeButtonStatus() {
        // Only the SMS code and the two password fields count here; the picture code is checked
        // when the SMS is requested.
        if (TextUtils.isEmpty(et_verify_code.getText()) || TextUtils.isEmpty(et_password_new.getText()) || TextUtils.isEmpty(et_password_again.getText())) {
            btn_next.setBackgroundResource(R.drawable.corner_gray);
            btn_next.setEnabled(false);
        } else {
            btn_next.setBackgroundResource(R.drawable.corner_orange);
            btn_next.setEnabled(true);
        }
    }

    /**
     * Shared by all four input fields so any edit re-evaluates the submit button.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeButtonStatus();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        if (userDataEntity != null) {
            if (!TextUtils.isEmpty(userDataEntity.getPhone())) {
                // The tip shows the bound number as formatted by StringUtils.showMobile.
                tv_tips.setText("为保障您的支付安全，我们将会发送验证码至您绑定的手机 ".concat(StringUtils.showMobile(userDataEntity.getPhone())));
            } else {
                // The dialog is reused across resumes; its button listeners are set again each
                // time.
                if (phoneDialog == null) {
                    phoneDialog = new Custom2btnDialog(mContext);
                }
                phoneDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                phoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneDialog.dismiss();
                        startActivity(new Intent(mContext, BindPhoneActivity.class));
                    }
                });
                phoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneDialog.dismiss();
                        // Declining to bind a phone leaves the screen, since no SMS code can be
                        // sent without one.
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 触发主键盘回收事件
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Taps on the toolbar hide the soft keyboard of whichever view has focus; returning
            // false lets the touch carry on to the toolbar.
            if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    // The input method service is fetched on first use and kept in manager.
                    if (manager == null) {
                        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    private InputMethodManager manager;

    @Override
    public void onBackPressed() {
        // Back simply finishes, without any confirmation.
        finish();
    }

    @Override
    protected void setAppTheme() {
    }

    /**
     * toolbar回退
     */
    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from updating the button after the screen is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
