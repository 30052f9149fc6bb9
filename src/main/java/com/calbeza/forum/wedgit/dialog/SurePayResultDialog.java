/*
 * A centred, full-width dialog for confirming a payment result, with two text buttons whose text
 * and click handling the caller sets through getLeftTv and getRightTv. Tapping outside it does not
 * close it.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;

/**
 * 说明:确认支付结果
 */

public class SurePayResultDialog extends Dialog {

    private Context mContext;
    private TextView leftBtn;
    private TextView rightBtn;

    public SurePayResultDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        setContentView(R.layout.dialog_surepayresult);
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Closing requires an explicit dismiss or the back key.
        this.setCanceledOnTouchOutside(false);

        leftBtn = findViewById(R.id.leftBtn);
        rightBtn = findViewById(R.id.rightBtn);
    }

    /**
     * Returns the view found in the constructor, and looks it up again only if the field is null.
     */
    public TextView getLeftTv() {
        if (leftBtn == null) {
            leftBtn = findViewById(R.id.leftBtn);
        }
        return leftBtn;
    }

    public TextView getRightTv() {
        if (rightBtn == null) {
            rightBtn = findViewById(R.id.rightBtn);
        }
        return rightBtn;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
