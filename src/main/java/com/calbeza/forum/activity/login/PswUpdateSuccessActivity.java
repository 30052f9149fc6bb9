/*
 * Shows that the password was changed. The top-left area, the confirm button and the system back
 * key all end in onBackPressed, which opens the login screen only when no user is logged in and
 * then closes this one.
 */
package com.calbeza.forum.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.miterix.dbhelper.utils.UserDataUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Says that the new password is set. Confirming (or leaving) goes back; a user who is not
 * logged in is taken to the login screen to log in with it.
 */
public class PswUpdateSuccessActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_confirm)
    VariableStateButton btnConfirm;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_psw_update_success);
        ButterKnife.bind(this);
        // Sharing one listener between both views makes them behave exactly like the back key.
        View.OnClickListener leave = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        rlFinish.setOnClickListener(leave);
        btnConfirm.setOnClickListener(leave);
    }

    @Override
    public void onBackPressed() {
        // A logged-in user just goes back to the previous screen. Otherwise the login screen is
        // started before finish, so it is what shows next.
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("check_login", false);
            // The login screen that 忘记密码 was tapped on comes back; a new one only when none is open.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
