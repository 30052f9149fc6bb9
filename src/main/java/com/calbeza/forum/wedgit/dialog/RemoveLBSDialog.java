/*
 * Simple dialog that inflates its layout and binds its confirm button during construction, so
 * callers can get the button through getBtnSure and attach their own action right away.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;

public class RemoveLBSDialog extends Dialog {
    Context mContext;
    @BindView(R.id.btn_sure)
    Button btnSure;
    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initView();
    }
    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initView();
    }

    private void initView() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(dialogView);
        // Binding comes after setContentView; btnSure stays null until this call returns.
        ButterKnife.bind(this, dialogView);

    }

    public Button getBtnSure() {
        return btnSure;
    }
}
