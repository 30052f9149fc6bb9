/*
 * Ties the item_dongtai layout to typed references for its 22 required child views, so callers
 * reach them without repeated lookups. Either inflate overload loads the layout and hands the root
 * to bind. bind finds each child by ID in a fixed order and stops at the first one that is absent.
 * If all are found, it passes them with the root to the private constructor. Every field is final,
 * so a binding cannot be pointed at other views after it is built.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.YcNineImageLayout.YcNineGridView;
import com.miterix.expandablelayout.ExpandableTextview;

public final class ItemDongtaiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the child that bind found for the matching R.id. None can be null
   * once the object exists, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final FrameLayout flDisplay;

  @NonNull
  public final YcNineGridView imageLayout;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llAllTime;

  @NonNull
  public final LinearLayout llMonthDay;

  @NonNull
  public final LinearLayout llOldYear;

  @NonNull
  public final LinearLayout llZanOperation;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ImageView sdvCover;

  /**
   * Declared as the library's ExpandableTextview. If the layout puts a different view class under
   * tv_content, bind fails with a ClassCastException on assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public final ExpandableTextview tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvLikeName;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvOldYear;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the body just stores each reference in its field.
   */
  private ItemDongtaiBinding(@NonNull RelativeLayout rootView, @NonNull TextView expandCollapse,
      @NonNull TextView expandableText, @NonNull FrameLayout flDisplay,
      @NonNull YcNineGridView imageLayout, @NonNull ImageView imvPlay, @NonNull ImageView ivLike,
      @NonNull LinearLayout llAllTime, @NonNull LinearLayout llMonthDay,
      @NonNull LinearLayout llOldYear, @NonNull LinearLayout llZanOperation,
      @NonNull RelativeLayout rlVideo, @NonNull ImageView sdvCover,
      @NonNull ExpandableTextview tvContent, @NonNull TextView tvDay, @NonNull TextView tvDay1,
      @NonNull TextView tvLikeName, @NonNull TextView tvMonth, @NonNull TextView tvMonth1,
      @NonNull TextView tvOldYear, @NonNull TextView tvReadNum, @NonNull TextView tvToday,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.flDisplay = flDisplay;
    this.imageLayout = imageLayout;
    this.imvPlay = imvPlay;
    this.ivLike = ivLike;
    this.llAllTime = llAllTime;
    this.llMonthDay = llMonthDay;
    this.llOldYear = llOldYear;
    this.llZanOperation = llZanOperation;
    this.rlVideo = rlVideo;
    this.sdvCover = sdvCover;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvDay1 = tvDay1;
    this.tvLikeName = tvLikeName;
    this.tvMonth = tvMonth;
    this.tvMonth1 = tvMonth1;
    this.tvOldYear = tvOldYear;
    this.tvReadNum = tvReadNum;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
  }

  /**
   * Implements ViewBinding; the covariant RelativeLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a container and is
   * not attached to one.
   */
  @NonNull
  public static ItemDongtaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDongtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from parent
    // without adding it. With true, inflate would return parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.item_dongtai, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDongtaiBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each findViewById, so after a
    // break it names exactly the first missing view.
    int id;
    // Labeled block: any break jumps past the return to the error path, so a successful run
    // returns from inside and never reaches the throw.
    missingId: {
      // Lookups run in this order, which decides which ID is reported when several are missing.
      // findViewById searches rootView itself and all of its descendants.
      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fl_display;
      FrameLayout flDisplay = rootView.findViewById(id);
      if (flDisplay == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      YcNineGridView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_all_time;
      LinearLayout llAllTime = rootView.findViewById(id);
      if (llAllTime == null) {
        break missingId;
      }

      id = R.id.ll_month_day;
      LinearLayout llMonthDay = rootView.findViewById(id);
      if (llMonthDay == null) {
        break missingId;
      }

      id = R.id.ll_old_year;
      LinearLayout llOldYear = rootView.findViewById(id);
      if (llOldYear == null) {
        break missingId;
      }

      id = R.id.ll_zan_operation;
      LinearLayout llZanOperation = rootView.findViewById(id);
      if (llZanOperation == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextview tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_1;
      TextView tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = rootView.findViewById(id);
      if (tvLikeName == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_1;
      TextView tvMonth1 = rootView.findViewById(id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tv_old_year;
      TextView tvOldYear = rootView.findViewById(id);
      if (tvOldYear == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root throws
      // ClassCastException here even when all 22 children are found.
      return new ItemDongtaiBinding((RelativeLayout) rootView, expandCollapse, expandableText,
          flDisplay, imageLayout, imvPlay, ivLike, llAllTime, llMonthDay, llOldYear, llZanOperation,
          rlVideo, sdvCover, tvContent, tvDay, tvDay1, tvLikeName, tvMonth, tvMonth1, tvOldYear,
          tvReadNum, tvToday, tvYear);
    }
    // Turns the numeric ID into its package:type/entry name. For example, if expand_collapse is
    // found but expandable_text is not, id still holds R.id.expandable_text and the message ends
    // in id/expandable_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract, so callers see the
    // failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
