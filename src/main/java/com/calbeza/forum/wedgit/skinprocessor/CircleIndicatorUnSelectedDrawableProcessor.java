/*
 * Skins the unselected indicator background of a CircleIndicator: ResourcesHelper resolves a
 * Drawable from attrName and attrValueRefName, and a non-null result goes to
 * setIndicatorUnselectedBackgroundDrawable, under the attribute name "ci_drawable_unselected".
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.calbeza.forum.wedgit.CircleIndicator;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

public class CircleIndicatorUnSelectedDrawableProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        if (view instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator) view;
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, attrName, attrValueRefName);
            // If no drawable can be resolved, the unselected background stays as it was, so a
            // missing resource in a skin leaves the old look in place.
            if (drawable != null) {
                circleIndicator.setIndicatorUnselectedBackgroundDrawable(drawable);
            }

        }
    }

    @Override
    public String getAttributeName() {
        return "ci_drawable_unselected";
    }
}
