/*
 * Binds the ten child views of the item_packet_detail_header layout, plus its LinearLayout root,
 * to final fields. inflate creates the tree and delegates to bind, and bind can also wrap a tree
 * inflated elsewhere. bind fills the fields in declaration order and stops at the first id it
 * cannot find, turning that id into a readable name for the NullPointerException it throws.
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

public final class ItemPacketDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddAgain;

  @NonNull
  public final ImageView ivAddRedPackage;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvGetMostMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvRedPackageName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserWish;

  private ItemPacketDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddAgain, @NonNull ImageView ivAddRedPackage, @NonNull ImageView ivPin,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvGetMostMoney, @NonNull TextView tvMoney,
      @NonNull TextView tvMyWallet, @NonNull TextView tvRedPackageName, @NonNull TextView tvTip,
      @NonNull TextView tvUserWish) {
    this.rootView = rootView;
    this.ivAddAgain = ivAddAgain;
    this.ivAddRedPackage = ivAddRedPackage;
    this.ivPin = ivPin;
    this.sdvAvatar = sdvAvatar;
    this.tvGetMostMoney = tvGetMostMoney;
    this.tvMoney = tvMoney;
    this.tvMyWallet = tvMyWallet;
    this.tvRedPackageName = tvRedPackageName;
    this.tvTip = tvTip;
    this.tvUserWish = tvUserWish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must add getRoot() to a
    // view hierarchy itself if the view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent only supplies LayoutParams. A parent is still
    // useful when attachToParent is false, because the root then keeps its layout_width and
    // layout_height.
    View root = inflater.inflate(R.layout.item_packet_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketDetailHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing. For
      // example, with both iv_pin and tv_tip absent, the block breaks at iv_pin and tv_tip is
      // never checked.
      id = R.id.iv_add_again;
      ImageView ivAddAgain = rootView.findViewById(id);
      if (ivAddAgain == null) {
        break missingId;
      }

      id = R.id.iv_add_red_package;
      ImageView ivAddRedPackage = rootView.findViewById(id);
      if (ivAddRedPackage == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = rootView.findViewById(id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      // This is the same sdv_avatar id as in the packet detail item. Each lookup is limited to
      // this rootView's subtree, so the two layouts never see each other's views.
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_get_most_money;
      TextView tvGetMostMoney = rootView.findViewById(id);
      if (tvGetMostMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = rootView.findViewById(id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_red_package_name;
      TextView tvRedPackageName = rootView.findViewById(id);
      if (tvRedPackageName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_wish;
      TextView tvUserWish = rootView.findViewById(id);
      if (tvUserWish == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ItemPacketDetailHeaderBinding((LinearLayout) rootView, ivAddAgain,
          ivAddRedPackage, ivPin, sdvAvatar, tvGetMostMoney, tvMoney, tvMyWallet, tvRedPackageName,
          tvTip, tvUserWish);
    }
    // At this point, id holds the last value assigned before the break, which is the id of the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
