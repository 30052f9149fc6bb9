/*
 * Theme setter that applies the color returned by the inherited getColor for the given theme as
 * the text color, skipping when mView is null; mView must be a TextView, since it is cast.
 */
package com.calbeza.forum.colorful;

import android.content.res.Resources;
import android.widget.TextView;

/*
 * 常用setter作封装；
 * */
public class TextColorSetter extends ViewSetter {

    public TextColorSetter(TextView view, int attrId) {
        super(view, attrId);
    }

    public TextColorSetter(int viewId, int attrId) {
        super(viewId, attrId);
    }

    @Override
    public void setValue(Resources.Theme theme, int attrId) {
        if (mView == null) {
            return;
        }

        ((TextView) mView).setTextColor(getColor(theme));
    }
}
