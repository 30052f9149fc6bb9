/*
 * Builds one styled TextView per data item and places the labels left to right, starting a new row
 * when the next label would pass the right padding edge. setLabels replaces all children.
 * onMeasure and onLayout then run the same wrapping walk over the visible children, the first to
 * size the view and the second to position each label, so the two must keep identical break rules.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays out text labels in rows, wrapping to a new row when a label would pass the right edge.
 * Each label's text comes from its data through the LabelTextProvider; a tap on a label reports
 * the label, its data and its position to the OnLabelClickListener.
 */
public class FlowTagLayout extends ViewGroup {
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private OnLabelClickListener mOnLabelClickListener;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Both gaps are 10dp converted to pixels and truncated; at density 2.75 that is 27.
        mHorizontalSpacing = (int) (10 * density);
        mVerticalSpacing = (int) (10 * density);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    public void setLabels(List<String> labels) {
        // Each label's text is the string itself, ignoring the label and position.
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels are always removed first, so a null or empty list leaves the layout empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.size(); i++) {
            final T data = labels.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#666666"));
            label.setGravity(Gravity.CENTER);
            label.setSingleLine();
            label.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F5F5F5"));
            background.setCornerRadius(14 * density);
            label.setBackground(background);
            // The provider also gets the label, so it may style it before its text is set.
            label.setText(provider.getLabelText(label, i, data));
            // data and position are captured per label, so a click reports the item this label was
            // built for. The listener field is read at click time, so one set after setLabels
            // still works.
            label.setOnClickListener(v -> {
                if (mOnLabelClickListener != null) {
                    mOnLabelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for children inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no edge to wrap at, so every label goes on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A row wraps only when it already holds a label, so a label wider than the row gets a
            // row of its own instead of leaving an empty row before it.
            if (bounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight + mVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Each label adds its width plus the gap, and the trailing gap is taken back for
            // widest. E.g. labels of 100 and 80 with gap 30 give lineWidth 130 then 240, and
            // widest 210.
            lineWidth += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth - mHorizontalSpacing);
        }
        // Rows are only summed when a wrap happens, so the last row's height is added here.
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, since children are laid out relative to it.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap rule as onMeasure: x minus the left padding equals onMeasure's
            // lineWidth, so both passes break before the same labels.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
