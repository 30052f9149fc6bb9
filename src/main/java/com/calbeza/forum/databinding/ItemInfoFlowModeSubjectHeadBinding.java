/*
 * Binds the item_info_flow_mode_subject_head layout: a top divider and two text views under a
 * RelativeLayout root. inflate creates the tree and passes the root to bind. bind resolves each
 * child by ID in a fixed order and stores them in final fields. It throws a NullPointerException
 * naming the first missing child, so a returned binding never holds a null view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_mode_subject_head.xml}.
 */
public final class ItemInfoFlowModeSubjectHeadBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot and cast from the view given to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * {@code View} field with ID {@link R.id#divider_top divider_top} from the root layout.
     */
    @NonNull
    public final View dividerTop;

    /**
     * {@code TextView} field with ID {@link R.id#tv_subject tv_subject} from the root layout as a
     * {@code TextView}.
     */
    @NonNull
    public final TextView tvSubject;

    /**
     * {@code TextView} field with ID {@link R.id#tv_tag tv_tag} from the root layout as a
     * {@code TextView}.
     */
    @NonNull
    public final TextView tvTag;

    private ItemInfoFlowModeSubjectHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull View dividerTop, @NonNull TextView tvSubject, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.tvSubject = tvSubject;
        this.tvTag = tvTag;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. The view is added by hand afterwards, so bind
        // receives the layout root whether or not it is attached.
        View root = inflater.inflate(R.layout.item_info_flow_mode_subject_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowModeSubjectHeadBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, and a break leaves it pointing at the failed one.
        // For example, with tv_subject and tv_tag both gone, the error names tv_subject, since
        // divider_top succeeded and tv_subject is searched next.
        missingId: {
            id = R.id.divider_top;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = (TextView) rootView.findViewById(id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = (TextView) rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // This is reached only after all three lookups succeed. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ItemInfoFlowModeSubjectHeadBinding((RelativeLayout) rootView, dividerTop,
                    tvSubject, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
