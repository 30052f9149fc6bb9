/*
 * A view laid over a picture that paints a mask colour everywhere except inside a circle or a
 * rounded rectangle, so the picture below shows through that shape. The path starts with the
 * view's outline traced opposite to the clockwise shape added after it, so with the default
 * winding fill the inside of the shape is left unpainted. updateTouchState switches between the
 * pressed and unpressed mask colours, and changeCircle sets the shape type, radius and colour.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calbeza.forum.R;

//实现类似于圆形遮罩的层在图片之上
public class FrescoCirclePicCoverView extends View {

    /**
     * Shape types for changeCircle: CIRCLE cuts out a circle, and CORNER cuts out a rounded
     * rectangle with the given radius.
     */
    public static final int CIRCLE = 0;
    public static final int CORNER = 1;

    private Paint mPaint;

    /**
     * Corner radius for CORNER mode; in CIRCLE mode onDraw overwrites it with half the larger
     * side.
     */
    private float radius = 0;
    private int circleType = 0;

    public FrescoCirclePicCoverView(Context context) {
        super(context);
        init();
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        circleType = CIRCLE;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.color_unpressed_entrance));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division happens before the float conversion, so an odd width of 101 gives a
        // centre of 50, not 50.5.
        float centerX = width / 2;
        float centerY = height / 2;

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        path.lineTo(centerX, 0);
        path.lineTo(centerX, centerY - centerY);
        if (circleType == CIRCLE) {
            // Half the larger side, e.g. 200 by 120 gives 100, so on a view that is not square the
            // circle reaches past the shorter sides.
            radius = Math.max(width, height) / 2;
            path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        } else if (circleType == CORNER) {
            RectF rect = new RectF(0, 0, width, height);
            // The rounded rectangle covers the whole view, so only the corners outside the radius
            // stay painted.
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        path.lineTo(centerX, 0);

        canvas.drawPath(path, mPaint);
    }

    //点击时更改遮罩颜色
    public void updateTouchState(boolean isPressed) {
        if (isPressed) {
            mPaint.setColor(getContext().getResources().getColor(R.color.color_pressed_entrance));
        } else {
            mPaint.setColor(getContext().getResources().getColor(R.color.color_unpressed_entrance));
        }
        requestLayout();
    }

    /**
     * circleType should be CIRCLE or CORNER; any other value adds no shape, so the whole view is
     * painted. radius only matters for CORNER.
     */
    public void changeCircle(int circleType, int radius, int color) {
        this.circleType = circleType;
        this.radius = radius;
        mPaint.setColor(color);
        requestLayout();
    }
}
