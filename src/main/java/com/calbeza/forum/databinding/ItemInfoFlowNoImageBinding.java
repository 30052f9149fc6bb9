/*
 * Binds the item_info_flow_no_image layout, a RelativeLayout root that contains two nested
 * layouts. inflate creates the tree and calls bind. bind finds each nested root by ID and wraps it
 * with that layout's own binding type. A missing nested root makes bind throw a
 * NullPointerException with its resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_no_image.xml}.
 */
public final class ItemInfoFlowNoImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * {@code InfoFlowBottomLeftBinding} field with ID {@link R.id#info_flow_bottom_left
     * info_flow_bottom_left} from the root layout as a {@code InfoFlowBottomLeftBinding}.
     */
    @NonNull
    public final InfoFlowBottomLeftBinding infoFlowBottomLeft;

    /**
     * {@code InfoFlowTitleBinding} field with ID {@link R.id#layout_title layout_title} from the
     * root layout as a {@code InfoFlowTitleBinding}.
     */
    @NonNull
    public final InfoFlowTitleBinding layoutTitle;

    private ItemInfoFlowNoImageBinding(@NonNull RelativeLayout rootView,
            @NonNull InfoFlowBottomLeftBinding infoFlowBottomLeft,
            @NonNull InfoFlowTitleBinding layoutTitle) {
        this.rootView = rootView;
        this.infoFlowBottomLeft = infoFlowBottomLeft;
        this.layoutTitle = layoutTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowNoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowNoImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_info_flow_no_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowNoImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info_flow_bottom_left;
            View infoFlowBottomLeft = rootView.findViewById(id);
            if (infoFlowBottomLeft == null) {
                break missingId;
            }
            // The found view is handed to the nested layout's own bind, and its result is what
            // gets stored. Callers therefore reach the inner views through this field, not through
            // a raw View.
            InfoFlowBottomLeftBinding binding_infoFlowBottomLeft = InfoFlowBottomLeftBinding.bind(infoFlowBottomLeft);

            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The layout_title view is wrapped only after info_flow_bottom_left has been found and
            // bound. If both are missing, the error names info_flow_bottom_left.
            InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

            return new ItemInfoFlowNoImageBinding((RelativeLayout) rootView,
                    binding_infoFlowBottomLeft, binding_layoutTitle);
        }
        // id still holds the ID whose lookup returned null, and getResourceName turns it into a
        // readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
