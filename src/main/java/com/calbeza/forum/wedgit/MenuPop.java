/*
 * Builds and shows a one-row popup of tappable labels, with a small downward arrow, placed above a
 * press point. getInstance keeps one MenuPop per Context. Each getBuilder() returns a fresh inner
 * Builder whose setters only store values; show() turns those values into views, a PopupWindow and
 * a screen position. Every Builder of one MenuPop shares its mPopupWindow, so showing a new menu
 * first closes any menu still open. An item tap closes the window and reports the anchor view, the
 * position given to bindView and the tapped item's index.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The dark row of actions shown over a long-pressed item (copy, delete, report …), with a small
 * arrow pointing at the press. It is set up through getBuilder(); a tap on an action reports the
 * anchor view, its position and the action's index, and closes the row.
 */
public class MenuPop {
    /**
     * The shared instance; it is replaced whenever a different Context asks for it.
     */
    private static MenuPop sInstance;
    private final Context mContext;
    /**
     * Written by every show() and read by the item click handlers to close the menu.
     */
    private PopupWindow mPopupWindow;

    public interface OnPopuListItemClickListener {
        void onPopuListItemClick(View anchorView, int anchorViewPosition, int selectedPosition);
    }

    public interface PopDimiss {
        void popOnDimiss();
    }

    private MenuPop(Context context) {
        mContext = context;
    }

