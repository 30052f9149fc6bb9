/*
 * Creates a dialog without a title, inflates and binds the layout in onCreateView, then runs the
 * init hooks. Window attributes are applied in onStart each time the dialog starts, and the
 * bindings are released when the view is destroyed.
 */
package com.calbeza.forum.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment built from the layout of {@link #getContentViewId()}; the window takes the
 * size and look that {@link #setDialogAttr(Dialog)} gives it each time it shows.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View mViewRoot;
    private Unbinder mUnbinder;

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void setDialogAttr(Dialog dialog);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, and that happens later, when
        // the fragment's view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewRoot = inflater.inflate(getContentViewId(), container, false);
        // Bound before the hooks run, so bound fields are usable in initView.
        mUnbinder = ButterKnife.bind(this, mViewRoot);
        initView();
        initData();
        initListener();
        return mViewRoot;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment used without a dialog, or a dialog without a window, skips the attributes.
        if (getDialog() != null && getDialog().getWindow() != null) {
            setDialogAttr(getDialog());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a second destroy does not unbind again; the next onCreateView binds anew.
            mUnbinder = null;
        }
    }

    /** The inflated layout of {@link #getContentViewId()}. */
    public View getViewRoot() {
        return mViewRoot;
    }
}
