/*
 * A LinearLayout that limits the width spec passed to LinearLayout's own measuring to maxWidth,
 * with 0 meaning no limit.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.miterix.utilslibrary.DeviceUtils;

/**
 * 最大宽度的线性布局
 */
public class MaxWidthLinearLayout extends LinearLayout {
    private int maxWidth;

    private int screenWidth;


    public int getMaxWidth() {
        return maxWidth;
    }

    public MaxWidthLinearLayout(Context context) {
        super(context);
        // Screen width is read once here, so setMaxWidthPercent scales the width as it was at
        // construction time.
        screenWidth = DeviceUtils.screenWidth(context);

    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxWidthPercent(float max) {
        // For example, a screen width of 1080 and max 0.8 give a maxWidth of 864 pixels.
        this.maxWidth = (int) (screenWidth * max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // Each mode only lowers the size and keeps the mode: EXACTLY 1000 with maxWidth 600
            // becomes EXACTLY 600, while a size already below the cap is unchanged.
            if (mode == MeasureSpec.EXACTLY) {
                if (size > maxWidth) {
                    size = maxWidth;
                }
            }
            if (mode == MeasureSpec.UNSPECIFIED) {
                if (size > maxWidth) {
                    size = maxWidth;
                }
            }
            if (mode == MeasureSpec.AT_MOST) {
                if (size > maxWidth) {
                    size = maxWidth;
                }
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(size, mode), heightMeasureSpec);
        }
    }
}
