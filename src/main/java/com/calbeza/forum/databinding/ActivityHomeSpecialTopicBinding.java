/*
 * Exposes the activity_home_special_topic layout as a LinearLayout root plus a content
 * FrameLayout, two RelativeLayout views, a Toolbar and a title TextView. inflate builds the tree
 * and passes the root to bind. bind checks each id in turn and throws NullPointerException naming
 * the first one that is missing. The root also serves as homeSpecialTopicLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityHomeSpecialTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Same object as rootView; bind assigns it from the cast root, so it adds no id check.
   */
  @NonNull
  public final LinearLayout homeSpecialTopicLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityHomeSpecialTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout homeSpecialTopicLayout,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlShare, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.homeSpecialTopicLayout = homeSpecialTopicLayout;
    this.rlFinish = rlFinish;
    this.rlShare = rlShare;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; parent, when non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_home_special_topic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSpecialTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_content, rl_finish, rl_share, toolbar, tv_toolbar_title and stop
    // at the first null. If rl_share and toolbar are both absent, the break happens with id equal
    // to R.id.rl_share, and toolbar is never looked up.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      LinearLayout homeSpecialTopicLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under this id is not an androidx Toolbar, the typed result of findViewById
      // fails with ClassCastException instead of reaching the break.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityHomeSpecialTopicBinding((LinearLayout) rootView, flContent,
          homeSpecialTopicLayout, rlFinish, rlShare, toolbar, tvToolbarTitle);
    }
    // Only a break reaches this line, so id is always the first id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
