/*
 * Wraps the pile-count item layout, whose root is a single TextView with no children to look up.
 * inflate builds it from R.layout.item_pai_detail_video_pile_num and hands it to bind, which
 * rejects null and casts.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemPaiDetailVideoPileNumBinding implements ViewBinding {
    private final TextView rootView;

    private ItemPaiDetailVideoPileNumBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemPaiDetailVideoPileNumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaiDetailVideoPileNumBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is false, so the TextView itself reaches bind, not the parent. With
        // attachToParent true it is added afterwards, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPaiDetailVideoPileNumBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPaiDetailVideoPileNumBinding((TextView) rootView);
    }
}
