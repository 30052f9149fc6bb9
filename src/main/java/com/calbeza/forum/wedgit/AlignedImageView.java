/*
 * Scales the drawable so its width equals the view's width and places it through the image matrix.
 * TOP keeps the origin, and BOTTOM shifts the image up so its bottom meets the view's. The matrix
 * is rebuilt whenever the frame or the drawable changes, since both feed the scale.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image scaled to fill the view's width and aligned to its top or bottom edge
 * (setAlignType), the part that does not fit being cut off at the other edge.
 */
public class AlignedImageView extends AppCompatImageView {
    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType mAlignType;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        mAlignType = alignType;
        setScaleType(ScaleType.MATRIX);
        updateMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Choosing any other scale type turns alignment off, so later frame or drawable changes no
        // longer rebuild the matrix.
        if (mAlignType != null && scaleType != ScaleType.MATRIX) {
            mAlignType = null;
        }
        super.setScaleType(scaleType);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Nothing is done before layout, when width is 0, or for drawables without an intrinsic
        // width, such as colour drawables.
        if (mAlignType == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float scale = getWidth() / (float) drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (mAlignType == AlignType.BOTTOM) {
            // E.g. a 100x300 image in a 200x400 view gives scale 2 and image height 600. The shift
            // is 400 - 600 = -200, so the top 200 px are cut off.
            matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        }
        setImageMatrix(matrix);
    }
}
