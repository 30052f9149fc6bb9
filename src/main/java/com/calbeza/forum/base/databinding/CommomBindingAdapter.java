/*
 * Adapts data-binding attributes in layouts. Clicks bound through onClickCommand go through a
 * wrapper that drops rapid repeat clicks on the same view, and removePadding clears a Toolbar's
 * content insets.
 */
package com.calbeza.forum.base.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;

import com.miterix.utilslibrary.FastClickUtils;

/**
 * 用来处理xml中的.eg:设置点击事件防抖
 */
public class CommomBindingAdapter {

    private static int viewHashCode;//避免点击不同按钮时会有冲突

    /**
     * xml中注意绘制的v不要为null，这个方法实际上是自定义了点击事件 setOnClickListener(null)会影响正常点击
     *
     * @param v                按钮
     * @param ignoreClickCheck 按钮是否忽略快速点击检查
     * @param listener         监听
     */
    @BindingAdapter(value = {"onClickCommand", "ignoreClickCheck"}, requireAll = false)
    public static void setClickListener(View v, boolean ignoreClickCheck, View.OnClickListener listener) {
        // The wrapper replaces any existing click listener. Because requireAll is false, an
        // omitted listener arrives as null and an omitted ignoreClickCheck arrives as false.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean allowClick = true;
                // Only a repeat click on the view that was clicked last is checked with
                // FastClickUtils using 500, while a click on a different view always passes.
                if (viewHashCode == view.hashCode()) {
                    if (ignoreClickCheck == false) {//需要检查，并且等于上次的按钮
                        allowClick = !FastClickUtils.isFastDoubleClick(500);
                    }
                } else {
                    allowClick = true;
                }
                // Recorded after the decision, in one static field shared by every bound view, so
                // the next click is compared with this one.
                viewHashCode = view.hashCode();//记录view
                if (listener != null && allowClick) {
                    listener.onClick(view);
                }
            }

        });
    }

    //为true时去掉Toolbar的内容边距
    @BindingAdapter("removePadding")
    public static void removeToolbarPadding(Toolbar toolbar, boolean removePadding) {
        if (removePadding) {
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

}
