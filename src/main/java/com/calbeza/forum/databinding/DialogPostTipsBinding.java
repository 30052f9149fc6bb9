/*
 * Binds the dialog_post_tips layout, a LinearLayout root with two TextViews, tvContent and tvOk,
 * to final fields. inflate builds the tree, and bind resolves both IDs, either returning a binding
 * or throwing for the first one that is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

@SuppressWarnings("unused")
public final class DialogPostTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    /**
     * Private, so bind is the only way a binding is made, and its null checks always come before
     * construction.
     */
    private DialogPostTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPostTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view itself; whether the root ends up inside parent depends
        // only on attachToParent below.
        final var root = inflater.inflate(R.layout.dialog_post_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPostTipsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // tv_content is tried first. If it is missing, the block exits with id set to it and tv_ok
        // is not looked up.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            return new DialogPostTipsBinding((LinearLayout) rootView, tvContent, tvOk);
        }
        // Reached only through a break, when the ID in id was not found under rootView.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
