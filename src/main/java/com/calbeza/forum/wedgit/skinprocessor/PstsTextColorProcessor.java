/*
 * Recolors the tab text of a PagerSlidingTabStrip from the "pstsTextColor" attribute, converting
 * the value with Color.parseColor before calling setTextColor.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class PstsTextColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) view;
            // Empty input leaves the text color unchanged; unlike the TabLayout processor, this
            // sets one color for all tabs rather than a selected and normal pair.
            if (!StringUtils.isEmpty(attrValueRefName)) {
                tabStrip.setTextColor(Color.parseColor(attrValueRefName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "pstsTextColor";
    }
}
