/*
 * Binds the item_info_flow_viewpager_ad_pai layout, whose root is a RelativeLayout, to typed
 * fields for its AutoViewPager and AutoCircleIndicator. inflate always goes through bind, which
 * resolves the children in a fixed order and throws on the first missing one, naming its resource.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.base.autoviewpager.AutoCircleIndicator;
import com.qianfanyun.base.autoviewpager.AutoViewPager;

public final class ItemInfoFlowViewpagerAdPaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCircleIndicator circleIndicator;

  /**
   * Same object as the root view, not a separate child; bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout discoverViewpagerLayout;

  @NonNull
  public final AutoViewPager viewpager;

  private ItemInfoFlowViewpagerAdPaiBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCircleIndicator circleIndicator,
      @NonNull RelativeLayout discoverViewpagerLayout, @NonNull AutoViewPager viewpager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.discoverViewpagerLayout = discoverViewpagerLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowViewpagerAdPaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowViewpagerAdPaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that parent
    // and returns the root itself. Attachment happens afterwards only on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowViewpagerAdPaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleIndicator;
      AutoCircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup or null check is needed. The cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout discoverViewpagerLayout = (RelativeLayout) rootView;

      id = R.id.viewpager;
      AutoViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ItemInfoFlowViewpagerAdPaiBinding((RelativeLayout) rootView, circleIndicator,
          discoverViewpagerLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
