/*
 * Dialog listing up to three tappable text rows taken from its layout. setText1, setText and
 * setTextForThree fill rows and hide the rest, so the caller picks how many rows show. The row
 * views and per-row click listeners are handed to callers, and a tap outside closes the dialog.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.LogUtils;

public class CustomCashDialog extends Dialog {

    private TextView item1;
    private TextView item2;
    private TextView item3;

    public CustomCashDialog(Context context) {
        super(context, R.style.DialogTheme);
        init();
    }

    public CustomCashDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_custom_cash_item);
        item1 = findViewById(R.id.text_1);
        item2 = findViewById(R.id.text_2);
        item3 = findViewById(R.id.text_3);
        // A touch outside the dialog window cancels it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows only the first row; the others stay hidden until a later call shows them.
     */
    public void setText1(String first){
        item1.setText(first);
       item2.setVisibility(View.GONE);
       item3.setVisibility(View.GONE);
    }

    /**
     * Hides the third row but leaves the second row's visibility as it is, so after setText1 the
     * second row stays hidden.
     */
    public void setText(String first, String second){
        item1.setText(first);
        item2.setText(second);
        item3.setVisibility(View.GONE);
    }

    public void setTextForThree(String first, String second, String three){
        LogUtils.e("dev_test","first: " + first);
        LogUtils.e("dev_test","item1: " + item1);
        item1.setText(first);
        item2.setText(second);
        item3.setText(three);
        // Only the third row is made visible here; the second keeps whatever visibility it had.
        item3.setVisibility(View.VISIBLE);
    }

    public TextView getItemFirst(){
        return item1;
    }

    public TextView getItemSecond(){
        return item2;
    }

    public TextView getItemThree(){
        return item3;
    }

    public void setOnItem1ClickListener(View.OnClickListener listener){
        // The listener does not dismiss the dialog; the caller must do that if needed.
        item1.setOnClickListener(listener);
    }

    public void setOnItem2ClickListener(View.OnClickListener listener){
        item2.setOnClickListener(listener);
    }

    public void setOnItem3ClickListener(View.OnClickListener listener){
        item3.setOnClickListener(listener);
    }

}
