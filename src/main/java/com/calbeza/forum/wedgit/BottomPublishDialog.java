/*
 * Shows a full-width bottom dialog with two publish options and a cancel row, dimming the screen
 * behind it. The first option is a container whose contents switch in show(boolean). With
 * permission it shows a main label and its hint; without permission it shows a single alternative
 * label. Only cancel dismisses the dialog by itself.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;

public class BottomPublishDialog extends Dialog {
    private Context mContext;
    private TextView tv_first;
    private TextView tv_first_photo;
    private TextView tv_second;
    private TextView tv_cancel;
    private View divier_1;
    private View divier_2;
    private TextView tv_first_hint;
    private LinearLayout ll_first;

    public BottomPublishDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public BottomPublishDialog(Context context, int themeResId) {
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
        setContentView(R.layout.bottom_publish_dialog);
        tv_first= (TextView) findViewById(R.id.tv_first);
        ll_first= (LinearLayout) findViewById(R.id.ll_first);
        tv_first_hint= (TextView) findViewById(R.id.tv_first_hint);
        tv_first_photo= (TextView) findViewById(R.id.tv_first_photo);
        tv_second = findViewById(R.id.tv_second);
        tv_cancel = findViewById(R.id.tv_cancel);
        divier_1 =  findViewById(R.id.divier_1);
        divier_2 = findViewById(R.id.divider_2);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * The first listener goes on the ll_first container, not on tv_first or tv_first_photo, so one
     * listener serves both variants that show chooses between.
     */
    public void setListener(View.OnClickListener firstListener,
                            View.OnClickListener secondListener){
        ll_first.setOnClickListener(firstListener);
        tv_second.setOnClickListener(secondListener);
    }

    /**
     * Visibility is set before super.show, so the dialog opens already in the right variant.
     * Calling the inherited show() skips this step and keeps whatever visibility the views last
     * had.
     */
    public void show(boolean hasPermission) {
       if (hasPermission){
           tv_first.setVisibility(View.VISIBLE);
           tv_first_hint.setVisibility(View.VISIBLE);
           tv_first_photo.setVisibility(View.GONE);
       }else {
           tv_first_photo.setVisibility(View.VISIBLE);
           tv_first.setVisibility(View.GONE);
           tv_first_hint.setVisibility(View.GONE);
       }



        super.show();
    }
}
