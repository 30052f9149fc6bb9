/*
 * Runs one social sign-in for a given platform. thirdPlatLogin shows a progress dialog, then hands
 * the activity and platform to BindThirdLoginUtils.authorize. Both of its callbacks first dismiss
 * the dialog. On success the account is delivered either to the handler set beforehand or to the
 * app's event bus. On failure the tip is shown as a toast. setHandler must therefore be called
 * before thirdPlatLogin for the handler path to be used.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One social sign-in from the login pages (and the WeChat binding of the wallet): asks the platform
 * for the account while a progress dialog shows. The answer goes to the handler when one is set
 * (a Message whose obj is a Bundle: third_login_open_id, third_login_unionId, third_login_type = the
 * platform's SHARE_MEDIA name, third_login_nickname); otherwise it is posted as a
 * Webview_ThirdWebLoginEvent ("from_login"), which the login page signs in with.
 */
public class ThirdPlatLogin {

    private final SHARE_MEDIA platform;
    private final Context context;
    /** Whether the platform is asked through its web page instead of its app (single sign-on off). */
    private final boolean webAuth;
    private final Activity activity;
    /**
     * Read when the authorisation answers, not when the sign-in starts, so this must be set before
     * thirdPlatLogin is called.
     */
    private Handler handler;
    private boolean autoFinishActivity;
    private ProgressDialog progressDialog;

    public ThirdPlatLogin(SHARE_MEDIA platform, Context context, boolean webAuth, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.webAuth = webAuth;
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Kept for the login pages, which close themselves once the sign-in succeeded. */
    public void setAutoFinishActivity(boolean autoFinishActivity) {
        this.autoFinishActivity = autoFinishActivity;
    }

    public boolean isWebAuth() {
        return webAuth;
    }

    public void thirdPlatLogin() {
        showLoadProgress();
        BindThirdLoginUtils.authorize(activity, platform, new BindThirdLoginUtils.AuthCallback() {
            @Override
            public void onAuthorized(SHARE_MEDIA platform, String type, String openId, String unionId, String nickname) {
                dismissLoadProgress();
                // The Message keeps its default what of 0, so the receiving handler must tell it
                // apart by its Bundle keys.
                if (handler != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("third_login_open_id", openId);
                    bundle.putString("third_login_unionId", unionId);
                    // The type key holds the platform's SHARE_MEDIA name, while the type string
                    // from the callback goes only into the bus event.
                    bundle.putString("third_login_type", platform.getName());
                    bundle.putString("third_login_nickname", nickname);
                    Message message = Message.obtain();
                    message.obj = bundle;
                    handler.sendMessage(message);
                } else {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(platform, type, openId, unionId, nickname, "from_login", null));
                }
            }

            @Override
            public void onFailed(String tips) {
                dismissLoadProgress();
                Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoadProgress() {
        // No dialog is shown without a live activity, and the sign-in still goes ahead without it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is built once and reused, so calling thirdPlatLogin again on the same object
        // shows the same dialog.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(activity);
            progressDialog.setMessage("正在授权...");
        }
        progressDialog.show();
    }

    public void dismissLoadProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // The dismiss is wrapped because the dialog's window may already be gone when the
            // activity was closed during authorisation.
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
