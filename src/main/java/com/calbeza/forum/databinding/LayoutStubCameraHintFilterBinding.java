/*
 * Binds the camera hint filter layout, whose root is a ConstraintLayout holding a Guideline and a
 * TextView, into typed fields. A caller either inflates the layout, which then runs bind on the
 * new root, or calls bind on a view that is already inflated. bind looks up each child by id and
 * throws as soon as one is absent, so a binding that is returned always has every field set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutStubCameraHintFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView tvHint;

    private LayoutStubCameraHintFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStubCameraHintFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStubCameraHintFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent, while the root is added by hand only when asked. attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_stub_camera_hint_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStubCameraHintFilterBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so when a lookup returns null the break leaves it naming the
        // first missing child for the error message.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; another root type raises
            // ClassCastException here once both lookups pass.
            return new LayoutStubCameraHintFilterBinding((ConstraintLayout) rootView, guideline,
                    tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
