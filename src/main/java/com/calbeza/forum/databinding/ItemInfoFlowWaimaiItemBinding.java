/*
 * Binds the item_info_flow_waimai_item layout, a RelativeLayout root holding an ImageView, to
 * typed fields. inflate hands the inflated root to bind, which finds iv_bg and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemInfoFlowWaimaiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as the root; bind sets both from the one cast.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ImageView ivBg;

  private ItemInfoFlowWaimaiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bg, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowWaimaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowWaimaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the item root, not the parent. It is added by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_waimai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowWaimaiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-id error.
      RelativeLayout bg = (RelativeLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      return new ItemInfoFlowWaimaiItemBinding((RelativeLayout) rootView, bg, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
