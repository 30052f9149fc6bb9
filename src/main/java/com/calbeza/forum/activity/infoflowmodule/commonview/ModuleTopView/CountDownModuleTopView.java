/*
 * Module header whose layout also holds a countdown view; once the base constructor has inflated
 * the layout, each constructor looks that view up in rootView and exposes it through a getter so
 * callers can drive the countdown.
 */
package com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.countdown.EasyCountDownTextureView;

/**
 * 说明：一个带有倒计时的头部
 */
public class CountDownModuleTopView extends BaseModuleTopView {

    EasyCountDownTextureView easyCountDownTextureView;

    public CountDownModuleTopView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Must run after super(...) because rootView is only set in the base constructor; the field
     * stays null if the layout has no count_down id.
     */
    private void initView(Context context) {
        easyCountDownTextureView = rootView.findViewById(R.id.count_down);
    }

    public EasyCountDownTextureView getEasyCountDownTextureView() {
        return easyCountDownTextureView;
    }


    @Override
    public int getLayout() {
        return R.layout.layout_count_down_module_top;
    }

}
