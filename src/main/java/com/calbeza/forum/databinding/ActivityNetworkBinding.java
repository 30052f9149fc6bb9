/*
 * Wraps the network screen's layout, giving typed access to a ContentLoadingProgressBar, a
 * RecyclerView, a toolbar and its surrounding views. Either inflate path creates the view tree and
 * passes its root to bind. bind finds each required view by ID beneath that root, then either
 * constructs the binding or throws naming the first absent ID.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityNetworkBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; unlike some sibling layouts, no public field aliases
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar resultActivityPb;

  @NonNull
  public final RecyclerView resultActivityRv;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  private ActivityNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar resultActivityPb, @NonNull RecyclerView resultActivityRv,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.resultActivityPb = resultActivityPb;
    this.resultActivityRv = resultActivityRv;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees the returned view is the layout root, even when
    // a parent is supplied for layout params. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves this block early, skipping the return and reaching the throw
    // with id still set to the failed lookup.
    missingId: {
      // Lookups run in declaration order; if result_activity_pb and tv_setting were both missing,
      // the exception would name result_activity_pb.
      id = R.id.result_activity_pb;
      ContentLoadingProgressBar resultActivityPb = rootView.findViewById(id);
      if (resultActivityPb == null) {
        break missingId;
      }

      id = R.id.result_activity_rv;
      RecyclerView resultActivityRv = rootView.findViewById(id);
      if (resultActivityRv == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; a root of another type throws
      // ClassCastException after all lookups succeed.
      return new ActivityNetworkBinding((LinearLayout) rootView, resultActivityPb, resultActivityRv,
          rlFinish, toolBar, tvSetting);
    }
    // Converts the numeric ID of the first missing view into its resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
