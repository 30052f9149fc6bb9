/*
 * Shows a dialog telling the user their points or gold are too low. It has a left button that only
 * closes it and a right button that opens a web page. Its three view fields are filled by
 * GoldLowDialog_ViewBinding, and the chained setters setDesText and setUrl write into those views,
 * so they only work once binding is done. The right button's handler reads mContext, which only
 * initData assigns. setDialogAttr stretches the window to the full screen, clears its background
 * and dims what lies behind it.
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

/**
 * 积分金币不足时Dialog
 */

public class GoldLowDialog extends BaseDialog {


    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    Context mContext;
    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The right button passes this context to the web page call; it stays null until this
        // method runs.
        mContext = getContext();

    }

    @Override
    protected void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoldLowDialog.this.dismiss();
            }
        });

    }

    public GoldLowDialog setDesText(String text) {
        // Appending "" turns a null argument into the text "null" instead of passing null to
        // setText.
        tv_des.setText(text + "");
        return this;
    }

    public GoldLowDialog setUrl(final String url){
        // Each call replaces the previous listener, so the URL set last is the one opened.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goToWebViewActivity(mContext, url, null);
                GoldLowDialog.this.dismiss();
            }
        });
        return this;
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        // The window covers the whole screen, so the layout itself decides where the visible card
        // sits.
        dialog.getWindow().setLayout(DeviceUtils.screenWidth(getContext()), DeviceUtils.screenHeight(getContext()));
        // Colour value 0 is fully transparent, so nothing is drawn behind the layout's own
        // background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));//去掉自带边距
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.65f;//灰度
        params.gravity = Gravity.CENTER;//位置
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_gold_low;
    }


    public static class Builder {


        /**
         * Returns a plain new instance with nothing set; callers chain setDesText and setUrl on it
         * afterwards.
         */
        public static GoldLowDialog create(Context context) {
            return new GoldLowDialog(context);
        }



    }
}
