/*
 * Binds the item_liker layout, a LinearLayout root, to typed fields for one ImageView and two
 * TextViews. A binding is returned only once bind has found img_head, tv_name and
 * tv_popularity_num; otherwise it throws, naming the first absent id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemLikerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularityNum;

  private ItemLikerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull TextView tvName, @NonNull TextView tvPopularityNum) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvName = tvName;
    this.tvPopularityNum = tvPopularityNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the item root comes back with layout params based on the
    // parent. The manual addView follows on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_liker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is overwritten before each, so the error path always knows
    // which one failed. For example, id equals tv_name when img_head resolved but tv_name did not.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_popularity_num;
      TextView tvPopularityNum = rootView.findViewById(id);
      if (tvPopularityNum == null) {
        break missingId;
      }

      return new ItemLikerBinding((LinearLayout) rootView, imgHead, tvName, tvPopularityNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
