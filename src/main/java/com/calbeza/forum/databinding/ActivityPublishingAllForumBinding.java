/*
 * Binds the forum-listing layout, which holds two RecyclerViews, a title, a divider and a finish
 * container, to typed fields. The layout's root is exposed twice, once as the private root and
 * once as the publishingAllForumLayout field. bind fills every field before the private
 * constructor runs, and inflate is a thin front end that creates the root and, if asked, adds it
 * to a parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPublishingAllForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childForumRecyclerview;

  @NonNull
  public final RecyclerView parentFourmRecyclerview;

  @NonNull
  public final LinearLayout publishingAllForumLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vDivider;

  /**
   * The root is passed in twice, once as the private root and once as publishingAllForumLayout, so
   * both fields point to the same LinearLayout.
   */
  private ActivityPublishingAllForumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childForumRecyclerview,
      @NonNull RecyclerView parentFourmRecyclerview,
      @NonNull LinearLayout publishingAllForumLayout, @NonNull RelativeLayout rlFinish,
      @NonNull TextView title, @NonNull View vDivider) {
    this.rootView = rootView;
    this.childForumRecyclerview = childForumRecyclerview;
    this.parentFourmRecyclerview = parentFourmRecyclerview;
    this.publishingAllForumLayout = publishingAllForumLayout;
    this.rlFinish = rlFinish;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishingAllForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishingAllForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off still lets a given parent supply layout params, and the manual
    // addView below then places the root in that parent.
    View root = inflater.inflate(R.layout.activity_publishing_all_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishingAllForumBinding bind(@NonNull View rootView) {
    // Receives each id just before its lookup, so that a break exits with the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.child_forum_recyclerview;
      RecyclerView childForumRecyclerview = rootView.findViewById(id);
      if (childForumRecyclerview == null) {
        break missingId;
      }

      id = R.id.parent_fourm_recyclerview;
      RecyclerView parentFourmRecyclerview = rootView.findViewById(id);
      if (parentFourmRecyclerview == null) {
        break missingId;
      }

      // The root itself fills this field, with no id lookup, so it can never cause the missing-id
      // error; id is left unchanged, and the root must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout publishingAllForumLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Lookups run in field order, so if both rl_finish and title are absent, only rl_finish is
      // reported, because the break happens there first.
      return new ActivityPublishingAllForumBinding((LinearLayout) rootView, childForumRecyclerview,
          parentFourmRecyclerview, publishingAllForumLayout, rlFinish, title, vDivider);
    }
    // This point is reached only through a break, and the id value names the first required child
    // that findViewById could not find under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
