package com.quadalio.taobaolibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the e-commerce SDK front (shop sign-in and opening goods pages in the shop's own
 * client). That SDK can't be had, so this stand-in signs no one in: login always reports an error,
 * logout succeeds (there is no session to end), and openByUrl hands a web address to the browser.
 */
public class AliBcManager {

    public interface CallBackListener {
        void success();

        void error(String data);
    }

    private static final AliBcManager INSTANCE = new AliBcManager();

    public static AliBcManager getInstance() {
        return INSTANCE;
    }

    public void Init(Application application) {
        // nothing to set up: no SDK stands behind this class
    }

    public void login(CallBackListener listener) {
        listener.error("shop sign-in is not available in this build");
    }

    public void logout(CallBackListener listener) {
        listener.success();
    }

    public void openByUrl(Activity activity, String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
