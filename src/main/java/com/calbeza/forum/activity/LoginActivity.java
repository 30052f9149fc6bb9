/*
 * Decides on start whether a login screen is needed, picks the first login page, and leaves
 * through finishActivity, which both the pages and back use. init returns at once for a logged-in
 * user unless the caller turned off the check or passed the account-freeze flag. Otherwise it
 * loads the one-tap, LoginWxFragment or password page, or hands off to LoginSmsActivity, then
 * shows the freeze dialog when flagged. The screen is registered in LoginStackUtil for its whole
 * lifetime. Two static helpers read the configured login style and connect a logged-in user to
 * chat.
 */
package com.calbeza.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.login.LoginSmsActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.WebviewLoginEvent;
import com.calbeza.forum.fragment.LoginFragment;
import com.calbeza.forum.fragment.LoginWxFragment;
import com.calbeza.forum.fragment.OneClickLoginFragment;
import com.calbeza.forum.qfim.QfImLoginHelper;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.LoginStackUtil;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Base_setting;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

/**
 * The login screen. It hosts the login pages: one-tap phone login where the device offers it,
 * otherwise the page the settings name as the backup (1 password, 2 WeChat, 3 SMS screen).
 * The pages call {@link #finishActivity()} when the user is in or leaves; a web page that asked
 * for the login (isNeedCakkback) then hears back through a WebviewLoginEvent.
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Set from the "isNeedCakkback" extra, spelled as in the intent; cleared after the first
     * WebviewLoginEvent so a later finishActivity posts nothing.
     */
    private boolean isNeedCallback;
    private String functionName;
    private String tag;
    private CustomOneBtnDialog freezeDialog;

    @Override
    protected void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            // Dark status-bar icons only for style "1"; getLoginStyle returns "" on any
            // configuration problem, which gives light icons.
            setStatusBarIconDark("1".equals(getLoginStyle(this)));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_login);
        // Registered before any early return; onDestroy removes it on every path.
        LoginStackUtil.getInstance().addActivity(this);
        Intent intent = getIntent();
        isNeedCallback = intent.getBooleanExtra("isNeedCakkback", false);
        functionName = intent.getStringExtra("functionName");
        tag = intent.getStringExtra("tag");
        // An account that is still logged in has nothing to do here, unless the caller adds
        // another account (check_login false).
        if (intent.getBooleanExtra(StaticUtil.LoginActivity.CHECK_LOGIN, true)
                && UserDataUtils.getInstance().isLogin()
                && !intent.getBooleanExtra(StaticUtil.ACCOUNT_FREEZE, false)) {
            finishActivity();
            return;
        }
        // After recreation the fragment manager restores the pages itself, so the first page is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            Fragment first = createFirstFragment(intent);
            // null means the SMS screen was opened and this one is finishing, so the freeze dialog
            // is skipped as well.
            if (first == null) {
                return;
            }
            loadRootFragment(R.id.fl_container, first);
        }
        if (intent.getBooleanExtra(StaticUtil.ACCOUNT_FREEZE, false)) {
            showFreezeDialog(intent.getStringExtra("account_freeze_reason"));
        }
    }

    private Fragment createFirstFragment(Intent intent) {
        // The fragment gets its own copy of the extras; an intent without extras gives an empty
        // Bundle.
        Bundle args = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        // One-tap login takes precedence over the configured backup mode whenever
        // ForgetPassWordUtils.isCanOneClick allows it.
        if (ForgetPassWordUtils.isCanOneClick(this)) {
            return OneClickLoginFragment.newInstance(args);
        }
        switch (getBackupLoginMode()) {
            case 2:
                return LoginWxFragment.newInstance(args);
            case 3:
                // Mode 3 opens LoginSmsActivity in place of a fragment; any mode other than 2 or 3
                // uses LoginFragment.
                startActivity(new Intent(this, LoginSmsActivity.class));
                finish();
                return null;
            default:
                return LoginFragment.newInstance(args);
        }
    }

    private int getBackupLoginMode() {
        try {
            return ConfigProvider.getInstance(this).getConfig().getOther_setting().getSystem().getBackup_login_mode();
        } catch (Exception e) {
            return 1;
        }
    }

    private void showFreezeDialog(String reason) {
        if (freezeDialog == null) {
            freezeDialog = new CustomOneBtnDialog(this, R.style.DialogTheme);
        }
        // A null or empty reason shows an empty message.
        freezeDialog.showInfo("账号已被冻结", TextUtils.isEmpty(reason) ? "" : reason, "确定");
        freezeDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button only closes the dialog; the login page under it stays.
                freezeDialog.dismiss();
            }
        });
    }

    /**
     * Leaves the login screen, after a login or when the user gives up: a web page that asked
     * for it is told, and when nothing else is open the main screen is shown.
     */
    public void finishActivity() {
        if (isNeedCallback) {
            MyApplication.getBus().post(new WebviewLoginEvent(functionName, tag));
            isNeedCallback = false;
        }
        // The main screen opens only when ApplicationUtils.isActivityAlone() holds and a user is
        // logged in; leaving without logging in opens nothing.
        if (ApplicationUtils.isActivityAlone() && UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        if (UserDataUtils.getInstance().isLogin()) {
            // A caller waiting for a result gets LOGIN_SUCCESS only when a user is logged in;
            // otherwise the default result stays.
            setResult(StaticUtil.LoginActivity.LOGIN_SUCCESS);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pages on the fragment back stack are popped first; back on the first page leaves through
        // finishActivity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finishActivity();
        }
    }

    /**
     * The login pages' look: "1" is the style without a background picture (from the
     * base settings of the app's configuration); "" when none is set.
     */
    public static String getLoginStyle(Context context) {
        try {
            Base_setting base = ConfigProvider.getInstance(context).getConfig().getBase_setting();
            // Any level may be null; a missing level, like an exception, yields "".
            if (base != null && base.getLogin() != null && base.getLogin().getStyle() != null) {
                return base.getLogin().getStyle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Connects the logged-in user to the chat. isLogin false means the user has just logged in
     * (uid is the new user): the screens are then told through a LoginEvent. isLogin true
     * reconnects a user who was already logged in.
     */
    public static void getImAccount(boolean isLogin, int uid) {
        // Does nothing unless a user is logged in.
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        QfImLoginHelper.INSTANCE.login();
        if (!isLogin) {
            // LoginEvent(true) is posted only for a fresh login, after QfImLoginHelper's login has
            // been called.
            MyApplication.getBus().post(new LoginEvent(true));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every exit path, including the early returns in init.
        LoginStackUtil.getInstance().removeActivity(this);
    }
}
