/*
 * Offers one login call for the app's own chat, plus a flag for whether the main screen has logged
 * in. The flag starts false and is only read and written through its accessors.
 */
package com.calbeza.forum.qfim;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.quadalio.qfim.core.ImCore;

/**
 * Logs the user into the app's own chat. Once the main screen has logged in, returning to the
 * app logs in again (the connection may have dropped in the background).
 */
public class QfImLoginHelper {

    public static final QfImLoginHelper INSTANCE = new QfImLoginHelper();

    private boolean mainTabLogin = false;

    private QfImLoginHelper() {
    }

    /** Connects the logged-in user's chat account; nothing without a user. */
    public void login() {
        // Returns quietly in the other chat mode or when no user is logged in, so callers may call
        // this at any time.
        if (ChatConfig.IM_MODE != ChatConfig.MODE_QF || !UserDataUtils.getInstance().isLogin()) {
            return;
        }
        ImCore.INSTANCE.login();
    }

    public boolean isMainTabLogin() {
        return mainTabLogin;
    }

    public void setMainTabLogin(boolean mainTabLogin) {
        this.mainTabLogin = mainTabLogin;
    }
}
