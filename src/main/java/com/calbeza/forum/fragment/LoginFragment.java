/*
 * Drives the password login screen: it waits for base settings if needed, offers saved accounts in
 * a dropdown, requires the privacy checkbox on every login path when that is enabled, and sends
 * either a password login or a third-party login request. Password login runs doLogin → getData →
 * login_v5. Third-party results arrive as a Webview_ThirdWebLoginEvent on the application bus and
 * run through onEvent → requestThirdLogin → thirdLogin_v5. Both paths disable the inputs with
 * setEnabled(false) during the request and end in finishActivity on success. The fragment
 * registers with the bus in doInit and unregisters in onDestroy, and the style field set in
 * getLayoutID picks icons and tinting throughout.
 */
package com.calbeza.forum.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.adapter.LoginDropDownAdapter;
import com.calbeza.forum.activity.login.LoginSmsActivity;
import com.calbeza.forum.activity.login.ThirdLoginBindPhoneActivity;
import com.calbeza.forum.activity.login.ThirdLoginFillUserInfoActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.DeleteAccountEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.BindThirdLoginUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.LoginBgUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;
import com.calbeza.forum.wedgit.CusToast;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.calbeza.forum.wedgit.DialogRegistBindPhone;
import com.calbeza.forum.wedgit.WarningView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.CustomOneButtonDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.base.tondun.TDUtils;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    /**
     * Dropdown of saved accounts. It stays null when no other saved account exists, which is why
     * the rl_drop click checks it before use.
     */
    private PopupWindow userNamePopView;
    private CustomOneBtnDialog dialog;
    private DialogRegistBindPhone lginFailDialog;
    /**
     * Set after the first rejected password attempt whose result is neither 4 nor 5. From then on,
     * failures open the SMS-login dialog instead of a Snackbar. Nothing in this class sets it back
     * to false.
     */
    private boolean secondLogin = false;
    /**
     * When true, initData copies the first saved account into the fields. It is read from the
     * fill_account argument, which defaults to true.
     */
    private boolean mShouldFillAccount = true;
    //登录中对话框
    private ProgressDialog loginDialog;
    /**
     * Created on the first third-party event and reused for later ones. thirdLogin_v5's onAfter
     * cancels it.
     */
    private Toast authorizeToast;
    private ProgressDialog thirdLoginDialog;
    /**
     * When true, every login path requires privacySelected. The field starts false, but doInit
     * replaces it from the canStPrivacy argument, which defaults to true when the key is missing
     * from a supplied Bundle.
     */
    private boolean canStPrivacy = false;//是否需要隐私政策

    /**
     * The args Bundle becomes this fragment's arguments. The tv_sms_login branch later changes it
     * in place and hands the same Bundle to OneClickLoginFragment.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(args);
        return loginFragment;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Assigned only in getLayoutID, so later code such as the popup dismiss listener and onClick
     * can read it. The value "1" selects the no-background layout.
     */
    private String style;
    /**
     * Flipped by the privacy checkbox image; each new fragment instance starts unchecked.
     */
    private boolean privacySelected = false;

    @Override
    public int getLayoutID() {
        // Caching the style here lets code that runs after the layout is inflated read it without
        // calling LoginActivity again.
        style = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(style)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    @Override
    protected void init() {
        // When base settings are not loaded yet, a loading view with a back button is shown.
        // doInit then runs once the observer fires, whether or not the fetch succeeded, because
        // the success flag is not read.
        if (BaseSettingUtils.getInstance().isInit()) {
            doInit();
        } else {
            mLoadingView.showBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            }, Utils.getStatusBarHeight(getActivity()));
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBack();
                    doInit();
                }
            });
        }
    }

    View vEditUsername;
    View vEditPassword;

    private void doInit() {
        // The style is read again into a local variable. The two underline views exist only in the
        // style "1" layout, so they stay null otherwise; that is why initListener attaches its
        // focus listeners only for that style.
        String style = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(style)) {
            vEditUsername = viewRoot.findViewById(R.id.v_edit_username);
            vEditPassword = viewRoot.findViewById(R.id.v_edit_pwd);
        }
        // Registered here and unregistered in onDestroy; this registration is what lets onEvent
        // receive third-party login results.
        MyApplication.getBus().register(this);
        if ("1".equals(style)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // Everything below, including initData and with it the listeners and the saved-account
        // list, runs only when arguments were supplied.
        if (getArguments() != null) {
            mShouldFillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            if (ForgetPassWordUtils.isCanOneClick(mContext)) {//是否有一键登录
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            initData();
            LoginBgUtils.setBg(givBg);
            // A username passed in the arguments overrides what initData filled from saved
            // accounts. The password is cleared so that a saved password is not left beside a
            // different name.
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            // Without the privacy requirement the checkbox is hidden, and every login path skips
            // the privacySelected check.
            if (canStPrivacy) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            setVerifyMode();
        }
    }

    private void setVerifyMode() {
        // An open_national value of 0 uses the general account hint; any other value switches to
        // the login_account_no_phone_hint resource.
        if (BaseSettingUtils.getInstance().getOpen_national() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Both progress dialogs are built once here and reused for every request. getData shows
        // loginDialog without a null check, so initData must have run first.
        thirdLoginDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        thirdLoginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        thirdLoginDialog.setMessage("授权成功，正在登录...");

        loginDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("登录中...");
        if (getActivity() != null) {
            // The keyboard stays hidden when the screen opens, even if a field gets focus.
            getActivity()
                    .getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    );
        }
        if (ForgetPassWordUtils.isShowForgetPassWordButton(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // Each third-party button shows only when its config flag is true. When all three flags
        // are false, the tip row and the button row are hidden together.
        boolean hasQq = ResourceUtils.getBooleanFromConfig(R.string.has_qq);
        boolean hasWeixin = ResourceUtils.getBooleanFromConfig(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getBooleanFromConfig(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }
        // Listeners are attached before checkInput, so the button's clickable state reflects both
        // the prefilled values and every later edit.
        initListener();
        checkInput();
        // Example: saved uids [7, 12, 30] with uid 12 logged in leave [7, 30]. Uid 7 at index 0 is
        // filled in, and the popup lists both. The current account is removed so the user cannot
        // pick it again.
        final List<UserLoginEntity> tempList = AccountUtils.getAllAccount();
        if (UserDataUtils.getInstance().isLogin()) {
            int isLoginPosition = -1;
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getUid() == UserDataUtils.getInstance().getUid()) {
                    isLoginPosition = i;
                }
            }
            if (isLoginPosition >= 0) {
                tempList.remove(isLoginPosition);
            }
        }
        if (tempList != null && tempList.size() > 0) {
            if (mShouldFillAccount) {
                UserLoginEntity item = tempList.get(0);
                etUserName.setText(item.getUserName());
                etUserName.setSelection(item.getUserName().length());
                // For an expired account (checkDeadline returns true) only the name is filled.
                // Otherwise the decoded password is filled and the cursor moved to its end; the
                // cursor step is skipped when the password is null.
                if (AccountUtils.checkDeadline(item.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(item.getDecodeUserPassword());
                    if (item.getDecodeUserPassword() != null) {
                        etPassword.setSelection(item.getDecodeUserPassword().length());
                    }
                }
            }
            initPopView(tempList);
        } else {
            // With no other saved accounts the dropdown toggle is hidden and userNamePopView stays
            // null.
            rlDrop.setVisibility(View.GONE);
        }
    }


    private void initListener() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any editor action on the password field calls doLogin. doLogin repeats the empty-field
        // and privacy checks itself, so this path does not depend on btnLogin being clickable.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                doLogin();
                return false;
            }
        });
        // Clearing the username clears the password too, so a saved password is not left paired
        // with a different name.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the username by typing also empties the password, the same as the clear
                // button.
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                checkInput();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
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

        // Only the style "1" layout has the underline views, so the focus highlighting is attached
        // only there.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditUsername.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditUsername.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditPassword.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * This changes only whether btnLogin is clickable, not whether it is enabled. Both fields are
     * tested untrimmed, so a password of only spaces makes the button clickable, and doLogin then
     * rejects it after trimming.
     */
    private void checkInput() {
        String username = etUserName.getText().toString();
        String pwd = etPassword.getText().toString();
        if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(pwd)) {
            btnLogin.setClickable(true);
        } else {
            btnLogin.setClickable(false);
        }
    }

    private void initPopView(final List<UserLoginEntity> tempList) {
        // Both click handlers read tempList by the position the adapter reports, and the delete
        // handler removes entries from that same list.
        LoginDropDownAdapter mAdapter = new LoginDropDownAdapter(mContext, tempList);

        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_loginlist, null, false);
        ListView mlist = contentView
                .findViewById(R.id.id_list_dir);
        mlist.setAdapter(mAdapter);
        mAdapter.setOnClickPhoneListener(new LoginDropDownAdapter.OnClickPhoneListener() {
            @Override
            public void onClick(int position) {
                UserLoginEntity item = tempList.get(position);
                etUserName.setText(item.getUserName());
                etUserName.setSelection(item.getUserName().length());
                // An expired account fills only the name and shows a one-button security notice
                // telling the user to log in again.
                if (AccountUtils.checkDeadline(item.getUid())) {//密码过期
                    etPassword.setText("");
                    final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext);
                    customOneButtonDialog.setTitle("安全提示").setContent(
                            "账号信息已失效，请重新登录").setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    customOneButtonDialog.show();
                    customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customOneButtonDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(item.getDecodeUserPassword());
                    if (item.getDecodeUserPassword() != null) {
                        etPassword.setSelection(item.getDecodeUserPassword().length());
                    }
                }
                // The popup closes after every pick, and its dismiss listener sets the arrow icon
                // back to the down state.
                userNamePopView.dismiss();
            }
        });
        mAdapter.setOnClickDeleteListener(new LoginDropDownAdapter.OnClickDeleteListener() {
            @Override
            public void onClick(final int postion) {
                final String username = tempList.get(postion).getUserName();
                final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                custom2btnDialog.showInfo("确定删除账号" + username + "?", "确定", "取消");
                custom2btnDialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                custom2btnDialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                    }
                });
                custom2btnDialog.getOkButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are cleared only when the account being deleted is the one
                        // currently typed.
                        if (username.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // The uid is read and the event posted before tempList.remove. After
                        // removal the same position would point at the next account, or past the
                        // end of the list.
                        DeleteAccountEvent event = new DeleteAccountEvent();
                        event.setUid(tempList.get(postion).getUid());
                        MyApplication.getBus().post(event);
                        AccountUtils.deleteUserLoginData(tempList.get(postion).getUid());
                        tempList.remove(postion);
                        userNamePopView.dismiss();
                        // Deleting the last account hides the toggle. The popup object remains but
                        // can no longer be opened.
                        if (tempList.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        custom2btnDialog.dismiss();
                    }
                });
            }
        });

        // More than four accounts get a fixed height of 200dp that scrolls. For example, five
        // accounts use 200dp, while three wrap their content.
        if (tempList.size() > 4) {
            userNamePopView = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(mContext, 200), true);
        } else {
            userNamePopView = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A background drawable is set so that touches outside the window dismiss it. The true
        // constructor flag makes the popup focusable.
        userNamePopView.setTouchable(true);
        userNamePopView.setOutsideTouchable(true);
        userNamePopView.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0xc6c2c2);
        userNamePopView.setBackgroundDrawable(dw);
        // The collapsed icon set depends on the style, matching the expanded icons chosen in
        // onClick.
        userNamePopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(style)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * The checks use trimmed text, but getData receives the untrimmed field values. The checks run
     * in order: empty name, empty password, privacy acceptance, then the saved-account limit. The
     * inputs are disabled and the request sent only when AccountUtils.checkPasswordFull returns
     * false.
     */
    private void doLogin() {
        String username = etUserName.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.warning("用户名不能为空！");
        } else if (StringUtils.isEmpty(pwd)) {
            warningView.warning("密码不能为空！");
        } else {
            // The privacy check is repeated here because the keyboard action reaches doLogin
            // without passing through onClick. This path warns through warningView, while onClick
            // warns with a toast.
            if (canStPrivacy) {//需要隐私政策
                if (!privacySelected) {
                    warningView.warning("尚未同意底部的《服务条款》和《隐私政策》");
                } else {
                    if (!AccountUtils.checkPasswordFull(mContext, username)) {
                        setEnabled(false);
                        getData(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
            } else {//不需要隐私政策
                if (!AccountUtils.checkPasswordFull(mContext, username)) {
                    setEnabled(false);
                    getData(etUserName.getText().toString(), etPassword.getText().toString());
                }
            }
        }
    }

    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_drop:
                LogUtils.e("linear_dropdown", "linear_dropdown");
                if (userNamePopView != null) {
                    if (!userNamePopView.isShowing()) {
                        // The list drops 15dp below the username field and the arrow flips to its
                        // expanded icon. A second tap dismisses the list, and the dismiss listener
                        // flips the arrow back.
                        userNamePopView.showAsDropDown(etUserName, 0, DeviceUtils.dp2px(mContext, 15));
                        if ("1".equals(style)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        userNamePopView.dismiss();
                    }
                }
                break;
            case R.id.btn_login:
                // Without acceptance a toast is shown here and doLogin is never called.
                if (canStPrivacy) {//需要隐私政策
                    if (privacySelected) {//已经选了隐私政策
                        doLogin();
                    } else {//没有选择隐私政策
                        CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                    }
                } else {//不需要隐私政策
                    doLogin();
                }
                break;
            case R.id.regist:
                // The register screen opens only when AccountUtils.checkAccountFull returns false.
                if (!AccountUtils.checkAccountFull(mContext)) {//判断账号数量是否达到
                    IntentUtils.jumpRegister(mContext);
                }
                break;
            case R.id.forget:
                ForgetPassWordUtils.jumpForgetPassWordActivity(mContext);
                break;
            case R.id.btn_qq:
                // The three third-party buttons use the same privacy check and differ only in
                // which BindThirdLoginUtils method they call with the trailing true argument.
                if (canStPrivacy) {//需要隐私政策
                    if (privacySelected) {//已经选了隐私政策
                        BindThirdLoginUtils.qqLogin(mContext, getActivity(), true);
                    } else {//没有选择隐私政策
                        CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                    }
                } else {//不需要隐私政策
                    BindThirdLoginUtils.qqLogin(mContext, getActivity(), true);
                }

                break;
            case R.id.btn_weixin:
                if (canStPrivacy) {//需要隐私政策
                    if (privacySelected) {//已经选了隐私政策
                        BindThirdLoginUtils.wechatLogin(mContext, getActivity(), true);
                    } else {//没有选择隐私政策
                        CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                    }
                } else {//不需要隐私政策
                    BindThirdLoginUtils.wechatLogin(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_weibo:
                if (canStPrivacy) {//需要隐私政策
                    if (privacySelected) {//已经选了隐私政策
                        BindThirdLoginUtils.weiboLogin(mContext, getActivity(), true);
                    } else {//没有选择隐私政策
                        CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                    }
                } else {//不需要隐私政策
                    BindThirdLoginUtils.weiboLogin(mContext, getActivity(), true);
                }

                break;
            case R.id.tv_privacy:
                IntentUtils.goPrivacy_policy(mContext);
                break;
            case R.id.tv_service:
                IntentUtils.goServiceProvision(mContext);
                break;
            case R.id.tv_sms_login://短信验证码登录  或者 一键登录
                if (ForgetPassWordUtils.isCanOneClick(mContext)) {//是否一键登录
                    // putString changes this fragment's own argument Bundle, which is then passed
                    // to OneClickLoginFragment, so comeType "pwd" stays in these arguments
                    // afterwards.
                    getArguments().putString("comeType", "pwd");//密码登录
                    startFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {//短信验证码登录
                    // Without one-click login, the SMS screen is started and the host is closed,
                    // through LoginActivity.finishActivity when the host is a LoginActivity.
                    startActivity(new Intent(mContext, LoginSmsActivity.class));//短信验证码登录
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.iv_select_privacy_login:
                // Flips privacySelected and swaps the icon. Style "1" uses the raw drawable; other
                // styles tint it white, as doInit does.
                if (privacySelected) {
                    privacySelected = false;
                    if ("1".equals(style)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(
                                TintUtil.getTintDrawable(
                                        ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                                        ContextCompat.getColor(mContext, R.color.white)
                                )
                        );
                    }
                } else {
                    privacySelected = true;
                    if ("1".equals(style)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(
                                TintUtil.getTintDrawable(
                                        ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                        ContextCompat.getColor(mContext, R.color.white)
                                )
                        );
                    }
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    // The close control behaves like the system back key, so the host's own back
                    // handling decides what happens.
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    private void getData(final String username, final String password) {
        // Fetches the TDUtils black box and shows the login progress dialog before sending. The
        // result handlers in login_v5 dismiss the dialog.
        String blackBox = TDUtils.getBlackBox(getContext());
        LogUtils.e("LoginFragment", blackBox);
        loginDialog.show();
        login_v5(username, password, blackBox);
    }

    private void login_v5(final String username, final String password, String blackBox) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        // Base64.DEFAULT wraps lines and ends with a newline; for example, "abc" is sent as YWJj
        // followed by a newline. The encode value of 1 is sent together with the encoded password.
        String base64Pwd = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        map.put("password", base64Pwd);
        map.put("black_box", blackBox);
        map.put("encode", 1);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).pwdlogin(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // The flag is written as soon as the success result arrives, before the delayed
                // work below.
                SpUtils.getInstance().putBoolean("is_logined", true);
                // Processing waits 1000 ms on btnLogin's handler while loginDialog stays visible.
                // On success the inputs are never re-enabled, because the host is closed.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity userData = entity.getData();
                            UmengAnalyticsUtils.uploadLoginEvent(mContext, userData, "password");
                            RongMediaProviderManger.getProvider().appLogin(String.valueOf(userData.getUser_id()));
                            BaseSettingUtils.getInstance().clearBaseSetting();
                            SystemCookieUtil.removeCookie();
                            //已登录需要先清除,再存入
                            if (UserDataUtils.getInstance().isLogin()) {
                                // When a user is already logged in, the old session is logged out
                                // first. Both the success and the failure callback save the new
                                // account, so a failed logout does not block the login; only the
                                // order of savePasswordAccount and mobSignIn differs.
                                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtils.mobSignIn(null, userData.getUser_id());
                                        // savePasswordAccount receives the plain password typed by
                                        // the user, not the Base64 form sent to the server.
                                        AccountUtils.savePasswordAccount(userData, password);
                                        AccountUtils.updateAccountData_v5(userData);
                                        LoginActivity.getImAccount(false, userData.getUser_id());
                                        loginDialog.dismiss();
                                        finishActivity();
                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        AccountUtils.savePasswordAccount(userData, password);
                                        AccountUtils.mobSignIn(null, userData.getUser_id());
                                        AccountUtils.updateAccountData_v5(userData);
                                        LoginActivity.getImAccount(false, userData.getUser_id());
                                        loginDialog.dismiss();
                                        finishActivity();
                                    }
                                });
                            } else {
                                //未登录过
                                AccountUtils.savePasswordAccount(userData, password);
                                AccountUtils.mobSignIn(null, userData.getUser_id());
                                AccountUtils.updateAccountData_v5(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                loginDialog.dismiss();
                                finishActivity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int requestCode) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Results 4 and 5 only re-enable the inputs and close the dialog, with
                            // no message. Any other result shows a Snackbar the first time and the
                            // SMS-login dialog from the second failure on. Example: two wrong
                            // passwords in a row give a Snackbar, then the dialog.
                            if (entity.getRet() == 4) {
                                setEnabled(true);
                                loginDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setEnabled(true);
                                loginDialog.dismiss();
                            } else {
                                if (secondLogin) {
                                    showLoginFailureDialog(entity.getText());
                                } else {
                                    Snackbar snack = Snackbar.make(btnLogin, entity.getText() + "", Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snack, Gravity.CENTER);
                                    snack.show();
                                    // Set only after the Snackbar, so the dialog first appears on
                                    // the next rejected attempt.
                                    secondLogin = true;
                                }
                                setEnabled(true);
                                loginDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);


            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int statusCode) {
                // A network failure restores the inputs immediately, without the 1000 ms delay the
                // other branches use, and shows no message here.
                setEnabled(true);
                loginDialog.dismiss();
                Log.d("QfResultCallback", "onFail:" + statusCode);
            }
        });
    }

    private void showLoginFailureDialog(String text) {
        // The dialog is created on first use and reused after that. Its buttons get new listeners
        // on each call, which replace the earlier ones.
        if (lginFailDialog == null) {
            lginFailDialog = new DialogRegistBindPhone(mContext);
        }
        lginFailDialog.showInfo("登录失败，尝试短信快捷登录\n" + text, "确定", "取消");
        lginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lginFailDialog.dismiss();
            }
        });
        lginFailDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到使用短信登录界面
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                // OK opens the SMS screen without closing this one, unlike the tv_sms_login branch
                // in onClick.
                startActivity(intent);
                lginFailDialog.dismiss();
            }
        });
    }

    private void finishActivity() {
        try {
            // When ApplicationUtils.isActivityAlone() returns true, MainTabActivity is started
            // before the host closes.
            if (ApplicationUtils.isActivityAlone()) {
                // 跳转首页
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
            }
            // The isAdded check skips closing once the fragment is detached; any exception here is
            // caught and only printed.
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setSnackbarGravity(Snackbar snackbar, int gravity) {
        // Reaches the message TextView through the Material library's snackbar_text id so that its
        // gravity can be changed.
        TextView snackbar_text = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbar_text.setGravity(gravity);
    }

    /**
     * Toggles the two fields and the register, forget and third-party controls. btnLogin and
     * tvSmsLogin are not touched; checkInput controls whether btnLogin is clickable.
     */
    private void setEnabled(boolean enabled) {
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Only events whose fromType is "from_login" are handled; all others are ignored.
        if ("from_login".equals(event.getFromType())) {
            String plat_type = event.getThirdLoginPlatType();
            String openid = event.getThirdLoginOpenId();
            String unionid = event.getThirdLoginUnionId();
            String username = event.getUsername();
            LogUtils.e("Webview_ThirdWebLoginEvent", "type: " + plat_type + "; openid: " + openid + "; unionId: " + unionid + "; etUserName: " + username);
            // The toast is created once and shown again for each event.
            if (authorizeToast == null)
                authorizeToast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            authorizeToast.show();
            requestThirdLogin(plat_type, openid, unionid, username);
        }
    }

    private void requestThirdLogin(String plat_type, String openid, String unionid, String username) {
        thirdLogin_v5(plat_type, openid, unionid, username);
    }

    /**
     * The username is not sent in the request. It is only forwarded as an extra to the bind-phone
     * or fill-info screen when the result is 1008.
     */
    private void thirdLogin_v5(final String plat_type, final String openid, final String unionid, final String username) {
        setEnabled(false);
        // The dialog is shown only when it is not already visible, so repeated events do not stack
        // it.
        if (thirdLoginDialog != null && !thirdLoginDialog.isShowing())
            thirdLoginDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", plat_type);
        map.put("openId", openid);
        map.put("unionId", unionid);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).thirdlogin(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Re-enabling the inputs, hiding the dialog and cancelling the authorization
                    // toast all happen in onAfter rather than in the result handlers.
                    setEnabled(true);
                    if (thirdLoginDialog != null && thirdLoginDialog.isShowing())
                        thirdLoginDialog.dismiss();
                    authorizeToast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Only ret 0 counts as success. Base settings, cookies, the parent forum list
                    // and the previous user data are all cleared before the new user is saved. The
                    // host is closed before LoginEvent(true) is posted.
                    if (entity.getRet() == 0) {
                        BaseSettingUtils.getInstance().clearBaseSetting();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserDataUtils.getInstance().deleterUserData();
                        UserDataEntity userData = entity.getData();
                        AccountUtils.mobSignIn(plat_type, userData.getUser_id());
                        DbUtil.getUserDataEntityHelper().saveOrUpdate(userData);
                        finishActivity();
                        LoginEvent loginEvent = new LoginEvent(true);
                        MyApplication.getBus().post(loginEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int requestCode) {
                Log.d("QfResultCallback", "onOtherRet:" + requestCode);
                // Ret 1008 opens ThirdLoginBindPhoneActivity when open_phone_reg is 1, and
                // otherwise ThirdLoginFillUserInfoActivity with comeType "phone". Both get the
                // open id, platform type, username and union id as extras. Other results are only
                // logged.
                if (entity.getRet() == 1008) {
                    Intent intent;
                    // 跳转到绑定手机页面
                    if (BaseSettingUtils.getInstance().getOpen_phone_reg() == 1) {//打开了强制绑定手机号提示
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {//跳转到完善用户信息
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");//设置来源
                    }
                    intent.putExtra("third_login_open_id", openid);
                    intent.putExtra("third_login_type", plat_type);
                    intent.putExtra("third_login_username", username);
                    intent.putExtra("third_login_unionId", unionid);
                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int statusCode) {
                // A request failure is only logged here.
                Log.d("QfResultCallback", "onFail:" + statusCode);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in doInit.
        MyApplication.getBus().unregister(this);//解绑EventBus对象
    }
}
