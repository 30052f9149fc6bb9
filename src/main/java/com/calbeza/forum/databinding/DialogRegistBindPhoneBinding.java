/*
 * Binds the dialog_regist_bind_phone layout, a LinearLayout root with a cancel Button, a content
 * TextView and an ok Button. inflate builds the tree and bind resolves the three IDs in order,
 * returning a binding only if every one is found. A missing ID produces a NullPointerException
 * naming it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

@SuppressWarnings("unused")
public final class DialogRegistBindPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.cancel, an ID that other layouts in this package also use. The lookup is
     * scoped to this root, so only this tree's view is bound.
     */
    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView content;

    @NonNull
    public final Button ok;

    /**
     * cancel and ok are both Buttons, so their order here matters; bind passes cancel first and ok
     * last.
     */
    private DialogRegistBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull TextView content, @NonNull Button ok) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegistBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegistBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params; the explicit addView below does the attaching
        // when asked.
        final var root = inflater.inflate(R.layout.dialog_regist_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegistBindPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // cancel is tried first, then content, then ok. For example, if content is missing, id
        // holds R.id.content and ok is skipped.
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new DialogRegistBindPhoneBinding((LinearLayout) rootView, cancel, content, ok);
        }
        // Converts the failing ID to its resource name so the message points at the view in the
        // layout.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
