/*
 * Binds the item_group_inform_no_click layout, a LinearLayout root with two text views, to typed
 * final fields. Both inflate overloads end in bind. bind looks up each id once and throws naming
 * the first one it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * Only bind constructs instances, so both text fields are non-null in any binding.
 */
@SuppressWarnings("all")
public final class ItemGroupInformNoClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private ItemGroupInformNoClickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInformNoClickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used for this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformNoClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout params while leaving the root detached.
    // addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_inform_no_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformNoClickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // tv_msg is checked before tv_time, so if both are missing the message names tv_msg.
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the only remaining way to fail.
      return new ItemGroupInformNoClickBinding((LinearLayout) rootView, tvMsg, tvTime);
    }
    // This line is reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
