/*
 * Binds the views of the activity_video_recommend layout, whose root must be a LinearLayout, into
 * typed non-null fields. inflate inflates the layout and hands its root to bind. bind finds the
 * four child views by id in a fixed order and throws naming the first missing one; otherwise it
 * returns the binding. The root itself is exposed both by getRoot and as videorecommendLayout.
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

public final class ActivityVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Assigned from the root view, not found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout videorecommendLayout;

  private ActivityVideoRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rlFinish, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle, @NonNull LinearLayout videorecommendLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.videorecommendLayout = videorecommendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. Attaching
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so only the presence of each id is
      // checked, not its depth.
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

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Cast after the four lookups, so a missing child is reported before a root of the wrong
      // type would raise ClassCastException.
      LinearLayout videorecommendLayout = (LinearLayout) rootView;

      return new ActivityVideoRecommendBinding((LinearLayout) rootView, recyclerView, rlFinish,
          toolBar, tvToolbarTitle, videorecommendLayout);
    }
    // getResourceName turns the failed int id into its readable resource name for the message, for
    // example a name ending in id/rl_finish when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
