/*
 * Places every child itself in onLayout instead of using FrameLayout's placement. Children are
 * taken in index order, and each gets a ring radius from its index and random angles until it
 * clears those placed before it. addRippleView ties each child's click to the shared listener with
 * the caller's index. Angles are drawn fresh on every layout pass, so children move whenever the
 * view lays out again.
 */
package com.calbeza.forum.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Scatters its children over the rings of a radar: child i goes on a ring further out for every
 * few children, at a random angle, with no two children overlapping where it can be helped. A tap
 * on a child reports it with its index.
 */
public class RandomLinearlayout extends FrameLayout {
    private final Random mRandom = new Random();
    /**
     * Read at click time, so a listener set after the children were added still gets their taps.
     */
    private OnRippleViewClickListener mListener;

    public interface OnRippleViewClickListener {
        void onRippleViewClicked(View v, int id);
    }

    public RandomLinearlayout(Context context) {
        this(context, null);
    }

    public RandomLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRippleViewClickListener(OnRippleViewClickListener listener) {
        mListener = listener;
    }

    /**
     * Adds a child that reports taps as index id.
     */
    public void addRippleView(View child, final int id) {
        child.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRippleViewClicked(v, id);
            }
        });
        addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        float cx = width / 2f;
        float cy = height / 2f;
        float maxRadius = Math.min(width, height) / 2f;
        int count = getChildCount();
        int[][] placed = new int[count][];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Four children per ring: indices 0 to 3 get ring 1, indices 4 to 7 get ring 2, and so
            // on.
            int ring = i / 4 + 1;
            // The radius is maxRadius·ring/3.5, capped so that the child's larger side stays
            // inside maxRadius. E.g. an 800-high view gives maxRadius 400, and a 100×60 child at
            // index 5 gets min(350, 228.6) = 228.6. From ring 4 on, every such child sits at the
            // 350 cap.
            float radius = Math.min(maxRadius - Math.max(w, h) / 2f, maxRadius * ring / 3.5f);
            int x = 0;
            int y = 0;
            // Tries up to 20 random angles; if all of them overlap, the position from the last
            // attempt is kept.
            for (int attempt = 0; attempt < 20; attempt++) {
                double angle = mRandom.nextDouble() * Math.PI * 2;
                x = (int) (cx + radius * Math.cos(angle) - w / 2f);
                y = (int) (cy + radius * Math.sin(angle) - h / 2f);
                if (!overlaps(placed, i, x, y, w, h)) {
                    break;
                }
            }
            // Clamping into the view runs after the overlap test and can move the child. A child
            // wider or taller than the view is pinned to 0.
            x = Math.max(0, Math.min(x, width - w));
            y = Math.max(0, Math.min(y, height - h));
            placed[i] = new int[]{x, y, w, h};
            child.layout(x, y, x + w, y + h);
        }
    }

    private static boolean overlaps(int[][] placed, int count, int x, int y, int w, int h) {
        for (int i = 0; i < count; i++) {
            int[] r = placed[i];
            // Strict comparisons mean rectangles that only share an edge do not count as
            // overlapping. Only the first count entries are checked, which are the children placed
            // so far.
            if (x < r[0] + r[2] && r[0] < x + w && y < r[1] + r[3] && r[1] < y + h) {
                return true;
            }
        }
        return false;
    }
}
