/*
 * Skins the main color of a FilterTabView from the "color_main" attribute: the value reaches
 * applySkin as a color string and is parsed straight into an int for setColorMain.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.samluys.filtertab.FilterTabView;
import com.miterix.utilslibrary.StringUtils;

public class FilterTabViewProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof FilterTabView) {
            FilterTabView tabView = (FilterTabView) view;
            // Only a non-empty value is applied; an unreadable color string throws from
            // Color.parseColor and is not caught here.
            if (!StringUtils.isEmpty(attrValueRefName)) {
                tabView.setColorMain(Color.parseColor(attrValueRefName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "color_main";
    }
}
