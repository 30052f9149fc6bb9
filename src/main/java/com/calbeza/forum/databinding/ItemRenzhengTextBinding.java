/*
 * Binds the item_renzheng_text layout, a LinearLayout root with five children that include a
 * FlowTagLayout and a ScatterAlignTextView. Both inflate forms end in bind, which resolves the ids
 * in a fixed order and throws on the first one absent, so any returned instance has every field
 * non-null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.FlowTagLayout;
import com.calbeza.forum.wedgit.ScatterAlignTextView;

public final class ItemRenzhengTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flName;

    /**
     * Declared as FlowTagLayout, so the view with id ftl_tag_value must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final FlowTagLayout ftlTagValue;

    @NonNull
    public final ScatterAlignTextView satvName;

    @NonNull
    public final TextView tvMaohao;

    @NonNull
    public final TextView tvName;

    private ItemRenzhengTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flName,
            @NonNull FlowTagLayout ftlTagValue, @NonNull ScatterAlignTextView satvName,
            @NonNull TextView tvMaohao, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flName = flName;
        this.ftlTagValue = ftlTagValue;
        this.satvName = satvName;
        this.tvMaohao = tvMaohao;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenzhengTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes get no parent-specific layout params
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenzhengTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_renzheng_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenzhengTextBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path after the block can name the failing view; e.g.
        // if tv_maohao is missing, id holds the tv_maohao id when the break runs.
        int id;
        missingId: {
            id = R.id.fl_name;
            FrameLayout flName = rootView.findViewById(id);
            if (flName == null) {
                break missingId;
            }

            id = R.id.ftl_tag_value;
            FlowTagLayout ftlTagValue = rootView.findViewById(id);
            if (ftlTagValue == null) {
                break missingId;
            }

            id = R.id.satv_name;
            ScatterAlignTextView satvName = rootView.findViewById(id);
            if (satvName == null) {
                break missingId;
            }

            id = R.id.tv_maohao;
            TextView tvMaohao = rootView.findViewById(id);
            if (tvMaohao == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every lookup succeeds, so a wrong root class
            // shows up as ClassCastException here.
            return new ItemRenzhengTextBinding((LinearLayout) rootView, flName, ftlTagValue,
                    satvName, tvMaohao, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
