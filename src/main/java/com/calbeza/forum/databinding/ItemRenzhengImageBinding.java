/*
 * Binds the item_renzheng_image layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView that bind finds by id once inflate has built the tree. If either view is missing, bind
 * throws with that id's resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemRenzhengImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvName;

    private ItemRenzhengImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvImage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rvImage = rvImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenzhengImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenzhengImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater give the root layout params
        // suited to that parent without adding it yet.
        View root = inflater.inflate(R.layout.item_renzheng_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenzhengImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rv_image is checked first, so if both ids are absent the message names rv_image and
            // tv_name is never searched.
            id = R.id.rv_image;
            RecyclerView rvImage = rootView.findViewById(id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root of another class fails here
            // with ClassCastException.
            return new ItemRenzhengImageBinding((ConstraintLayout) rootView, rvImage, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
