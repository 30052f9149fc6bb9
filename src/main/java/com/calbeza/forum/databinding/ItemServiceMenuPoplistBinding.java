/*
 * Binds the item_service_menu_poplist layout, whose root view is itself the only bound TextView.
 * bind does no ID lookup: it checks rootView for null and casts it, so rootView and
 * tvContentString refer to the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

import java.util.Objects;

public final class ItemServiceMenuPoplistBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContentString;

    private ItemServiceMenuPoplistBinding(@NonNull TextView rootView,
            @NonNull TextView tvContentString) {
        this.rootView = rootView;
        this.tvContentString = tvContentString;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceMenuPoplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceMenuPoplistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_service_menu_poplist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceMenuPoplistBinding bind(@NonNull View rootView) {
        // Replaces the per-ID lookup done elsewhere; a null argument throws NullPointerException
        // with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the view is not a TextView.
        TextView tvContentString = (TextView) rootView;

        return new ItemServiceMenuPoplistBinding((TextView) rootView, tvContentString);
    }
}
