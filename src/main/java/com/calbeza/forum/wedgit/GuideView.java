/*
 * Builds, through Builder, a full-screen FrameLayout that show adds to the target's activity decor
 * view. onDraw fills the whole view with a translucent mask and then clears the target's shape out
 * of it. onLayout places the custom guide view relative to the target's bounds. Both convert the
 * target's screen position into this view's coordinates on each pass, so the hole follows wherever
 * the target is at draw time.
 */
package com.calbeza.forum.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * A first-use guide laid over the whole screen: everything is dimmed but a hole around the target
 * view (a circle, ellipse or rectangle), and the guide's own view is placed beside the target in
 * the given direction, moved by the offset. A tap calls the OnClickCallback. With showOnce the
 * guide of a target is shown only the first time.
 */
public class GuideView extends FrameLayout {
    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, ELLIPSE, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private static final String SHOWN_PREFIX = "guide_view_shown_";
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTargetView;
    private View mCustomGuideView;
    private MyShape mShape = MyShape.CIRCULAR;
    private Direction mDirection = Direction.BOTTOM;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mShowOnce;
    private OnClickCallback mOnClickCallback;

    private GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this the mask would never be painted.
        setWillNotDraw(false);
        // A software layer lets the CLEAR paint erase this view's own pixels, so the hole shows
        // the window below.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mMaskPaint.setColor(Color.argb(0xB0, 0, 0, 0));
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The whole overlay is clickable, so it consumes every tap on the screen under it; hiding
        // is left to the callback.
        setOnClickListener(v -> {
            if (mOnClickCallback != null) {
                mOnClickCallback.onClickedGuideView();
            }
        });
    }

    private String shownKey() {
        // Keyed by the target's id: targets sharing an id share one flag, and a target without an
        // id uses -1.
        return SHOWN_PREFIX + (mTargetView == null ? 0 : mTargetView.getId());
    }

    public void show() {
        // Does nothing without a target or when already attached, so a second show does not add
        // the overlay twice.
        if (mTargetView == null || getParent() != null) {
            return;
        }
        if (mShowOnce && SpUtils.getInstance().getBoolean(shownKey(), false)) {
            return;
        }
        Context context = mTargetView.getContext();
        // The decor view is reached through the activity, so a target whose context is not an
        // Activity shows nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The guide view is added only when it has no parent, which avoids addView failing on a
        // view placed elsewhere.
        if (mCustomGuideView != null && mCustomGuideView.getParent() == null) {
            addView(mCustomGuideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The flag is written only after the overlay is added, so a show that returned early is
        // not counted as shown.
        if (mShowOnce) {
            SpUtils.getInstance().putBoolean(shownKey(), true);
        }
    }

    public void hide() {
        // Does nothing when the overlay is not attached.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private RectF targetRect() {
        int[] target = new int[2];
        int[] self = new int[2];
        mTargetView.getLocationOnScreen(target);
        getLocationOnScreen(self);
        // E.g. a target at screen (40, 300) and an overlay at (0, 75) give left 40 and top 225.
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        return new RectF(left, top, left + mTargetView.getWidth(), top + mTargetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only once show has made the guide view a child of this overlay.
        if (mCustomGuideView == null || mTargetView == null || mCustomGuideView.getParent() != this) {
            return;
        }
        RectF rect = targetRect();
        int w = mCustomGuideView.getMeasuredWidth();
        int h = mCustomGuideView.getMeasuredHeight();
        float x;
        float y;
        switch (mDirection) {
            // LEFT and RIGHT align tops with the target, TOP and BOTTOM align left edges, and the
            // corners combine both shifts.
            case LEFT: x = rect.left - w; y = rect.top; break;
            case TOP: x = rect.left; y = rect.top - h; break;
            case RIGHT: x = rect.right; y = rect.top; break;
            case LEFT_TOP: x = rect.left - w; y = rect.top - h; break;
            case LEFT_BOTTOM: x = rect.left - w; y = rect.bottom; break;
            case RIGHT_TOP: x = rect.right; y = rect.top - h; break;
            case RIGHT_BOTTOM: x = rect.right; y = rect.bottom; break;
            case BOTTOM:
            default: x = rect.left; y = rect.bottom; break;
        }
        // The offset is in pixels and applies after the direction; e.g. BOTTOM with offset (0, 20)
        // leaves a 20px gap under the target.
        x += mOffsetX;
        y += mOffsetY;
        // Positions are truncated to ints, and the size is the one FrameLayout measured.
        mCustomGuideView.layout((int) x, (int) y, (int) x + w, (int) y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        if (mTargetView == null) {
            return;
        }
        RectF rect = targetRect();
        switch (mShape) {
            case ELLIPSE:
                canvas.drawOval(rect, mClearPaint);
                break;
            case RECTANGULAR:
                canvas.drawRect(rect, mClearPaint);
                break;
            case CIRCULAR:
            default:
                // The diameter is the longer side. A 200×80 target gets radius 100, while its
                // corners lie about 108 from the centre and so stay under the mask.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, mClearPaint);
                break;
        }
    }

    public static class Builder {
        private final GuideView mGuideView;

        /**
         * GuideView's constructor is private, so instances only come from here through
         * newInstance.
         */
        private Builder(Context context) {
            mGuideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            mGuideView.mTargetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            mGuideView.mCustomGuideView = view;
            return this;
        }

        public Builder showOnce() {
            mGuideView.mShowOnce = true;
            return this;
        }

        public Builder setShape(MyShape shape) {
            mGuideView.mShape = shape;
            return this;
        }

        public Builder setDirction(Direction direction) {
            mGuideView.mDirection = direction;
            return this;
        }

        public Builder setOffset(int x, int y) {
            mGuideView.mOffsetX = x;
            mGuideView.mOffsetY = y;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            mGuideView.mOnClickCallback = callback;
            return this;
        }

        /**
         * Returns the same instance every time; the setters change it directly, even after build.
         */
        public GuideView build() {
            return mGuideView;
        }
    }
}
