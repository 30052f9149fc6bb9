/*
 * Binds the item_group_detail layout, a RelativeLayout root containing two image views and a name
 * text view, to typed final fields. inflate produces the root and delegates to bind. bind resolves
 * the three ids in order and throws naming the first one absent, so a returned binding always has
 * all three views.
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

/**
 * The private constructor keeps bind as the only way to obtain an instance.
 */
@SuppressWarnings("all")
public final class ItemGroupDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupOwner;

  @NonNull
  public final ImageView smvAvater;

  @NonNull
  public final TextView tvName;

  private ItemGroupDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGroupOwner,
      @NonNull ImageView smvAvater, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGroupOwner = ivGroupOwner;
    this.smvAvater = smvAvater;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though it is not attached here. Adding it is left to
    // the branch below.
    View root = inflater.inflate(R.layout.item_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If iv_group_owner and tv_name are both
      // missing, the message names iv_group_owner.
      id = R.id.iv_group_owner;
      ImageView ivGroupOwner = rootView.findViewById(id);
      if (ivGroupOwner == null) {
        break missingId;
      }

      // The view with this id must be an ImageView, or the assignment throws ClassCastException
      // instead of the missing-view error.
      id = R.id.smv_avater;
      ImageView smvAvater = rootView.findViewById(id);
      if (smvAvater == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found. Only the RelativeLayout cast on the root can still fail.
      return new ItemGroupDetailBinding((RelativeLayout) rootView, ivGroupOwner, smvAvater, tvName);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
