/*
 * Runs the whole setup from the constructor in a fixed order: content view, ButterKnife binding,
 * initView, initData, initListener, then setDialogAttr on itself.
 */
package com.calbeza.forum.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * A dialog built from the layout of {@link #getContentViewId()} as soon as it is made, so its
 * setters can fill the views before it is shown.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
        // The hooks run inside this constructor, before the subclass's field initializers and
        // constructor body, so they must not rely on those fields.
        build();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        build();
    }

    private void build() {
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        setDialogAttr(this);
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /** Sets the window's size, position and look. */
    protected abstract void setDialogAttr(Dialog dialog);
}
