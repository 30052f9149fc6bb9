/*
 * Collects a username and gender from a user arriving from a third-party login, then registers a
 * new account tied to that third-party identity. init sets the layout, binds views and calls
 * initView, which pre-fills name and gender from intent extras, shows the bind-account link and
 * terms row only when no phone extra is present, and then attaches listeners. Tapping next goes
 * through onClick, which may require the terms checkbox. regist then validates the input and
 * register_v5 posts the form; on ret 0 the account is stored and the avatar upload screen opens.
 * choseGender and the text watcher keep the three selection flags and the next button's
 * clickability in step.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.CodeOvertimeEvent;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.LoginStackUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.tondun.TDUtils;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 注册填写用户信息界面
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.v_username_divider)
    View v_username_divider;

    /**
     * Toggled by tapping the privacy icon and read only when the terms row is visible, so with a
     * phone extra present, registration never depends on it.
     */
    private boolean privacySelected = false;

    /**
     * Created in initView, so initView must run before any registration; register_v5 shows it and
     * each of the three result callbacks dismisses it.
     */
    private ProgressDialog registDialog;

    /**
     * Name handed over by the third-party login; it is forwarded as-is to the bind-account screen
     * and sent as nickname even after the user edits the text field.
     */
    private String mUsername;
    /**
     * Gender code sent to the server: 1 male, 2 female, 0 the undisclosed option, as set by
     * choseGender; defaults to 2.
     */
    private int mGender = 2;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    /**
     * After any choseGender call with 0, 1 or 2, exactly one of these three flags is true; regist
     * and checkClicable both reject the state where all are false.
     */
    private boolean mSelectMale = false;
    private boolean mSelectFemale = false;
    private boolean mSelectBaomi = false;

    /**
     * 初始化
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // 注释：初始化控件
        setContentView(R.layout.activity_regist_user_info);
        // Binding must come before initView, which reads every bound field.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    private void initView() {
        mUsername = getIntent().getStringExtra("third_login_username"); // 第三方登陆来的用户名
        // 注释：初始化用户名输入框
        mUsernameEditText.setText(mUsername);

        //注释：创建等待数据加载的progressDialog
        registDialog = BaseProgressDialogFactory.getProgressDialog(this);
        registDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        registDialog.setMessage(getString(R.string.registering));

        // 注释：根据性别初始化性别按钮的选中与不选中状态
        String gender = getIntent().getStringExtra("third_login_gender");
        // Only the literal 男 maps to 1; a missing, empty or any other value falls back to 2, so
        // the female option is preselected.
        if (StringUtils.isEmpty(gender)) {
            mGender = 2;
        } else {
            if (gender.equals("男")) {
                mGender = 1;
            } else {
                mGender = 2;
            }
        }
        // Runs once the views are bound, so icons and labels reflect the starting choice; it also
        // runs checkClicable for the first time.
        choseGender(mGender);

        // 没有手机号时显示绑定已有账号入口和服务条款
        String phone = getIntent().getStringExtra("phone");
        // With no phone extra, the bind-existing-account link and the terms row both appear, and
        // the terms row then gates the next button through privacySelected.
        if (StringUtils.isEmpty(phone)) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        // Listeners attach after the initial setText, so the watcher does not fire for the
        // prefilled name; choseGender has already run checkClicable.
        initListener();
    }

    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        // The icon and the label of each option call choseGender with the same code: 1 male, 2
        // female, 0 undisclosed.
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });

        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });

        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        // The watcher re-runs checkClicable after each edit, so clickability follows the name
        // field as well as the gender choice.
        mUsernameEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        checkClicable();
                    }
                }
        );
    }

    /**
     * 点击事件
     *
     * @param v
     */

    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.tv_bind_account, R.id.iv_privacy_userinfo, R.id.tv_service})
    public void onClick(View v) {
        // Handles the five views whose clicks the generated binding class routes here.
        switch (v.getId()) {
            case R.id.btn_next:
                // When the terms row is visible, registration starts only if privacySelected is
                // set, otherwise a toast is shown; when the row is hidden, registration starts
                // directly.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacySelected) {
                        // Controls are disabled before regist so a second tap cannot start a
                        // parallel request; regist and the failure callbacks turn them back on.
                        setViewEnableStatus(false);
                        regist();
                    } else {
                        CusToast.getToast()
                                .ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                    }
                } else {
                    setViewEnableStatus(false);
                    regist();
                }

                break;
            case R.id.iv_privacy_userinfo:
                // Flips the flag and swaps the icon together so the image always matches
                // privacySelected.
                if (privacySelected) {
                    privacySelected = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacySelected = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }

                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // 绑定已有账号
                Intent intent1 = new Intent();
                // Passes the third-party identity unchanged to BindAccountActivity so it can be
                // linked to an existing account instead; this screen is not finished here.
                String thirdType = getIntent().getStringExtra("third_login_type");
                String thirdOpenId = getIntent().getStringExtra("third_login_open_id");
                String thirdUnionId = getIntent().getStringExtra("third_login_unionId");
                String thirdNickName = getIntent().getStringExtra("third_login_nickname");  // 第三方的昵称
                String thirdGender = getIntent().getStringExtra("third_login_gender");
                intent1.setClass(mContext, BindAccountActivity.class);
                intent1.putExtra("third_login_username", mUsername);
                intent1.putExtra("third_login_unionId", thirdUnionId);
                intent1.putExtra("third_login_open_id", thirdOpenId);
                intent1.putExtra("third_login_type", thirdType);
                intent1.putExtra("third_login_nickname", thirdNickName);
                intent1.putExtra("third_login_gender", thirdGender);
                mContext.startActivity(intent1);
                break;
            case R.id.tv_service:
                IntentUtils.goServiceProvision(mContext);
                break;
        }
    }

    /**
     * 注释：用户名和性别都满足注册条件的情况下，开始注册
     */
    private void regist() {
        // Trimmed, so a name made only of spaces counts as empty and is rejected.
        String username = mUsernameEditText.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else if (!mSelectFemale && !mSelectMale && !mSelectBaomi) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else {
            // phone may be null here; register_v5 leaves out both null and the literal text null.
            String phone = getIntent().getExtras().getString("phone");

            String black_box = TDUtils.getBlackBox(getApplicationContext());

            String thirdType = getIntent().getStringExtra("third_login_type");
            String thirdOpenId = getIntent().getStringExtra("third_login_open_id");
            String thirdUnionId = getIntent().getStringExtra("third_login_unionId");
            String thirdAvater = getIntent().getStringExtra("third_login_usericon");
            // needThirdBind is always passed as 1 from this screen.
            register_v5(username, mGender, phone,
                    1, thirdType, thirdOpenId, thirdUnionId, thirdAvater, black_box);
        }
    }

    private void register_v5(String username, int gender, String phone,
                             int needThirdBind, String thirdType, String thirdOpenId, String thirdUnionId, String thirdAvater, String black_box
    ) {
        // Shown before the request goes out; onSuc, onFail and onOtherRet each dismiss it.
        registDialog.show();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("username", username);
        paramsMap.put("gender", gender);
        // The concatenation turns a null comeType into the text null, so the comparison cannot
        // throw. On a match the record id is sent and the phone is left out entirely.
        if ("umeng".equals("" + getIntent().getStringExtra("comeType"))) {
            paramsMap.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
        } else {
            // Example: a null phone or the text null is skipped; any other non-empty value is sent
            // as a string.
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                paramsMap.put("phone", "" + phone);
            }
        }
        paramsMap.put("needBindThird", needThirdBind);
        paramsMap.put("thirdPartyType", thirdType);
        paramsMap.put("openId", thirdOpenId);
        paramsMap.put("unionId", thirdUnionId);
        paramsMap.put("black_box", black_box);
        // nickname comes from the field filled in initView, not from the username argument the
        // user may have edited.
        paramsMap.put("nickname", mUsername);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).register(paramsMap).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                // Only ret 0 leads to further steps; for any other ret reaching this method, only
                // the dialog is dismissed.
                int ret = baseEntity.getRet();
                registDialog.dismiss();
                if (ret == 0) {
                    String client = "";
                    // Maps the third-party type to the analytics client label, e.g. sinaweibo
                    // becomes sina; an unknown type leaves it empty.
                    if ("qq".equals(thirdType)) {
                        client = "qq";
                    } else if ("wechat".equals(thirdType)) {
                        client = "wechat";
                    } else if ("sinaweibo".equals(thirdType)) {
                        client = "sina";
                    }
                    UserDataEntity data = baseEntity.getData();
                    UmengAnalyticsUtils.uploadRegisterEvent(mContext, data, client);
                    // An existing session is logged out first. The logout success and failure
                    // branches run the same save-and-continue steps, so registration completes
                    // either way.
                    if (UserDataUtils.getInstance().isLogin()) {
                        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {
                                // Stores the login method and the user data, fetches the IM
                                // account for the new user id, then opens the avatar upload screen
                                // with the third-party avatar, the chosen gender and type third.
                                AccountUtils.saveThirdAccount(data, thirdType, thirdOpenId, thirdUnionId); // 保存登陆方式到sp
                                AccountUtils.updateAccountData_v5(data);  // 登陆成功  存储用户信息
                                LoginActivity.getImAccount(false, data.getUser_id());//获取imAccount

                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("THIRD_AVATER", thirdAvater);  //专门用来读取第三方的头像，显示到上传头像界面
                                intent.putExtra("regist_key_gender", gender);
                                intent.putExtra("type", "third");
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(String msg) {
                                AccountUtils.saveThirdAccount(data, thirdType, thirdOpenId, thirdUnionId); // 保存登陆方式到sp
                                AccountUtils.updateAccountData_v5(data);  // 登陆成功  存储用户信息
                                LoginActivity.getImAccount(false, data.getUser_id());//获取imAccount

                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("THIRD_AVATER", thirdAvater);  //专门用来读取第三方的头像，显示到上传头像界面
                                intent.putExtra("regist_key_gender", gender);
                                intent.putExtra("type", "third");
                                startActivity(intent);
                            }
                        });
                    } else {
                        // No prior session, so the same sequence runs at once.
                        AccountUtils.saveThirdAccount(data, thirdType, thirdOpenId, thirdUnionId); // 保存登陆方式到sp
                        AccountUtils.updateAccountData_v5(data);  // 登陆成功  存储用户信息
                        LoginActivity.getImAccount(false, data.getUser_id());//获取imAccount

                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                        intent.putExtra("THIRD_AVATER", thirdAvater);  //专门用来读取第三方的头像，显示到上传头像界面
                        intent.putExtra("regist_key_gender", gender);
                        intent.putExtra("type", "third");
                        startActivity(intent);
                    }


                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int i) {
                // On network failure the controls come back, and the dialog is dismissed only if
                // it is still showing.
                setViewEnableStatus(true);
                if (registDialog != null && registDialog.isShowing())
                    registDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
                registDialog.dismiss();
                // For ret 10004, a one-button dialog appears. Its button posts CodeOvertimeEvent
                // on the application bus and finishes this screen, and the controls stay disabled
                // meanwhile.
                if (ret == 10004) {
                    final CustomOneBtnDialog dialog = new CustomOneBtnDialog(mContext);
                    dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //发消息 重新获取验证码
                            MyApplication.getBus().post(new CodeOvertimeEvent());
                            finish();
                        }
                    });
                } else {
                    setViewEnableStatus(true);// 第三方注册失败，恢复按钮
                }
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when focus is lost, and then sets the username divider to the unselected
        // color.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.et_username:
                    if (hasFocus) {
                        v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                    } else {
                        v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                    break;
            }
        }
    }

    /**
     * 注释：设置界面上可点击的控件是否可用
     *
     * @param mIsEnable 是否可用
     */
    public void setViewEnableStatus(boolean mIsEnable) {
        // Shared by onClick, regist and the failure callbacks to lock or unlock input while a
        // request is pending.
        mUsernameEditText.setEnabled(mIsEnable);
        icon_regist_female.setEnabled(mIsEnable);
        icon_regist_male.setEnabled(mIsEnable);
        btn_next.setEnabled(mIsEnable);
    }

    /**
     * 注释：设定性别
     *
     * @param gender : 1-男，2-女,0-保密
     */
    public void choseGender(int gender) {
        // Stores the code that register_v5 sends, then sets the matching flag and highlights one
        // icon and label. Any value other than 0, 1 or 2 changes only mGender and leaves the flags
        // and views as they were.
        mGender = gender;
        switch (gender) {
            case 1:
                mSelectMale = true;
                mSelectFemale = false;
                mSelectBaomi = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                checkClicable();
                break;
            case 2:
                mSelectFemale = true;
                mSelectMale = false;
                mSelectBaomi = false;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                checkClicable();
                break;
            case 0:
                mSelectFemale = false;
                mSelectMale = false;
                mSelectBaomi = true;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                checkClicable();
                break;
        }
    }

    private void checkClicable() {

        // Clickable requires a gender flag and non-empty raw text. The check does not trim, so a
        // spaces-only name still makes the button clickable, and regist's trimmed check then
        // rejects it.
        if (!mSelectMale && !mSelectFemale && !mSelectBaomi || StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(false);
        } else {
            btn_next.setClickable(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the login stack it joined in onCreate.
        LoginStackUtil.getInstance().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity, the same as tapping the rl_finish view.
        finish();
    }

    /**
     * 注释：初始化皮肤
     */
    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the login stack holds this screen for its
        // whole lifetime.
        LoginStackUtil.getInstance().addActivity(this);

    }
}
