/*
 * Binds the dialog_publish_list_rc_item layout, a LinearLayout root holding an ImageView iv and a
 * TextView tv. Both inflate overloads feed bind, which returns a binding only if both IDs resolve
 * under the root.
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

@SuppressWarnings("unused")
public final class DialogPublishListRcItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    /**
     * Private; bind passes iv and tv only after both lookups returned non-null views.
     */
    private DialogPublishListRcItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishListRcItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishListRcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent. Attaching is left to the explicit step below, so the view is never added twice.
        final var root = inflater.inflate(R.layout.dialog_publish_list_rc_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishListRcItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // iv is looked up first. If it is missing, the block exits with id set to R.id.iv and tv
        // is never searched.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other type throws a
            // ClassCastException here.
            return new DialogPublishListRcItemBinding((LinearLayout) rootView, iv, tv);
        }
        // Runs only after a break; the resource name of id goes into the exception message.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
