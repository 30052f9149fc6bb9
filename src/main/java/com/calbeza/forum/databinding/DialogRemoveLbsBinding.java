/*
 * Binds the dialog_remove_lbs layout, a RelativeLayout root holding a single Button, btnSure.
 * inflate creates the tree and bind finds that button, throwing if it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 确定后前往删除位置信息
 *
 */
@SuppressWarnings("unused")
public final class DialogRemoveLbsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSure;

    /**
     * Only bind calls this, after btnSure was found under rootView.
     */
    private DialogRemoveLbsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure) {
        this.rootView = rootView;
        this.btnSure = btnSure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoveLbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveLbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; the parent, if given, only determines the root's layout
        // params until the optional addView below.
        final var root = inflater.inflate(R.layout.dialog_remove_lbs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveLbsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup, id can only be R.id.btn_sure when the block is left early.
        missingId: {
            id = R.id.btn_sure;
            Button btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws a ClassCastException.
            return new DialogRemoveLbsBinding((RelativeLayout) rootView, btnSure);
        }
        // The message names the missing btn_sure through its full resource name.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
