/*
 * Holds typed references to the two ImageViews and one TextView of the item_my_share_group layout
 * under its RelativeLayout root. bind finds iv_avater, iv_choose and name in that order and throws
 * on the first one absent; both inflate overloads build the tree and delegate to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemMyShareGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only path that constructs an instance.
   */
  private ItemMyShareGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvater,
      @NonNull ImageView ivChoose, @NonNull TextView name) {
    this.rootView = rootView;
    this.ivAvater = ivAvater;
    this.ivChoose = ivChoose;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_my_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyShareGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If iv_choose is absent, iv_avater is found, the break leaves id at R.id.iv_choose, and the
    // exception names it.
    missingId: {
      id = R.id.iv_avater;
      ImageView ivAvater = rootView.findViewById(id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemMyShareGroupBinding((RelativeLayout) rootView, ivAvater, ivChoose, name);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
