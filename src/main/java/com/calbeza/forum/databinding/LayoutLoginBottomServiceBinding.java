/*
 * Binds the views of layout_login_bottom_service. inflate builds the tree, and bind finds an
 * ImageView, a TextView and two VariableStateButton children by id. It wraps them with the
 * LinearLayout root, or throws on the first one not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class LayoutLoginBottomServiceBinding implements ViewBinding {
    public final ImageView ivSelectPrivacyLogin;
    private final LinearLayout rootView;
    public final TextView tvDesPrivacy;
    /**
     * tvPrivacy and tvService share a type and are matched to the constructor by position:
     * tv_privacy is the first VariableStateButton argument and tv_service the second.
     */
    public final VariableStateButton tvPrivacy;
    public final VariableStateButton tvService;

    private LayoutLoginBottomServiceBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, VariableStateButton variableStateButton, VariableStateButton variableStateButton2) {
        this.rootView = linearLayout;
        this.ivSelectPrivacyLogin = imageView;
        this.tvDesPrivacy = textView;
        this.tvPrivacy = variableStateButton;
        this.tvService = variableStateButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutLoginBottomServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to viewGroup only when attachToParent is true,
     * so that case needs a non-null viewGroup.
     */
    public static LayoutLoginBottomServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_login_bottom_service, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookups run in a fixed order and stop at the first null. If tv_des_privacy is missing,
     * id was last set to R.id.tv_des_privacy and the exception names it, and tv_privacy and
     * tv_service are never searched.
     */
    public static LayoutLoginBottomServiceBinding bind(View view) {
        int id = R.id.iv_select_privacy_login;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_select_privacy_login);
        if (imageView != null) {
            id = R.id.tv_des_privacy;
            TextView textView = (TextView) view.findViewById(R.id.tv_des_privacy);
            if (textView != null) {
                id = R.id.tv_privacy;
                VariableStateButton variableStateButton = (VariableStateButton) view.findViewById(R.id.tv_privacy);
                if (variableStateButton != null) {
                    id = R.id.tv_service;
                    VariableStateButton variableStateButton2 = (VariableStateButton) view.findViewById(R.id.tv_service);
                    if (variableStateButton2 != null) {
                        return new LayoutLoginBottomServiceBinding((LinearLayout) view, imageView, textView, variableStateButton, variableStateButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
