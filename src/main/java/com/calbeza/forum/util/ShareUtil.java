/*
 * Keeps only the title, link, summary, share words and an optional bitmap; the other constructor
 * arguments and the FragmentManager are accepted and dropped. Each platform method builds an
 * ACTION_SEND intent pinned to that app's package and starts it, with a toast when the app is
 * missing. A set bitmap is first written to the system gallery through MediaStore and its URI is
 * shared. If that step fails, the text goes out instead.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.entity.WxParams;

/**
 * The share of one page to one platform (WeChat, Moments, Weibo, QQ, QQ zone), through the system
 * share to that platform's app: the long screenshot when one is set, else the share words (or the
 * title) and the link. The thread id, cover, source, share type and mini-program card of the
 * page are not carried by a system share.
 */
public class ShareUtil {

    static final String PACKAGE_WECHAT = "com.tencent.mm";
    static final String PACKAGE_QQ = "com.tencent.mobileqq";
    static final String PACKAGE_QZONE = "com.qzone";
    static final String PACKAGE_WEIBO = "com.sina.weibo";

    private final Context context;
    private final String title;
    private final String link;
    private final String content;
    private final String shareWord;
    private Bitmap imageBitmap;

    public ShareUtil(Context context, String tid, String title, String link, String content, String imageUrl, int from, int shareType,
                     WxParams wxParams, String shareWord) {
        this.context = context;
        this.title = title;
        this.link = link;
        this.content = content;
        this.shareWord = shareWord;
    }

    public ShareUtil(Context context, FragmentManager fragmentManager, String tid, String title, String link, String content, String imageUrl,
                     int from, int shareType, WxParams wxParams, String shareWord) {
        this(context, tid, title, link, content, imageUrl, from, shareType, wxParams, shareWord);
    }

    /** The activity behind a context (unwrapping ContextWrappers), or null when there is none. */
    public static Activity findActivity(Context context) {
        // Walks ContextWrapper base contexts until it reaches an Activity; a wrapper whose base is
        // itself stops the walk so it cannot loop forever.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /** A picture (the page's long screenshot) to share instead of the text. */
    public void setImage_bitMap(Bitmap bitmap) {
        this.imageBitmap = bitmap;
    }

    public void share2WechatMoment() {
        // Moments and chat build the same intent for the same package here.
        share(PACKAGE_WECHAT, "微信");
    }

    public void share2Wechat() {
        share(PACKAGE_WECHAT, "微信");
    }

    public void share2Weibo() {
        share(PACKAGE_WEIBO, "微博");
    }

    public void share2QQ() {
        share(PACKAGE_QQ, "QQ");
    }

    public void share2Qzone() {
        share(PACKAGE_QZONE, "QQ空间");
    }

    /** The text shared: the share words, else the title (and the summary), then the link. */
    String text() {
        StringBuilder text = new StringBuilder();
        // The literal "null" counts as missing, like an empty string. With share words set, the
        // title and summary are left out; otherwise title "T", content "C" and link "L" give "T\nC
        // L".
        if (!TextUtils.isEmpty(shareWord) && !"null".equals(shareWord)) {
            text.append(shareWord);
        } else {
            text.append(title == null ? "" : title);
            if (!TextUtils.isEmpty(content) && !"null".equals(content)) {
                text.append("\n").append(content);
            }
        }
        if (!TextUtils.isEmpty(link) && !"null".equals(link)) {
            text.append(" ").append(link);
        }
        return text.toString();
    }

    Intent intent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String uri = null;
        if (imageBitmap != null) {
            try {
                // A copy of the bitmap is written to the gallery on every share; an exception or a
                // null result falls back to text.
                uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), imageBitmap, title, null);
            } catch (Exception e) {
                uri = null;
            }
        }
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text());
        }
        // The subject is set in both cases, even when only a picture is sent.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.setPackage(packageName);
        // NEW_TASK lets a context that is not an Activity start the share.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void share(String packageName, String platform) {
        if (context == null) {
            return;
        }
        try {
            // setPackage limits the intent to that one app, so an app that is not installed raises
            // ActivityNotFoundException; it and SecurityException both end in the not-installed
            // toast.
            context.startActivity(intent(packageName));
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, "未安装" + platform, Toast.LENGTH_SHORT).show();
        }
    }
}
