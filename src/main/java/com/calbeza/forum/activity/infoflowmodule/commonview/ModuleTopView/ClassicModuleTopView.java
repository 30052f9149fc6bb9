/*
 * Classic-style module header: it only supplies its own layout to BaseModuleTopView, which
 * inflates it and binds the title, right text and arrow.
 */
package com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import com.calbeza.forum.R;

/**
 * 说明：经典样式的模块头部
 */
public class ClassicModuleTopView extends BaseModuleTopView {

    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        // Returned while the base constructor runs, so it must stay a constant.
        return R.layout.layout_classic_module_top;
    }

}
