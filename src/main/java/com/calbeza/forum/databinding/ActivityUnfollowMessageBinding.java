/*
 * Binds the activity_unfollow_message layout to typed fields: inflate creates the tree, optionally
 * attaches it to a parent, then hands its root to bind. bind finds each required child by ID and
 * throws NullPointerException naming the first absent one, so a returned instance never holds a
 * null field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityUnfollowMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClearMsg;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Same object as rootView; bind takes it from the root instead of finding it by ID.
   */
  @NonNull
  public final LinearLayout unfollowMesLayout;

  private ActivityUnfollowMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlClearMsg,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar,
      @NonNull LinearLayout unfollowMesLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlClearMsg = rlClearMsg;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.unfollowMesLayout = unfollowMesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent in place of the new root; when
    // attachToParent is true the root is added afterwards with the LayoutParams parent built for
    // it.
    View root = inflater.inflate(R.layout.activity_unfollow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnfollowMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Lookups run in field order; if both rl_clear_msg and tool_bar were absent, id would stop
      // at R.id.rl_clear_msg and only that one would be reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_clear_msg;
      RelativeLayout rlClearMsg = rootView.findViewById(id);
      if (rlClearMsg == null) {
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

      LinearLayout unfollowMesLayout = (LinearLayout) rootView;

      // Reached only when all four lookups found a view; the root cast cannot fail here, since the
      // same cast already ran just above.
      return new ActivityUnfollowMessageBinding((LinearLayout) rootView, recyclerView, rlClearMsg,
          rlFinish, toolBar, unfollowMesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
