/*
 * Holds typed references for the item_post_product layout: a LinearLayout root with a cover image,
 * name and money texts, and two image views, ivAddModule and ivDelete. inflate builds the view
 * tree and delegates to bind, and bind may also be called on a view inflated elsewhere. bind
 * resolves each child in turn and throws a NullPointerException naming the first absent id.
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
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPostProductBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root: bind casts rootView into this field, so no child lookup backs it.
   */
  @NonNull
  public final LinearLayout activityPublish;

  @NonNull
  public final RImageView cover;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ItemPostProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPublish, @NonNull RImageView cover,
      @NonNull ImageView ivAddModule, @NonNull ImageView ivDelete, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.activityPublish = activityPublish;
    this.cover = cover;
    this.ivAddModule = ivAddModule;
    this.ivDelete = ivDelete;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater so the call returns the inflated root, not parent. The manual
    // addView below leaves the choice to attach with the caller.
    View root = inflater.inflate(R.layout.item_post_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is first assigned. This is allowed because only the lookup steps below
      // break out, and each sets id first.
      LinearLayout activityPublish = (LinearLayout) rootView;

      id = R.id.cover;
      RImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_add_module;
      ImageView ivAddModule = rootView.findViewById(id);
      if (ivAddModule == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the final fields keep these references for the life
      // of the binding.
      return new ItemPostProductBinding((LinearLayout) rootView, activityPublish, cover,
          ivAddModule, ivDelete, tvMoney, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
