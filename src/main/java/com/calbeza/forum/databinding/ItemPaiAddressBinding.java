/*
 * Binds the item_pai_address layout, whose LinearLayout root is also exposed as llAddress
 * alongside an image and a text view. inflate builds the tree and calls bind. bind looks up
 * imv_location and tv_address by id but takes llAddress from the root itself, so only those two
 * ids can trigger the missing-view error.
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

public final class ItemPaiAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvLocation;

  /**
   * llAddress is the same object as the root, so it and getRoot() always refer to one view, and
   * changes through either field affect both.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  private ItemPaiAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvLocation,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.imvLocation = imvLocation;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The root's layout_ attributes get no LayoutParams from this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is only used for LayoutParams, and the attaching is
    // done by the addView call below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pai_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imv_location;
      ImageView imvLocation = rootView.findViewById(id);
      if (imvLocation == null) {
        break missingId;
      }

      // Not looked up by id, because the root is this view. Because the cast comes before
      // tv_address is checked, a root that is not a LinearLayout fails here with
      // ClassCastException even when tv_address is also missing.
      LinearLayout llAddress = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // rootView is cast a second time here, and llAddress was produced from the same cast, so the
      // two constructor arguments are identical.
      return new ItemPaiAddressBinding((LinearLayout) rootView, imvLocation, llAddress, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
