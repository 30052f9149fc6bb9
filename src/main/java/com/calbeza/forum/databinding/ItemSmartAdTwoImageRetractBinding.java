/*
 * Binds the item_smart_ad_two_image_retract layout. It uses the same ids, field types and
 * ConstraintLayout root as the bespread ad binding, and only the inflated layout differs. Either
 * inflate method passes the root to bind, which first binds the ll_smart_cloud_ad_bottom view as a
 * nested SmartCloudAdCommonBottomBinding. bind then finds riv_avatar, riv_retract, tv_name and
 * tv_title in that order. It throws, naming the first missing id, or else builds the instance.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemSmartAdTwoImageRetractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bottom section is exposed as its own binding, so callers reach its children through this
   * object rather than through a raw view.
   */
  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final RImageView rivAvatar;

  @NonNull
  public final RImageView rivRetract;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemSmartAdTwoImageRetractBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom,
      @NonNull RImageView rivAvatar, @NonNull RImageView rivRetract, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.rivAvatar = rivAvatar;
    this.rivRetract = rivRetract;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartAdTwoImageRetractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartAdTwoImageRetractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ad root itself. The later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_ad_two_image_retract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartAdTwoImageRetractBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_smart_cloud_ad_bottom;
      View llSmartCloudAdBottom = rootView.findViewById(id);
      if (llSmartCloudAdBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, ahead of the four remaining
      // lookups. An exception from it skips the rest of this block, including the message below.
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);

      id = R.id.riv_avatar;
      RImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.riv_retract;
      RImageView rivRetract = rootView.findViewById(id);
      if (rivRetract == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws at this cast after all lookups have passed.
      return new ItemSmartAdTwoImageRetractBinding((ConstraintLayout) rootView,
          binding_llSmartCloudAdBottom, rivAvatar, rivRetract, tvName, tvTitle);
    }
    // getResourceName turns the failing int id back into its resource name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
