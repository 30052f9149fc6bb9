/*
 * Binds the item_info_flow_mode_default layout, a LinearLayout root holding a divider and a bottom
 * row. inflate creates the tree and delegates to bind. bind resolves both children by ID or throws
 * a NullPointerException that names the first one it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_mode_default.xml}.
 */
public final class ItemInfoFlowModeDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * {@code View} field with ID {@link R.id#bottom_divider bottom_divider} from the root layout.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * {@code LinearLayout} field with ID {@link R.id#ll_bottom ll_bottom} from the root layout as
     * a {@code LinearLayout}.
     */
    @NonNull
    public final LinearLayout llBottom;

    private ItemInfoFlowModeDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomDivider, @NonNull LinearLayout llBottom) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.llBottom = llBottom;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always done manually after inflation, so the root passed to bind is the
        // layout's own root. A null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_info_flow_mode_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowModeDefaultBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to the ID just searched. If both are
        // absent, bottom_divider is named because it is checked first.
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemInfoFlowModeDefaultBinding((LinearLayout) rootView, bottomDivider,
                    llBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
