/*
 * Centred dialog with one message and one button. It is built only through newInstance, since both
 * constructors are private. init inflates the layout and keeps the message and button text views.
 * The chained setters change their text, colour and click listener in place.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;

public class NiMingDialog extends Dialog {
    private TextView mTvContent;
    private TextView mBtnOk;

    private NiMingDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    private NiMingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_niming_one_button);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mBtnOk = (TextView) findViewById(R.id.ok);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置显示的宽度
        window.setLayout(DeviceUtils.dp2px(getContext(), 268), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static NiMingDialog newInstance(Context context) {
        return new NiMingDialog(context);
    }

    public NiMingDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public NiMingDialog setContentColor(@ColorInt int textColor){
        mTvContent.setTextColor(textColor);
        return this;
    }

    public NiMingDialog setButtonStr(String str) {
        mBtnOk.setText(str);
        return this;
    }

    public NiMingDialog setButtonColor(@ColorInt int color){
        mBtnOk.setTextColor(color);
        return this;
    }

    /**
     * Replaces any earlier listener. Nothing in this class dismisses the dialog on a tap, so the
     * listener has to call dismiss if the dialog should close.
     */
    public NiMingDialog setButtonClickListener(View.OnClickListener listener) {
        mBtnOk.setOnClickListener(listener);
        return this;
    }
}
