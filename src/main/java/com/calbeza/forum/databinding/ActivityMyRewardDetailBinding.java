/*
 * Builds a typed handle for the activity_my_reward_detail layout, with final fields for two
 * buttons, a content frame, a divider view, a close control, a toolbar and the root. The inflate
 * overloads build the tree from the layout resource and give its root to bind. bind resolves each
 * child by ID and null-checks it. The constructor runs only once all are found, so callers can use
 * every field without null checks.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityMyRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBalance;

  @NonNull
  public final Button btnGold;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as a plain View, so bind accepts any view class for this ID without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout rewardDetailLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  private ActivityMyRewardDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnBalance,
      @NonNull Button btnGold, @NonNull FrameLayout flContent, @NonNull View line,
      @NonNull LinearLayout rewardDetailLayout, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.btnGold = btnGold;
    this.flContent = flContent;
    this.line = line;
    this.rewardDetailLayout = rewardDetailLayout;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back directly; parent, if given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_my_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRewardDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null result records its ID and leaves the block by break, skipping the constructor
    // call.
    missingId: {
      Button btnBalance = rootView.findViewById(R.id.btn_balance);
      if (btnBalance == null) {
        id = R.id.btn_balance;
        break missingId;
      }
      Button btnGold = rootView.findViewById(R.id.btn_gold);
      if (btnGold == null) {
        id = R.id.btn_gold;
        break missingId;
      }
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        id = R.id.fl_content;
        break missingId;
      }
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      // The root serves as rewardDetailLayout; it is cast unchecked, so a non-LinearLayout root
      // throws ClassCastException here, before the rl_finish and tool_bar checks.
      LinearLayout rewardDetailLayout = (LinearLayout) rootView;
      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }
      Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }
      return new ActivityMyRewardDetailBinding((LinearLayout) rootView, btnBalance, btnGold,
          flContent, line, rewardDetailLayout, rlFinish, toolBar);
    }
    // This point is reached only by a break, so id names the first view in lookup order that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