    /**
     * Contexts are compared by identity, so a call from another Context builds a new MenuPop and
     * drops the previous one from sInstance.
     */
    public static synchronized MenuPop getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new MenuPop(context);
        }
        return sInstance;
    }

    public Builder getBuilder() {
        return new Builder();
    }

    /**
     * Non-static so that show() can reach the outer Context and mPopupWindow. Every setter returns
     * this for chaining, and setters may be called in any order before show().
     */
    public class Builder {
        private View mAnchorView;
        private int mAnchorPosition;
        /**
         * Press point in screen pixels. The popup is centred on rawX with its bottom edge at rawY.
         */
        private int mRawX;
        private int mRawY;
        /**
         * Arrow size in units that show() multiplies by density / 2. With the defaults 20 and 10
         * at density 3 the arrow is 30 by 15 pixels.
         */
        private int mIndicatorWidth = 20;
        private int mIndicatorHeight = 10;
        /**
         * Empty by default; then show() displays an empty row and the arrow.
         */
        private String[] mItems = new String[0];
        /**
         * Optional icon resource per item, matched by index. The array may be shorter than mItems,
         * and a null or 0 entry leaves that item without an icon.
         */
        private Integer[] mDrawables;
        /**
         * Icon edge in pixels. A value of 0 or less uses the drawable's intrinsic width for both
         * edges.
         */
        private int mDrawableSize;
        private boolean mDividerVisible = true;
        /**
         * Shown only while an item is pressed; the default is white at low alpha.
         */
        private int mPressedColor = Color.argb(0x33, 0xff, 0xff, 0xff);
        private int mTextSize = 14;
        /**
         * Left, top, right and bottom text padding in pixels; all 0 until setTextPadding is
         * called.
         */
        private final int[] mPadding = new int[4];
        private OnPopuListItemClickListener mItemClickListener;
        private PopDimiss mDismissListener;

        /**
         * Needed before show(): without an anchor view there is no root view to show against, and
         * the popup never appears. position is only handed back through the click listener.
         */
        public Builder bindView(View anchorView, int position) {
            mAnchorView = anchorView;
            mAnchorPosition = position;
            return this;
        }

        public Builder setPointers(int rawX, int rawY) {
            mRawX = rawX;
            mRawY = rawY;
            return this;
        }

        public Builder setIndicatorViewSize(int width, int height) {
            mIndicatorWidth = width;
            mIndicatorHeight = height;
            return this;
        }

        public Builder setPopupItemList(String[] items) {
            mItems = items;
            return this;
        }

        public Builder setTextDrawableRes(Integer[] drawables) {
            mDrawables = drawables;
            return this;
        }

        public Builder setTextDrawableSize(int size) {
            mDrawableSize = size;
            return this;
        }

        public Builder setDividerVisibility(boolean visible) {
            mDividerVisible = visible;
            return this;
        }

        public Builder setPressedBackgroundColor(int color) {
            mPressedColor = color;
            return this;
        }

        /**
         * Read as sp, so the text follows the user's font scale.
         */
        public Builder setTextSize(int sp) {
            mTextSize = sp;
            return this;
        }

        /**
         * Raw pixels, applied unchanged to every item.
         */
        public Builder setTextPadding(int left, int top, int right, int bottom) {
            mPadding[0] = left;
            mPadding[1] = top;
            mPadding[2] = right;
            mPadding[3] = bottom;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopuListItemClickListener listener) {
            mItemClickListener = listener;
            return this;
        }

        public Builder setPopDimissListener(PopDimiss listener) {
            mDismissListener = listener;
            return this;
        }

        /**
         * Rebuilds the whole view tree on each call, so a setter called after show() takes effect
         * only on the next show().
         */
        public void show() {
            // Closes a menu still on screen before mPopupWindow is replaced, since the old window
            // would otherwise keep showing with no reference left to dismiss it.
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            // The row carries the rounded dark background. The arrow below is a separate view
            // painted in the same colour, so the two read as one shape.
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(6 * density);
            row.setBackground(background);
            for (int i = 0; i < mItems.length; i++) {
                final int index = i;
                TextView item = new TextView(mContext);
                item.setText(mItems[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                item.setGravity(Gravity.CENTER);
                item.setPadding(mPadding[0], mPadding[1], mPadding[2], mPadding[3]);
                // The icon is set only when a usable resource id exists for this index. Bounds are
                // set by hand because setCompoundDrawables uses the drawable's current bounds.
                if (mDrawables != null && i < mDrawables.length && mDrawables[i] != null && mDrawables[i] != 0) {
                    Drawable icon = mContext.getResources().getDrawable(mDrawables[i], null);
                    int size = mDrawableSize > 0 ? mDrawableSize : icon.getIntrinsicWidth();
                    icon.setBounds(0, 0, size, size);
                    item.setCompoundDrawables(null, icon, null, null);
                    item.setCompoundDrawablePadding((int) (4 * density));
                }
                // Only the pressed state has a drawable, so an item stays transparent over the
                // dark row except while it is touched.
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mPressedColor));
                item.setBackground(states);
                // The window is dismissed before the listener runs. index is the item's position
                // in mItems.
                item.setOnClickListener(v -> {
                    mPopupWindow.dismiss();
                    if (mItemClickListener != null) {
                        mItemClickListener.onPopuListItemClick(mAnchorView, mAnchorPosition, index);
                    }
                });
                // A divider goes before every item but the first, so n items get n - 1 dividers.
                // Its width is density truncated to int, for example 2 pixels at density 2.75.
                if (i > 0 && mDividerVisible) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(Color.argb(0x55, 0xff, 0xff, 0xff));
                    row.addView(divider, new LinearLayout.LayoutParams((int) density, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                row.addView(item);
            }
            root.addView(row);
            // The arrow is centred under the row by root's CENTER_HORIZONTAL gravity.
            root.addView(new ArrowView(mContext), new LinearLayout.LayoutParams((int) (mIndicatorWidth * density / 2), (int) (mIndicatorHeight * density / 2)));
            // Nothing is shown yet, so the tree is measured with no limits to learn the natural
            // size needed for positioning.
            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The window is focusable, so back and outside taps go to it. Together with the
            // transparent background and outside touch, a tap outside closes it.
            mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
            // Fires for every way of closing: an item tap, an outside tap, back, or the next
            // show().
            mPopupWindow.setOnDismissListener(() -> {
                if (mDismissListener != null) {
                    mDismissListener.popOnDimiss();
                }
            });
            // Centres the menu horizontally on the press and puts its bottom edge, the arrow tip,
            // at the press. For example, rawX 100 with a 300-pixel-wide menu gives 100 - 150 =
            // -50, which is clamped to 0.
            int x = Math.max(0, mRawX - root.getMeasuredWidth() / 2);
            int y = Math.max(0, mRawY - root.getMeasuredHeight());
            View parent = mAnchorView != null ? mAnchorView.getRootView() : null;
            if (parent != null) {
                mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
            }
        }
    }

    /**
     * Draws a filled triangle pointing down: the top edge spans the full width and the tip sits at
     * the bottom centre. The path is rebuilt from the current size on every draw.
     */
    private static class ArrowView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowView(Context context) {
            super(context);
            mPaint.setColor(Color.parseColor("#CC000000"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.moveTo(0, 0);
            mPath.lineTo(getWidth(), 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
