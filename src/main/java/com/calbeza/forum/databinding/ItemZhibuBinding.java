/*
 * Binds the item_zhibu layout, a LinearLayout root holding an ImageView and a TextView, to typed
 * fields. The inflate overloads create the tree and route it through bind. bind resolves image and
 * then tv_name, and throws NullPointerException naming the first ID it cannot find, so a returned
 * instance never has a null field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemZhibuBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    /**
     * Refers to the root LinearLayout itself, cast in bind rather than found by ID.
     */
    public final LinearLayout llItem;

    public final TextView tvName;

    private ItemZhibuBinding(LinearLayout rootView, ImageView image, LinearLayout llItem,
            TextView tvName) {
        this.rootView = rootView;
        this.image = image;
        this.llItem = llItem;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemZhibuBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ItemZhibuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_zhibu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemZhibuBinding bind(View rootView) {
        // The labeled block is left with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemZhibuBinding((LinearLayout) rootView, image, llItem, tvName);
        }
        // Reached only through a break. For example, a layout lacking tv_name produces a message
        // ending in that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
