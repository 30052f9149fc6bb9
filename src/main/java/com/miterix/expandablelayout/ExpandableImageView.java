/*
 * Overrides only the toggle hook, so measuring, clicks and line limits all come from
 * ExpandableTextview.
 */
package com.miterix.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An {@link ExpandableTextview} whose toggle is an arrow image, turned upside down while the text
 * is expanded.
 */
public class ExpandableImageView extends ExpandableTextview {

    public ExpandableImageView(Context context) {
        super(context);
    }

    public ExpandableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onToggle(boolean expanded) {
        if (mToggleView != null) {
            // Sets an absolute angle rather than adding a turn, so repeated toggles always end at
            // 0 or 180 degrees.
            mToggleView.setRotation(expanded ? 180f : 0f);
        }
    }
}
