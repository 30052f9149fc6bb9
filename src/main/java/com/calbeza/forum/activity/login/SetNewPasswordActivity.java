/*
 * Lets the user set a new password at the end of a reset flow. It reads the phone number, entry
 * type and record id from the launching Intent, and enables the submit button once the first field
 * holds six or more trimmed characters. On click it validates both fields and posts the password.
 * On a successful reply it updates any locally stored login record with the new password, opens
 * the success screen and closes itself, while focus changes recolor the divider under each field.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.UserLoginEntityDao;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 设置密码
 */

public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;//返回
    @BindView(R.id.tv_password)
    TextView tvPassword;//密码提示
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;//再次输入密码
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;//密码提示
    @BindView(R.id.btn_set_password)
    VariableStateButton btnSetPassword;
    @BindView(R.id.divider_password)
    View dividerPassword;
    @BindView(R.id.divider_confirm_password)
    View dividerConfirmPassword;
    @BindView(R.id.warningview)
    WarningView warningview;
    /**
     * Phone number from the Intent extra "phone"; it is sent when comeType is not "umeng" and is
     * used to find the stored login record when no user is logged in.
     */
    private String phone;
    /**
     * Spinner shown in setNewPassword just before the request is queued and dismissed in the
     * request callback's onAfter.
     */
    private ProgressDialog checkDialog;

    /**
     * Chooses which identifier findpwd_v5 sends; init replaces this empty default with the Intent
     * extra, which is null if the extra is absent.
     */
    private String comeType = "";
    /**
     * Record id sent instead of the phone when comeType equals "umeng".
     */
    private String umeng_record_id;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_password);
        ButterKnife.bind(this);
        setSlideBack();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getStringExtra returns null for a missing extra, so each of these fields may end up
        // null.
        comeType = getIntent().getStringExtra("comeType");
        phone = getIntent().getStringExtra("phone");
        umeng_record_id = getIntent().getStringExtra("umeng_record_id");

        checkDialog = BaseProgressDialogFactory.getProgressDialog(this);
        checkDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        checkDialog.setMessage("设置中...");

        setListener();
        // This must come after setListener, because Android's setOnClickListener makes a view
        // clickable again. The button stays inert until checkInput sees enough characters.
        btnSetPassword.setClickable(false);
    }

    private void setListener() {

        rlFinish.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });

        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });

        etPassword.setOnFocusChangeListener(this);
        etConfirmPassword.setOnFocusChangeListener(this);
    }

    /**
     * Only the first field's trimmed length gates the button: "abc12" (5) keeps it unclickable and
     * "abc123" (6) enables it. The confirm field is compared only when the button is clicked.
     */
    private void checkInput() {

        if (etPassword.getText().toString().trim().length() >= 6)
            btnSetPassword.setClickable(true);
        else
            btnSetPassword.setClickable(false);
    }

    /**
     * Back closes the screen the same way the rl_finish button does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_set_password:
                setNewPassword();
                break;
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a warning: all digits ("123456"),
     * all ASCII letters ("abcdef"), StringUtils.isPasswordFormat, then equality with the trimmed
     * confirmation. "abc123" typed in both fields passes all four and is sent, with any leading or
     * trailing spaces already removed.
     */
    private void setNewPassword() {
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        // "[0-9]*" also matches an empty string, so an empty password gets the style warning
        // rather than the length one.
        if (password.matches("[0-9]*")) {
            warningview.warning(getResources().getString(R.string.password_style_msg));
            return;
        } else if (password.matches("[a-zA-Z]+")) {
            warningview.warning(getResources().getString(R.string.password_style_msg));
            return;
        } else if (!StringUtils.isPasswordFormat(password)) {
            warningview.warning("密码输入在6位到16位之间");
            return;
        } else if (!password.equals(confirmPassword)) {
            warningview.warning("两次输入密码不同");
            return;
        }

        checkDialog.show();
        findpwd_v5(password);

    }

    /**
     * 重置密码
     *
     * @param password
     */
    private void findpwd_v5(String password) {
        // Exactly one identifier is sent with the password: the umeng record id when comeType is
        // "umeng", otherwise the phone.
        Map<String, String> params = new HashMap<>();
        if ("umeng".equals(comeType)) {
            params.put("umeng_record_id", "" + umeng_record_id);
        } else {
            params.put("phone", "" + phone);
        }
        params.put("password", password);
        // enqueue runs the request asynchronously, so the callback methods below run after this
        // method has already returned.
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).findpwd(params).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onAfter() {
                checkDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 is handled. The empty onFail and onOtherRet leave the screen open,
                // and this activity changes no local state in those cases.
                if (data.getRet() == 0) {
                    // Keeps the locally saved login record in step with the server. A logged-in
                    // user's record is found by uid, otherwise by the phone from the Intent; with
                    // no match, or no phone, nothing is written.
                    if (UserDataUtils.getInstance().isLogin()) {
                        UserLoginEntity userLoginEntity = DbUtil.getUserLoginEntityHelper()
                                .queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).unique();
                        if (userLoginEntity != null) {
                            userLoginEntity.setUserPassword(password);
                            DbUtil.getUserLoginEntityHelper().saveOrUpdate(userLoginEntity);
                        }
                    } else {
                        if (!TextUtils.isEmpty(phone)) {
                            UserLoginEntity userLoginEntity = DbUtil.getUserLoginEntityHelper().queryBuilder().where(UserLoginEntityDao.Properties.Phone.eq(phone)).unique();
                            if (userLoginEntity != null) {
                                userLoginEntity.setUserPassword(password);
                                DbUtil.getUserLoginEntityHelper().saveOrUpdate(userLoginEntity);
                            }
                        }

                    }
                    // Moves on to the success screen and removes this one from the back stack.
                    Intent intent = new Intent(mContext, PswUpdateSuccessActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

        });
    }


    /**
     * Gives the divider under whichever password field has focus (b true) the selected color, and
     * restores the unselected color when that field loses focus. Other views are ignored.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_password:
                if (b)
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                else
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                break;
            case R.id.et_confirm_password:
                if (b)
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                else
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                break;
            default:
                break;
        }
    }
}
