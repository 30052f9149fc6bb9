/*
 * Theme setter that paints mView's background with the color the inherited getColor returns for
 * the given theme, skipping the call when mView is null.
 */
package com.calbeza.forum.colorful;

import android.content.res.Resources;
import android.view.View;

public class ViewBackgroundColorSetter extends ViewSetter {

    public ViewBackgroundColorSetter(View view, int attrId) {
        super(view, attrId);
    }

    public ViewBackgroundColorSetter(int viewId, int attrId) {
        super(viewId, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int attrId) {
        if (mView != null) {
            mView.setBackgroundColor(getColor(theme));
        }
    }
}
