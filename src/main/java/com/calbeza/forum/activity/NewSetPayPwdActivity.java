/*
 * Shows a screen where a user whose phone number is already verified sets a six-digit payment
 * password. init inflates the layout, binds the views, shows only the payment-password pair of
 * fields and, when a stored user record exists, a line with the masked phone number. Text watchers
 * on both payment fields re-check the first field's length after every edit and make the button
 * clickable or not. A button click validates both fields, sends a hash of the password through
 * WalletService, and on success posts an event on the application bus and closes the screen.
 */
package com.calbeza.forum.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

public class NewSetPayPwdActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_password_pay)
    EditText etPasswordPay;
    @BindView(R.id.et_confirm_password_pay)
    EditText etConfirmPasswordPay;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.btn_set_password)
    VariableStateButton btnSetPassword;
    @BindView(R.id.divider_password)
    View dividerPassword;
    @BindView(R.id.divider_confirm_password)
    View dividerConfirmPassword;
    @BindView(R.id.warningview)
    WarningView warningview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.des)
    TextView des;


    /**
     * Progress dialog built in init with spinner style and its own message text.
     */
    private ProgressDialog checkDialog;

    @Override
    protected void init(Bundle bundle) {
        //设置布局内容
        setContentView(R.layout.activity_set_new_password);
        // Must follow setContentView, because the generated binding looks the views up in the
        // window's decor view; every @BindView field is null until this call.
        ButterKnife.bind(this);
        setSlideBack();
        // Keeps the soft keyboard closed when the screen opens, even if a field takes focus first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        checkDialog = BaseProgressDialogFactory.getProgressDialog(this);
        checkDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        checkDialog.setMessage("设置中...");
        title.setText("设置支付密码");
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        // Without a stored user record, the description keeps whatever visibility and text the
        // layout gives it.
        if (userDataEntity != null){
            des.setVisibility(View.VISIBLE);
            des.setText("手机号"+ StringUtils.showMobile(userDataEntity.getPhone())+"已通过验证，请设置支付密码");

        }
        // The layout has two pairs of password fields; only the payment pair is shown, and the
        // watchers and checks below read only that pair.
        etPassword.setVisibility(View.GONE);
        etConfirmPassword.setVisibility(View.GONE);
        etPasswordPay.setVisibility(View.VISIBLE);
        etConfirmPasswordPay.setVisibility(View.VISIBLE);
        btnSetPassword.setText("完成");
        setListener();
        // Must come after setListener, because Android's setOnClickListener makes a view clickable
        // again; reversing the order would leave the button active before any input.
        btnSetPassword.setClickable(false);
    }

    private void setListener() {
        rlFinish.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);
        // Both watchers call checkInput after each edit. Only the first field's length is tested,
        // so typing in the confirm field just repeats the same check.
        etPasswordPay.addTextChangedListener(new TextWatcher() {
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
        etConfirmPasswordPay.addTextChangedListener(new TextWatcher() {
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
        // Both payment fields report focus changes to onFocusChange below.
        etPasswordPay.setOnFocusChangeListener(this);
        etConfirmPasswordPay.setOnFocusChangeListener(this);
    }


    @Override
    protected void setAppTheme() {

    }

    /**
     * Makes the button clickable once the trimmed first field has at least 6 characters. For
     * example "12345" gives false, "123456" gives true, and "12345 " trims to 5 and gives false. A
     * longer entry such as "1234567" also gives true; setNewPassword then rejects it.
     */
    private void checkInput() {
        String password = etPasswordPay.getText().toString().trim();
        if (password.length() >= 6) {
            btnSetPassword.setClickable(true);
        } else {
            btnSetPassword.setClickable(false);
        }
    }

    /**
     * Closes the screen directly with no confirmation, the same as the rl_finish tap.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_set_password:
                setNewPassword();
                break;

            default:
                break;
        }

    }

    /**
     * 输入新密码页面
     */
    private void setNewPassword() {
        // Read untrimmed here, unlike checkInput, so surrounding spaces count toward the length
        // and toward the equality test.
        String password = etPasswordPay.getText().toString();
        //判断密码是否有空
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(etConfirmPasswordPay.getText().toString())) {
            Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        }

        //判断两次输入密码是否相等
        if (!password.equals(etConfirmPasswordPay.getText().toString())) {
            Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        //密码必须为6位
        if (password.length() != 6){
            Toast.makeText(mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
            return;
        }

        WalletService service = RetrofitUtils.getInstance().creatBaseApi(WalletService.class);
        // Only the value returned by Utils.generatePayMD5 goes into the request, never the typed
        // text.
        Call<BaseEntity<String>> setPayPassword = service.setPayPassword(Utils.generatePayMD5(password));
        setPayPassword.enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(mContext, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                // Posts a plain string event so subscribers on the bus can react to the new
                // password before this screen finishes.
                MyApplication.getBus().post("set_pay_pwd_success");
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_password:
                if (hasFocus) {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_confirm_password:
                if (hasFocus) {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            default:
                break;
        }

    }
}
