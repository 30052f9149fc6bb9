/*
 * Links a third-party login identity, passed in through the Intent, to an existing account entered
 * as a username and password, then signs in with that third-party identity. Setup waits for base
 * settings before it reads the extras and wires the listeners. Tapping the login button validates
 * the fields and sends the bind request; only a returned ret of 0 leads on to the third-party
 * login request. A successful login saves the account, updates the stored user data and closes the
 * screen. While either request runs, the inputs are disabled and a progress dialog shows, and each
 * request's onAfter restores them.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.upload.UploadAvatarSuccessEvent;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.v_edit_username)
    View v_edit_username;
    @BindView(R.id.v_edit_password)
    View v_edit_password;

    private ProgressDialog dialog;
    private Toast toast;

    private boolean showPassword = true;
    /**
     * initView fills these third-party values from the Intent, and both the bind request and the
     * login request reuse them. getStringExtra returns null for a missing extra, which replaces
     * the empty defaults.
     */
    private String thirdLoginOpenId = "";
    private String thirdLoginType = "";
    private String thirdLoginUnionId = "";
    private String thirdLoginUsername = "";
    private String thirdLoginNickname = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        // While a progress dialog is showing, a full swipe only dismisses the dialog. A second
        // swipe is needed to finish the activity.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipeLayout, int position) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                } else {
                    finish();
                }
            }
        });
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        dialog = BaseProgressDialogFactory.getProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // One toast is built here and reused: requestThirdLogin shows it, and that request's
        // onAfter cancels it.
        toast = Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT);
        // doInit waits for base settings because initView reads getOpen_national() from them. When
        // they are not loaded yet, the loading view stays up until the observer fires, and doInit
        // runs whether the fetch succeeded or not.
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

    private void initView() {
        if (ForgetPassWordUtils.isShowForgetPassWordButton(mContext)) {
            tv_forget.setVisibility(View.VISIBLE);
            tv_forget.setOnClickListener(this);
        } else {
            tv_forget.setVisibility(View.GONE);
        }
        thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
        thirdLoginType = getIntent().getStringExtra("third_login_type");
        thirdLoginUnionId = getIntent().getStringExtra("third_login_unionId");
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        thirdLoginNickname = getIntent().getStringExtra("third_login_nickname");

        // setVerityMode replaces this hint right after, because doInit calls it after initView.
        if (BaseSettingUtils.getInstance().getOpen_national() > 0) {
            edit_username.setHint("请输用户名");
        }
        LogUtils.e("BindAccountActivity", "initView===>>>mUnionId: " + thirdLoginUnionId + "\n"
                + "thirdLoginNickname===>" + thirdLoginNickname);
        // Click listeners are attached only after the extras are read, so a tap cannot start a
        // request while the third-party fields still hold their defaults.
        initListener();
    }

    private void doInit() {
        initView();
        setVerityMode();
    }

    private void initListener() {
        btn_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // Called once up front so the button starts disabled while both fields are empty.
        changeButtonStatus();
        // Focus changes only recolour the divider under each field. Text changes re-run
        // changeButtonStatus, so the button follows what the fields contain.
        edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonStatus();
            }
        });
        edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonStatus();
            }
        });
    }

    private void setVerityMode() {
            edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));

    }

    private void changeButtonStatus() {
        // Checks the raw, untrimmed text, so a field holding only spaces still enables the button.
        // requestBindAccount trims the text and checks it again.
        if (!TextUtils.isEmpty(edit_username.getText()) && !TextUtils.isEmpty(edit_password.getText())) {
            btn_login.setEnabled(true);
            btn_login.setClickable(true);
        } else {
            btn_login.setEnabled(false);
            btn_login.setClickable(false);
        }
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        // Views receive this listener in initListener (btn_finish, btn_login) and in initView
        // (tv_forget, only when the forgot-password entry is shown).
        switch (v.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_login:
                requestBindAccount();
                break;
            case R.id.tv_forget:
                ForgetPassWordUtils.jumpForgetPassWordActivity(mContext);
                break;
        }
    }

    private void requestBindAccount() {
        String username = edit_username.getText().toString().trim();
        final String password = edit_password.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty union id is replaced by null. Because the field itself changes,
        // requestThirdLogin later sends null as well.
        if (StringUtils.isEmpty(thirdLoginUnionId)) {
            thirdLoginUnionId = null;
        }


        bindAccount_v5(thirdLoginType, thirdLoginOpenId, thirdLoginUnionId,
                thirdLoginNickname, "" + username, "" + password);
    }

    private void bindAccount_v5(String thirdPartyType, String openId, String unionId,
                                String nickName, String userName, String password) {
        // The inputs are disabled before the request and re-enabled in onAfter.
        // setLoginViewEnabled(true) enables btn_login without re-checking the fields.
        setLoginViewEnabled(false);
        dialog.setMessage("正在绑定账号");
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdPartyType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", nickName);
        map.put("username", userName);
        map.put("password", password);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                .bindaccount(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only a ret of 0 starts the login request. Other outcomes end in onAfter, which
                // restores the inputs and dismisses the dialog.
                if (data.getRet() == 0) {
                    requestThirdLogin();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable err, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                setLoginViewEnabled(true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    private void requestThirdLogin() {
        setLoginViewEnabled(false);
        toast.show();
        // The message changes only while the dialog is still showing. The dialog is shared with
        // the bind request, whose onAfter also dismisses it.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage("绑定账号成功，正在登录");
            dialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdLoginType);
        map.put("openId", thirdLoginOpenId);
        map.put("unionId", thirdLoginUnionId);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                .thirdlogin(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                if (data.getRet() == 0) {
                    final UserDataEntity accountData = data.getData();
                    // A user who is already signed in is logged out first. Both onSuccess and
                    // onFailure of that logout carry on with the same steps, so a failed logout
                    // does not block the new login.
                    if (UserDataUtils.getInstance().isLogin()) {
                        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                            @Override
                            public void onStart() {

                            }
                            @Override
                            public void onSuccess() {
                                // The steps are, in order: saveThirdAccount, mobSignIn,
                                // updateAccountData_v5, LoginActivity.getImAccount, dismiss the
                                // dialog, post UploadAvatarSuccessEvent on the bus, then
                                // finishActivity. The same sequence appears in all three branches,
                                // so a change to one must be made to all of them.
                                AccountUtils.saveThirdAccount(accountData, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                                // 统计MOB注册方式
                                AccountUtils.mobSignIn(thirdLoginType, accountData.getUser_id());
                                AccountUtils.updateAccountData_v5(accountData);
                                LoginActivity.getImAccount(false, accountData.getUser_id());
                                dialog.dismiss();
                                MyApplication.getBus().post(new UploadAvatarSuccessEvent());
                                finishActivity();
                            }

                            @Override
                            public void onFailure(String message) {
                                AccountUtils.saveThirdAccount(accountData, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                                // 统计MOB注册方式
                                AccountUtils.mobSignIn(thirdLoginType, accountData.getUser_id());
                                AccountUtils.updateAccountData_v5(accountData);
                                LoginActivity.getImAccount(false, accountData.getUser_id());
                                dialog.dismiss();
                                MyApplication.getBus().post(new UploadAvatarSuccessEvent());
                                finishActivity();
                            }
                        });
                    } else {
                        AccountUtils.saveThirdAccount(accountData, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                        // 统计MOB注册方式
                        AccountUtils.mobSignIn(thirdLoginType, accountData.getUser_id());
                        AccountUtils.updateAccountData_v5(accountData);
                        LoginActivity.getImAccount(false, accountData.getUser_id());
                        dialog.dismiss();
                        MyApplication.getBus().post(new UploadAvatarSuccessEvent());
                        finishActivity();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable err, int code) {
                // A network failure shows only the generic request-failed string; onAfter brings
                // the inputs back.
                String message = mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {

            }

            @Override
            public void onAfter() {
                setLoginViewEnabled(true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Once the login request ends, whatever its outcome, this cancels the bind-success
                // toast if it is still on screen.
                if (toast != null) {
                    toast.cancel();
                }
            }
        });

    }

    /**
     * Enables or disables the text fields, the login button and the forgot-password link together;
     * tv_forget changes even when it is hidden.
     */
    private void setLoginViewEnabled(boolean isEnable) {
        edit_username.setEnabled(isEnable);
        edit_password.setEnabled(isEnable);
        btn_login.setEnabled(isEnable);
        tv_forget.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back always finishes directly, without the progress-dialog check that a full swipe
        // makes.
        finish();
    }

    private void finishActivity() {
        // When isActivityAlone() is true, MainTabActivity is started before finishing. Otherwise
        // finishing returns to the screen below.
        if (ApplicationUtils.isActivityAlone()) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
