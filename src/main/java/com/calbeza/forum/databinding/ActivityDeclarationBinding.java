/*
 * Binds the activity_declaration layout, a LinearLayout root containing an EditText, a finish
 * container, a title and a count TextView, to typed final fields. inflate creates the tree and
 * passes it to bind. bind checks four required children by id in order and throws on the first one
 * missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * @description 声明活动页
 */
public final class ActivityDeclarationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout declarationLayout;

    @NonNull
    public final EditText etDeclaration;

    @NonNull
    public final LinearLayout rlFinish;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCount;

    private ActivityDeclarationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout declarationLayout, @NonNull EditText etDeclaration,
            @NonNull LinearLayout rlFinish, @NonNull TextView title, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.declarationLayout = declarationLayout;
        this.etDeclaration = etDeclaration;
        this.rlFinish = rlFinish;
        this.title = title;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params. The explicit addView
        // below does the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_declaration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeclarationBinding bind(@NonNull View rootView) {
        // The root view itself is the declaration layout
        LinearLayout declarationLayout = (LinearLayout) rootView;
        // id outlives the labeled block so the failure path can report which lookup returned null.
        int id;
        // Only four lookups are checked because declarationLayout needs none. The first missing id
        // among et_declaration, rl_finish, title and tv_count is the one reported.
        missingId: {
            id = R.id.et_declaration;
            EditText etDeclaration = rootView.findViewById(id);
            if (etDeclaration == null) {
                break missingId;
            }

            // findViewById infers LinearLayout from the assignment, so a view with this id of
            // another class fails with a ClassCastException instead of the missing-view error.
            id = R.id.rl_finish;
            LinearLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            return new ActivityDeclarationBinding((LinearLayout) rootView, declarationLayout,
                    etDeclaration, rlFinish, title, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
