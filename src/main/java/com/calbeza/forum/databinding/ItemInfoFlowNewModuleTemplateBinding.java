/*
 * Binds the item_info_flow_new_module_template layout: a top bar and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves both children by ID
 * and wraps them in a holder with final fields. If either child is missing, binding fails with a
 * NullPointerException naming the first absent ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_new_module_template.xml}.
 */
public final class ItemInfoFlowNewModuleTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * {@code RecyclerView} field with ID {@link R.id#rv_normal rv_normal} from the root layout as a
     * {@code RecyclerView}.
     */
    @NonNull
    public final RecyclerView rvNormal;

    /**
     * {@code ClassicModuleTopView} field with ID {@link R.id#top top} from the root layout as a
     * {@code ClassicModuleTopView}.
     */
    @NonNull
    public final ClassicModuleTopView top;

    private ItemInfoFlowNewModuleTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvNormal, @NonNull ClassicModuleTopView top) {
        this.rootView = rootView;
        this.rvNormal = rvNormal;
        this.top = top;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowNewModuleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowNewModuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout's own root even when a parent is
        // given. addView then attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_info_flow_new_module_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowNewModuleTemplateBinding bind(@NonNull View rootView) {
        int id;
        // rv_normal is searched before top, and id tracks the current lookup. After a break, the
        // message below reports the earliest missing view.
        missingId: {
            id = R.id.rv_normal;
            RecyclerView rvNormal = (RecyclerView) rootView.findViewById(id);
            if (rvNormal == null) {
                break missingId;
            }

            id = R.id.top;
            ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // All lookups have succeeded at this point. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ItemInfoFlowNewModuleTemplateBinding((ConstraintLayout) rootView, rvNormal,
                    top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
