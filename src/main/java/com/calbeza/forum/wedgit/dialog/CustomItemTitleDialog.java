/*
 * Shows a title, a message and item buttons. The constructor finds the views once, and show(title,
 * content, itemOne, itemTwo) fills them and displays the dialog. The caller wires the first two
 * items through the click setters or getItemOne.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * A title and a message with stacked item buttons below (layout layout_custom_item_title_dialog);
 * the page sets what each item does.
 */
public class CustomItemTitleDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mItemOne;
    private final TextView mItemTwo;
    private final TextView mItemThree;

    public CustomItemTitleDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.layout_custom_item_title_dialog);
        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_content);
        mItemOne = findViewById(R.id.tv_item_one);
        mItemTwo = findViewById(R.id.tv_item_two);
        mItemThree = findViewById(R.id.tv_item_three);
    }

    public void show(String title, String content, String itemOne, String itemTwo) {
        mTitle.setText(title);
        // An empty or null title hides the title view instead of leaving a blank row.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mContent.setText(content);
        mItemOne.setText(itemOne);
        mItemTwo.setText(itemTwo);
        // This show path always hides the third item, so only two items appear.
        mItemThree.setVisibility(View.GONE);
        show();
    }

    /**
     * Exposes the first item so callers can change more than its text and listener.
     */
    public TextView getItemOne() {
        return mItemOne;
    }

    public void setItemOneClickListener(View.OnClickListener listener) {
        mItemOne.setOnClickListener(listener);
    }

    public void setItemTwoClickListener(View.OnClickListener listener) {
        mItemTwo.setOnClickListener(listener);
    }
}
