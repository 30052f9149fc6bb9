/*
 * Binds the activity_debuginfo_detail layout, a LinearLayout root with a toolbar, a title, a
 * finish row and a RecyclerView, to typed final fields. inflate builds the tree and delegates to
 * bind, which resolves the four children by id one after another. The first lookup that returns
 * null aborts with an exception naming that id; otherwise a binding with every field non-null is
 * returned.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * @description 调试信息
 */
public final class ActivityDebuginfoDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlFinishDebuginfoDetail;

    @NonNull
    public final RecyclerView rvDebuginfoDetail;

    @NonNull
    public final Toolbar toolBarDebuginfoDetail;

    @NonNull
    public final TextView tvTitleDebuginfoDetail;

    private ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlFinishDebuginfoDetail,
            @NonNull RecyclerView rvDebuginfoDetail, @NonNull Toolbar toolBarDebuginfoDetail,
            @NonNull TextView tvTitleDebuginfoDetail) {
        this.rootView = rootView;
        this.rlFinishDebuginfoDetail = rlFinishDebuginfoDetail;
        this.rvDebuginfoDetail = rvDebuginfoDetail;
        this.toolBarDebuginfoDetail = toolBarDebuginfoDetail;
        this.tvTitleDebuginfoDetail = tvTitleDebuginfoDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only lends layout params. Attaching is done by
        // addView below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
        int id;
        // A break from any of the four checks skips the return and reaches the error path with id
        // still set to the failed lookup. For example, a layout lacking rv_debuginfo_detail passes
        // the first check and breaks on the second.
        missingId: {
            id = R.id.rl_finish_debuginfo_detail;
            RelativeLayout rlFinishDebuginfoDetail = rootView.findViewById(id);
            if (rlFinishDebuginfoDetail == null) {
                break missingId;
            }

            id = R.id.rv_debuginfo_detail;
            RecyclerView rvDebuginfoDetail = rootView.findViewById(id);
            if (rvDebuginfoDetail == null) {
                break missingId;
            }

            id = R.id.tool_bar_debuginfo_detail;
            Toolbar toolBarDebuginfoDetail = rootView.findViewById(id);
            if (toolBarDebuginfoDetail == null) {
                break missingId;
            }

            id = R.id.tv_title_debuginfo_detail;
            TextView tvTitleDebuginfoDetail = rootView.findViewById(id);
            if (tvTitleDebuginfoDetail == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match getRoot's return type; none of the lookups
            // above check the root's own type.
            return new ActivityDebuginfoDetailBinding((LinearLayout) rootView,
                    rlFinishDebuginfoDetail, rvDebuginfoDetail, toolBarDebuginfoDetail,
                    tvTitleDebuginfoDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
