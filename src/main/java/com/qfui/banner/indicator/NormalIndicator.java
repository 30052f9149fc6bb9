/*
 * Draws a centred row of dots sized in density-independent units, one dot per page. The banner
 * calls setCount when its pages are set and setCurrent on each page selection, and the view
 * measures and draws from those two values.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots for a banner: one per page, the current one white.
 */
public class NormalIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int current;

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dots are 3dp in radius with 6dp gaps; on a density-2 screen that is 6px and 12px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setCount(int count) {
        this.count = count;
        // The count changes the width, so a new layout is needed as well as a redraw; setCurrent
        // only changes colours.
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count diameters plus count−1 gaps: three dots at density 2 give 36+24=60px
        // plus padding, and zero dots give 0.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = count * 2 * radius + Math.max(count - 1, 0) * gap;
        // The first centre sits half the leftover width in, which centres the row in the view.
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If current matches no index, every dot is drawn half-transparent.
            paint.setColor(i == current ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
