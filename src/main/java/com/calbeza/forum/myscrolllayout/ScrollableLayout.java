/*
 * Scrolls the whole layout, not its children, by the header's travel. onMeasure finds that travel,
 * mMaxY. onInterceptTouchEvent takes a vertical drag only when the header can move that way, and
 * onTouchEvent turns the drag into scrollBy and a release into an OverScroller fling that
 * computeScroll runs. Every path ends in scrollTo, which clamps to 0..mMaxY and tells the
 * listener.
 */
package com.calbeza.forum.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical layout whose first child is a header that scrolls away before the content below it
 * scrolls: dragging up first scrolls the header out (down to the toolbar height), and dragging
 * down brings it back only once the current page (ScrollableHelper) is at its top. Each change of
 * position is reported to the OnScrollListener with the largest possible position.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private View mHeadView;
    private int mMaxY;
    private int mToolbarHeight;
    /**
     * When false, both touch methods decline every event, so the children alone handle touches.
     */
    private boolean mCanScroll = true;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * The height of a toolbar laid over the header: the header stops scrolling this far from its
     * bottom.
     */
    public void setToolbarHeight(int toolbarHeight) {
        mToolbarHeight = toolbarHeight;
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mHeadView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeadView == null && getChildCount() > 0) {
            mHeadView = getChildAt(0);
        }
        if (mHeadView != null) {
            // The header is measured with no height limit, so its full height counts however tall
            // the layout is.
            measureChildWithMargins(mHeadView, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            // For a 600px header and a 150px toolbar, mMaxY is 450; a toolbar taller than the
            // header gives 0, so nothing scrolls.
            mMaxY = Math.max(0, mHeadView.getMeasuredHeight() - mToolbarHeight);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The layout is made mMaxY taller than its given height, so once the header is scrolled
        // away the content below still fills the visible area.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                // A new touch stops any running fling.
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The drag is measured from the down point; it must pass the touch slop and be
                // more vertical than horizontal.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    boolean up = dy < 0;
                    // An upward drag is taken while the header is not yet fully hidden. A downward
                    // drag is taken only while the header is partly hidden and the page under it
                    // is at its top, so the page scrolls its own content first.
                    if ((up && getScrollY() < mMaxY) || (!up && getScrollY() > 0 && mHelper.isTop())) {
                        mDragging = true;
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive delta, which scrolls the header out;
                // scrollBy goes through scrollTo and its clamp.
                int delta = (int) (mLastY - event.getY());
                mLastY = event.getY();
                scrollBy(0, delta);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                // The velocity is negated because an upward fling has a negative velocity while it
                // must raise the scroll position.
                int velocityY = (int) -mVelocityTracker.getYVelocity();
                if (Math.abs(velocityY) > mMinimumVelocity) {
                    mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mMaxY);
                    // When the header is already fully hidden, the upward fling is handed on to
                    // the page's scrolling view.
                    if (velocityY > 0 && getScrollY() >= mMaxY) {
                        mHelper.smoothScrollBy(velocityY);
                    }
                    postInvalidateOnAnimation();
                }
                // The tracker is released on every up or cancel and obtained again on the next
                // event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every call reports to the listener, even when the clamped position did not change.
        int clamped = Math.max(0, Math.min(y, mMaxY));
        super.scrollTo(x, clamped);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(clamped, mMaxY);
        }
    }
}
