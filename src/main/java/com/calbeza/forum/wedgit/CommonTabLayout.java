/*
 * Builds one equal-width TextView per tab entity and keeps the selected index in mCurrentTab, from
 * which text colours, icons and the indicator are repainted. setTabData rebuilds the children and
 * clamps the index, while setCurrentTab and setTextSelectColor go through updateTabs, and onDraw
 * paints the line under the child at mCurrentTab. A tap on a tab calls setCurrentTab before the
 * listener's onTabSelect, so the listener already sees the new selection.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.forum.wedgit.listener.CustomTabEntity;
import com.calbeza.forum.wedgit.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs built from CustomTabEntity items (title, and icons when they are not
 * 0), with an indicator line under the selected tab. A tap selects the tab and reports it to the
 * OnTabSelectListener, as a reselect when it was selected already.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Own copy of the entities; updateTabs reads the icons for child i from index i, so this list
     * must stay in step with the children built by setTabData.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mIndicatorColor = Color.parseColor("#4B8DFF");
    private int mTextSelectColor = Color.parseColor("#333333");
    private int mTextUnselectColor = Color.parseColor("#999999");

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default when it has no background; without this the
        // indicator would never be drawn.
        setWillNotDraw(false);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(mTabEntities.get(i).getTabTitle());
            // position is captured per tab, so each listener reports its own index rather than the
            // loop's final value.
            tab.setOnClickListener(v -> {
                if (mCurrentTab == position) {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the old selection when it still exists, else picks the last tab: selected 4 with 3
        // new tabs gives 2, and an empty list gives 0.
        mCurrentTab = Math.min(mCurrentTab, Math.max(0, mTabEntities.size() - 1));
        updateTabs();
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabs();
    }


    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            CustomTabEntity entity = mTabEntities.get(i);
            // An icon id of 0 sets no drawable, so a tab without icons shows text only; an icon
            // sits above the text.
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        // Redraw so the indicator follows the new selection.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No child at the selected index, for example before any tabs are set: nothing to draw.
        if (mCurrentTab >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(mCurrentTab);
        // The line is 2 dp high at the bottom edge and inset a quarter of the tab width on each
        // side, so it covers the middle half: a 400 px tab gives a 200 px line starting 100 px in.
        float height = 2 * getResources().getDisplayMetrics().density;
        float inset = tab.getWidth() / 4f;
        mIndicatorPaint.setColor(mIndicatorColor);
        canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), mIndicatorPaint);
    }
}
