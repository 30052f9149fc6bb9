/*
 * Lets a signed-in user change their login password using fields for the old password, the new one
 * and a repeat. One TextWatcher keeps the next button enabled only while all three fields are
 * non-empty. A tap then runs a fixed chain of checks that stops at the first failure and shows a
 * message in warningView. If every check passes, the change is sent to the server. On success the
 * new password is written to the local login record for the current uid, the session is logged
 * out, and a non-cancelable dialog leads to MainTabActivity with should_login set.
 */
package com.calbeza.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.greendao.UserLoginEntityDao;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "ChangePasswordActivity";
    //1.登录密码的输入框
    private EditText et_password_old;  //旧的登陆密码
    private EditText et_password_new;  //新的登陆密码
    private EditText et_password_again; //新密码再次输入

    //2.登录密码的错误提醒
    private WarningView warningView;

    //3.下一步按钮
    private VariableStateButton btn_next;

    //4.找回密码
    private LinearLayout ll_find_password;

    //5.底部线设置
    View v_password_divider, v_confirm_again,v_confirm;

    /**
     * Created on the first submit and reused after that; inside the success callback a local
     * dialog of the same name hides it, so that code dismisses this one first.
     */
    private ProgressDialog dialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        initParam();
        initEvent();
    }

    private void initParam() {

        v_password_divider = findViewById(R.id.v_password_divider);
        v_confirm = findViewById(R.id.v_confirm);
        v_confirm_again = findViewById(R.id.v_confirm_again);

        et_password_old = (EditText) findViewById(R.id.et_password_old);
        et_password_new = (EditText) findViewById(R.id.et_password_new);
        et_password_again = (EditText) findViewById(R.id.et_password_again);

        warningView = (WarningView) findViewById(R.id.warningview);

        btn_next = (VariableStateButton) findViewById(R.id.btn_next);
        ll_find_password = (LinearLayout) findViewById(R.id.ll_find_password);


        // The button starts disabled because all fields start empty; only the watcher enables it
        // from input.
        btn_next.setEnabled(false);

        //初始化登录密码的情况
        if (ForgetPassWordUtils.isShowForgetPassWordButton(this)) {
            ll_find_password.setVisibility(View.VISIBLE);
        } else {
            ll_find_password.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        //设置按钮的点击方法
        btn_next.setOnClickListener(this);

        //找回密码的点击方法
        ll_find_password.setOnClickListener(this);

        //返回
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());

        //增加输入框内容改变的事件
        et_password_old.addTextChangedListener(watcher);
        // One watcher serves all three fields, so an edit in any field re-checks all three
        // together.
        et_password_new.addTextChangedListener(watcher);
        et_password_again.addTextChangedListener(watcher);

        // Each field colours its own divider while it has focus; the new-password field colours
        // v_confirm_again and the repeat field colours v_confirm.
        et_password_old.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    v_password_divider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        et_password_new.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_confirm_again.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    v_confirm_again.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        et_password_again.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_confirm.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    v_confirm.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    /**
     * 文本输入框的监听事件，当所有输入框内容都不为空时，将下一步按钮设置为可点击状态
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, and it is also what re-enables the button after a failed
            // check has left it disabled.
            changeButtonStatus();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The button is disabled up front, and each failing check returns without
                // re-enabling it, so it stays off until the next edit fires the watcher.
                btn_next.setEnabled(false);
                //1.获取输入的密码和调整到下一步
                String et_psw_old = et_password_old.getText().toString();
                String et_psw_new = et_password_new.getText().toString();
                String et_psw_again = et_password_again.getText().toString();

                //2.验证登录密码
                if (TextUtils.isEmpty(et_psw_old)) {
                    btn_next.setEnabled(false);
                    warningView.warning("密码输入不能为空");
                    return;
                }

                if (TextUtils.isEmpty(et_psw_again)) {
                    btn_next.setEnabled(false);
                    warningView.warning("密码输入不能为空");
                    return;
                }

                // These two patterns reject a password made only of digits (123456 matches [0-9]*)
                // or only of ASCII letters (abcdef matches [a-zA-Z]+); a mix such as abc123
                // matches neither and goes on.
                if (et_psw_new.matches("[0-9]*")) {
                    warningView.warning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                if (et_psw_new.matches("[a-zA-Z]+")) {
                    warningView.warning(getResources().getString(R.string.password_style_msg));
                    return;
                }


                // Mismatch is checked before the same-as-old check, so if the new field equals the
                // old password but the repeat differs, the mismatch message is the one shown.
                if (!et_psw_new.equals(et_psw_again)) {
                    btn_next.setEnabled(false);
                    warningView.warning("两次密码输入不一致");
                    return;
                }

                if (et_psw_old.equals(et_psw_new)) {
                    btn_next.setEnabled(false);
                    warningView.warning("新密码不能和旧密码一致哦");
                    return;
                }


                // The format check runs last, after all the cheaper checks; its warning text
                // states a range of 6 to 16 characters.
                if (!StringUtils.isPasswordFormat(et_psw_new)) {
                    btn_next.setEnabled(false);
                    warningView.warning("密码输入在6位到16位之间");
                    return;
                }

                //3.验证成功的情况下，提交服务器验证
                requestLoginPassword(et_psw_old, et_psw_new);
                // The button is re-enabled as soon as the request is queued, without waiting for
                // the reply.
                btn_next.setEnabled(true);
                break;
            case R.id.ll_find_password:
                // Opening find-password leaves the button disabled; editing any field on return
                // re-enables it through the watcher.
                btn_next.setEnabled(false);
                ForgetPassWordUtils.jumpForgetPassWordActivity(this);

                break;
            default:
                break;
        }
    }

    private void requestLoginPassword(String oldPw, String newPw) {

        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }

        dialog.setMessage("正在提交中。。。");
        dialog.show();

        // The new password is kept in a final local so the anonymous callback can store it in the
        // login record.
        final String datePassWord = newPw;
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class)
                .changePassword(oldPw, newPw).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                dialog.dismiss();
                // The local login row is looked up by the current uid with unique(), which expects
                // zero or one match; if no row is found, the password is not stored locally.
                UserLoginEntity loginDao = DbUtil.getUserLoginEntityHelper().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).unique();
                //切换后刷新密码
                if (loginDao != null) {
                    loginDao.setUserPassword(datePassWord);
                    DbUtil.getUserLoginEntityHelper().saveOrUpdate(loginDao);
                }
                //退出登录
                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onStart() {

                    }
                });
                // From here on this local dialog hides the progress-dialog field of the same name;
                // it cannot be cancelled, so the way forward is its OK button.
                final CustomTitleDialog dialog = new CustomTitleDialog(mContext);
                dialog.setCancelable(false);
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // Pressing OK starts MainTabActivity with the should_login extra set to
                      // true.
                      Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                      intent.putExtra("should_login",true);
                      startActivity(intent);
                    }
                });
                dialog.showOneBtn("修改登录密码成功之后,需要重新登录哟~","确定");
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // A non-success code or a failure only closes the progress dialog; this class
                // shows no message, and the fields keep their text for another try.
                dialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
                dialog.dismiss();
            }

        });
    }



    private InputMethodManager manager;
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //关闭键盘事件
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (manager == null) {
                        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    manager.hideSoftInputFromWindow(ChangePasswordActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }

            return false;
        }

    };

    /**
     * 改变点击按钮状态，当所有输入框中都有输入值的时候，设置下一步按钮为可按状态
     */
    private void changeButtonStatus() {
        // Only emptiness is tested here; alpha 0.8 dims the button while it is disabled and 1.0
        // restores it.
        String old_psw = et_password_old.getText().toString();
        String new_psw = et_password_new.getText().toString();
        String again_psw = et_password_again.getText().toString();
        if (TextUtils.isEmpty(old_psw) || TextUtils.isEmpty(new_psw) || TextUtils.isEmpty(again_psw)) {
            btn_next.setAlpha(0.8f);
            btn_next.setEnabled(false);
        } else {
            btn_next.setAlpha(1.0f);
            btn_next.setEnabled(true);
        }
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, and backClick goes through the same path.
        finish();
    }

    public void backClick(View view) {
        onBackPressed();
    }
}
