/*
 * Sets a CommonTabLayout's indicator color from a skin value registered as "tl_indicator_color",
 * parsing the string with Color.parseColor; other view types are ignored.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calbeza.forum.wedgit.CommonTabLayout;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class CommonTextSelectColor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout commonTabLayout = (CommonTabLayout) view;
            // An empty value leaves the indicator unchanged, while a value like "#FF5722" becomes
            // an opaque orange int passed to setIndicatorColor.
            if (!StringUtils.isEmpty(attrValueRefName)) {
                commonTabLayout.setIndicatorColor(Color.parseColor(attrValueRefName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tl_indicator_color";
    }
}
