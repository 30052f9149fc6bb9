/*
 * Binds layout_vip_gift_dialog, whose LinearLayout root contains a CircleIndicator and a
 * ViewPager. bind finds the indicator, takes the root itself as llVipGift, then finds the pager,
 * and constructs the binding only when both lookups succeed. The binding does not connect the
 * indicator to the pager.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;

public final class LayoutVipGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicatorVip;

  /**
   * Refers to the root LinearLayout, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llVipGift;

  @NonNull
  public final ViewPager vpVipGift;

  private LayoutVipGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicatorVip, @NonNull LinearLayout llVipGift,
      @NonNull ViewPager vpVipGift) {
    this.rootView = rootView;
    this.circleIndicatorVip = circleIndicatorVip;
    this.llVipGift = llVipGift;
    this.vpVipGift = vpVipGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipGiftDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // id names the lookup in progress, so a break after the pager lookup reports R.id.vp_vip_gift,
    // not the indicator.
    missingId: {
      id = R.id.circleIndicator_vip;
      CircleIndicator circleIndicatorVip = rootView.findViewById(R.id.circleIndicator_vip);
      if (circleIndicatorVip == null) {
        break missingId;
      }

      // The cast runs between the two lookups, so a root of another type throws ClassCastException
      // before the pager is searched, and it does not change id.
      LinearLayout llVipGift = (LinearLayout) rootView;

      id = R.id.vp_vip_gift;
      ViewPager vpVipGift = rootView.findViewById(R.id.vp_vip_gift);
      if (vpVipGift == null) {
        break missingId;
      }

      return new LayoutVipGiftDialogBinding((LinearLayout) rootView, circleIndicatorVip, llVipGift,
          vpVipGift);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
