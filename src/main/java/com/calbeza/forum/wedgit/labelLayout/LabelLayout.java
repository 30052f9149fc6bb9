/*
 * Lays out tag labels from left to right and starts a new row when the next label plus its
 * horizontal gap would pass the content width. setLabels builds one LabelTextView per TagsData,
 * keeps them in mLabelTextViews, adds them as children and requests a new layout. onMeasure sizes
 * the view by the same wrapping rule and stores the width that onLayout later wraps against, so a
 * measure pass must come before layout. A selection listener set on the layout is handed to every
 * label, both the existing ones and those built by later setLabels calls.
 */
package com.calbeza.forum.wedgit.labelLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.TagsData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LabelLayout extends ViewGroup {
    /**
     * Horizontal gap after each label; it counts toward a row's width in both wrapping passes.
     */
    private int mMarginLine;
    /**
     * This initializer runs before the constructor body, so initAttr replaces it with the styled
     * value or the same 8dp default.
     */
    private int mMarginRow = Utils.dp2px(getContext(), 8);
    private float mLabelTextSize;
    /**
     * Stays -1 until the first onMeasure, and onLayout wraps against whatever value it holds.
     */
    private int mTotalWidth = -1;
    private Context mContext;
    /**
     * Holds the labels built by setLabels in insertion order; onLayout positions only these views,
     * not other children.
     */
    private List<LabelTextView> mLabelTextViews;
    private OnLabelSelectStateChangedListener mOnLabelSelectedStateChangedListener;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mLabelTextViews = new ArrayList<>();

        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelLayout);
        // styleable indices: 0 = text size, 1 = line margin, 2 = row margin
        mMarginLine = a.getDimensionPixelSize(1, Utils.dp2px(getContext(), 10));
        mMarginRow = a.getDimensionPixelSize(2, Utils.dp2px(getContext(), 8));
        // The fallback of 14 is in pixels, not dp, because setLabels applies it with
        // COMPLEX_UNIT_PX.
        mLabelTextSize = a.getDimensionPixelSize(0, 14);
        a.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This is the size chosen by super.onMeasure, which for AT_MOST and EXACTLY specs is the
        // spec size. It is read before setMeasuredDimension below changes the measured width.
        mTotalWidth = getMeasuredWidth();

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeigth = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        // 记录每一行的width，width不一定是累加，因为要换行，最后沾满父容器，宽度应该是最宽的哪一行
        int width = 0;
        // 每一行的高度累加至height
        int height = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The gap and row margin are folded into each child's size, so the wrap test below
            // includes the trailing gap. Example: content width 300, labels 100 wide, gap 10: each
            // cWidth is 110, and the third label gives right = 330 > 300, so it wraps.
            int cWidth = child.getMeasuredWidth() + mMarginLine;
            int cHeight = child.getMeasuredHeight() + mMarginRow;
            int right = lineWidth + cWidth;

            if (right > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // A label that is wider than the content width on an empty first line also takes
                // this branch, but it adds a lineHeight of 0, so no blank row is counted.
                width = Math.max(width, Math.max(lineWidth, cWidth));
                height += lineHeight;
                // Stores the child's bounds as a Location tag, starting it at the left padding of
                // the new row.
                child.setTag(new Location(left, top + height, left + cWidth - mMarginLine,
                        top + height + child.getMeasuredHeight()));
                lineHeight = cHeight;
                lineWidth = cWidth;
            } else {
                child.setTag(new Location(left + lineWidth, top + height, left + right - mMarginLine,
                        top + height + child.getMeasuredHeight()));
                lineHeight = Math.max(lineHeight, cHeight);
                lineWidth = right;
            }
        }

        // The last row never passed through the wrap branch, so its width and height are added
        // here, along with the padding.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height = height + lineHeight + getPaddingTop() + getPaddingBottom();

        // An EXACTLY width keeps the spec size even if the rows are wider.
        width = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width;
        // A fixed 14 px is added only when the height is not EXACTLY, which keeps the spec size.
        height = modeHeigth == MeasureSpec.EXACTLY ? sizeHeight : height + 14;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.e("width","layoutWidth:"+mTotalWidth);

        // Wrapping in onLayout follows onMeasure: mMarginLine is the horizontal gap and each row
        // is as tall as its tallest label plus mMarginRow.
        int top = getPaddingTop();
        // Child layout is relative to this view, so every row starts at the left padding.
        int left = getPaddingLeft();
        int lineHeight = 0;
        int width;
        int height;
        int right;
        int buttom;
        // Views are taken from mLabelTextViews rather than getChildAt, and GONE labels are not
        // skipped here.
        List<LabelTextView> lables = mLabelTextViews;
        LabelTextView tv;
        if(lables != null && lables.size() > 0){
            Iterator<LabelTextView> iterator = lables.iterator();
            while(iterator.hasNext()){
                tv = iterator.next();
                width = tv.getMeasuredWidth();
                height = tv.getMeasuredHeight();
                // The first label in a row can overflow if it alone exceeds the content width.
                if(width + mMarginLine + left > mTotalWidth - getPaddingRight()){
                    left = getPaddingLeft();
                    top = top + lineHeight;
                    lineHeight = 0;
                }
                // Reset to 0 on a wrap, so each row's height is its tallest label plus mMarginRow.
                lineHeight = Math.max(lineHeight, height + mMarginRow);
                right = left + width;
                buttom = top + height;
                Log.d("ltrb","left:" + left + " top:" + top + " right:" + right + " bottom:" + buttom);
                tv.layout(left,top,right,buttom);
                // The next label starts after this one plus the horizontal gap.
                left = right + mMarginLine;
            }
        }

    }

    /**
     * Replaces every current label. tagsDataList must not be null because its size is read
     * directly.
     */
    public void setLabels(List<TagsData> tagsDataList, boolean isClickable) {
        removeAllViews();
        mLabelTextViews.clear();

        for (int i = 0; i < tagsDataList.size(); i++) {
            TagsData tagsData = tagsDataList.get(i);
            String label = tagsData.getName();
            final LabelTextView labelTv = new LabelTextView(this.mContext);

            labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelTextSize);
            labelTv.setText(label);
            labelTv.setClickable(isClickable);
            // The id becomes the label's position, which LabelTextView uses mod 4 to choose its
            // selected colors.
            labelTv.setPosition(tagsData.getId());
            // A nonzero text color resource marks the label as preselected. isSelected only sets
            // the flag, so no listener callback fires here.
            if (tagsData.getTextColor() != 0) {
                labelTv.isSelected(true);
                labelTv.setTextColor(getResources().getColor(tagsData.getTextColor()));
            } else {
                labelTv.isSelected(false);
            }
            if (tagsData.getBackground() != 0) {
                labelTv.setBackgroundResource(tagsData.getBackground());
            }

            // A listener set before this call is attached here; one set afterwards reaches these
            // labels through setOnLabelSelectedStateChangedListener.
            if (mOnLabelSelectedStateChangedListener != null){
                labelTv.setOnLabelSelectedStateChangedListener(mOnLabelSelectedStateChangedListener);
            }

            mLabelTextViews.add(labelTv);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            this.addView(labelTv, -2, -2);
        }
        requestLayout();
    }




    /**
     * Bounds that onMeasure computes for one child and attaches to it as its tag.
     */
    public class Location {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Location(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Kept for labels built later, and also pushed to every label that already exists.
     */
    public void setOnLabelSelectedStateChangedListener(OnLabelSelectStateChangedListener l){
        this.mOnLabelSelectedStateChangedListener = l;
        if(mLabelTextViews != null && mLabelTextViews.size() > 0){
            for(int i=0 ; i < mLabelTextViews.size() ; i++){
                mLabelTextViews.get(i).setOnLabelSelectedStateChangedListener(l);
            }
        }
    }
}
