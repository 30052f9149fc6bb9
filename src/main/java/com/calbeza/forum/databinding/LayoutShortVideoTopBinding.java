/*
 * Binds the layout_short_video_top tree, exposing an image view and a PagerSlidingTabStrip under a
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind, which looks up
 * both ids in order. It either returns a full binding or throws a NullPointerException naming the
 * first id not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class LayoutShortVideoTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvRedPoint;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  private LayoutShortVideoTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvRedPoint, @NonNull PagerSlidingTabStrip tabLayout) {
    this.rootView = rootView;
    this.imvRedPoint = imvRedPoint;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching follows when the flag is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_short_video_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoTopBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.imv_red_point;
      ImageView imvRedPoint = rootView.findViewById(id);
      if (imvRedPoint == null) {
        break missingId;
      }

      // Reaching this lookup means imv_red_point was found, so a failure from here names
      // tabLayout.
      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another type throws ClassCastException at this cast.
      return new LayoutShortVideoTopBinding((RelativeLayout) rootView, imvRedPoint, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
