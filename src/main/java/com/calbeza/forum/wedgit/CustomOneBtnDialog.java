/*
 * A single-button message dialog built from dialog_custom_one_button. The showInfo overloads and
 * showOneBtn fill the title, content and button, then show the dialog. The content TextView
 * scrolls when its text is long. showDesc adds an optional description under the content. Callers
 * attach the button action through getOkButton.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

public class CustomOneBtnDialog extends Dialog {
    private Button mOkButton;
    private TextView mContentTextView;
    private TextView tv_title;
    private TextView tv_desc;

    public CustomOneBtnDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public CustomOneBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_custom_one_button);
        mContentTextView = findViewById(R.id.content);
        tv_title = findViewById(R.id.title);
        mOkButton = findViewById(R.id.ok);
        tv_desc = findViewById(R.id.description);
    }

    public void showInfo(String title, String content, String okText) {
        //标题内容为空不显示
        if (StringUtils.isEmpty(title)) {
            // An empty title hides the title view, so the content moves up.
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        mContentTextView.setText(content);
        // ScrollingMovementMethod lets long content scroll inside the TextView instead of
        // stretching the dialog.
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // In this String overload an empty okText hides the button; the Spanned overload below
        // always shows it.
        if (TextUtils.isEmpty(okText)) {
            mOkButton.setVisibility(View.GONE);
        } else {
            mOkButton.setText(okText);
            mOkButton.setVisibility(View.VISIBLE);
        }
        show();
    }

    public void showInfo(String title, Spanned content, String okText) {
        //标题内容为空不显示
        if (StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okText);
        mOkButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Does not touch the title, so it keeps its layout visibility or a value set by an earlier
     * showInfo.
     */
    public void showOneBtn(String content, String okText) {
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okText);
        mOkButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * @param desc 补充说明
     */
    public void showDesc(String desc){
        // An empty description leaves both the content padding and the description view unchanged.
        if (StringUtils.isEmpty(desc)) return;
        //调整内容布局
        mContentTextView.setPadding(mContentTextView.getPaddingLeft(),
                mContentTextView.getPaddingTop(),mContentTextView.getPaddingRight(),
                DeviceUtils.dp2px(getContext(),15));
        // The views exist from init onward, so this works before or after the dialog is shown.
        tv_desc.setVisibility(View.VISIBLE);
        tv_desc.setText(desc);
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public TextView getContentTextView() {
        return mContentTextView;
    }
}
