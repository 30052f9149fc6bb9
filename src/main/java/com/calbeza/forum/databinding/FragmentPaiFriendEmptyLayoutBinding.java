/*
 * Binds the fragment_pai_friend_empty_layout layout, a LinearLayout root with one required child
 * found by the mark_topic id and exposed as a plain View. Either inflate overload builds the tree
 * and passes it to bind. bind returns the binding when that child exists and otherwise throws a
 * NullPointerException naming the id.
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

public final class FragmentPaiFriendEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so whatever widget class the layout uses under mark_topic is accepted.
     */
    @NonNull
    public final View markTopic;

    private FragmentPaiFriendEmptyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull View markTopic) {
        this.rootView = rootView;
        this.markTopic = markTopic;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaiFriendEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaiFriendEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attaching only happens through addView below, which throws
        // if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pai_friend_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaiFriendEmptyLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mark_topic;
            View markTopic = rootView.findViewById(id);
            if (markTopic == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentPaiFriendEmptyLayoutBinding((LinearLayout) rootView, markTopic);
        }
        // When mark_topic is absent, the message ends with <package>:id/mark_topic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
