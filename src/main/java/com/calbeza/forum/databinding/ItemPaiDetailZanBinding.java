/*
 * Binds the like-item layout, whose root LinearLayout also serves as llLike, with one required
 * child, the tv_like TextView. inflate builds the tree from R.layout.item_pai_detail_zan and
 * passes it to bind. bind throws a NullPointerException naming tv_like if that child is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * ItemPaiDetailZanBinding
 *
 * @description 点赞
 */
public final class ItemPaiDetailZanBinding implements ViewBinding {
    private final LinearLayout rootView;

    // 点赞
    public final LinearLayout llLike;

    // 点赞数目
    public final TextView tvLike;

    private ItemPaiDetailZanBinding(LinearLayout rootView, LinearLayout llLike, TextView tvLike) {
        this.rootView = rootView;
        this.llLike = llLike;
        this.tvLike = tvLike;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPaiDetailZanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaiDetailZanBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pai_detail_zan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPaiDetailZanBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException first. A null root passes the cast and then throws at
            // findViewById. llLike and rootView end up as the same object.
            LinearLayout llLike = (LinearLayout) rootView;

            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike != null) {
                return new ItemPaiDetailZanBinding((LinearLayout) rootView, llLike, tvLike);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
