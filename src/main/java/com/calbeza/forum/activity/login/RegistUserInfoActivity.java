/*
 * Runs the sign-up form for a phone-based registration: it collects a username, a password, a
 * gender and, when the server asks for it, an image captcha, then posts them to the register
 * endpoint. Setup waits for base settings, then doInit reads intent extras, selects female by
 * default and either hides the captcha and terms rows or loads the captcha through
 * getAllowOpenImageVerify_v5. That call stores sesskey, which is sent again with the registration.
 * Tapping next runs the local checks in regist_next, and requestRegist disables the inputs and
 * sends the form. On success it stores the account and opens the avatar upload screen; on other
 * server codes it refreshes the captcha or, for an expired code, closes the screen.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.event.CodeOvertimeEvent;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.InitUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.LoginStackUtil;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hulab.debugkit.DebugFunction;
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
 * <p>
 * 功能描述：手机注册界面
 * </p>
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Disabled by setViewEnableStatus while a register request is in flight, so the form cannot be
     * sent twice.
     */
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    /**
     * Flipped by the privacy checkbox; only read when canStPrivacy is true.
     */
    private boolean privacySelected = false;

    /**
     * choseGender sets exactly one of these three flags for gender 0, 1 or 2, and regist_next
     * refuses to continue if all three are false.
     */
    private boolean mSelectMale = false;
    private boolean mSelectFemale = false;
    private boolean mSelectBaomi = false;
    private boolean showPassword = true;
    /**
     * Copied from base settings in doInit; the value 1 hides the captcha and terms rows and skips
     * the captcha request.
     */
    private int open_phone_reg;
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;

    // 性别
    private int mGender = 2;//0是保密 1 是男   2 是女;

    /**
     * Trimmed snapshots of the two fields, taken in regist_next and read later by requestRegist
     * and by the success callback that saves the account.
     */
    private String username;
    private String password;

    /**
     * Built in initView, shown by requestRegist and dismissed by each of its response callbacks.
     */
    private ProgressDialog registDialog;
    /**
     * Read from the "regist_key_phone_number" extra and sent as "phone"; it becomes "" when the
     * extras are missing.
     */
    private String phoneNumber;
    /**
     * Set from the captcha response; 1 makes the captcha row visible.
     */
    private int openImageVerify = 0;
    /**
     * Starts empty and is overwritten by the key in every captcha response; it is passed back when
     * the captcha is refreshed and sent as "sessKey" in the register request.
     */
    private String sesskey="";
    /**
     * Taken from the "canStPrivacy" extra; when true, next does nothing until the privacy box is
     * ticked.
     */
    private boolean canStPrivacy = false;

    /**
     * Registers this screen with LoginStackUtil; onDestroy removes it, so the two calls stay
     * paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginStackUtil.getInstance().addActivity(this);
    }


    /**
     * Overrides the base theme hook with an empty body, so this screen applies no theme of its own
     * here.
     */
    @Override
    protected void setAppTheme() {

    }


    /**
     * Binds the layout before doInit because doInit touches bound views. If base settings are not
     * loaded yet, a loading view is shown and doInit runs in the observer, whatever isSuc reports.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (BaseSettingUtils.getInstance().isInit()) {
            doInit();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    mLoadingView.dismissLoadingView();
                    doInit();
                }
            });
        }
    }

    /**
     * The order matters: intent extras first, then the default gender, the dialog and the
     * listeners, and last the captcha request, which needs rl_check and mLoadingView ready.
     */
    private void doInit() {
        if (getIntent() != null) {
           canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            if (canStPrivacy) {
                tv_des_privacy.setText("阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Pre-selects female so one gender flag is already set before the user touches the
        // selector.
        choseGender(2);
        initView();
        initListener();
        // Adds a debug entry that forces the terms row visible.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        open_phone_reg = BaseSettingUtils.getInstance().getOpen_phone_reg();
        // When phone registration is not flagged 1, both rows are shown and the captcha is
        // requested with an empty key. The loading view shown here is cleared by the captcha
        // callbacks.
        if (open_phone_reg == 1) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");

        }
    }

    /**
     * getExtras() may return null, so the lookup is wrapped and falls back to an empty number.
     */
    private void initView() {
        try {
            phoneNumber = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phoneNumber = "";
        }
        // The dialog is not dismissed by a tap outside it; only the register callbacks close it.
        registDialog = BaseProgressDialogFactory.getProgressDialog(this);
        registDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        registDialog.setMessage(getString(R.string.registering));
        registDialog.setCanceledOnTouchOutside(false);

    }

    //监听输入框焦点,切换分割线颜色
    private void initListener() {

        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userNameStr = mUsernameEditText.getText().toString();

            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String passwordStr = mPasswordEditText.getText().toString();

            }
        });
        // Each of the three fields swaps its own divider to the selected colour on focus and back
        // to the unselected colour on blur.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点时分割线高亮
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点时分割线高亮
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点时分割线高亮
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }


    /**
     * The icon and the label of each gender share a case, so tapping either one selects that
     * gender.
     */
    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.tv_service, R.id.tv_privacy, R.id.icon_regist_male, R.id.icon_regist_female, R.id.tv_male_label,
            R.id.tv_female_label, R.id.iv_select_privacy_register, R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo})
    public void onClick(View view) {
        switch (view.getId()) {


            // 男
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;

            // 女
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            // 保密
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;


            // When the privacy box is required and not ticked, a toast is shown and validation
            // never runs; otherwise regist_next decides whether a request is sent.
            case R.id.btn_next:
                if (canStPrivacy) {
                    if (!privacySelected) {
                        CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                    } else {
                        regist_next();
                    }
                } else {
                    regist_next();
                }

                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_service:
                IntentUtils.goServiceProvision(mContext);
                break;

            case R.id.tv_privacy:
                IntentUtils.goPrivacy_policy(mContext);
                break;
            // Toggles the flag and its icon together, so the image always matches privacySelected.
            case R.id.iv_select_privacy_register:
                if (privacySelected) {
                    privacySelected = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacySelected = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Requests captcha settings for the given session key. The response supplies a new key, an
     * open flag and a base64 JPEG. The same method serves the first load (empty key), a tap on the
     * image, a retry after a network failure, and a refresh after a rejected registration.
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> result) {
                try {
                    // The key is stored before the open flag is checked, so registration carries
                    // it even when no captcha is shown.
                    sesskey = result.getData().getSessKey();
                    openImageVerify = result.getData().getOpen();
                    if (openImageVerify == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String base64Image = result.getData().getCaptcha();
                        // Strips the JPEG data-URI prefix because Base64.decode needs only the
                        // payload; a payload without that exact prefix is decoded unchanged.
                        base64Image = base64Image.replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(base64Image, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image asks for a fresh captcha with the current key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sesskey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> result, int ret) {
                // A non-zero result only clears the loading view, so the captcha row keeps the
                // visibility set in doInit.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                // Puts the loading view into its failed state; tapping it retries with the last
                // stored key.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sesskey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty username, empty password,
     * no gender, length under 6, length over 16, then all digits or all letters. For example,
     * "ab1" fails the minimum, "123456" and "abcdef" fail the style check, and "abc123" reaches
     * requestRegist.
     */
    private void regist_next() {
        try {

            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();

            if (StringUtils.isEmpty(username)) {
                mWarningView.warning(getResources().getString(R.string.input_username_empty));
                return;
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.warning(getResources().getString(R.string.input_password));
                return;
            } else if (!mSelectFemale && !mSelectMale && !mSelectBaomi) {
                mWarningView.warning(getString(R.string.warn_regist_select_gender));
                return;
            }


            if (password.length() < 6) {
                mWarningView.warning(getResources().getString(R.string.password_min));
                return;
            } else if (password.length() > 16) {
                mWarningView.warning(getResources().getString(R.string.password_max));
                return;
            } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.warning(getResources().getString(R.string.password_style_msg));
                return;
            }
            // Reached only after every check above passes.
            requestRegist();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the password view, losing focus runs checkPassword; other view ids fall through with no
     * action.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.password:
                if (!hasFocus) {
                    checkPassword();
                }
                break;
        }
    }

    /**
     * The captcha text is sent as typed, without trimming, together with the device black box from
     * TDUtils. Inputs stay disabled until one of the callbacks re-enables them or the screen
     * closes.
     */
    private void requestRegist() {
        String code = et_check.getText().toString();
        String device = TDUtils.getBlackBox(getApplicationContext());

        registDialog.show();
        setViewEnableStatus(false);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("username", username);
        // The password is sent Base64-encoded with the "encode" flag set to 1. With Base64.DEFAULT
        // a trailing newline is added, so "abc123" is sent as "YWJjMTIz\n".
        stringObjectMap.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        stringObjectMap.put("gender", mGender);
        stringObjectMap.put("sessKey", sesskey);
        stringObjectMap.put("phone", phoneNumber);
        stringObjectMap.put("needBindThird", 0);
        stringObjectMap.put("code", code);
        stringObjectMap.put("black_box", device);
        stringObjectMap.put("encode", 1);

        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).register(stringObjectMap).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> result) {
                if (registDialog != null && registDialog.isShowing()) {
                    registDialog.dismiss();
                }
                if (result.getRet() == 0) { //注册成功
                    if (result.getData() == null) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                    } else {
                        final UserDataEntity userDataEntity = result.getData();
                        UmengAnalyticsUtils.uploadRegisterEvent(mContext, userDataEntity, "phone");
                        // If a user is already signed in, the app logs out first. Both logout
                        // outcomes go on to save the new account and open the avatar screen, but
                        // only the success branch also starts push.
                        if (UserDataUtils.getInstance().isLogin()) {
                            AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                @Override
                                public void onSuccess() {
                                    // Stores the plain trimmed password, not the Base64 form that
                                    // was sent.
                                    AccountUtils.savePasswordAccount(userDataEntity, password);
                                    AccountUtils.updateAccountData_v5(userDataEntity);
                                    LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                    InitUtils.initPush(getApplicationContext());

                                    // The chosen gender is forwarded to the avatar screen, and
                                    // this screen finishes so that back does not return to the
                                    // form.
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", mGender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    AccountUtils.savePasswordAccount(userDataEntity, password);
                                    AccountUtils.updateAccountData_v5(userDataEntity);
                                    LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", mGender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onStart() {

                                }
                            });
                        } else {
                            AccountUtils.savePasswordAccount(userDataEntity, password);
                            AccountUtils.updateAccountData_v5(userDataEntity);
                            LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", mGender);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }

            // Code 10004 shows a dialog whose button posts CodeOvertimeEvent and closes this
            // screen, leaving the inputs disabled until then. Any other code fetches a new
            // captcha, clears the captcha field and re-enables the form for another try.
            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
                registDialog.dismiss();
                if (ret == 10004){
                    CustomOneBtnDialog dialog = new CustomOneBtnDialog(mContext);
                    dialog.showInfo("","验证码已失效，请返回重新获取","返回去获取");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //通知验证码已失效
                            MyApplication.getBus().post(new CodeOvertimeEvent());
                            finish();
                        }
                    });
                }else {
                    getAllowOpenImageVerify_v5(sesskey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }

            // A network failure closes the dialog and re-enables the inputs but keeps the current
            // captcha.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                try {
                    if (registDialog != null && registDialog.isShowing()) {
                        registDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });


    }

    /**
     * Warns only when the trimmed password is non-empty and fails StringUtils.isPasswordFormat; an
     * empty field passes silently.
     */
    private void checkPassword() {
        String use = mPasswordEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(use) && !StringUtils.isPasswordFormat(use)) {
            mWarningView.warning(getString(R.string.warn_password));
            return;
        }
    }

    /**
     * Stores the value in mGender and, for 0, 1 or 2, sets exactly one selection flag and swaps
     * the icons and label colours to match. Any other value changes mGender but leaves the flags
     * and visuals as they were.
     */
    public void choseGender(int gender) {
        mGender = gender;
        switch (gender) {
            case 0:
                mSelectMale = false;
                mSelectFemale = false;
                mSelectBaomi = true;
                // 保密
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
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

                break;
            case 2:
                mSelectFemale = true;
                mSelectMale = false;
                mSelectBaomi = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
        }
    }

    /**
     * Toggles the two text fields, the male and female icons, the service link and the next button
     * together.
     */
    private void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    /**
     * Delegates straight to the base finish.
     */
    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Back calls finish directly instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Removes this screen from LoginStackUtil, pairing the add in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginStackUtil.getInstance().removeActivity(this);
    }

    /**
     * Only delegates to the base onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
