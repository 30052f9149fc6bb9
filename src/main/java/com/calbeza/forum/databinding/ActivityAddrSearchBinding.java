/*
 * Binds the address-search layout, which is a LinearLayout root holding a RecyclerView and a
 * SearchForumBar, to typed fields. The inflate overloads create the view tree and pass it to bind.
 * bind checks for both children and throws a NullPointerException naming the first one it cannot
 * find.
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
import com.calbeza.forum.wedgit.SearchForumBar;

public final class ActivityAddrSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the private root. bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final SearchForumBar searchForumBar;

    private ActivityAddrSearchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot, @NonNull RecyclerView rvSearch,
            @NonNull SearchForumBar searchForumBar) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.rvSearch = rvSearch;
        this.searchForumBar = searchForumBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params but attaches by hand, so the returned binding
     * wraps the inflated root. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_addr_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because it is cast before the lookups and a mismatch throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityAddrSearchBinding bind(@NonNull View rootView) {
        LinearLayout llRoot = (LinearLayout) rootView;

        // Records the id being looked up, so the thrown message names the missing view.
        int id;
        missingId: {
            id = R.id.rv_search;
            RecyclerView rvSearch = rootView.findViewById(R.id.rv_search);
            if (rvSearch == null) {
                break missingId;
            }

            // The lookup uses the id exactly as declared, search_forum_Bar, with its mixed case. A
            // layout id spelled differently would not match and would trigger the throw.
            id = R.id.search_forum_Bar;
            SearchForumBar searchForumBar = rootView.findViewById(R.id.search_forum_Bar);
            if (searchForumBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root is passed both as the private root
            // and as llRoot.
            return new ActivityAddrSearchBinding((LinearLayout) rootView, llRoot, rvSearch, searchForumBar);
        }
        // getResourceName turns the id back into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
