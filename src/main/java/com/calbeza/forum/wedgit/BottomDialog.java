/*
 * Shows a full-width dialog pinned to the bottom of the screen over a dimmed background, with up
 * to two text options and a cancel row. Callers set the option texts and click listeners. show
 * then hides any option whose text is empty, together with its divider, before displaying. Only
 * the cancel row dismisses the dialog by itself.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

public class BottomDialog extends Dialog {
    private android.content.Context mContext;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_cancel;
    private View divier_1;
    private View divier_2;

    public BottomDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    /**
     * findView sets the content view and caches the views that setText, setListener and show rely
     * on, so it runs in the constructor before any of them can be called.
     */
    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        findView();
        init();
    }

    private void init() {
        getWindow().setLayout(DeviceUtils.screenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void findView() {
        setContentView(R.layout.bottom_dialog);
        tv_first = findViewById(R.id.tv_first);
        tv_second = findViewById(R.id.tv_second);
        tv_cancel = findViewById(R.id.tv_cancel);
        divier_1 = findViewById(R.id.divier_1);
        divier_2 = findViewById(R.id.divider_2);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setText(String firstStr, String secondStr) {
        tv_first.setText(firstStr);
        tv_second.setText(secondStr);
    }

    public void setListener(View.OnClickListener firstListener,
                            View.OnClickListener secondListener) {
        tv_first.setOnClickListener(firstListener);
        tv_second.setOnClickListener(secondListener);
    }

    /**
     * Visibility is decided only here, from the text present when show is called, so setText must
     * come first. Texts changed while the dialog is showing do not hide or reveal rows. For
     * example, setText("Copy", "") shows the first option and its divider and hides the second.
     */
    @Override
    public void show() {
        if (StringUtils.isEmpty(tv_first.getText().toString())) {
            tv_first.setVisibility(View.GONE);
            divier_1.setVisibility(View.GONE);
        } else {
            tv_first.setVisibility(View.VISIBLE);
            divier_1.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(tv_second.getText().toString())) {
            tv_second.setVisibility(View.GONE);
            divier_2.setVisibility(View.GONE);
        } else {
            tv_second.setVisibility(View.VISIBLE);
            divier_2.setVisibility(View.VISIBLE);
        }
        super.show();
    }
}
