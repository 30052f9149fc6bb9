/*
 * Draws a red heart that stays invisible until start runs a two-stage pop on the view itself
 * through its ViewPropertyAnimator; onDraw only shapes the heart to the current size.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The heart that pops where a video is double-tapped: start shows it, grows it, tilts it a little
 * and fades it out.
 */
public class VideoLikeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FE2641"));
        // Starts fully transparent, so the view takes its space but shows nothing until start.
        setAlpha(0);
    }

    public void start() {
        // Cancelling first lets a quick second double-tap restart the pop from the small size,
        // instead of stacking on the running animation.
        animate().cancel();
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        // A random tilt between -20 and +20 degrees, so repeated hearts don't look identical.
        setRotation((float) (Math.random() * 40 - 20));
        // Stage one grows from 0.6 to 1.2 in 200 ms; its end action starts stage two, which fades
        // out, grows to 1.6 and rises half the view height in 400 ms, then puts translationY back
        // to 0 so the next pop starts at the same place.
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).withEndAction(() ->
                animate().alpha(0f).scaleX(1.6f).scaleY(1.6f).translationYBy(-getHeight() / 2f).setDuration(400)
                        .withEndAction(() -> setTranslationY(0)).start()).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is rebuilt from the current size on every draw, so the heart scales with the
        // view; each curve is one lobe, running between the bottom tip at 90% of the height and
        // the dip at 28%.
        mHeart.reset();
        mHeart.moveTo(w / 2, h * 0.9f);
        mHeart.cubicTo(w * -0.2f, h * 0.45f, w * 0.25f, h * -0.1f, w / 2, h * 0.28f);
        mHeart.cubicTo(w * 0.75f, h * -0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
        mHeart.close();
        canvas.drawPath(mHeart, mPaint);
    }
}
