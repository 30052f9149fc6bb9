/*
 * A dialog with one text field and OK and Cancel buttons for writing a short note on a picture.
 * The layout is inflated at construction. showInfo shows both buttons and raises the keyboard;
 * showOneBtn shows only OK with scrollable text. All button handling is left to the caller through
 * the getters.
 */
package com.calbeza.forum.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.HandlerUtils;

public class AddPicNoteDialog extends Dialog {

    private TextView mOkButton;
    private TextView mCancelButton;
    private EditText et_note;

    public AddPicNoteDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public AddPicNoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_addpic_note);
        et_note = findViewById(R.id.et_note);
        // Limits the note to 30 characters; the filter cuts off anything longer.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        et_note.setFilters(filters);
        mOkButton = (TextView) findViewById(R.id.ok);
        mCancelButton = (TextView) findViewById(R.id.cancel);
    }

    /**
     * Writes the size into the window's layout params and applies them; values are pixels or the
     * LayoutParams size constants.
     */
    public void setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        onWindowAttributesChanged(attributes);
    }

    /**
     * Shows the dialog with both buttons and the given text, then asks for the keyboard 200 ms
     * later, after show() has run.
     */
    public void showInfo(String content) {
        et_note.setText(content);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
        HandlerUtils.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    /**
     * Makes the field focusable, focuses it and asks the input method service to show the soft
     * keyboard for it.
     */
    public void showKeyboard() {
        if (et_note != null) {
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            et_note.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_note, 0);
        }
    }

    /**
     * 只显示确定按钮，取消按钮隐藏
     *
     * @param msg     提示语
     * @param okReply ok 按钮上的文字
     */
    public void showOneBtn(String msg, String okReply) {
        et_note.setText(msg);
        // Lets long text scroll inside the field.
        et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okReply);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    /**
     * No click listeners are set in this class, so callers attach them to these buttons and
     * dismiss the dialog themselves.
     */
    public TextView getOkButton() {
        return mOkButton;
    }

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }
}
