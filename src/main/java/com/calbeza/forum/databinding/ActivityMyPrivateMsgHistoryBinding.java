/*
 * Builds a typed handle for the activity_my_private_msg_history layout, whose root is a
 * RelativeLayout rather than a LinearLayout. It holds a button, a list inside a swipe-to-refresh
 * container, a title and two nested containers. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up and null-checks each child and builds the binding only when all are
 * present; otherwise it throws NullPointerException naming the first absent ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityMyPrivateMsgHistoryBinding implements ViewBinding {
  /**
   * bind passes the root view for both this field and myPrivateMsgHistoryLayout, so the two always
   * refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button msgHistoryBtnTochat;

  @NonNull
  public final RecyclerView msgHistoryRecyclerView;

  /**
   * Unlike myPrivateMsgHistoryLayout, this container comes from its own ID lookup, so it is a
   * separate child and not the root.
   */
  @NonNull
  public final RelativeLayout msgHistoryRl;

  @NonNull
  public final SwipeRefreshLayout msgHistorySwiperefreshlayout;

  @NonNull
  public final TextView msgHistoryTitle;

  @NonNull
  public final RelativeLayout myPrivateMsgHistoryLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityMyPrivateMsgHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button msgHistoryBtnTochat, @NonNull RecyclerView msgHistoryRecyclerView,
      @NonNull RelativeLayout msgHistoryRl, @NonNull SwipeRefreshLayout msgHistorySwiperefreshlayout,
      @NonNull TextView msgHistoryTitle, @NonNull RelativeLayout myPrivateMsgHistoryLayout,
      @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.msgHistoryBtnTochat = msgHistoryBtnTochat;
    this.msgHistoryRecyclerView = msgHistoryRecyclerView;
    this.msgHistoryRl = msgHistoryRl;
    this.msgHistorySwiperefreshlayout = msgHistorySwiperefreshlayout;
    this.msgHistoryTitle = msgHistoryTitle;
    this.myPrivateMsgHistoryLayout = myPrivateMsgHistoryLayout;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_my_private_msg_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The checks run in constructor-argument order, so the first missing ID in that order is the
    // one reported, even if later ones are missing too.
    missingId: {
      Button msgHistoryBtnTochat = rootView.findViewById(R.id.msg_history_btn_tochat);
      if (msgHistoryBtnTochat == null) {
        id = R.id.msg_history_btn_tochat;
        break missingId;
      }
      RecyclerView msgHistoryRecyclerView = rootView.findViewById(R.id.msg_history_recyclerView);
      if (msgHistoryRecyclerView == null) {
        id = R.id.msg_history_recyclerView;
        break missingId;
      }
      RelativeLayout msgHistoryRl = rootView.findViewById(R.id.msg_history_rl);
      if (msgHistoryRl == null) {
        id = R.id.msg_history_rl;
        break missingId;
      }
      SwipeRefreshLayout msgHistorySwiperefreshlayout = rootView.findViewById(R.id.msg_history_swiperefreshlayout);
      if (msgHistorySwiperefreshlayout == null) {
        id = R.id.msg_history_swiperefreshlayout;
        break missingId;
      }
      TextView msgHistoryTitle = rootView.findViewById(R.id.msg_history_title);
      if (msgHistoryTitle == null) {
        id = R.id.msg_history_title;
        break missingId;
      }
      // No lookup is needed because the root is this view; the cast is unchecked, so a root of
      // another type throws ClassCastException before rl_finish is checked.
      RelativeLayout myPrivateMsgHistoryLayout = (RelativeLayout) rootView;
      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }
      // Only reached after all six lookups return non-null views, which keeps every @NonNull field
      // filled.
      return new ActivityMyPrivateMsgHistoryBinding((RelativeLayout) rootView, msgHistoryBtnTochat,
          msgHistoryRecyclerView, msgHistoryRl, msgHistorySwiperefreshlayout, msgHistoryTitle,
          myPrivateMsgHistoryLayout, rlFinish);
    }
    // id holds the resource that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
