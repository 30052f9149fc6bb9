/*
 * Gives a VariableStateButton a new background color from the "color_background" skin attribute,
 * parsing the value string with Color.parseColor and ignoring other views.
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class VariableStateButtonProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof VariableStateButton) {
            VariableStateButton variableStateButton = (VariableStateButton) view;
            // An empty value keeps the button's current background; a string such as "#4CAF50"
            // becomes the int passed to setBgColor.
            if (!StringUtils.isEmpty(attrValueRefName)) {
                variableStateButton.setBgColor(Color.parseColor(attrValueRefName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "color_background";
    }
}
