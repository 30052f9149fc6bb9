/*
 * Reuses ListView's fast-scroll flag as an on-off switch for its own index. When on, dispatchDraw
 * paints the letters over a right-hand strip, and touches in that strip are taken from the list.
 * Those touches become setSelection calls through the adapter's SectionIndexer.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A ListView with an A-Z index at its right edge: touching a letter jumps to that letter's section
 * of an adapter that is a SectionIndexer (whose sections are the letters).
 */
public class IndexableListView extends ListView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width of the strip that is both drawn and hit-tested: 20dp in pixels.
     */
    private final float mBarWidth;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarWidth = 20 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The letters are drawn after the rows, so they sit on top of them.
        super.dispatchDraw(canvas);
        if (!isFastScrollEnabled()) {
            return;
        }
        float cell = getHeight() / (float) IndexSideBar.LETTERS.length;
        float x = getWidth() - mBarWidth / 2;
        for (int i = 0; i < IndexSideBar.LETTERS.length; i++) {
            canvas.drawText(IndexSideBar.LETTERS[i], x, cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting touches in the strip keeps a drag there from scrolling the list; elsewhere
        // ListView decides as usual.
        return (isFastScrollEnabled() && ev.getX() > getWidth() - mBarWidth) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isFastScrollEnabled() && ev.getX() > getWidth() - mBarWidth) {
            // Same cell mapping as IndexSideBar; a y outside the view clamps to A or #.
            int index = (int) (ev.getY() / getHeight() * IndexSideBar.LETTERS.length);
            jumpToLetter(IndexSideBar.LETTERS[Math.max(0, Math.min(IndexSideBar.LETTERS.length - 1, index))]);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean isFastScrollEnabled() {
        // The setter below does not call super, so this flag switches only the letter strip, not
        // ListView's own fast scroller.
        return mIndexEnabled;
    }

    private boolean mIndexEnabled;

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        mIndexEnabled = enabled;
        invalidate();
    }

    private void jumpToLetter(String letter) {
        ListAdapter adapter = getAdapter();
        // With header or footer views the list wraps the adapter, so the indexer is looked for on
        // the wrapped adapter.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof SectionIndexer)) {
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] sections = indexer.getSections();
        if (sections == null) {
            return;
        }
        for (int i = 0; i < sections.length; i++) {
            // Sections are compared by their string form, ignoring case; a letter with no matching
            // section does nothing.
            if (letter.equalsIgnoreCase(String.valueOf(sections[i]))) {
                // The position counts rows of the wrapped adapter, so headers are added; e.g. a
                // section at 12 with one header selects 13.
                setSelection(indexer.getPositionForSection(i) + getHeaderViewsCount());
                return;
            }
        }
    }
}
