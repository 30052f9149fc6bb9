/*
 * Wraps the fragment_homeactivity layout, whose root is a LinearLayout, in a holder that exposes
 * its RecyclerView and SwipeRefreshLayout children. Both inflate overloads end in bind. bind
 * checks that each child exists, and only then casts the root and calls the private constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentHomeactivityBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentHomeactivityBinding(LinearLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeactivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and then added by hand, so the parent still provides layout
     * parameters. Passing attachToParent true with a null parent fails in addView.
     */
    public static FragmentHomeactivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_homeactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup so that, on a break, it still holds the ID that returned null.
     * recyclerView is checked first, so when both children are missing the message names
     * R.id.recyclerView.
     */
    public static FragmentHomeactivityBinding bind(View rootView) {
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
            // The LinearLayout cast runs only after both children are found. A wrong root type
            // therefore surfaces as ClassCastException rather than as the missing-view message.
            return new FragmentHomeactivityBinding((LinearLayout) rootView, recyclerView,
                    swiperefreshlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
