/*
 * Binds the item_smart_ad_two_image_bespread layout under a ConstraintLayout root. Alongside two
 * RImageViews and two TextViews, it exposes a nested SmartCloudAdCommonBottomBinding. bind finds
 * the bottom view first and binds it through that class's own bind. It then looks up the remaining
 * four ids in order. A missing id ends the block and throws, naming that id. Otherwise every view
 * and the nested binding go to the private constructor.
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

public final class ItemSmartAdTwoImageBespreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is held as a binding object rather than a view, so the bottom section's child views
   * are reached through it.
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

  private ItemSmartAdTwoImageBespreadBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSmartAdTwoImageBespreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartAdTwoImageBespreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the ad item's root. It is added to
    // parent only when asked, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_smart_ad_two_image_bespread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartAdTwoImageBespreadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_smart_cloud_ad_bottom;
      View llSmartCloudAdBottom = rootView.findViewById(id);
      if (llSmartCloudAdBottom == null) {
        break missingId;
      }
      // The nested bind runs before riv_avatar is looked up. Anything that call throws therefore
      // propagates straight out, without reaching the missing-id message below, and the later
      // lookups never run.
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

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new ItemSmartAdTwoImageBespreadBinding((ConstraintLayout) rootView,
          binding_llSmartCloudAdBottom, rivAvatar, rivRetract, tvName, tvTitle);
    }
    // At this point id is one of the five ids assigned inside the block, the last one set before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
