/*
 * Acts on whichever activity is on top when it is called, and does nothing if there is none. All
 * the work goes through runOnUiThread, so it can be called from any thread. Codes not listed are
 * ignored.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.identification.IdentificationInfoActivity;
import com.calbeza.forum.event.LoginOutEvent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;

/**
 * What the app does for the server's account codes: 401 and 2007 (the login is no longer valid)
 * log the user out and open login, 2005 asks for a bound phone, 2006 for identity verification.
 */
public class RetHandler {

    public static void dealWithRet(final int ret) {
        final Activity activity = ApplicationUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (ret) {
                    case 401:
                    case 2007:
                        // Logout, LoginOutEvent and the toast happen only for a user who is still
                        // logged in, but login opens every time, so repeated 401s log out once and
                        // still open LoginActivity each time.
                        if (UserDataUtils.getInstance().isLogin()) {
                            AccountUtils.logout(false);
                            MyApplication.getBus().post(new LoginOutEvent());
                            Toast.makeText(activity, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        break;
                    case 2005:
                        ForgetPassWordUtils.jumpBindPhoneActivity(activity);
                        break;
                    case 2006:
                        activity.startActivity(new Intent(activity, IdentificationInfoActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
