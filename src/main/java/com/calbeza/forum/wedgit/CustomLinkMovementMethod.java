/*
 * A LinkMovementMethod that passes unhandled taps on a TextView to its parent, shared through a
 * lazily created instance.
 */
package com.calbeza.forum.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 链接点击
 */

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    /**
     * 如果TextView不是clickable的，点击文本内容时，父控件就捕捉不到点击事件了。
     * 这里带上父控件一起处理点击事件。
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The parent is clicked only when no link span handled the event and the finger is lifted;
        // if the parent is not a ViewGroup, the unhandled result is returned.
        boolean result = super.onTouchEvent(widget, buffer, event);
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }

    public static CustomLinkMovementMethod getInstance() {
        // Created on the first call and reused for every TextView after that.
        if (null == sInstance)
            sInstance = new CustomLinkMovementMethod();

        return sInstance;
    }
}
