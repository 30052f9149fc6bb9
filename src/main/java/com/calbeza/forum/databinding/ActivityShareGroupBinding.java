/*
 * Binds the share-group screen layout into one holder of its LinearLayout root, a RecyclerView, a
 * toolbar, a close control and two title texts. inflate creates the tree and always routes it
 * through bind. bind finds each child by id and throws on the first one that is absent. The root
 * also serves as shareGroupLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityShareGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rlFinish;

  @NonNull
  public final LinearLayout shareGroupLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityShareGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rlFinish,
      @NonNull LinearLayout shareGroupLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvRightTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.shareGroupLayout = shareGroupLayout;
    this.toolBar = toolBar;
    this.tvRightTitle = tvRightTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params; the view is attached only by
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGroupBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. If recyclerView is missing, nothing else is tried and the message names it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      ImageView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // Casts the root between two lookups: a root of another type throws ClassCastException here,
      // and the tool_bar and title ids are never checked.
      LinearLayout shareGroupLayout = (LinearLayout) rootView;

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

      // Argument order must match the constructor's parameters; rootView and shareGroupLayout are
      // the same view passed twice.
      return new ActivityShareGroupBinding((LinearLayout) rootView, recyclerView, rlFinish,
          shareGroupLayout, toolBar, tvRightTitle, tvToolbarTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
