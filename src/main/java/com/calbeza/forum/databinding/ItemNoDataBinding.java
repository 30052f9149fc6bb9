/*
 * Holds typed references to the item_no_data layout: its LinearLayout root, an ImageView and a
 * TextView. bind looks up only imv_empty_top and tv_message by id. The llLoadingviewEmptyTop view
 * is the root itself, so it can never be reported missing.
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

public final class ItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEmptyTop;

  /**
   * Same object as the root returned by getRoot; bind sets it from the root view, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout llLoadingviewEmptyTop;

  @NonNull
  public final TextView tvMessage;

  private ItemNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEmptyTop,
      @NonNull LinearLayout llLoadingviewEmptyTop, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imvEmptyTop = imvEmptyTop;
    this.llLoadingviewEmptyTop = llLoadingviewEmptyTop;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With tv_message absent, imv_empty_top is found, id is left at R.id.tv_message, and the
    // exception names it.
    missingId: {
      id = R.id.imv_empty_top;
      ImageView imvEmptyTop = rootView.findViewById(id);
      if (imvEmptyTop == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in non-null; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llLoadingviewEmptyTop = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemNoDataBinding((LinearLayout) rootView, imvEmptyTop, llLoadingviewEmptyTop,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
