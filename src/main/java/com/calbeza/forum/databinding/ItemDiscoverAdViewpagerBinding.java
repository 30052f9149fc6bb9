/*
 * Binds the item_discover_ad_viewpager layout, a LinearLayout root holding a plain View under
 * ad_line, a RelativeLayout container and two project widgets, a CircleIndicator and a
 * CyclePaiViewPager. inflate produces the tree, and bind resolves the four children in a fixed
 * order. bind returns a holder of final references or throws on the first absent child. The
 * binding only exposes the indicator and the pager; it does not connect them.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.CyclePaiViewPager;

public final class ItemDiscoverAdViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adLine;

  @NonNull
  public final RelativeLayout discoverViewpagerLayout;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Typed as the project's CyclePaiViewPager, so the view under viewpager must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final CyclePaiViewPager viewpager;

  private ItemDiscoverAdViewpagerBinding(@NonNull LinearLayout rootView, @NonNull View adLine,
      @NonNull RelativeLayout discoverViewpagerLayout, @NonNull CircleIndicator indicator,
      @NonNull CyclePaiViewPager viewpager) {
    this.rootView = rootView;
    this.adLine = adLine;
    this.discoverViewpagerLayout = discoverViewpagerLayout;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than the
    // parent. bind depends on receiving that root.
    View root = inflater.inflate(R.layout.item_discover_ad_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookup order is ad_line, discover_viewpager_layout, indicator, viewpager. For example, a
    // layout lacking both indicator and viewpager reports indicator.
    missingId: {
      id = R.id.ad_line;
      View adLine = rootView.findViewById(id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.discover_viewpager_layout;
      RelativeLayout discoverViewpagerLayout = rootView.findViewById(id);
      if (discoverViewpagerLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CyclePaiViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the binding is
      // set.
      return new ItemDiscoverAdViewpagerBinding((LinearLayout) rootView, adLine,
          discoverViewpagerLayout, indicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
