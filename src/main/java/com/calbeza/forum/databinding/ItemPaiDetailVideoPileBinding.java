/*
 * Wraps the video-pile item layout, whose root is a single ImageView with no children to look up.
 * inflate builds it from R.layout.item_pai_detail_video_pile, optionally adds it to the parent,
 * and passes it to bind, which rejects null and casts.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * ItemPaiDetailVideoPileBinding
 *
 * @description 短视频叠加的UI布局
 */
public final class ItemPaiDetailVideoPileBinding implements ViewBinding {
    private final ImageView rootView;

    private ItemPaiDetailVideoPileBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ItemPaiDetailVideoPileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaiDetailVideoPileBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPaiDetailVideoPileBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here. There are no ID lookups,
        // so the missing-view exception thrown by other bindings cannot occur.
        return new ItemPaiDetailVideoPileBinding((ImageView) rootView);
    }
}
