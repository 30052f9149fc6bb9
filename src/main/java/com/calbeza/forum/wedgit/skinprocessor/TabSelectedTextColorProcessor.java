/*
 * Recolors only the selected-tab text of a material TabLayout under the "tabSelectedTextColor"
 * attribute, keeping the unselected text color the layout already has.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class TabSelectedTextColorProcessor extends BaseAttributeProcessor {

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout) view;
            if (!StringUtils.isEmpty(attrValueRefName)) {
                // Reading the current list first keeps the normal color: with default gray and
                // value "#FF0000", setTabTextColors gets gray for normal and red for selected.
                ColorStateList colorStateList = tabLayout.getTabTextColors();
                // If the layout has no text colors yet, the skin value is dropped and nothing
                // changes.
                if (colorStateList != null) {
                    tabLayout.setTabTextColors(colorStateList.getDefaultColor(), Color.parseColor(attrValueRefName));
                }

            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabSelectedTextColor";
    }
}
