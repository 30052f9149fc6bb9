/*
 * Wraps the view tree of the activity_type_select layout in typed final fields. inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * child by ID in a fixed order, throws NullPointerException naming the first one missing, and
 * otherwise passes the references to the private constructor.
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

public final class ActivityTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final RecyclerView rvSelectContent;

  @NonNull
  public final TextView tvForumCommit;

  /**
   * Not looked up by ID: it holds the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout typeSelectLayout;

  private ActivityTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFinish, @NonNull TextView publishForumTitle,
      @NonNull Toolbar publishForumToolbar, @NonNull RecyclerView rvSelectContent,
      @NonNull TextView tvForumCommit, @NonNull LinearLayout typeSelectLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFinish = llFinish;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rvSelectContent = rvSelectContent;
    this.tvForumCommit = tvForumCommit;
    this.typeSelectLayout = typeSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent, which bind
    // needs; parent still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.activity_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // A break from any check below skips the return and leaves id on the ID that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = rootView.findViewById(id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      Toolbar publishForumToolbar = rootView.findViewById(id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rv_select_content;
      RecyclerView rvSelectContent = rootView.findViewById(id);
      if (rvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_forum_commit;
      TextView tvForumCommit = rootView.findViewById(id);
      if (tvForumCommit == null) {
        break missingId;
      }

      // No null check here; this cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout typeSelectLayout = (LinearLayout) rootView;

      return new ActivityTypeSelectBinding((LinearLayout) rootView, ivBack, llFinish,
          publishForumTitle, publishForumToolbar, rvSelectContent, tvForumCommit,
          typeSelectLayout);
    }
    // For example, a tree without R.id.tv_forum_commit gets past the first five lookups and fails
    // here, with that ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
