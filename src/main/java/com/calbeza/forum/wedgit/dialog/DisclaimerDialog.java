/*
 * Shows a notice that cannot be cancelled. showDialog fills the title, scrolling content and
 * button text, then displays the dialog. The button's action comes only from setOnOkClickListener.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * A notice with a title, a scrolling text and one button (layout dialog_disclaimer); the button
 * reports to the listener given with setOnOkClickListener. The notice cannot be cancelled.
 */
public class DisclaimerDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mContent;
    private final Button mOkButton;

    public DisclaimerDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_disclaimer);
        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_content);
        mOkButton = findViewById(R.id.btn_ok);
        // Lets long text scroll inside its view.
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Back presses and outside taps are ignored, so the OK listener is the only way out and
        // must dismiss the dialog itself.
        setCancelable(false);
    }

    public void showDialog(String title, String content, String okText) {
        mTitle.setText(title);
        mContent.setText(content);
        mOkButton.setText(okText);
        show();
    }

    /**
     * With no listener set, the button does nothing and the dialog stays open.
     */
    public void setOnOkClickListener(View.OnClickListener listener) {
        mOkButton.setOnClickListener(listener);
    }
}
