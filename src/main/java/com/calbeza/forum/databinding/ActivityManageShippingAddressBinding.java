/*
 * Gives typed access to the seven child views of the activity_manage_shipping_address layout plus
 * its root. inflate builds the view tree and passes the root to bind. bind checks each child by id
 * in field order and stops at the first one that is missing. The returned instance is immutable
 * and holds the root twice: as rootView and as manageShippingAddressLayout. vsEmptyAddress is
 * stored as the ViewStub itself, and bind does not inflate it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 我的地址
 */
public final class ActivityManageShippingAddressBinding implements ViewBinding {
    /**
     * Root of the layout returned by getRoot; the same object as manageShippingAddressLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddAddress;

    /**
     * Typed only as View, so the lookup accepts a view of any class with this id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout manageShippingAddressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Holds the stub as found; bind does not inflate it, so any content it stands for is created
     * later by whoever calls inflate on it.
     */
    @NonNull
    public final ViewStub vsEmptyAddress;

    /**
     * Private so instances come only from bind, after every child has passed its null check.
     */
    private ActivityManageShippingAddressBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAddAddress, @NonNull View line,
            @NonNull LinearLayout manageShippingAddressLayout,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
            @NonNull Toolbar toolBar, @NonNull ViewStub vsEmptyAddress) {
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.line = line;
        this.manageShippingAddressLayout = manageShippingAddressLayout;
        this.recyclerView = recyclerView;
        this.rlFinish = rlFinish;
        this.toolBar = toolBar;
        this.vsEmptyAddress = vsEmptyAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given; the parent then only supplies layout
        // params, and attaching is left to addView.
        View root = inflater.inflate(R.layout.activity_manage_shipping_address, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the binding is built on a root that is already
            // inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageShippingAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in field order and the first miss wins; if both btn_add_address and line
            // are absent, only btn_add_address appears in the exception.
            id = R.id.btn_add_address;
            Button btnAddAddress = rootView.findViewById(id);
            if (btnAddAddress == null) {
                break missingId;
            }
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }
            // Taken from the root without a lookup; the cast fails with ClassCastException if the
            // layout root is not a LinearLayout.
            LinearLayout manageShippingAddressLayout = (LinearLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }
            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.vs_empty_address;
            ViewStub vsEmptyAddress = rootView.findViewById(id);
            if (vsEmptyAddress == null) {
                break missingId;
            }

            // All six children were non-null to reach this point, which holds up the @NonNull on
            // every field.
            return new ActivityManageShippingAddressBinding((LinearLayout) rootView, btnAddAddress,
                    line, manageShippingAddressLayout, recyclerView, rlFinish, toolBar,
                    vsEmptyAddress);
        }
        // The id still holds whichever lookup failed last, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
