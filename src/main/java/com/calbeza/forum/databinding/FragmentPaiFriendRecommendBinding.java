/*
 * Binds the fragment_pai_friend_recommend layout to a binding whose two public fields are a
 * RecyclerView and an androidx SwipeRefreshLayout under a LinearLayout root. inflate builds the
 * tree and calls bind, which looks up recyclerView and then swiperefreshlayout. It returns the
 * binding if both are present; otherwise it throws a NullPointerException carrying the resource
 * name of the first missing one.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentPaiFriendRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentPaiFriendRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the addView below attaches by hand and needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pai_friend_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaiFriendRecommendBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that the failure path reports the right view.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Checked second, so it is reported only when recyclerView was found and this view was
            // not.
            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, the cast throws ClassCastException even though
            // both lookups succeeded.
            return new FragmentPaiFriendRecommendBinding((LinearLayout) rootView, recyclerView,
                    swiperefreshlayout);
        }
        // A missing recyclerView yields "Missing required view with ID:
        // <package>:id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
