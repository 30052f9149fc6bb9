/*
 * Holds the phone from the intent, a code field, and a resend link whose 60-second lock is run by
 * a single CountDownTimer. Opening the screen starts the lock. Tapping commit sends the code to
 * verifycode and, on ret 0, moves to RegistUserInfoActivity and finishes. Tapping the link, which
 * is possible only once the lock ends, asks smscode for a new code and restarts the lock only when
 * that succeeds. The timer is replaced on each start and cancelled in onDestroy, so at most one
 * runs and none outlives the screen.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Registration step after the phone: the user types the SMS code sent to the phone (extra
 * "regist_phone"); once the server accepts it the registration form follows with the phone. The
 * code can be sent again after 60 seconds.
 */
public class RegistFillCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * In seconds; startCountDown turns it into 60 * 1000 = 60000 ms.
     */
    private static final int COUNTDOWNTIME = 60;

    private EditText etSmsCode;
    private TextView tvTime;
    private String phone;
    private ProgressDialog checkDialog;
    /**
     * The running lock, or null before the first start; startCountDown cancels the old one before
     * making a new one.
     */
    private CountDownTimer timer;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        phone = getIntent().getStringExtra("regist_phone");
        // Replacing a missing phone with an empty string keeps setText and both request maps free
        // of null.
        if (phone == null) {
            phone = "";
        }
        etSmsCode = findViewById(R.id.et_sms_code);
        tvTime = findViewById(R.id.tv_time);
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.regist_commit).setOnClickListener(this);
        tvTime.setOnClickListener(this);
        checkDialog = BaseProgressDialogFactory.getProgressDialog(this);
        checkDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        checkDialog.setMessage("验证中...");
        // The link starts locked, so it cannot be tapped for the first 60 seconds after the screen
        // opens.
        startCountDown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.regist_commit) {
            // Trimmed first, so a code of only spaces gets the toast and sends no request.
            String code = etSmsCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            verifyCode(code);
        } else if (v.getId() == R.id.tv_time) {
            resendCode();
        }
    }

    private void verifyCode(String code) {
        checkDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).verifycode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                checkDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Only ret 0 moves on. This screen finishes, so going back from the form does not
                // return to it.
                if (entity.getRet() == 0) {
                    Intent intent = new Intent(mContext, RegistUserInfoActivity.class);
                    intent.putExtra("regist_key_phone_number", phone);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }
        });
    }

    private void resendCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The same type 0 is sent for every resend from this screen; no progress dialog is shown
        // for it.
        map.put("type", 0);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).smscode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The lock restarts only on ret 0; after a failed send the link stays enabled.
                if (entity.getRet() == 0) {
                    startCountDown();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }
        });
    }

    private void startCountDown() {
        // Disabled first so the link cannot be tapped again while the new timer runs.
        tvTime.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 1000 ms. onTick shows whole seconds by integer division, so 59400 ms left
        // shows "59s后重新发送", and onFinish enables the link again.
        timer = new CountDownTimer(COUNTDOWNTIME * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText((millisUntilFinished / 1000) + "s后重新发送");
            }

            @Override
            public void onFinish() {
                tvTime.setEnabled(true);
                tvTime.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to tvTime after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
