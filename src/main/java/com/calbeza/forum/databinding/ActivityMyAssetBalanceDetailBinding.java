/*
 * Wraps one inflated activity_my_asset_balance_detail view tree and keeps typed references to its
 * root and four child views, so callers skip repeated lookups. Either inflate path builds the tree
 * and hands it to bind. bind looks up each required child by id and throws if any is absent. bind
 * can also be called alone on a tree that was inflated elsewhere. The root is cast to LinearLayout
 * and exposed twice, through getRoot and as assetBalanceDetailLayout, and both point to the same
 * object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityMyAssetBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than through findViewById.
   */
  @NonNull
  public final LinearLayout assetBalanceDetailLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvBalanceDetail;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyAssetBalanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetBalanceDetailLayout, @NonNull RelativeLayout rlFinish,
      @NonNull RecyclerView rvBalanceDetail, @NonNull Toolbar toolBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.assetBalanceDetailLayout = assetBalanceDetailLayout;
    this.rlFinish = rlFinish;
    this.rvBalanceDetail = rvBalanceDetail;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // without being attached yet; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_my_asset_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      LinearLayout assetBalanceDetailLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_balance_detail;
      RecyclerView rvBalanceDetail = rootView.findViewById(id);
      if (rvBalanceDetail == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a LinearLayout
      // fails earlier with ClassCastException at the first cast.
      return new ActivityMyAssetBalanceDetailBinding((LinearLayout) rootView,
          assetBalanceDetailLayout, rlFinish, rvBalanceDetail, toolBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
