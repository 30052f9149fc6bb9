/*
 * Inflates or binds the item_headline layout, whose root is a LinearLayout, and holds its
 * indicator, top view and banner pager as final fields. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;

public final class ItemHeadlineBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalIndicator indicatorItemHeadline;

  @NonNull
  public final ClassicModuleTopView topViewItemHeadline;

  @NonNull
  public final BannerViewPager vpItemHeadline;

  private ItemHeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull NormalIndicator indicatorItemHeadline,
      @NonNull ClassicModuleTopView topViewItemHeadline, @NonNull BannerViewPager vpItemHeadline) {
    this.rootView = rootView;
    this.indicatorItemHeadline = indicatorItemHeadline;
    this.topViewItemHeadline = topViewItemHeadline;
    this.vpItemHeadline = vpItemHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attach set to false lets the parent build the root's layout
    // params, while the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_headline, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view in
    // lookup order.
    missingId: {
      id = R.id.indicator_item_headline;
      NormalIndicator indicatorItemHeadline = rootView.findViewById(id);
      if (indicatorItemHeadline == null) {
        break missingId;
      }

      id = R.id.topView_item_headline;
      ClassicModuleTopView topViewItemHeadline = rootView.findViewById(id);
      if (topViewItemHeadline == null) {
        break missingId;
      }

      id = R.id.vp_item_headline;
      BannerViewPager vpItemHeadline = rootView.findViewById(id);
      if (vpItemHeadline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHeadlineBinding((LinearLayout) rootView, indicatorItemHeadline,
          topViewItemHeadline, vpItemHeadline);
    }
    // For example, if vp_item_headline is absent, the message ends with that id's full resource
    // name, such as "<package>:id/vp_item_headline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
