/*
 * Finds its text and toggle children by resource name after inflation, then decides in onMeasure
 * whether the text needs collapsing. setText and clicks set mRelayout. The next measure pass then
 * measures the text at full length, checks its line count, and limits the text and shows the
 * toggle when needed. Clicks flip mCollapsed, then call onToggle for subclasses and then the
 * listener.
 */
package com.miterix.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout holding a text (child id expandable_text) and a toggle (child id
 * expand_collapse). The text shows at most {@link #MAX_COLLAPSED_LINES} lines until the toggle is
 * tapped, and the toggle only shows when the text is longer than that.
 */
public class ExpandableTextview extends LinearLayout implements View.OnClickListener {
    public static final int MAX_COLLAPSED_LINES = 3;

    protected TextView mTextView;
    protected View mToggleView;
    /**
     * Starts collapsed, so a long text first shows three lines.
     */
    private boolean mCollapsed = true;
    /**
     * True only between a change and the next measure, so ordinary layout passes skip the line
     * count.
     */
    private boolean mRelayout;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextview(Context context) {
        this(context, null);
    }

    public ExpandableTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The ids are looked up by name at run time, so the layout must use exactly these names.
        mTextView = findViewById(getResources().getIdentifier("expandable_text", "id", getContext().getPackageName()));
        mToggleView = findViewById(getResources().getIdentifier("expand_collapse", "id", getContext().getPackageName()));
        if (mToggleView != null) {
            mToggleView.setOnClickListener(this);
        }
        if (mTextView != null) {
            mTextView.setOnClickListener(this);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        // Needs mTextView to have been found in onFinishInflate; calling this before inflation, or
        // without an expandable_text child, dereferences null.
        mTextView.setText(text);
        // Null or empty text hides the whole layout, and onMeasure then skips the line check until
        // the layout is shown again.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public boolean isExpanded() {
        return !mCollapsed;
    }

    @Override
    public void onClick(View view) {
        // Ignored while the toggle is hidden, so tapping a short text changes nothing.
        if (mToggleView == null || mToggleView.getVisibility() != VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        // The state is flipped first, so onToggle and the listener both receive the new state.
        onToggle(!mCollapsed);
        mRelayout = true;
        requestLayout();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTextView, !mCollapsed);
        }
    }

    /**
     * Shows the new state on the toggle; the text toggle is left as the app sets it.
     */
    protected void onToggle(boolean expanded) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || mTextView == null || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared before measuring, so this extra work runs once per change.
        mRelayout = false;
        if (mToggleView != null) {
            // Hidden and unlimited first, so the text is measured at its full length without the
            // toggle taking space.
            mToggleView.setVisibility(GONE);
        }
        mTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Three lines or fewer: the single measure stands and the toggle stays hidden.
        if (mTextView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            // When expanded, the unlimited line count set above is kept. A five-line text shows
            // three lines and the toggle while collapsed, and all five lines with the toggle once
            // expanded.
            mTextView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        if (mToggleView != null) {
            mToggleView.setVisibility(VISIBLE);
        }
        // Measures again because maxLines and the toggle's visibility changed after the first
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
