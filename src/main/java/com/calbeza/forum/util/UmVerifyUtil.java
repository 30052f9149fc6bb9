/*
 * Helpers for the carrier one-click sign-in. initVerify returns the SDK helper wired to the
 * screen's token and UI-click listeners. checkAvailable is called with the details of a failed
 * token request. It logs them, and unless the code marks a user cancel or switch, it stores a flag
 * in shared preferences that other screens read to stop offering one-click.
 */
package com.calbeza.forum.util;

import android.content.Context;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * The carrier one-click sign-in (Umeng verify): builds the helper with the screen's listeners, and
 * after a failed token request decides whether one-click is still offered on this device.
 */
public class UmVerifyUtil {

    /** The user closed the authorisation page, or tapped "other ways": not a failure of the service. */
    static final String CODE_USER_CANCEL = "700000";
    static final String CODE_USER_SWITCH = "700001";

    private UmVerifyUtil() {
    }

    /**
     * The helper for this screen: token results go to tokenListener, taps on the authorisation page
     * to clickListener. preLoginListener is kept for the pre-fetch of the login page, which only a
     * real carrier connection can do.
     */
    public static UMVerifyHelper initVerify(Context context, UMTokenResultListener tokenListener,
                                            UMPreLoginResultListener preLoginListener, UMAuthUIControlClickListener clickListener) {
        // The token listener is passed both to getInstance and to setAuthListener, so it is also
        // registered when an existing helper instance is returned.
        UMVerifyHelper helper = UMVerifyHelper.getInstance(context, tokenListener);
        helper.setAuthListener(tokenListener);
        // A null click listener leaves any listener already set on the helper in place.
        if (clickListener != null) {
            helper.setUIClickListener(clickListener);
        }
        return helper;
    }

    /**
     * After a failed token request: unless the user only closed or left the page, one-click is
     * marked unavailable here (ForgetPassWordUtils.KEY_ONE_CLICK_UNAVAILABLE), so the screens offer
     * SMS sign-in instead from now on.
     */
    public static void checkAvailable(Context context, String sdkVersion, String carrierName, String code, String msg) {
        LogUtils.e("UmVerifyUtil", "one-click failed: version=" + sdkVersion + " carrier=" + carrierName + " code=" + code + " msg=" + msg);
        // Only these two codes are treated as the user's choice; every other code, including an
        // empty or null one, marks one-click unavailable.
        if (CODE_USER_CANCEL.equals(code) || CODE_USER_SWITCH.equals(code)) {
            return;
        }
        // The flag is set to true only; nothing here clears it again.
        SpUtils.getInstance().putBoolean(ForgetPassWordUtils.KEY_ONE_CLICK_UNAVAILABLE, true);
    }
}
