/*
 * Builds a Dialog around any layout. view(layoutId) inflates the layout first. Each setter then
 * finds a TextView in it by id, sets its text, makes it visible, and optionally styles it or
 * attaches a click listener. build() hands the prepared view, theme and outside-touch setting to
 * the private constructor. view() has to come before every text setter and before build(), since
 * they all use the inflated view.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * A dialog made from any layout by its Builder: the builder fills texts into views of the layout
 * by id (with size, colour and weight where given) and puts the cancel and confirm actions on
 * views of it.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Builder builder) {
        super(builder.mContext, builder.mStyle);
        // Passing the view's own layout params keeps the sizes read from the layout's root.
        setContentView(builder.mView, builder.mView.getLayoutParams());
        setCanceledOnTouchOutside(builder.mCancelTouchOut);
    }

    public static final class Builder {
        private final Context mContext;
        /**
         * Defaults are the app's DialogTheme and cancel on outside touch, unless setStyle or
         * setCancelTouchout change them before build().
         */
        private int mStyle = R.style.DialogTheme;
        private boolean mCancelTouchOut = true;
        private View mView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder view(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching gives the root view
            // layout params from its XML, which the dialog constructor then reuses.
            mView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return this;
        }

        public Builder setStyle(int style) {
            mStyle = style;
            return this;
        }

        public Builder setCancelTouchout(boolean cancelTouchOut) {
            mCancelTouchOut = cancelTouchOut;
            return this;
        }

        public Builder setTitle(int viewId, String title) {
            text(viewId, title);
            return this;
        }

        public Builder setContent(int viewId, String content) {
            text(viewId, content);
            return this;
        }

        public Builder setContent(int viewId, String content, int textSizeSp, int color, boolean bold) {
            style(text(viewId, content), textSizeSp, color, bold);
            return this;
        }

        /**
         * The listener is attached as given; the builder holds no dialog reference, so dismissing
         * is left to the listener.
         */
        public Builder setCancel(int viewId, String text, View.OnClickListener listener) {
            text(viewId, text).setOnClickListener(listener);
            return this;
        }

        public Builder setCancel(int viewId, String text, int textSizeSp, int color, boolean bold, View.OnClickListener listener) {
            TextView view = text(viewId, text);
            style(view, textSizeSp, color, bold);
            view.setOnClickListener(listener);
            return this;
        }

        public Builder setConfirm(int viewId, String text, View.OnClickListener listener) {
            text(viewId, text).setOnClickListener(listener);
            return this;
        }

        public Builder setConfirm(int viewId, String text, int textSizeSp, int color, boolean bold, View.OnClickListener listener) {
            TextView view = text(viewId, text);
            style(view, textSizeSp, color, bold);
            view.setOnClickListener(listener);
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }

        /**
         * Forces the view visible, so a layout can keep optional views hidden until a setter fills
         * them.
         */
        private TextView text(int viewId, String text) {
            TextView view = mView.findViewById(viewId);
            view.setText(text);
            view.setVisibility(View.VISIBLE);
            return view;
        }

        private static void style(TextView view, int textSizeSp, int color, boolean bold) {
            // The size is in sp, so it scales with the user's font setting; bold picks
            // Typeface.BOLD, otherwise NORMAL.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            view.setTextColor(color);
            view.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
