/*
 * Recolors the indicator of a PagerSlidingTabStrip from the "pstsIndicatorColor" skin attribute,
 * reading attrValueRefName as a color string and ignoring views of other types.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class PstsIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) view;
            // Skipping empty values keeps the strip's existing indicator color; "#80000000", for
            // example, parses to a half-transparent black.
            if (!StringUtils.isEmpty(attrValueRefName)) {
                tabStrip.setIndicatorColor(Color.parseColor(attrValueRefName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "pstsIndicatorColor";
    }
}
