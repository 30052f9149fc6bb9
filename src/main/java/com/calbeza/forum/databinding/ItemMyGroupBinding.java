/*
 * Gives typed access to three children of the item_my_group layout under a RelativeLayout root.
 * Both inflate overloads end in bind. bind looks up iv_avater, name and tv_status in that order
 * and throws naming the first one absent.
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

public final class ItemMyGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows the iv_avater id spelling used in bind.
   */
  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvStatus;

  private ItemMyGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvater,
      @NonNull TextView name, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvater = ivAvater;
    this.name = name;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can provide layout params, then attaches if asked. A true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id set to that view's id, and the
    // code after it throws.
    missingId: {
      id = R.id.iv_avater;
      ImageView ivAvater = rootView.findViewById(id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups pass. A wrong root type
      // throws ClassCastException here.
      return new ItemMyGroupBinding((RelativeLayout) rootView, ivAvater, name, tvStatus);
    }
    // Reports the missing view by resource name, like package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
