/*
 * Custom ring view that paints a white filled disc on each draw, then a full grey track, then an
 * orange arc whose sweep equals the angle last passed to setProgress. Both strokes are 3dp wide
 * with round caps. The arcs start at the top of the circle and run clockwise, so 90 fills a
 * quarter of the ring and 360 fills all of it.
 */
package com.calbeza.forum.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.miterix.utilslibrary.DeviceUtils;

public class PreviewProgress extends View {
    private Paint bgPaint;// 设置最外圈的背景色
    private Paint bgDefaultArcPaint;
    private Paint ProgressArcPaint;
    private Paint bgProgressArcPaint;
    private void initView(Context context) {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);

        bgDefaultArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both ring paints use this width, and each arc rectangle is inset by half of it so the
        // stroke stays inside the view.
        bgDefaultArcPaint.setStrokeWidth(DeviceUtils.dp2px(getContext(), 3));
        bgDefaultArcPaint.setColor(Color.parseColor("#E8E8E8"));
        bgDefaultArcPaint.setStyle(Paint.Style.STROKE);
        bgDefaultArcPaint.setStrokeCap( Paint.Cap.ROUND);

        bgProgressArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgProgressArcPaint.setStrokeWidth(DeviceUtils.dp2px(getContext(), 3));
        bgProgressArcPaint.setColor(Color.parseColor("#FF9B37"));
        bgProgressArcPaint.setStyle(Paint.Style.STROKE);
        bgProgressArcPaint.setStrokeCap( Paint.Cap.ROUND);
    }

    public PreviewProgress(Context context) {
        super(context);
        initView(context);
    }

    public PreviewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreviewProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The sweep is in degrees, not a fraction; Canvas.drawArc draws the whole oval for any sweep
     * of 360 or more.
     */
    float currentDegreen;
    public void setProgress(float degreen){
        // invalidate schedules onDraw, so each of the manager's 100 ms ticks shows its new angle
        // on the next frame.
        currentDegreen=degreen;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Half the width serves as both the centre x and the radius, with the centre y at half the
        // height, so the disc fills the view when it is square; integer division drops the half
        // pixel of an odd width.
        float circleRadius = width / 2;
        // 绘制背景
        canvas.drawCircle(circleRadius, height / 2, circleRadius, bgPaint);
        drawSmallArc(canvas, width, height);
        drawLargeArc(canvas, width, height);
    }

    /**
     * Draws the track ring; the inset keeps the full stroke inside the bounds, so a 6 px stroke
     * gives a rectangle running from 3 px to width minus 3 px.
     */
    private void drawSmallArc(Canvas canvas, int width, int height) {
        // 最右侧上面的点为0度。
        RectF rectF = new RectF(bgDefaultArcPaint.getStrokeWidth() / 2,
                bgDefaultArcPaint.getStrokeWidth() / 2,
                width - bgDefaultArcPaint.getStrokeWidth() / 2,
                height - bgDefaultArcPaint.getStrokeWidth() / 2);
        // 绘制底色圆环
        canvas.drawArc(rectF, -90, 360, false, bgDefaultArcPaint);
    }

    /**
     * Draws the progress arc after the track so it sits on top, using the same inset rectangle so
     * both rings line up.
     */
    private void drawLargeArc(Canvas canvas, int width, int height) {
        RectF rectF = new RectF(bgProgressArcPaint.getStrokeWidth() / 2,
                bgProgressArcPaint.getStrokeWidth() / 2,
                width - bgProgressArcPaint.getStrokeWidth() / 2,
                height - bgProgressArcPaint.getStrokeWidth() / 2);
        // 绘制进度圆弧
        canvas.drawArc(rectF, -90, currentDegreen, false, bgProgressArcPaint);
    }

}
