/*
 * Skins a CircleIndicator's indicator background: applySkin asks ResourcesHelper for a Drawable
 * built from the attribute name and value reference, then hands it to the indicator;
 * getAttributeName reports "ci_drawable".
 */
package com.calbeza.forum.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.calbeza.forum.wedgit.CircleIndicator;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

public class CircleIndicatorDrawableProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String attrName, String attrValueRefName) {
        // Views of any other type are passed over with no change.
        if (view instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator) view;
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, attrName, attrValueRefName);
            // A null lookup keeps the indicator's current background rather than clearing it.
            if (drawable != null) {
                circleIndicator.setIndicatorBackgroundDrawable(drawable);
            }

        }
    }

    @Override
    public String getAttributeName() {
        return "ci_drawable";
    }
}
