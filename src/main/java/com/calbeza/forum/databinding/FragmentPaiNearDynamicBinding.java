/*
 * Binds the fragment_pai_near_dynamic layout, a LinearLayout root with one required child of the
 * app's QfPullRefreshRecycleView class under the recyclerView id. inflate builds the tree and
 * passes it to bind. bind returns a binding holding that child, or throws a NullPointerException
 * naming the id when the child is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiNearDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as QfPullRefreshRecycleView, so a plain RecyclerView under this id would fail the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final QfPullRefreshRecycleView recyclerView;

    private FragmentPaiNearDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull QfPullRefreshRecycleView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaiNearDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaiNearDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent only supplies layout params, and a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.fragment_pai_near_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaiNearDynamicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentPaiNearDynamicBinding((LinearLayout) rootView, recyclerView);
        }
        // A missing child produces "Missing required view with ID: <package>:id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
