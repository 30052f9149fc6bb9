/*
 * Exposes typed references to the nine required children of the item_special_topic_top layout,
 * under a LinearLayout root. The children are two dividers, an expandable image with its text and
 * toggle icon, an ad block with a title, a recycler view and an auto-scrolling pager. inflate
 * creates the tree and passes the root to bind. bind checks each id in a fixed order, stops at the
 * first absent view and throws with its resource name. Only when all nine are found does it build
 * the instance.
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
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.qianfanyun.base.autoviewpager.AutoViewPager;
import com.qianfanyun.base.wedgit.QfRelativeLayout;
import com.miterix.expandablelayout.ExpandableImageView;

public final class ItemSpecialTopicTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bannerDivider and dividerModule are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View bannerDivider;

  @NonNull
  public final View dividerModule;

  @NonNull
  public final ImageView expandCollapse;

  /**
   * The view under expand_text_view is typed as ExpandableImageView, while the separate
   * expandable_text id holds the TextView.
   */
  @NonNull
  public final ExpandableImageView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final QfRelativeLayout rlAd;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final AutoViewPager topviewpager;

  @NonNull
  public final TextView tvAdTitle;

  private ItemSpecialTopicTopBinding(@NonNull LinearLayout rootView,
      @NonNull View bannerDivider, @NonNull View dividerModule, @NonNull ImageView expandCollapse,
      @NonNull ExpandableImageView expandTextView, @NonNull TextView expandableText,
      @NonNull QfRelativeLayout rlAd, @NonNull CustomRecyclerView rvContent,
      @NonNull AutoViewPager topviewpager, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.bannerDivider = bannerDivider;
    this.dividerModule = dividerModule;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.rlAd = rlAd;
    this.rvContent = rvContent;
    this.topviewpager = topviewpager;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; false keeps the inflated root as the value
    // handed to bind.
    View root = inflater.inflate(R.layout.item_special_topic_top, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in field order, and bind stops at the first null, so a layout lacking both
    // rl_ad and tv_ad_title is reported as missing rl_ad.
    missingId: {
      id = R.id.banner_divider;
      View bannerDivider = rootView.findViewById(id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.divider_module;
      View dividerModule = rootView.findViewById(id);
      if (dividerModule == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      // findViewById is generic, so the assignment casts implicitly; a view with this id but a
      // different class throws ClassCastException before the null check is reached.
      ExpandableImageView expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      QfRelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topviewpager;
      AutoViewPager topviewpager = rootView.findViewById(id);
      if (topviewpager == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSpecialTopicTopBinding((LinearLayout) rootView, bannerDivider, dividerModule,
          expandCollapse, expandTextView, expandableText, rlAd, rvContent, topviewpager, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
