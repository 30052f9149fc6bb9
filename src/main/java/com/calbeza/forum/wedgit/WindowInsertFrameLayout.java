/*
 * A FrameLayout that hands the same window insets to every child, instead of stopping at the first
 * child that consumes them as the ViewGroup default does. It asks for a fresh insets pass whenever
 * a child is added, so late children get them too.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsertFrameLayout extends FrameLayout {
    public WindowInsertFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsertFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The insets dispatch APIs exist from API level 20.
                if (Build.VERSION.SDK_INT >= 20) {
                    requestApplyInsets();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 20) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).dispatchApplyWindowInsets(insets);
            }

        }
        return insets;
    }
}
