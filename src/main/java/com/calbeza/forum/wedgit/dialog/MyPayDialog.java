/*
 * A bottom-anchored payment sheet. The constructor inflates the layout, wires the close, clear and
 * forgot-password taps, and pins the window to the screen bottom at full width with the keyboard
 * forced open. Callers set the amount with setMoney, which also empties the password field, and
 * attach their own listener to the field returned by getPayPwdEditText.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Setting.SetPayPasswordActivity;
import com.calbeza.forum.wedgit.PayPwdEditText;

import java.util.Locale;

/**
 * The payment sheet (layout dialog_my_pay): the amount, the six-digit password input (the page
 * listens to it through getPayPwdEditText), close, and "forgot password", which opens the
 * payment-password page.
 */
public class MyPayDialog extends Dialog {
    private final TextView mTvMoney;
    private final PayPwdEditText mPayPwdEditText;

    public MyPayDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_my_pay);
        mTvMoney = findViewById(R.id.tv_money);
        mPayPwdEditText = findViewById(R.id.ppe_pwd);
        findViewById(R.id.ll_close).setOnClickListener(v -> dismiss());
        // The delete icon clears every typed digit at once rather than one at a time.
        findViewById(R.id.iv_text_delete).setOnClickListener(v -> mPayPwdEditText.setText(""));
        findViewById(R.id.tv_find_password).setOnClickListener(v -> {
            // The sheet is dismissed before the activity starts, so it is no longer showing when
            // the user comes back from the password page.
            dismiss();
            getContext().startActivity(new Intent(getContext(), SetPayPasswordActivity.class));
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Keeps the soft keyboard up while the sheet is shown, because all input goes into the
            // password field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void setMoney(String money) {
        mTvMoney.setText("￥" + money);
        // Each new amount starts with an empty password, so digits typed for an earlier amount are
        // not carried over.
        mPayPwdEditText.setText("");
    }

    public void setMoney(float money) {
        // Formats to two decimals under the China locale, so 12.5f becomes 12.50 and the label
        // reads ￥12.50. The fixed locale keeps the decimal separator a dot whatever the device
        // setting.
        setMoney(String.format(Locale.CHINA, "%.2f", money));
    }

    public PayPwdEditText getPayPwdEditText() {
        return mPayPwdEditText;
    }
}
