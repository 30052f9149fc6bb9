/*
 * Binds the item_auth_detail_list layout, whose root is a RelativeLayout, to an ImageView, two
 * plain Views, three TextViews and a field holding the root itself. bind checks six ids with
 * findViewById and takes rlItem straight from the root. It then returns the binding, or throws
 * NullPointerException naming the first id not found.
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

public final class ItemAuthDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final View longLine;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvGoAuth;

  private ItemAuthDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icAddressForward, @NonNull View longLine, @NonNull RelativeLayout rlItem,
      @NonNull View shortLine, @NonNull TextView tvAddress, @NonNull TextView tvAuthName,
      @NonNull TextView tvGoAuth) {
    this.rootView = rootView;
    this.icAddressForward = icAddressForward;
    this.longLine = longLine;
    this.rlItem = rlItem;
    this.shortLine = shortLine;
    this.tvAddress = tvAddress;
    this.tvAuthName = tvAuthName;
    this.tvGoAuth = tvGoAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off in the inflater; parent only supplies layout params, and a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_auth_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthDetailListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_address_forward;
      ImageView icAddressForward = rootView.findViewById(id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = rootView.findViewById(id);
      if (longLine == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, so there is no missing-id check and
      // id is not updated. A root that is not a RelativeLayout throws ClassCastException here,
      // before short_line is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.short_line;
      View shortLine = rootView.findViewById(id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = rootView.findViewById(id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = rootView.findViewById(id);
      if (tvGoAuth == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views; rlItem and the first argument are the
      // same view.
      return new ItemAuthDetailListBinding((RelativeLayout) rootView, icAddressForward, longLine,
          rlItem, shortLine, tvAddress, tvAuthName, tvGoAuth);
    }
    // Because the rlItem step never sets id, only the six looked-up ids can arrive here; for
    // example, tv_go_auth is reported when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
