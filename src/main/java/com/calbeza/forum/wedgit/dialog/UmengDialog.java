/*
 * A centred two-button hint dialog whose title, body and button labels come from the caller; each
 * button tells an OnClickButtonListener before closing the dialog. initView inflates the layout
 * and binds the views through ButterKnife, so the four view fields are set once a constructor
 * returns. setTitleAndContent and setOnClickButtonListener can then be called in either order.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;

public class UmengDialog extends Dialog {
    Context mContext;
    /**
     * Holds at most one listener; each setOnClickButtonListener call replaces the previous one.
     */
    public OnClickButtonListener buttonListener;

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initView();
    }

    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(rootView);
        // Must run before initListener, which needs btnCancel and btnSure already bound.
        ButterKnife.bind(this, rootView);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        // Width is the screen width minus 36 dp. For example, 1080 px at 3x density gives 1080 −
        // 108 = 972 px.
        window.setLayout(DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 36), ViewGroup.LayoutParams.WRAP_CONTENT);
        initListener();
    }

    public void setTitleAndContent(String title, String content) {
        dialog_title.setText(title);
        dialog_content.setText(content);
    }
    /**
     * Sets both labels and the listener at once; passing a null listener leaves the buttons able
     * only to close the dialog.
     */
    public void setOnClickButtonListener(String sure, String cancel, OnClickButtonListener listener) {
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        buttonListener = listener;
    }
    private void initListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first and dismiss follows, so the dialog is still showing
                // during the callback.
                if (buttonListener != null){
                    buttonListener.OnClickCancel(view);
                }
                dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonListener != null){
                    buttonListener.OnClickSure(view);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface OnClickButtonListener {
        public void OnClickSure(View view);
        public void OnClickCancel(View view);
    }
}
