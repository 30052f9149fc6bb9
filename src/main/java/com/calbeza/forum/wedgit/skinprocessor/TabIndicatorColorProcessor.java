/*
 * Sets the selected-tab indicator color of a material TabLayout from the "tabIndicatorColor" skin
 * attribute, parsing the value as a color string.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class TabIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout) view;
            // With an empty value nothing is changed; otherwise "#2196F3" is parsed to an int and
            // given to setSelectedTabIndicatorColor, replacing the earlier indicator color.
            if (!StringUtils.isEmpty(attrValueRefName)) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(attrValueRefName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabIndicatorColor";
    }

}
