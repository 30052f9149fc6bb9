/*
 * Clips the children's drawing to a rounded rectangle the size of the view, rebuilt on every draw
 * so it follows size changes; a radius of 0 or less draws with no clip.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to rounded corners of the radius given to setRound
 * (pixels).
 */
public class CornersRelativeLayout extends RelativeLayout {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public CornersRelativeLayout(Context context) {
        super(context);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRound(float radius) {
        mRadius = radius;
        invalidate();
    }

    /**
     * Only the children are drawn through dispatchDraw, so the layout's own background, drawn
     * before it, is not rounded.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore keep the clip from reaching anything drawn after the children.
        canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
