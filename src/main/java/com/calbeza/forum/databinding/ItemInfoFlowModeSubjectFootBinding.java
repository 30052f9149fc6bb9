/*
 * Binds the item_info_flow_mode_subject_foot layout: a LinearLayout root with a single text view.
 * inflate builds the tree and calls bind. bind finds the text view by ID, or throws a
 * NullPointerException naming it if absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * {@link ViewBinding} subclass for the layout file {@code item_info_flow_mode_subject_foot.xml}.
 */
public final class ItemInfoFlowModeSubjectFootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * {@code TextView} field with ID {@link R.id#tv_subject tv_subject} from the root layout as a
     * {@code TextView}.
     */
    @NonNull
    public final TextView tvSubject;

    private ItemInfoFlowModeSubjectFootBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.tvSubject = tvSubject;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the layout root as the returned view. The optional attach
        // then adds it to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.item_info_flow_mode_subject_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowModeSubjectFootBinding bind(@NonNull View rootView) {
        int id;
        // Only one view is required, so id always equals tv_subject when the block is left by
        // break.
        missingId: {
            id = R.id.tv_subject;
            TextView tvSubject = (TextView) rootView.findViewById(id);
            if (tvSubject == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ItemInfoFlowModeSubjectFootBinding((LinearLayout) rootView, tvSubject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
