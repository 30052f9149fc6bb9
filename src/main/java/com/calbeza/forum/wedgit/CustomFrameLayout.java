/*
 * A draggable floating child inside a frame layout: a ViewDragHelper moves the chosen child under
 * the finger and keeps it inside margins measured from the layout edges. The layout hands
 * intercept decisions to the helper. It forwards touch events only when the touch lands on the
 * tracked child, mAutoBackView. That child is picked after inflation and again on each
 * configuration change, by orientation, from the last two children. computeScroll keeps any settle
 * animation the helper runs going frame by frame.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.miterix.utilslibrary.DeviceUtils;

public class CustomFrameLayout extends FrameLayout {

    /**
     * Created in the constructor; every touch, intercept and settle call goes through it.
     */
    private ViewDragHelper mDragger;
    /**
     * The child that accepts drags: the second-to-last child in portrait and the last child in
     * landscape.
     */
    private View mAutoBackView;
    private Context mContext;

    public CustomFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Sensitivity 1.0 keeps ViewDragHelper's default touch slop.
        mDragger = ViewDragHelper.create(this,1.0f,new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Any child may be captured here; onTouchEvent limits which touches reach the
                // helper.
                return true;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // ViewDragHelper uses these ranges when checking touch slop and sizing settle
                // animations; a range of zero or less on an axis is not treated as a drag on that
                // axis.
                return getMeasuredWidth() - child.getMeasuredWidth() - DeviceUtils.dp2px(mContext, 10);
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getMeasuredHeight() - child.getMeasuredHeight() - DeviceUtils.dp2px(mContext, 35);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the child at least 5 dp from each side; at a density where 5 dp is 15 px,
                // with a 1080 px layout and a 200 px child, left 900 becomes 865 and left 5
                // becomes 15.
                if (left > getWidth() - child.getMeasuredWidth() - DeviceUtils.dp2px(mContext, 5)){
                    left = getWidth() - child.getMeasuredWidth() - DeviceUtils.dp2px(mContext, 5);
                }else if (left<DeviceUtils.dp2px(mContext, 5)){
                    left = DeviceUtils.dp2px(mContext, 5);
                }
                return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // The bottom margin is 5 dp but the top margin is 30 dp, so the child cannot be
                // dragged into the top 30 dp of the layout.
                if (top > getHeight() - child.getMeasuredHeight()-DeviceUtils.dp2px(mContext, 5)){
                    top = getHeight() - child.getMeasuredHeight()-DeviceUtils.dp2px(mContext, 5);
                }else if (top<DeviceUtils.dp2px(mContext, 30)){
                    top = DeviceUtils.dp2px(mContext, 30);
                }
                return top;
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }
        });
        // 检测屏幕边缘事件
        mDragger.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    /**
     * 绑定drag view
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides from the event stream whether a drag has started and the layout
        // should take over the touches.
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    /**
     * 分发触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test uses the child's current position from getX and getY, so it follows the
        // child after it has been dragged; edges count as inside.
        int touch_x = (int) event.getX();
        int touch_y = (int) event.getY();
        int child_x = (int) mAutoBackView.getX();
        int child_y = (int) mAutoBackView.getY();

        int child_w = mAutoBackView.getWidth();
        int child_h = mAutoBackView.getHeight();
        if (touch_x >= child_x && touch_y >= child_y && touch_x <= child_x + child_w && touch_y <= child_y + child_h) {
            try {
                // An IllegalArgumentException from the helper is treated as not handled, and the
                // method returns false.
                mDragger.processTouchEvent(event);
            }catch (IllegalArgumentException e){
                return false;
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * 刷新
     */
    @Override
    public void computeScroll() {
        // 检测是否调用到了ViewDragHelper的SmoothTo相关方法
        if (mDragger.continueSettling(true)) {
            // Requests another frame so computeScroll runs again until the helper reports that
            // settling is finished.
            invalidate();
        }
    }

    /**
     * 初始化view
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In portrait the layout needs at least two children; otherwise getChildAt receives a
        // negative index and returns null.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mAutoBackView = getChildAt(getChildCount() - 2);
        } else {
            //横屏
            mAutoBackView = getChildAt(getChildCount() - 1);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mAutoBackView = getChildAt(getChildCount() - 2);
        } else {
            //横屏
            mAutoBackView = getChildAt(getChildCount() - 1);
        }
        // Redraws so the layout reflects the newly chosen child.
        invalidate();
    }
}
