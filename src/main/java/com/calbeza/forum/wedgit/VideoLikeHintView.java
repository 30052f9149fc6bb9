/*
 * Draws a filled, semi-transparent white circle at the view's center and pulses it. onDraw
 * recomputes the radius range from the width on every draw. start animates the circleRadius
 * property between those bounds together with the view's alpha, so it needs a prior draw to get
 * nonzero radii.
 */
package com.calbeza.forum.wedgit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoLikeHintView extends View {
    private Paint mPaint;

    /**
     * 圆的半径
     */
    private float mCircleRadius;

    /**
     * 最小半径
     */
    private int mMinCircleRadius;

    /**
     * 最大半径
     */
    private int mMaxCircleRadius;

    private ObjectAnimator circleAnimator;

    private AnimatorSet animatorSet;

    public VideoLikeHintView(Context context) {
        this(context, null);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#ccffffff"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Setter reached by name through the "circleRadius" property in start; invalidate redraws each
     * animated value.
     */
    public void setCircleRadius(float circleRadius) {
        mCircleRadius = circleRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Range is a third to half of the width: 300 px wide gives 100 to 150.
        mMaxCircleRadius = getWidth() / 2;
        mMinCircleRadius = (int) (getWidth() / 3f);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCircleRadius, mPaint);
    }

    public void start() {
        animatorSet = new AnimatorSet();
        // Seven keyframes over 2000 ms, about 333 ms apart: two shrink-and-grow pulses, then a
        // rest at full size.
        circleAnimator = ObjectAnimator.ofFloat(this, "circleRadius", mMaxCircleRadius, mMinCircleRadius, mMaxCircleRadius, mMinCircleRadius, mMaxCircleRadius, mMaxCircleRadius, mMaxCircleRadius)
                .setDuration(2000);
        circleAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // Fades in during the first step, stays opaque, fades out while the second pulse grows,
        // and stays hidden until the loop restarts.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f,1f ,1f,0f ,0f,0f )
                .setDuration(2000);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet.playTogether(circleAnimator, alphaAnimator);
        animatorSet.start();
    }
}
