/*
 * Sends three phone-verification flows to their screens: password recovery, binding a phone and
 * setting a pay password. Each goes to the shared one-click screen when isCanOneClick allows it,
 * or to its own SMS screen otherwise. On the shared screen, the comeType extra names the flow. The
 * choice depends on the site settings and on a device flag kept in shared preferences.
 */
package com.calbeza.forum.util;

import android.content.Context;
import android.content.Intent;

import com.calbeza.forum.activity.My.BindPhoneActivity;
import com.calbeza.forum.activity.VerifySetPayPwdActivity;
import com.calbeza.forum.activity.login.FindPasswordByPhoneActivity;
import com.calbeza.forum.activity.login.OneClickVerifyPhoneActivity;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * Where password recovery, phone binding and the pay password are set up: by the carrier's
 * one-click phone check where that works, else by an SMS code.
 */
public class ForgetPassWordUtils {

    /** Set once the carrier check failed on this device; one-click is not offered again. */
    public static final String KEY_ONE_CLICK_UNAVAILABLE = "one_click_unavailable";

    /** Whether the site offers one-click login and it has not failed on this device. */
    public static boolean isCanOneClick(Context context) {
        // Both conditions are read fresh on every call, so setting the flag under
        // KEY_ONE_CLICK_UNAVAILABLE takes effect on the next jump. The context parameter is not
        // used.
        return BaseSettingUtils.getInstance().getOpen_one_click_login() == 1
                && !SpUtils.getInstance().getBoolean(KEY_ONE_CLICK_UNAVAILABLE, false);
    }

    /** Whether "forgot password" is offered: the site lets phone users recover it. */
    public static boolean isShowForgetPassWordButton(Context context) {
        // Unlike isCanOneClick, this ignores the device flag, so the button can show while
        // recovery falls back to the SMS screen.
        return BaseSettingUtils.getInstance().getOpen_phone_reg() == 1;
    }

    public static void jumpForgetPassWordActivity(Context context) {
        Intent intent;
        if (isCanOneClick(context)) {
            intent = new Intent(context, OneClickVerifyPhoneActivity.class);
            intent.putExtra("comeType", "find_pwd");
        } else {
            intent = new Intent(context, FindPasswordByPhoneActivity.class);
        }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // not set here, so callers pass an activity.
        context.startActivity(intent);
    }

    public static void jumpBindPhoneActivity(Context context) {
        Intent intent;
        if (isCanOneClick(context)) {
            intent = new Intent(context, OneClickVerifyPhoneActivity.class);
            intent.putExtra("comeType", "bind_newphone");
        } else {
            intent = new Intent(context, BindPhoneActivity.class);
        }
        context.startActivity(intent);
    }

    public static void jumpSetPayPwdActivity(Context context) {
        Intent intent;
        if (isCanOneClick(context)) {
            intent = new Intent(context, OneClickVerifyPhoneActivity.class);
            intent.putExtra("comeType", "verify_phone_setpaypwd");
        } else {
            intent = new Intent(context, VerifySetPayPwdActivity.class);
        }
        context.startActivity(intent);
    }
}
