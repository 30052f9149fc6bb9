/*
 * Binds the fragment_pai_friend_goddess layout, a LinearLayout root holding a RecyclerView and an
 * androidx SwipeRefreshLayout, to two typed public fields. inflate creates the tree, and bind
 * finds both views by id, returning a binding only when both exist. The first missing id stops the
 * search and is named in a NullPointerException; the root itself is reached through getRoot.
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

public final class FragmentPaiFriendGoddessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentPaiFriendGoddessBinding(@NonNull LinearLayout rootView,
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
    public static FragmentPaiFriendGoddessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaiFriendGoddessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only reads layout params from parent; a true attachToParent with a null
        // parent makes the addView below throw.
        View root = inflater.inflate(R.layout.fragment_pai_friend_goddess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaiFriendGoddessBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a null result can be reported by its resource
        // name.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after recyclerView was found; if both views are absent, the message
            // names recyclerView alone.
            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentPaiFriendGoddessBinding((LinearLayout) rootView, recyclerView,
                    swiperefreshlayout);
        }
        // For a missing refresh layout the message reads "Missing required view with ID:
        // <package>:id/swiperefreshlayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
