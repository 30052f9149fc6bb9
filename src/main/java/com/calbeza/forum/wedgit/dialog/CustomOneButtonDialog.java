/*
 * A single-button notice configured by chained setters on the layout's title, content and button
 * views; newInstance is the only way to create one. By default the button just dismisses the
 * dialog, the description view is hidden, and long content scrolls.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * A one-button notice built by chained setters (layout dialog_custom_one_button): title, content,
 * button text and colours, and the button's action. An empty title is hidden.
 */
public class CustomOneButtonDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mContent;
    private final Button mButton;

    private CustomOneButtonDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_one_button);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        mButton = findViewById(R.id.ok);
        // Hidden on creation, and no setter shows it again.
        findViewById(R.id.description).setVisibility(View.GONE);
        // The scrolling movement method lets content longer than its view scroll inside it.
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Default action; setButtonClickListener replaces it, so a new listener must dismiss the
        // dialog itself if the dialog should close.
        mButton.setOnClickListener(v -> dismiss());
    }

    public static CustomOneButtonDialog newInstance(Context context) {
        return new CustomOneButtonDialog(context);
    }

    public CustomOneButtonDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomOneButtonDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public CustomOneButtonDialog setContentColor(int color) {
        mContent.setTextColor(color);
        return this;
    }

    public CustomOneButtonDialog setButtonStr(String text) {
        mButton.setText(text);
        return this;
    }

    public CustomOneButtonDialog setButtonColor(int color) {
        mButton.setTextColor(color);
        return this;
    }

    public CustomOneButtonDialog setButtonClickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
        return this;
    }
}
