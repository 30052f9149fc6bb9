/*
 * Draws a moving band of light over a ConstraintLayout and its children. startAnimation schedules
 * tasks on a thread pool that post ANIMATION_START to the handler, and the handler starts the
 * ValueAnimator. Each animator update shifts the gradient's local matrix and calls invalidate.
 * While mAnimating is set, dispatchDraw paints the gradient over the children in a rounded
 * rectangle. stopAnimation shuts the pool down and posts ANIMATION_END, which cancels the
 * animator. The gradient and matrix only exist once onSizeChanged has seen a non-zero width, and
 * until then nothing is drawn.
 */
package com.calbeza.forum.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miterix.utilslibrary.DeviceUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LightningConstraintLayout extends ConstraintLayout {
    /**
     * Message codes for the handler. They tie the pool threads to the thread that owns the view.
     */
    private static final int ANIMATION_START = 1000;
    private static final int ANIMATION_END = 1001;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    private float mTranslateX = 0;
    private float mTranslateY = 0;
    private Matrix mGradientMatrix;
    private Paint mPaint;
    private RectF rectF;
    private Shader mGradient;
    private ValueAnimator valueAnimator;
    /**
     * Set and cleared only inside the handler, and dispatchDraw reads it to decide whether the
     * band is drawn at all.
     */
    private boolean mAnimating = false;
    private ScheduledExecutorService executorService;
    private boolean autoRun = false;
    private static final int ANIMATION_TIME = 4000;

    /**
     * Built with only a callback, so it runs on the looper of the thread that constructs the view.
     * The animator calls and invalidate() therefore happen there and not on the pool threads.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ANIMATION_END:
                    if (mAnimating && valueAnimator != null) {
                        mAnimating = false;
                        valueAnimator.cancel();
                        invalidate();
                    }
                    break;
                case ANIMATION_START:
                    if (valueAnimator != null) {
                        // When a sweep is already running, end() jumps it to its last frame so the
                        // new start() begins cleanly from fraction 0.
                        if (mAnimating) {
                            valueAnimator.end();
                        }
                        mAnimating = true;
                        valueAnimator.start();
                        invalidate();
                    }
                    break;
                default:

                    break;
            }
            return false;
        }
    });

    public LightningConstraintLayout(Context context) {
        super(context);
        init();
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rectF = new RectF();
        mPaint = new Paint();
        initGradientAnimator();
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width falls back to 200dp and the height to 48dp when the parent gives no exact
        // size, and both are passed on as EXACTLY so children are laid out against a fixed box.
        int measuredWidth = MeasureSpec.makeMeasureSpec(resolveMeasured(widthMeasureSpec, DeviceUtils.dp2px(getContext(), 200)), MeasureSpec.EXACTLY);
        // The height is resolved from the height spec, so its mode and size come from the height
        // constraint.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveMeasured(heightMeasureSpec, DeviceUtils.dp2px(getContext(), 48)), MeasureSpec.EXACTLY);
        super.onMeasure(measuredWidth, heightMeasureSpec);
        // getWidth() and getHeight() still hold the previous layout's size here (0 before the
        // first layout), so onSizeChanged also sets rectF once the real size is known.
        rectF.set(0, 0, getWidth(), getHeight());
    }

    /**
     * Chooses a size from the spec mode. UNSPECIFIED gives the desired size, and EXACTLY or an
     * unknown mode gives the spec size. For example, AT_MOST 300 with a desired 525 yields 300.
     */
    private int resolveMeasured(int measureSpec, int desired) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the smaller of the limit and the desired size is taken, so the
                // result never exceeds the parent's limit.
                result = Math.min(specSize, desired);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero size builds the gradient. Later resizes keep that gradient and
        // matrix, and a zero width leaves mViewWidth at 0 so the next change tries again.
        if (mViewWidth == 0) {
            mViewWidth = getWidth();
            mViewHeight = getHeight();
            if (mViewWidth > 0) {
                // The gradient runs diagonally from the origin to (width/5, height). It fades from
                // fully transparent white up to partly opaque white and back, with the brightest
                // stop at 0.5.
                mGradient = new LinearGradient(0, 0, mViewWidth / 5, mViewHeight, new int[]{0x00ffffff, 0x73ffffff, 0x83ffffff, 0x73ffffff, 0x00ffffff}, new float[]{0.2f, 0.35f, 0.5f, 0.7f, 1}, Shader.TileMode.CLAMP);
                mPaint.setShader(mGradient);
                //渐变光效合成方案
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                mGradientMatrix = new Matrix();
                // Places the band one width to the left and one height down, so it is off the
                // visible area until the animator moves it.
                mGradientMatrix.setTranslate(mViewWidth * (-1), mViewHeight);
                mGradient.setLocalMatrix(mGradientMatrix);
                rectF.set(0, 0, w, h);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAnimating && mGradientMatrix != null) {
            // Drawn after super.dispatchDraw so the band sits above the children. The 26dp corner
            // radius clips it to a rounded shape.
            canvas.drawRoundRect(rectF, DeviceUtils.dp2px(getContext(), 26), DeviceUtils.dp2px(getContext(), 26), mPaint);
        }
    }

    private void initGradientAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(ANIMATION_TIME);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                // The fraction runs from 0 to 1 over 4000 ms, and X moves from -2·width to
                // +2·width. With a width of 500 and a fraction of 0.5, X is 0 and Y is half the
                // height. With mViewWidth still 0, the band does not move.
                mTranslateX = mViewWidth * 4 * fraction - mViewWidth * 2;
                mTranslateY = mViewHeight * fraction;
                if (mGradientMatrix != null) {
                    mGradientMatrix.setTranslate(mTranslateX, mTranslateY);
                }
                if (mGradient != null) {
                    mGradient.setLocalMatrix(mGradientMatrix);
                }
                invalidate();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the scheduled tasks and the animator so nothing keeps posting or invalidating
        // after the view leaves the window.
        stopAnimation();
    }

    public void stopAnimation() {
        if (executorService != null) {
            // A shut-down pool stays shut down. Because the field is never reset, a later
            // startAnimation finds isShutdown() true and schedules nothing.
            executorService.shutdown();
        }
        handler.sendEmptyMessage(ANIMATION_END);
    }

    public void startAnimation() {
        // The pool is created lazily on the first start and reused by later calls.
        if (executorService == null) {
            executorService = Executors.newScheduledThreadPool(4);
        }
        if (!executorService.isShutdown()) {
            // With autoRun, a start message is posted every 2500 ms. That is shorter than the 4000
            // ms sweep, so each message ends the running sweep and restarts it. Each call adds
            // another repeating task.
            if (autoRun) {
                executorService.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(ANIMATION_START);
                    }
                }, 0, 2500, TimeUnit.MILLISECONDS);
            } else {
                executorService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(ANIMATION_START);
                    }
                }, 0, TimeUnit.SECONDS);
            }
        }
    }
}
