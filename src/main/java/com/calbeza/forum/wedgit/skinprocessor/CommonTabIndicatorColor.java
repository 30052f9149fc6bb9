/*
 * Applies a skin color string to a CommonTabLayout's selected-tab text color under the attribute
 * "tl_textSelectColor"; the value is parsed as a literal color rather than looked up as a
 * resource.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calbeza.forum.wedgit.CommonTabLayout;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class CommonTabIndicatorColor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout commonTabLayout = (CommonTabLayout) view;
            // Empty values are skipped and the layout keeps its color; a non-empty string
            // Color.parseColor cannot read makes it throw IllegalArgumentException, which
            // applySkin does not catch.
            if (!StringUtils.isEmpty(attrValueRefName)) {
                commonTabLayout.setTextSelectColor(Color.parseColor(attrValueRefName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tl_textSelectColor";
    }
}
