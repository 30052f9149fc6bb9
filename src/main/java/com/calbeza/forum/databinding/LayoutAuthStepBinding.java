/*
 * Inflates the layout_auth_step layout into a caller-supplied parent and binds its three image
 * views. The single inflate method requires that parent, lets the inflater attach the layout to
 * it, and then binds against the parent itself, so getRoot returns the caller's container. bind
 * resolves the three images in order and throws NullPointerException with the first missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

import java.util.Objects;

public final class LayoutAuthStepBinding implements ViewBinding {
    /**
     * Typed as View because the root is whatever container was passed in, not a view defined by
     * this layout.
     */
    private final View rootView;

    public final ImageView ivOneArrowIdentification;

    public final ImageView ivOneIdentification;

    public final ImageView ivTwoIdentification;

    private LayoutAuthStepBinding(View rootView, ImageView ivOneArrowIdentification,
            ImageView ivOneIdentification, ImageView ivTwoIdentification) {
        this.rootView = rootView;
        this.ivOneArrowIdentification = ivOneArrowIdentification;
        this.ivOneIdentification = ivOneIdentification;
        this.ivTwoIdentification = ivTwoIdentification;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutAuthStepBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, so there is no detached root to hand over.
        // The parent is bound instead, and its whole subtree is searched for the IDs.
        inflater.inflate(R.layout.layout_auth_step, parent);
        return bind(parent);
    }

    public static LayoutAuthStepBinding bind(View rootView) {
        // The labeled block is left with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_one_arrow_identification;
            ImageView ivOneArrowIdentification = rootView.findViewById(id);
            if (ivOneArrowIdentification == null) {
                break missingId;
            }

            id = R.id.iv_one_identification;
            ImageView ivOneIdentification = rootView.findViewById(id);
            if (ivOneIdentification == null) {
                break missingId;
            }

            id = R.id.iv_two_identification;
            ImageView ivTwoIdentification = rootView.findViewById(id);
            if (ivTwoIdentification == null) {
                break missingId;
            }

            return new LayoutAuthStepBinding(rootView, ivOneArrowIdentification,
                    ivOneIdentification, ivTwoIdentification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
