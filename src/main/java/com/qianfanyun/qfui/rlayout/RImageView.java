/*
 * Clips the image's drawing to a rounded rectangle whenever any corner radius is positive. Helper
 * holds the radii, rebuilds the path at the view's current size on every draw, and asks for a
 * redraw when the radii change. The clip wraps only super.onDraw, between save and restore.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture can be clipped to rounded corners through getHelper().
 */
public class RImageView extends AppCompatImageView {

    /**
     * There is one helper per view. Helper is an inner class, so setCorner can call this view's
     * invalidate.
     */
    private final Helper helper = new Helper();

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Helper getHelper() {
        return helper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (helper.hasCorner()) {
            canvas.save();
            // The path is rebuilt from getWidth and getHeight on every draw, so a size change is
            // picked up without any extra hook.
            canvas.clipPath(helper.path(getWidth(), getHeight()));
            super.onDraw(canvas);
            // restore removes the clip, so drawing that happens after onDraw in the same pass is
            // not clipped.
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * The corner radii, in pixels, that the picture is clipped to.
     */
    public class Helper {
        /**
         * Holds eight values, an x and a y radius for each corner, in the order top-left,
         * top-right, bottom-right, bottom-left, which is the order addRoundRect expects. setCorner
         * sets each pair equal, so every corner is a circular arc.
         */
        private final float[] radii = new float[8];
        private final Path path = new Path();
        private final RectF bounds = new RectF();

        public void setCorner(int radius) {
            setCorner(radius, radius, radius, radius);
        }

        public void setCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
            radii[0] = radii[1] = topLeft;
            radii[2] = radii[3] = topRight;
            radii[4] = radii[5] = bottomRight;
            radii[6] = radii[7] = bottomLeft;
            invalidate();
        }

        /**
         * When every radius is 0, which is the default, there is no clipping. For example,
         * setCorner(0, 0, 8, 0) still clips, because one corner is rounded.
         */
        boolean hasCorner() {
            for (float radius : radii) {
                if (radius > 0) {
                    return true;
                }
            }
            return false;
        }

        Path path(int width, int height) {
            // The path and bounds objects are reused, so drawing a frame allocates nothing.
            path.reset();
            bounds.set(0, 0, width, height);
            path.addRoundRect(bounds, radii, Path.Direction.CW);
            return path;
        }
    }
}
