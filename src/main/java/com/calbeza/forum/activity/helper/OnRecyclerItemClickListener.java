/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. Every touch event
 * is fed to a GestureDetectorCompat without being consumed. The inner listener maps the gesture's
 * point to the child view under it and then to its ViewHolder, and calls onItemClick or
 * onLongClick, which subclasses override. Touches that land outside any child produce no callback.
 */
package com.calbeza.forum.activity.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/***********************************************************************
* RV点击事件辅助类
***********************************************************************/

public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView; // 点击事件所属的rv
    private GestureDetectorCompat mGestureDetector; // 内部利用手势回调

    /**
     * 构造时，生效需要主动调用addOnItemTouchListener
     * @param recycleView 添加监听的rv
     */
    public OnRecyclerItemClickListener(RecyclerView recycleView) {
        this.recyclerView = recycleView;
        mGestureDetector = new GestureDetectorCompat(recycleView.getContext(),
                new ItemTouchHelperGestureListener());
    }

    /**
     * 内部代理
     * @param rv 本对象传入的rv
     * @param mEvent 触摸
     * @return 永远为false
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent mEvent) {
        // Returning false leaves the RecyclerView and its children to handle the event as usual,
        // so scrolling keeps working.
        mGestureDetector.onTouchEvent(mEvent);
        return false;
    }

    /**
     * 内部代理
     * @param rv 本对象传入的rv
     * @param mEvent 触摸
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent mEvent) {
        mGestureDetector.onTouchEvent(mEvent);
    }

    /**
     * 内部代理
     * @param disallowIntercept 继承
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    /**
     * 内部实现回调
     */
    private class ItemTouchHelperGestureListener extends  GestureDetector.SimpleOnGestureListener {

        /**
         * 单击抬起时回调点击的item
         * @param event 触摸事件
         * @return 永远为true
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Coordinates are relative to the RecyclerView that dispatched the event. A null
            // result means the tap hit empty space or a gap between rows.
            View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemClick(viewHolder);
            }
            // Returns true even when no item was hit.
            return true;
        }

        /**
         * 长按回调
         * @param event 触摸事件
         */
        @Override
        public void onLongPress(MotionEvent event) {
            // A long press uses the same lookup as a tap, so a press between rows finds no view
            // and calls nothing.
            View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onLongClick(viewHolder);
            }
        }
    }

    /**
     * 需要点击的时候重写本方法
     * @param vh 点击的ViewHolder
     */
    public void onItemClick(RecyclerView.ViewHolder vh) {}

    /**
     * 需要长按回调的时候重写本方法
     * @param viewHolder 长按的ViewHolder
     */
    public void onLongClick(RecyclerView.ViewHolder viewHolder) {}

}
