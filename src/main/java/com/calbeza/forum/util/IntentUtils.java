package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.ChatRecentlyActivity;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.login.RegistIdentifyPhoneActivity;
import com.calbeza.forum.base.retrofit.HostManager;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.miterix.utilslibrary.ApplicationUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Opens the app's common screens: login, the web view, chat, publishing and the terms pages.
 */
public class IntentUtils {

    /** Opens the login screen. */
    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the login screen over whatever screen is on top. */
    public static void go2Login() {
        Activity top = ApplicationUtils.getTopActivity();
        goLogin(top != null ? top : ApplicationUtils.getApp());
    }

    /** Opens the phone registration screen. */
    public static void jumpRegister(Context context) {
        context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
    }

    public static void goToWebViewActivity(Context context, String url) {
        goToWebViewActivity(context, url, null);
    }

    /** Opens the web link in the in-app web view; the extras go along. */
    public static void goToWebViewActivity(Context context, String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The terms of service page. */
    public static void goServiceProvision(Context context) {
        goToWebViewActivity(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), null);
    }

    /** The privacy policy page. */
    public static void goPrivacy_policy(Context context) {
        goToWebViewActivity(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getPrivacy_policy(), null);
    }

    /** A link of the app's scheme: the scheme put before "://host...". */
    public static String addScheme(String path) {
        return Utils.getScheme() + path;
    }

    /**
     * Opens the main screen with the link's screen on top of it, so back from the link lands on
     * the main screen.
     */
    public static void startActivityAndGoToMain(Activity activity, String direct, Bundle extras) {
        Intent main = new Intent(activity, MainTabActivity.class);
        Intent target = Utils.getIntent(activity, direct, extras);
        if (target == null) {
            activity.startActivity(main);
        } else {
            activity.startActivities(new Intent[]{main, target});
        }
    }

    /** Opens the one-to-one chat with the user. */
    public static void goChat(Context context, int uid, String username, String avatar) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", String.valueOf(uid));
        intent.putExtra("nickname", username);
        intent.putExtra("headimagename", avatar);
        context.startActivity(intent);
    }

    /** Shares the content into a chat: the recent chats come first. */
    public static void jumpShareChat(Context context, ShareEntity shareEntity) {
        Intent intent = new Intent(context, ChatRecentlyActivity.class);
        intent.putExtra("entity", shareEntity);
        context.startActivity(intent);
    }

    /** The wallet notices page. */
    public static void jumpWalletNotice(Context context) {
        SystemWebviewActivity.jump(context, HostManager.HOST + "wap/wallet-notice", "", false, false, false, 0, true, null);
    }

    /** Shows a saved picture in the system's viewer. */
    public static void viewImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有可以查看图片的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens Pai publishing with the picture and video picker first. */
    public static void goPublishPaiAlbum(Activity activity) {
        Intent intent = new Intent(activity, PaiPublishActivity.class);
        intent.putExtra(StaticUtil.PaiPublishActivity.NEED_START_PHOTO_SELECT_ACTIVITY, true);
        activity.startActivity(intent);
    }

    /** The text to publish that the screen was opened with, shared from another app or handed in. */
    public static String getPaiPublishContent(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return "";
        }
        if (Intent.ACTION_SEND.equals(intent.getAction()) && intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
            return intent.getStringExtra(Intent.EXTRA_TEXT);
        }
        String content = intent.getStringExtra(StaticUtil.PaiPublishActivity.PUBLISH_CONTENT);
        return content == null ? "" : content;
    }

    public static void selectContact(Context context, String tag) {
        selectContact(context, tag, -1);
    }

    /**
     * Picks a contact to @; the pick comes back as a SelectContactsEvent with this tag and cursor
     * position.
     */
    public static void selectContact(Context context, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
    }

    /** The chooser for a file of the given MIME type. */
    public static Intent selectFilesIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /** Opens the messenger's mini program at the path. */
    public static void goWxMiniProgram(String userName, String path) {
        Context context = ApplicationUtils.getApp();
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
