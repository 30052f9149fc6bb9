/*
 * Theme setter that reads a drawable reference for mAttrResId from the style attrId in the given
 * theme and sets it as mView's background, skipping when mView is null.
 */
package com.calbeza.forum.colorful;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgroundDrawableSetter extends ViewSetter {

    public ViewBackgroundDrawableSetter(View view, int attrId) {
        super(view, attrId);
    }

    public ViewBackgroundDrawableSetter(int viewId, int attrId) {
        super(viewId, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int attrId) {
        if (mView == null) {
            return;
        }

        TypedArray ta = theme.obtainStyledAttributes(attrId, new int[]{mAttrResId});
        // A missing attribute yields id 0, which getDrawable cannot resolve; recycle returns the
        // TypedArray once the id has been read.
        int colorId = ta.getResourceId(0, 0);
        Drawable drawable = mView.getResources().getDrawable(colorId);
        ta.recycle();

        mView.setBackgroundDrawable(drawable);
    }
}
