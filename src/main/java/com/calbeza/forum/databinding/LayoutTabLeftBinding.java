/*
 * Binds the left tab layout into typed fields: a RelativeLayout root holding an icon ImageView, a
 * LinearLayout and a title TextView. The inflate overloads create the view and pass it to bind,
 * which resolves the children by id and either returns a fully populated binding or throws naming
 * the first id it could not find. The fields are final and set only in the private constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutTabLeftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTabIcon;

    @NonNull
    public final LinearLayout llTap;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
            @NonNull LinearLayout llTap, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.llTap = llTap;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root even though attach is false here;
        // attaching happens on the next lines, so a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.layout_tab_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabLeftBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so after a break it holds the id that
        // returned null and the later ids are skipped.
        missingId: {
            id = R.id.iv_tab_icon;
            ImageView ivTabIcon = rootView.findViewById(id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = R.id.ll_tap;
            LinearLayout llTap = rootView.findViewById(id);
            if (llTap == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = rootView.findViewById(id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout passes every lookup and then fails this cast
            // with ClassCastException.
            return new LayoutTabLeftBinding((RelativeLayout) rootView, ivTabIcon, llTap,
                    tvTabTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads as an id such as ll_tap rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
