/*
 * Shows the dialog_custom_item layout with three text rows and two dividers; the setText overloads
 * decide how many rows are visible, and callers attach behaviour through the getters. The view
 * fields are looked up once in the constructor, so setText and the getters may be used before the
 * dialog is shown.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * A dialog of two or three stacked text items; each item is a tappable TextView that callers get
 * through getItemFirst/getItemSecond/getItemThree.
 */
public class Custom2ItemDialog extends Dialog {
    private TextView mItemFirst;
    private TextView mItemSecond;
    private TextView mItemThree;
    private View mDividerOne;
    private View mDividerTwo;

    public Custom2ItemDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2ItemDialog(Context context, int themeResId) {
        super(context, themeResId);
        // setContentView must come before the findViewById calls, or they would find no views.
        setContentView(R.layout.dialog_custom_item);
        mItemFirst = findViewById(R.id.text_1);
        mItemSecond = findViewById(R.id.text_2);
        mItemThree = findViewById(R.id.text_3);
        mDividerOne = findViewById(R.id.divider_1);
        mDividerTwo = findViewById(R.id.divider_2);
    }

    /**
     * Two items: the first and the second; the third item and its divider are hidden.
     */
    public void setText(CharSequence first, CharSequence second) {
        // Visibility is reset on each call, so a dialog once used with three items can be reused
        // with two; the first item's colour and size set by the other overload are not reset here.
        mItemFirst.setText(first);
        mItemSecond.setText(second);
        mItemFirst.setVisibility(View.VISIBLE);
        mDividerOne.setVisibility(View.VISIBLE);
        mItemSecond.setVisibility(View.VISIBLE);
        mDividerTwo.setVisibility(View.GONE);
        mItemThree.setVisibility(View.GONE);
    }

    /**
     * Three items; the first is drawn in the given colour and size (sp).
     */
    public void setText(CharSequence first, CharSequence second, CharSequence three, int firstColor, float firstTextSize) {
        // Reuses the two-item setup, then shows the third row and its divider again.
        setText(first, second);
        mItemThree.setText(three);
        mDividerTwo.setVisibility(View.VISIBLE);
        mItemThree.setVisibility(View.VISIBLE);
        mItemFirst.setTextColor(firstColor);
        mItemFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, firstTextSize);
    }

    /**
     * Only the second row gets a listener here; the first and third are reached through
     * getItemFirst and getItemThree.
     */
    public void setOnItem2ClickListener(View.OnClickListener listener) {
        mItemSecond.setOnClickListener(listener);
    }

    public TextView getItemFirst() {
        return mItemFirst;
    }

    public TextView getItemSecond() {
        return mItemSecond;
    }

    public TextView getItemThree() {
        return mItemThree;
    }
}
