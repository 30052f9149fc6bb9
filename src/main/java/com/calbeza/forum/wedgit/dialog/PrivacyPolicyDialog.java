/*
 * A blocking consent dialog that back and outside taps cannot cancel, so one of its two buttons
 * must close it. Agree stores true under checkIsAgreePrivacyPolicy through SpUtils and sets
 * MyApplication.isAgreePrivacy for the running process, then dismisses. Disagree only dismisses
 * and, when the dialog was built with an Activity, finishes that activity. The title, text and
 * button labels are set in code, replacing the layout's own.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * The privacy-policy consent shown before the app starts (layout dialog_custom_title_scrollbar).
 * Agree records the consent (MyApplication.isAgreePrivacy, kept in the preferences) and closes the
 * dialog; disagree closes it and the start screen, without consent.
 */
public class PrivacyPolicyDialog extends Dialog {
    /**
     * Kept so that disagree can finish the host when it is an Activity; any other context is only
     * dismissed.
     */
    private final Context mContext;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        setContentView(R.layout.dialog_custom_title_scrollbar);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.tv_dialog_title);
        TextView content = findViewById(R.id.tv_content);
        Button ok = findViewById(R.id.btn_ok);
        Button cancel = findViewById(R.id.btn_cancel);
        String appName = context.getString(R.string.app_name);
        title.setText("服务条款与隐私政策");
        content.setText("欢迎使用" + appName + "！请在使用前仔细阅读《服务条款》和《隐私政策》。我们会按照政策收集、使用和保护你的个人信息；点击“同意”即表示你已阅读并同意上述条款。");
        ok.setText("同意");
        cancel.setText("不同意");
        ok.setOnClickListener(v -> {
            // The preference and the static flag are written together, so the stored consent and
            // the in-memory one stay in step.
            SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            MyApplication.isAgreePrivacy = true;
            dismiss();
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            // The instanceof check means a non-Activity context skips the finish instead of
            // failing on the cast.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        });
    }

    public void showDialog() {
        show();
    }
}
