/*
 * Turns the red packet details layout into one object that holds its views. The two-argument
 * inflate builds the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up five required child views by id, in a fixed order, and either returns a binding holding
 * all of them or throws an exception naming the first id it could not find. The root is stored
 * twice, as rootView for getRoot and as redPacketDetailsLayout, so both fields refer to the same
 * LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityRedPacketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  @NonNull
  public final LinearLayout redPacketDetailsLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is present.
   */
  private ActivityRedPacketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvFinish, @NonNull PullRefreshRecycleView pullRecyclerView,
      @NonNull LinearLayout redPacketDetailsLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvRightTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imvFinish = imvFinish;
    this.pullRecyclerView = pullRecyclerView;
    this.redPacketDetailsLayout = redPacketDetailsLayout;
    this.toolBar = toolBar;
    this.tvRightTitle = tvRightTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false delays
    // attaching. The view is added on the next line only when asked, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_red_packet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imv_finish;
      // findViewById searches the root and its descendants, and assigning the result to a typed
      // local throws ClassCastException if the view with that id is of another type.
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.pull_recyclerView;
      PullRefreshRecycleView pullRecyclerView = rootView.findViewById(id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this layout; the cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout redPacketDetailsLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityRedPacketDetailsBinding((LinearLayout) rootView, imvFinish,
          pullRecyclerView, redPacketDetailsLayout, toolBar, tvRightTitle, tvToolbarTitle);
    }
    // Example: if imv_finish and pull_recyclerView are found but tool_bar is not, id still holds
    // R.id.tool_bar here, so the message names tool_bar in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
