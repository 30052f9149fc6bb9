/*
 * Binds the dialog_rank_low layout, a LinearLayout root with two Buttons and a TextView, to final
 * fields. inflate creates the tree and passes its root to bind. bind resolves btn_left, btn_right
 * and tv_des in that order and builds the binding only when all three exist.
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
public final class DialogRankLowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final TextView tvDes;

    /**
     * btnLeft and btnRight share the Button type, so their position in this call is the only thing
     * that keeps them from being swapped; bind passes them in declared order.
     */
    private DialogRankLowBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft, @NonNull Button btnRight,
            @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRankLowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRankLowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching during inflation means the root returned is the layout's own root, which
        // bind requires instead of the parent.
        final var root = inflater.inflate(R.layout.dialog_rank_low, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRankLowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // For example, with btn_right absent, btn_left is found, id becomes R.id.btn_right, the
        // break fires, and tv_des is never looked up.
        missingId: {
            id = R.id.btn_left;
            Button btnLeft = rootView.findViewById(id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            Button btnRight = rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // The cast ties this binding to a LinearLayout root; another root type throws a
            // ClassCastException.
            return new DialogRankLowBinding((LinearLayout) rootView, btnLeft, btnRight, tvDes);
        }
        // Only the first missing ID is reported; any later IDs that are also missing go
        // unmentioned.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
