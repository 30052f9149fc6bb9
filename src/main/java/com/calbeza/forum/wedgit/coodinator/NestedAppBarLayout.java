/*
 * Supplies its own AppBarLayout.Behavior through AttachedBehavior. That behavior's drag callback
 * reads both fields each time it is asked, so changes made through setParentAppBarLayout or
 * shouldIntercept apply to the next drag.
 */
package com.calbeza.forum.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The header of a channel inside a channel. With shouldIntercept(true) (the outer page already
 * shows data) a drag on this header is left to the outer page's header (setParentAppBarLayout),
 * which moves first; otherwise this header collapses and expands by itself.
 */
public class NestedAppBarLayout extends AppBarLayout implements CoordinatorLayout.AttachedBehavior {
    private AppBarLayout mParentAppBarLayout;
    private boolean mIntercept;

    public NestedAppBarLayout(Context context) {
        super(context);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentAppBarLayout(AppBarLayout parentAppBarLayout) {
        mParentAppBarLayout = parentAppBarLayout;
    }

    public void shouldIntercept(boolean intercept) {
        mIntercept = intercept;
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        // A new behavior is made on each call, and every one gets the same drag rule.
        Behavior behavior = new Behavior();
        behavior.setDragCallback(new Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // Dragging is refused only when intercept is on and a parent header is set.
                // Without a parent, this header always drags by itself.
                return !(mIntercept && mParentAppBarLayout != null);
            }
        });
        return behavior;
    }
}
