/*
 * A full-screen, dimmed dialog announcing a finished task, which overrides BaseDialog's hooks for
 * its layout id, setup and window attributes. Callers create it with Builder.create and chain
 * setTaskName, setSuccess, setDes and setUrl, each of which returns this. The bottom button does
 * nothing until setUrl installs a click handler that opens the URL in the web view activity, and
 * the close icon dismisses the dialog.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseDialog;
import com.calbeza.forum.util.IntentUtils;
import com.miterix.utilslibrary.DeviceUtils;

public class FinishTaskDialog extends BaseDialog {
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    /**
     * Filled in by initData from getContext. setUrl's click handler reads it when the button is
     * clicked, not when setUrl is called.
     */
    private Context mContext;

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mContext = getContext();
    }

    @Override
    protected void initListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Each call replaces the button's listener, so the last URL set is the one opened.
     */
    public FinishTaskDialog setUrl(final String url) {
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goToWebViewActivity(mContext, url, null);
            }
        });
        return this;
    }

    public FinishTaskDialog setTaskName(String name) {
        // Appending "" shows the text "null" for a null name instead of passing null to setText.
        tvTaskName.setText(name + "");
        return this;
    }

    public FinishTaskDialog setSuccess(String name) {
        tvSuccess.setText(name + "");
        return this;
    }

    public FinishTaskDialog setDes(String name) {
        tvDes.setText(name + "");
        return this;
    }

    public static class Builder {
        public static FinishTaskDialog create(Context context) {
            return new FinishTaskDialog(context);
        }
    }


    @Override
    protected void setDialogAttr(Dialog dialog) {
        // The window covers the full screen width and height, has a transparent background, and
        // dims what lies behind it by 0.65.
        dialog.getWindow().setLayout(DeviceUtils.screenWidth(getContext()), DeviceUtils.screenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.65f;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_finish_task;
    }
}
