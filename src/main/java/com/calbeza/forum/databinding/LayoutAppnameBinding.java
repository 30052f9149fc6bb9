/*
 * Binds the layout_appname layout to typed fields: a LinearLayout root with two TextViews, an
 * inner LinearLayout and two plain Views. Both inflate methods pass the new tree to bind, which
 * resolves the five children by ID in declaration order. The binding is constructed only if all
 * five are present; otherwise bind throws NullPointerException carrying the first missing ID's
 * resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutAppnameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView appnameTv;

    public final LinearLayout btnLayout;

    public final TextView btnTv;

    /**
     * Typed as View, like spaceBtn, so the lookup accepts any widget class and can fail only on
     * absence, never on type.
     */
    public final View spaceAppname;

    public final View spaceBtn;

    private LayoutAppnameBinding(LinearLayout rootView, TextView appnameTv,
            LinearLayout btnLayout, TextView btnTv, View spaceAppname, View spaceBtn) {
        this.rootView = rootView;
        this.appnameTv = appnameTv;
        this.btnLayout = btnLayout;
        this.btnTv = btnTv;
        this.spaceAppname = spaceAppname;
        this.spaceBtn = spaceBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutAppnameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAppnameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, so parent only contributes layout parameters. addView
        // then attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_appname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAppnameBinding bind(View rootView) {
        // The labeled block is left with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.appnameTv;
            TextView appnameTv = rootView.findViewById(id);
            if (appnameTv == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            LinearLayout btnLayout = rootView.findViewById(id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.btnTv;
            TextView btnTv = rootView.findViewById(id);
            if (btnTv == null) {
                break missingId;
            }

            id = R.id.space_appname;
            View spaceAppname = rootView.findViewById(id);
            if (spaceAppname == null) {
                break missingId;
            }

            id = R.id.space_btn;
            View spaceBtn = rootView.findViewById(id);
            if (spaceBtn == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after every lookup, so a layout whose root is
            // another type fails with ClassCastException instead of the missing-view exception.
            return new LayoutAppnameBinding((LinearLayout) rootView, appnameTv, btnLayout, btnTv,
                    spaceAppname, spaceBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
