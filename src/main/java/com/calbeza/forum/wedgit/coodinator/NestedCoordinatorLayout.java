/*
 * Works both as a nested-scrolling parent of the list inside it and, through
 * NestedScrollingChildHelper, as a nested-scrolling child of the outer view. Each callback from
 * the list is handled by this layout's own behaviors and also passed up. When scrolling up (dy >
 * 0), the outer page consumes first and this layout takes the rest; when scrolling down, this
 * layout goes first and offers the remainder up. Start, scroll and stop must arrive in pairs so
 * the helper's parent for each scroll type is set and then cleared.
 */
package com.calbeza.forum.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A coordinator inside another page's coordinator (a channel inside a channel): the list's nested
 * scrolling is shared with the outer page, which collapses its header first when the list scrolls
 * up and expands it last when the list scrolls down.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild2 {
    /**
     * Holds the outer nested-scrolling parent for each scroll type; every child-side method below
     * delegates to it.
     */
    private final NestedScrollingChildHelper mHelper = new NestedScrollingChildHelper(this);
    private View mParentView;

    public NestedCoordinatorLayout(Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, the helper's start and dispatch calls do nothing, and no scroll reaches
        // the outer page.
        setNestedScrollingEnabled(true);
    }

    /**
     * The outer page's header that this coordinator shares its scrolling with.
     */
    public void setParentView(View parentView) {
        // Only whether this is null matters: with null, onStartNestedScroll starts no outer
        // scroll, so the dispatches below find no parent.
        mParentView = parentView;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        boolean self = super.onStartNestedScroll(child, target, axes, type);
        // Both values are computed before they are combined, so the outer scroll starts even when
        // this layout's own behaviors accept. Either side accepting keeps the scroll going.
        boolean parent = mParentView != null && startNestedScroll(axes, type);
        return self || parent;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0) {
            int[] parentConsumed = new int[2];
            // Example: dy 50 with the outer header able to collapse 30 more px gives
            // parentConsumed 30, so this layout's behaviors are offered only 20.
            dispatchNestedPreScroll(dx, dy, parentConsumed, null, type);
            int[] selfConsumed = new int[2];
            super.onNestedPreScroll(target, dx, dy - parentConsumed[1], selfConsumed, type);
            // The list is told the total both layouts used, so it scrolls itself only by what
            // neither took.
            consumed[0] = parentConsumed[0] + selfConsumed[0];
            consumed[1] = parentConsumed[1] + selfConsumed[1];
        } else {
            int[] selfConsumed = new int[2];
            super.onNestedPreScroll(target, dx, dy, selfConsumed, type);
            int[] parentConsumed = new int[2];
            // Scrolling down, this layout expands first: if its header takes -20 of dy -50, the
            // outer page is offered -30.
            dispatchNestedPreScroll(dx, dy - selfConsumed[1], parentConsumed, null, type);
            consumed[0] = selfConsumed[0] + parentConsumed[0];
            consumed[1] = selfConsumed[1] + parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Passes the same consumed and leftover distances up after this layout's behaviors have
        // used them, so the outer page can act on what remains.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // Ends the outer scroll of the same type so the helper drops that parent.
        stopNestedScroll(type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        mHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return mHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return mHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    /**
     * The older child methods without a type map to touch scrolls.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Flings carry no type and go to the outer parent through the helper.
        return mHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
