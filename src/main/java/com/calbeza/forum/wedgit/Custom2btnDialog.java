/*
 * Builds the dialog_custom layout once in the constructor with the title hidden, then showInfo or
 * showOneBtn fills in the text, picks which buttons are visible and shows the dialog. The default
 * click listeners dismiss first and then call onConfirm or onCancel on the listener from
 * setOpereationListener. That listener is read at tap time, so it may be set or changed any time
 * before the tap.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * Two-button message dialog (content, ok, cancel). Both buttons dismiss it and report to the
 * OperationLisenter, unless a caller puts its own click listener on a button.
 */
public class Custom2btnDialog extends Dialog {
    private Button mOkButton;
    private Button mCancelButton;
    private TextView mContentTextView;
    private TextView mTitleTextView;
    private OperationLisenter mOperationLisenter;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_custom);
        mTitleTextView = findViewById(R.id.title);
        mContentTextView = findViewById(R.id.content);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
        // The title starts hidden and nothing here shows it again; callers can reach only the
        // content and the buttons.
        mTitleTextView.setVisibility(View.GONE);
        mOkButton.setOnClickListener(v -> {
            // Dismiss runs before the callback, so a callback that opens another dialog does so
            // after this one is gone.
            dismiss();
            if (mOperationLisenter != null) {
                mOperationLisenter.onConfirm();
            }
        });
        mCancelButton.setOnClickListener(v -> {
            dismiss();
            if (mOperationLisenter != null) {
                mOperationLisenter.onCancel();
            }
        });
    }

    public void showInfo(CharSequence content, CharSequence okText, CharSequence cancelText) {
        mContentTextView.setText(content);
        // Lets content taller than the text view scroll inside it.
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okText);
        mCancelButton.setText(cancelText);
        mOkButton.setVisibility(View.VISIBLE);
        // Cancel is hidden when its text is null or empty, making this a one-button dialog;
        // otherwise it is shown again after an earlier showOneBtn.
        mCancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        show();
    }

    public void showOneBtn(CharSequence content, CharSequence okText) {
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okText);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public void setOpereationListener(OperationLisenter operationLisenter) {
        mOperationLisenter = operationLisenter;
    }

    /**
     * Setting a new click listener on a returned button replaces the default one, so that button
     * then neither dismisses nor calls the OperationLisenter.
     */
    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public TextView getContentTextView() {
        return mContentTextView;
    }

    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }
}
