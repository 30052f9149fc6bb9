/*
 * Binds the item_service_detail_image layout, a LinearLayout root with an ImageView and a
 * TextView, into an object whose final fields expose those views. The inflate overloads produce
 * the view tree and pass its root to bind. bind checks each required ID and calls the private
 * constructor only when all are found, so the fields are never null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemServiceDetailImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvDate;

    private ItemServiceDetailImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.image = image;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout parameters here; attaching happens
        // through addView below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_service_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceDetailImageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // If image is found but tv_date is not, the break leaves id equal to R.id.tv_date, and
        // that ID's resource name goes into the thrown NullPointerException.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            return new ItemServiceDetailImageBinding((LinearLayout) rootView, image, tvDate);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form of the
        // failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
