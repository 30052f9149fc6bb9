/*
 * Binds the item_rv_vip_rights layout, a ConstraintLayout root with four icon-and-label pairs
 * (check_jiaoyou_info, discount_gift, manager_message and meeting_times), each an ImageView and a
 * TextView. inflate always detaches, optionally attaches by hand, and delegates to bind. bind
 * finds the four ImageViews first and then the four TextViews, throwing on the first missing ID. A
 * pair with both views gone is therefore reported by its image.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemRvVipRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Pairs share a suffix: ivCheckJiaoyouInfo goes with tvCheckJiaoyouInfo, and likewise for the
   * other three, but the binding itself keeps no link between the two halves.
   */
  @NonNull
  public final ImageView ivCheckJiaoyouInfo;

  @NonNull
  public final ImageView ivDiscountGift;

  @NonNull
  public final ImageView ivManagerMessage;

  @NonNull
  public final ImageView ivMeetingTimes;

  @NonNull
  public final TextView tvCheckJiaoyouInfo;

  @NonNull
  public final TextView tvDiscountGift;

  @NonNull
  public final TextView tvManagerMessage;

  @NonNull
  public final TextView tvMeetingTimes;

  /**
   * Private and fed only by bind after every lookup succeeded, so all eight child fields and
   * rootView are non-null for the life of the object.
   */
  private ItemRvVipRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckJiaoyouInfo, @NonNull ImageView ivDiscountGift,
      @NonNull ImageView ivManagerMessage, @NonNull ImageView ivMeetingTimes,
      @NonNull TextView tvCheckJiaoyouInfo, @NonNull TextView tvDiscountGift,
      @NonNull TextView tvManagerMessage, @NonNull TextView tvMeetingTimes) {
    this.rootView = rootView;
    this.ivCheckJiaoyouInfo = ivCheckJiaoyouInfo;
    this.ivDiscountGift = ivDiscountGift;
    this.ivManagerMessage = ivManagerMessage;
    this.ivMeetingTimes = ivMeetingTimes;
    this.tvCheckJiaoyouInfo = tvCheckJiaoyouInfo;
    this.tvDiscountGift = tvDiscountGift;
    this.tvManagerMessage = tvManagerMessage;
    this.tvMeetingTimes = tvMeetingTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipRightsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only tv_manager_message is missing, all four ImageViews and two TextViews
    // resolve and id is R.id.tv_manager_message when the break fires. tv_meeting_times is never
    // searched, and the exception names tv_manager_message.
    missingId: {
      id = R.id.iv_check_jiaoyou_info;
      ImageView ivCheckJiaoyouInfo = rootView.findViewById(id);
      if (ivCheckJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.iv_discount_gift;
      ImageView ivDiscountGift = rootView.findViewById(id);
      if (ivDiscountGift == null) {
        break missingId;
      }

      id = R.id.iv_manager_message;
      ImageView ivManagerMessage = rootView.findViewById(id);
      if (ivManagerMessage == null) {
        break missingId;
      }

      id = R.id.iv_meeting_times;
      ImageView ivMeetingTimes = rootView.findViewById(id);
      if (ivMeetingTimes == null) {
        break missingId;
      }

      id = R.id.tv_check_jiaoyou_info;
      TextView tvCheckJiaoyouInfo = rootView.findViewById(id);
      if (tvCheckJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_gift;
      TextView tvDiscountGift = rootView.findViewById(id);
      if (tvDiscountGift == null) {
        break missingId;
      }

      id = R.id.tv_manager_message;
      TextView tvManagerMessage = rootView.findViewById(id);
      if (tvManagerMessage == null) {
        break missingId;
      }

      id = R.id.tv_meeting_times;
      TextView tvMeetingTimes = rootView.findViewById(id);
      if (tvMeetingTimes == null) {
        break missingId;
      }

      return new ItemRvVipRightsBinding((ConstraintLayout) rootView, ivCheckJiaoyouInfo,
          ivDiscountGift, ivManagerMessage, ivMeetingTimes, tvCheckJiaoyouInfo, tvDiscountGift,
          tvManagerMessage, tvMeetingTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
