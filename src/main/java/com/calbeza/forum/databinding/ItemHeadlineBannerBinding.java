/*
 * Binds the item_headline_banner layout, a FrameLayout root with two image views, a nested
 * FrameLayout and two text views, to typed final fields. inflate produces the root and always
 * delegates to bind. bind resolves the five ids in a fixed order and stops at the first one that
 * returns null, throwing with its resource name. A returned binding therefore holds all five views
 * as they were when bind ran.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * The private constructor leaves bind as the only way to create an instance, so no field is ever
 * null.
 */
@SuppressWarnings("all")
public final class ItemHeadlineBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icSubscriptItemHeadlineBanner;

  @NonNull
  public final RImageView iconItemHeadlineBanner;

  @NonNull
  public final FrameLayout rightLayoutItemHeadlineBanner;

  @NonNull
  public final TextView titleItemHeadlineBanner;

  @NonNull
  public final TextView tvSubscriptItemHeadlineBanner;

  private ItemHeadlineBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icSubscriptItemHeadlineBanner, @NonNull RImageView iconItemHeadlineBanner,
      @NonNull FrameLayout rightLayoutItemHeadlineBanner, @NonNull TextView titleItemHeadlineBanner,
      @NonNull TextView tvSubscriptItemHeadlineBanner) {
    this.rootView = rootView;
    this.icSubscriptItemHeadlineBanner = icSubscriptItemHeadlineBanner;
    this.iconItemHeadlineBanner = iconItemHeadlineBanner;
    this.rightLayoutItemHeadlineBanner = rightLayoutItemHeadlineBanner;
    this.titleItemHeadlineBanner = titleItemHeadlineBanner;
    this.tvSubscriptItemHeadlineBanner = tvSubscriptItemHeadlineBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root is added afterwards
    // when attachToParent is true, which fails at addView if the parent is null.
    View root = inflater.inflate(R.layout.item_headline_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlineBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups are ordered, so with this id and title_item_headline_banner both missing, the
      // message names ic_subscript_item_headline_banner.
      id = R.id.ic_subscript_item_headline_banner;
      ImageView icSubscriptItemHeadlineBanner = rootView.findViewById(id);
      if (icSubscriptItemHeadlineBanner == null) {
        break missingId;
      }

      id = R.id.icon_item_headline_banner;
      // The view with this id must be an RImageView, or the assignment throws ClassCastException
      // rather than the missing-view error.
      RImageView iconItemHeadlineBanner = rootView.findViewById(id);
      if (iconItemHeadlineBanner == null) {
        break missingId;
      }

      id = R.id.rightLayout_item_headline_banner;
      // The view with this id must be a FrameLayout; its id is looked up exactly as written, with
      // mixed case.
      FrameLayout rightLayoutItemHeadlineBanner = rootView.findViewById(id);
      if (rightLayoutItemHeadlineBanner == null) {
        break missingId;
      }

      id = R.id.title_item_headline_banner;
      TextView titleItemHeadlineBanner = rootView.findViewById(id);
      if (titleItemHeadlineBanner == null) {
        break missingId;
      }

      id = R.id.tv_subscript_item_headline_banner;
      TextView tvSubscriptItemHeadlineBanner = rootView.findViewById(id);
      if (tvSubscriptItemHeadlineBanner == null) {
        break missingId;
      }

      // All five children were found, so only the FrameLayout cast on the root can still fail.
      return new ItemHeadlineBannerBinding((FrameLayout) rootView, icSubscriptItemHeadlineBanner,
          iconItemHeadlineBanner, rightLayoutItemHeadlineBanner, titleItemHeadlineBanner,
          tvSubscriptItemHeadlineBanner);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
