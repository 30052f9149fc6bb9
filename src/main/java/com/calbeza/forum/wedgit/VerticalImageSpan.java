/*
 * An ImageSpan that centers its drawable vertically against the surrounding text line instead of
 * sitting it on the baseline.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * <p/>
 * 说明：图片文字平齐
 */

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // Sizes the line so its extent equals the drawable height, shifted by half the font
        // height: drawable 60 and font 40 give ascent -50 and descent 10, 60 in total.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2 - fontHeight / 2;
            fm.ascent = -drHeight / 2 - fontHeight / 2;
            fm.descent = centerY;
            fm.top = fm.ascent;
            fm.bottom = centerY;
        }
        // Span width is the right edge of the bounds, which equals the width when bounds start at
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int ymax = (bottom - top - b.getBounds().bottom) / 2;
        int transY = top + ymax;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
