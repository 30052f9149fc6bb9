/*
 * Binds the province-list layout, a LinearLayout root with a RecyclerView and a Toolbar, to typed
 * fields. The inflate overloads inflate the view tree and hand it to bind. bind casts the root,
 * finds both children, and throws a NullPointerException naming the first id it cannot find, so
 * every instance it returns has every field set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityAddressProvinceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same view as the private root, taken by cast in bind and not by lookup.
     */
    @NonNull
    public final LinearLayout activityAddressProvince;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityAddressProvinceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityAddressProvince, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityAddressProvince = activityAddressProvince;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, but the view is attached afterwards by
     * hand. This keeps the inflated root, and not the parent, as the view that bind receives. A
     * null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityAddressProvinceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_address_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because the cast on the next line throws ClassCastException
     * before any lookup otherwise.
     */
    @NonNull
    public static ActivityAddressProvinceBinding bind(@NonNull View rootView) {
        LinearLayout activityAddressProvince = (LinearLayout) rootView;

        int id;
        // A null result breaks out of this labelled block and falls to the throw, so only the
        // first missing view is reported. For example, if recyclerView is absent, the message
        // names it, and the toolbar is never searched.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root fills both the private root and
            // activityAddressProvince.
            return new ActivityAddressProvinceBinding((LinearLayout) rootView,
                    activityAddressProvince, recyclerView, toolbar);
        }
        // getResourceName converts the id back into its package:type/entry name, so the message
        // names the layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
