/*
 * Binds the top space layout by inflating it straight into a caller's parent and then finding two
 * plain Views inside that parent. The binding's root is the parent itself rather than a view from
 * this layout, so getRoot returns whatever ViewGroup was passed in. There is no inflate overload
 * without a parent; bind can also be used on its own, and it throws a NullPointerException naming
 * the first of the two ids it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View viewMargintopStartliveProcessing;

    @NonNull
    public final View viewTopStartliveProcessing;

    private LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView,
            @NonNull View viewMargintopStartliveProcessing, @NonNull View viewTopStartliveProcessing) {
        this.rootView = rootView;
        this.viewMargintopStartliveProcessing = viewMargintopStartliveProcessing;
        this.viewTopStartliveProcessing = viewTopStartliveProcessing;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required here because the layout is inflated into it; a null parent is
        // rejected up front with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate overload attaches the inflated views to parent when parent is not null, so
        // they are already inside parent before the lookups run.
        inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent);
        // Binding parent instead of the inflate result means the lookups and getRoot both work on
        // the parent; with another child of parent carrying one of these ids, findViewById could
        // return that earlier view.
        return bind(parent);
    }

    @NonNull
    public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search, so after a break it names the view that returned null;
            // the second lookup is skipped when the first fails.
            id = R.id.view_margintop_startlive_processing;
            View viewMargintopStartliveProcessing = rootView.findViewById(id);
            if (viewMargintopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.view_top_startlive_processing;
            View viewTopStartliveProcessing = rootView.findViewById(id);
            if (viewTopStartliveProcessing == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root as long
            // as both ids are found below it.
            return new LayoutTopsapceStartliveProcessingBinding(rootView,
                    viewMargintopStartliveProcessing, viewTopStartliveProcessing);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
