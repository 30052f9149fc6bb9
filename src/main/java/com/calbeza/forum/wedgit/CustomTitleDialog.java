/*
 * A titled dialog with one or two buttons, built from dialog_custom_title. showInfo fills the
 * title, content and both buttons. The showOneBtn overloads hide the cancel button, and one of
 * them also leaves the title as it is. A flag set before showing decides whether the content gets
 * scrolling behaviour. Callers attach actions through the button getters and can adjust the root
 * LinearLayout.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.forum.R;

public class CustomTitleDialog extends Dialog {
    private Button mOkButton;
    private Button mCancelButton;
    private TextView mContentTextView;
    private TextView tv_title;
    private LinearLayout mLinearLayout;
    //默认为true 内容使用ScrollingMovementMethod滚动
    private boolean mUseScrollingMovementMethod = true;

    public CustomTitleDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public CustomTitleDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_custom_title);
        mLinearLayout = findViewById(R.id.ll_dialog_custom_title);
        mContentTextView = findViewById(R.id.content);
        tv_title = findViewById(R.id.tv_title);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
    }

    public void setUseScrollingMovementMethod(boolean useScrollingMovementMethod){
        // Passing false only skips installing the scrolling method on later calls; a method
        // installed by an earlier call stays on the TextView.
        mUseScrollingMovementMethod = useScrollingMovementMethod;
    }

    public void showInfo(CharSequence title, CharSequence content, CharSequence okString, CharSequence cancelString) {
        tv_title.setText(title);
        mContentTextView.setText(content);
        if (mUseScrollingMovementMethod) {
            mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        mOkButton.setText(okString);
        mCancelButton.setText(cancelString);
        // Both buttons are made visible here, undoing a hide from an earlier showOneBtn on the
        // same dialog.
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showOneBtn(CharSequence content, CharSequence okString) {
        // This overload leaves the title text as it was, from the layout or from an earlier call.
        mContentTextView.setText(content);
        if (mUseScrollingMovementMethod) {
            mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        mOkButton.setText(okString);
        mOkButton.setVisibility(View.VISIBLE);
        // Hides the cancel button so only the OK button remains; a later showInfo shows it again.
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public void showOneBtn(CharSequence title, CharSequence content, CharSequence okString) {
        tv_title.setText(title);
        mContentTextView.setText(content);
        if (mUseScrollingMovementMethod) {
            mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        mOkButton.setText(okString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public TextView getContentTextView() {
        return mContentTextView;
    }

    public LinearLayout getRootView() {
        // Returns the layout's top-level LinearLayout, not the window's decor view.
        return mLinearLayout;
    }
}
