/*
 * Wraps the root of the stub pai detail video interceptor layout, which exposes no child views, so
 * a binding holds only its root. inflate builds the view, attaches it to parent only when
 * attachToParent is true, and hands it to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutStubPaiDetailVideoInterceptorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutStubPaiDetailVideoInterceptorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStubPaiDetailVideoInterceptorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStubPaiDetailVideoInterceptorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; with attachToParent
        // true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_stub_pai_detail_video_interceptor, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStubPaiDetailVideoInterceptorBinding bind(@NonNull View rootView) {
        // bind does no id lookups, so this null check is its only validation, and a null root
        // fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutStubPaiDetailVideoInterceptorBinding(rootView);
    }
}
