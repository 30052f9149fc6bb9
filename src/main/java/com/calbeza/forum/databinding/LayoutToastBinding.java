/*
 * Binds the toast layout, a RelativeLayout root holding one TextView, into a final field. inflate
 * builds the view and runs bind, which looks up the single TextView by id and throws a
 * NullPointerException naming that id if it is absent, so a returned binding always has mytoastTv
 * set.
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

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView mytoastTv;

    private LayoutToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView mytoastTv) {
        this.rootView = rootView;
        this.mytoastTv = mytoastTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so parent only supplies layout params; a true attachToParent then
        // needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        int id;
        // With one child, the break can only fire on mytoastTv, so the error message always names
        // that id.
        missingId: {
            id = R.id.mytoastTv;
            TextView mytoastTv = rootView.findViewById(id);
            if (mytoastTv == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout makes this cast throw
            // ClassCastException.
            return new LayoutToastBinding((RelativeLayout) rootView, mytoastTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
