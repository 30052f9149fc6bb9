/*
 * Wraps the fragment_pai_custom layout so callers get typed references to its MainTabBar,
 * RecyclerView and QFSwipeRefreshLayout instead of looking them up by id. Callers get an instance
 * in one of two ways: an inflate overload builds the view tree and hands its root to bind, or bind
 * is called directly on a view that already holds this layout. bind checks every required view and
 * throws if one is missing, so a returned binding always has all three fields set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentPaiCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainTabBar mainTabBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final QFSwipeRefreshLayout swipeRefreshLayout;

    private FragmentPaiCustomBinding(@NonNull LinearLayout rootView,
            @NonNull MainTabBar mainTabBar, @NonNull RecyclerView recyclerView,
            @NonNull QFSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.mainTabBar = mainTabBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaiCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaiCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, but
        // attachToRoot is always false. Attaching happens by hand below, so parent must be
        // non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_pai_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaiCustomBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // A break from this labeled block skips the return and jumps to the error path, with id
        // still holding the lookup that came back null. Lookups after that one never run.
        missingId:
        {
            id = R.id.mainTabBar;
            MainTabBar mainTabBar = rootView.findViewById(id);
            if (mainTabBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            QFSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new FragmentPaiCustomBinding((LinearLayout) rootView, mainTabBar, recyclerView,
                    swipeRefreshLayout);
        }
        // getResourceName turns the int id into a name of the form package:id/entry. For example,
        // a missing tab bar puts ...:id/mainTabBar into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
