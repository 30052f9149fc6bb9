/*
 * Dialog about blacklisting a user, built from one layout whose title, body and two buttons are
 * looked up in init. showInfo fills the title with the user name through a format string and shows
 * both buttons, while showOneBtn shows a body message with only the OK button. Click handling is
 * left to callers, who fetch the buttons through the getters.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

public class CustomBlacklistDialog extends Dialog {

    private TextView tv_title;
    /**
     * Used only to format the title string.
     */
    private Context mContext;
    private TextView mContentTextView;
    private Button mOkButton, mCancelButton;
    /**
     * Read by the two-argument showInfo; the one-argument constructor leaves it unset, so pair
     * that constructor with the three-argument showInfo.
     */
    private String username;

    public CustomBlacklistDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        init();
    }


    public CustomBlacklistDialog(Context context, String username) {
        this(context, R.style.DialogTheme,username);
        this.username = username;
        this.mContext = context;
        init();
    }

    public CustomBlacklistDialog(Context context, int themeResId, String username) {
        super(context, themeResId);
        this.username = username;
        this.mContext = context;
        init();
    }

    /**
     * Views are looked up right after setContentView, so every show method and getter relies on
     * init having run first.
     */
    private void init() {
        setContentView(R.layout.dialog_black_list_msg);
        mContentTextView = findViewById(R.id.content);
        tv_title = findViewById(R.id.tv_title);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
    }

    public void showInfo(String okText, String cancelText) {
        tv_title.setText(mContext.getString(R.string.blacklist_title, username));
        // Lets a body longer than the view scroll.
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okText);
        mCancelButton.setText(cancelText);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * The parameter shadows the field and is used only for this title, never stored.
     */
    public void showInfo(String username, String okText, String cancelText) {
        tv_title.setText(mContext.getString(R.string.blacklist_title, username));
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okText);
        mCancelButton.setText(cancelText);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Replaces the body text and leaves the title as it was; GONE removes cancel from the layout
     * until a showInfo call makes it visible again.
     */
    public void showOneBtn(String content, String okText) {
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okText);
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
}
