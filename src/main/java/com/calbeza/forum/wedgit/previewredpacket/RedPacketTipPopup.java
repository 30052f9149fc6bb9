/*
 * Measures the tip bubble and turns the two gravity codes into offsets from the anchor's
 * bottom-left corner, which is where showAsDropDown puts a popup by default. It then adds the
 * caller's extra offsets and schedules a dismiss on the anchor. setTip changes the text view
 * inside the content view, so it works before or after showing.
 */
package com.calbeza.forum.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * The small tip bubble beside the reading red-packet ring (layout popupwindow_redpacket_tip). It
 * is placed against an anchor view: vertically centred, above, below, top-aligned or
 * bottom-aligned (0 to 4), and horizontally centred, to the left, to the right, left-aligned or
 * right-aligned (0 to 4), then moved by the offsets; it hides itself after a few seconds.
 */
public class RedPacketTipPopup extends PopupWindow {
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;
    private static final long SHOW_TIME = 3000;
    private final View mContent;
    private final TextView mTvTip;

    public RedPacketTipPopup(Context context) {
        super(context);
        mContent = LayoutInflater.from(context).inflate(R.layout.popupwindow_redpacket_tip, null);
        mTvTip = mContent.findViewById(R.id.tv_tip);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // closes the popup; being transparent, it leaves the layout's own bubble visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setTip(String tip) {
        mTvTip.setText(tip);
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        // An anchor with no window token is not attached to a window, and a popup cannot be shown
        // against it, so the call does nothing.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // The popup has not been laid out yet, so its size comes from an unconstrained measure.
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mContent.getMeasuredWidth();
        int height = mContent.getMeasuredHeight();
        // showAsDropDown measures y from the anchor's bottom edge. For an anchor of 100 px and a
        // tip of 40 px: ABOVE is -140, ALIGN_TOP is -100, ALIGN_BOTTOM is -40, and CENTER is
        // -140/2 = -70, so the tip's middle meets the anchor's middle.
        int offsetY;
        switch (verticalGravity) {
            case ABOVE: offsetY = -anchor.getHeight() - height; break;
            case BELOW: offsetY = 0; break;
            case ALIGN_TOP: offsetY = -anchor.getHeight(); break;
            case ALIGN_BOTTOM: offsetY = -height; break;
            default: offsetY = -(anchor.getHeight() + height) / 2; break;
        }
        // x is measured from the anchor's left edge. For an anchor of 200 px and a tip of 80 px:
        // LEFT is -80, RIGHT is 200, ALIGN_RIGHT is 120 and CENTER is 60.
        int offsetX;
        switch (horizontalGravity) {
            case LEFT: offsetX = -width; break;
            case RIGHT: offsetX = anchor.getWidth(); break;
            case ALIGN_LEFT: offsetX = 0; break;
            case ALIGN_RIGHT: offsetX = anchor.getWidth() - width; break;
            default: offsetX = (anchor.getWidth() - width) / 2; break;
        }
        showAsDropDown(anchor, offsetX + x, offsetY + y);
        // Each call posts its own dismiss after SHOW_TIME milliseconds; calling dismiss on a popup
        // that is no longer showing has no effect.
        anchor.postDelayed(this::dismiss, SHOW_TIME);
    }
}
