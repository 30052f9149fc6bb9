/*
 * Centered, dimmed prompt with a description and two buttons, built on BaseDialog's hooks. It
 * names the layout, stores the context in initView, makes the left button dismiss, and sizes the
 * window in setDialogAttr. Callers chain setDesText and setUrl; setUrl makes the right button open
 * the given address in a web view and then dismiss.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseDialog;
import com.calbeza.forum.util.IntentUtils;
import com.miterix.utilslibrary.DeviceUtils;

public class RankLowDialog extends BaseDialog {

    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Set in initView and used by the right button's click to start the web view.
     */
    Context mContext;


    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mContext = getContext();
    }

    @Override
    protected void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        // The window takes the screen width and height as reported by DeviceUtils; with the
        // transparent background and a dim of 0.65, the area outside the layout's content is
        // darkened.
        dialog.getWindow().setLayout(DeviceUtils.screenWidth(getContext()), DeviceUtils.screenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.65f;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    /**
     * create only calls the one-argument constructor; it sets no text and no listener.
     */
    public static class Builder {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }

    public RankLowDialog setDesText(String desText) {
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // failing; tv_des must already be bound.
        tv_des.setText(desText + "");
        return this;
    }

    public RankLowDialog setUrl(String url) {
        // Each call replaces the right button's earlier listener, so the last URL set is the one
        // used; mContext must have been set by initView before a click.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goToWebViewActivity(mContext, url, null);
                dismiss();
            }
        });

        return this;
    }


}
