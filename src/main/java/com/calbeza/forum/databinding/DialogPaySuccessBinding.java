/*
 * Wraps the dialog_pay_success layout, whose RelativeLayout root has no child views referenced by
 * ID, so the binding carries only the root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 支付成功提醒弹窗
 *
 */
@SuppressWarnings("unused")
public final class DialogPaySuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DialogPaySuccessBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final var root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySuccessBinding bind(@NonNull View rootView) {
        // With no child lookups, the only check left is on the root itself. A null argument fails
        // with a NullPointerException whose message is "rootView", before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RelativeLayout fails this cast with a ClassCastException.
        return new DialogPaySuccessBinding((RelativeLayout) rootView);
    }
}
