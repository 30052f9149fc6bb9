/*
 * Subclasses apply one resolved theme value to one view, found directly or by id, when the theme
 * changes.
 */
package com.calbeza.forum.colorful;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Applies one theme attribute to one view when the theme changes: mAttrResId is the attribute,
 * mView the view (null when it was given only by id).
 */
public abstract class ViewSetter {
    protected View mView;
    protected int mViewId;
    protected int mAttrResId;

    public ViewSetter(View targetView, int resId) {
        mView = targetView;
        mAttrResId = resId;
    }

    /**
     * mView stays null here, so a subclass must find the view by mViewId itself.
     */
    public ViewSetter(int viewId, int resId) {
        mViewId = viewId;
        mAttrResId = resId;
    }

    public abstract void setValue(Resources.Theme newTheme, int themeId);

    /**
     * The colour that the attribute has in the given theme.
     */
    protected int getColor(Resources.Theme newTheme) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value; if the attribute is
        // missing, data stays 0.
        newTheme.resolveAttribute(mAttrResId, typedValue, true);
        return typedValue.data;
    }
}
