/*
 * Wraps an Android PopupWindow behind chained setters that only record settings. Nothing is built
 * until apply(), which runs initAttributes, inflates the layout when no view is held, creates the
 * window and passes the view to initViews. showAtAnchorView builds on first use and measures the
 * content to learn its real size. It then turns the two gravity codes into offsets for
 * showAsDropDown, whose origin is the anchor's bottom-left corner.
 */
package com.qfui.popupwindowlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * A PopupWindow set up in steps: set the context and content, size and focus (in initAttributes
 * or through the setters), then apply(), which inflates the content and hands it to initViews.
 * showAtAnchorView places the popup against a view: yGravity 0 centre, 1 above, 2 below, 3 top
 * edges aligned, 4 bottom edges aligned; xGravity 0 centre, 1 to the left, 2 to the right, 3 left
 * edges aligned, 4 right edges aligned; x and y shift it further, in pixels.
 *
 * @param <T> the subclass, so the setters chain
 */
public abstract class BasePopup<T extends BasePopup> {

    private PopupWindow popupWindow;
    private Context context;
    /**
     * Cleared by setContentView so the next apply() inflates the new layout; kept and reused
     * otherwise.
     */
    private View contentView;
    private int layoutId;
    /**
     * WRAP_CONTENT and MATCH_PARENT are negative, so any size of 0 or less makes showAtAnchorView
     * use the measured size.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;

    /**
     * Runs first in every apply(), so setters called here shape that build.
     */
    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        this.contentView = null;
        return self();
    }

    public T setContentView(Context context, @LayoutRes int layoutId) {
        this.context = context;
        return setContentView(layoutId);
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return self();
    }

    /**
     * With true the popup takes the focus and a touch outside it closes it.
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusable = enable;
        this.outsideTouchable = enable;
        return self();
    }

    /**
     * Builds the popup from the settings.
     */
    public T apply() {
        initAttributes();
        // Inflated with no parent, so the root's own layout params are dropped; the window size
        // comes from width and height.
        if (contentView == null && layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews(contentView, self());
        return self();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        // Builds lazily, so a configured popup can be shown without calling apply() first.
        if (popupWindow == null) {
            apply();
        }
        // Exact when a positive size is set and unconstrained otherwise, because the offsets need
        // the popup's size before it is laid out.
        contentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        // Example: anchor 200 px wide, popup 100 px, xGravity 0 gives (200 - 100) / 2 = 50; x is
        // added on top.
        int xOffset = x + xOffset(anchor.getWidth(), popupWidth, xGravity);
        int yOffset = y + yOffset(anchor.getHeight(), popupHeight, yGravity);
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    static int xOffset(int anchorWidth, int popupWidth, int xGravity) {
        switch (xGravity) {
            case 1:
                return -popupWidth;
            case 2:
                return anchorWidth;
            case 3:
                return 0;
            case 4:
                return anchorWidth - popupWidth;
            default:
                return (anchorWidth - popupWidth) / 2;
        }
    }

    /**
     * Offsets from the anchor's bottom edge, where a drop-down starts.
     */
    static int yOffset(int anchorHeight, int popupHeight, int yGravity) {
        switch (yGravity) {
            case 1:
                // Example: anchor 100 px, popup 60 px gives -160, so the popup's bottom meets the
                // anchor's top.
                return -(anchorHeight + popupHeight);
            case 2:
                return 0;
            case 3:
                return -anchorHeight;
            case 4:
                return -popupHeight;
            default:
                // With those numbers -160 / 2 = -80 puts the popup's top 20 px below the anchor's
                // top, lining up both centres; odd sums round toward zero.
                return -(anchorHeight + popupHeight) / 2;
        }
    }

    private static int measureSpec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public void dismiss() {
        // Does nothing before apply(), as no window exists yet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
