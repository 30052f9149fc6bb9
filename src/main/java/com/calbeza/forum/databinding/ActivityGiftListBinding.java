/*
 * Keeps typed references to the views of the gift list layout, whose root is a FrameLayout.
 * inflate creates the layout and passes its root to bind. bind checks seven child ids in order and
 * throws a NullPointerException naming the first absent one; otherwise it builds the binding
 * through the private constructor. The root is stored both as rootView for getRoot and as the
 * public giftlistLayout field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityGiftListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout giftlistLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts whatever view class sits under v_divider without a
   * narrowing cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; the argument order here must match the call at the end of bind.
   */
  private ActivityGiftListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout giftlistLayout, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvGift, @NonNull SwipeRefreshLayout srfRefresh,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.giftlistLayout = giftlistLayout;
    this.rlFinish = rlFinish;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.rvGift = rvGift;
    this.srfRefresh = srfRefresh;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned even when a parent is given; the
    // parent only supplies layout params, and attaching happens next if requested.
    View root = inflater.inflate(R.layout.activity_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout comes first, so a root of another type fails with ClassCastException
   * before any id is checked.
   */
  @NonNull
  public static ActivityGiftListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      FrameLayout giftlistLayout = (FrameLayout) rootView;

      // Lookup order decides the reported id: with rv_gift and tv_title both absent, the block
      // exits at rv_gift and the message names rv_gift.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ActivityGiftListBinding((FrameLayout) rootView, giftlistLayout, rlFinish, rlToolbar,
          rvContent, rvGift, srfRefresh, tvTitle, vDivider);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
