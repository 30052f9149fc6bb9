/*
 * Wraps the fragment_layout_home layout, rooted at a FrameLayout, in a holder that exposes its
 * RecyclerView and SwipeRefreshLayout children. inflate always routes through bind. bind resolves
 * both children by ID and fails with the missing view's resource name if either is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentLayoutHomeBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentLayoutHomeBinding(FrameLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflated root gets no container layout parameters and stays detached.
     */
    public static FragmentLayoutHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLayoutHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_layout_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLayoutHomeBinding bind(View rootView) {
        // Holds the ID currently being looked up, so after a break it identifies the view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }
            // The FrameLayout cast happens last, so a different root type throws
            // ClassCastException only once both children resolve.
            return new FragmentLayoutHomeBinding((FrameLayout) rootView, recyclerView,
                    swiperefreshlayout);
        }
        // getResourceName gives the full package:type/entry form of the ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
