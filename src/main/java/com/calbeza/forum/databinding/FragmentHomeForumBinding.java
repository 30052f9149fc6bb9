/*
 * Binds the views of the fragment_home_forum layout, whose root is a SwipeRefreshLayout, into one
 * object with a final field per view. The inflate overloads inflate that layout and delegate to
 * bind. bind finds eight children by ID and uses the root itself as the swiperefreshlayout field,
 * so that field and getRoot return the same instance. A missing child ends the lookup at the first
 * failing ID and raises a NullPointerException naming it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class FragmentHomeForumBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RImageView imgForum;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTopForum;

  /**
   * This is the same object as rootView. It is kept as a separate public field so callers can
   * reach the refresh layout under this name.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvForumName;

  private FragmentHomeForumBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RImageView imgForum, @NonNull ImageView ivArrow,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTopForum, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView tvDescribe, @NonNull TextView tvEnter, @NonNull TextView tvForumName) {
    this.rootView = rootView;
    this.imgForum = imgForum;
    this.ivArrow = ivArrow;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.rlTopForum = rlTopForum;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvDescribe = tvDescribe;
    this.tvEnter = tvEnter;
    this.tvForumName = tvForumName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only and is not attached here. This avoids adding the
    // root twice when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_forum, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeForumBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by a break on the first null lookup, with id still holding that lookup's
    // ID for the error message.
    missingId: {
      id = R.id.img_forum;
      RImageView imgForum = rootView.findViewById(id);
      if (imgForum == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top_forum;
      RelativeLayout rlTopForum = rootView.findViewById(id);
      if (rlTopForum == null) {
        break missingId;
      }

      // No lookup happens here because the refresh layout is the root itself. The cast cannot
      // produce null, but it throws ClassCastException if the root has another type. Because it
      // runs after the first five lookups, a missing img_forum is still reported before a wrong
      // root type.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = rootView.findViewById(id);
      if (tvForumName == null) {
        break missingId;
      }

      return new FragmentHomeForumBinding((SwipeRefreshLayout) rootView, imgForum, ivArrow,
          mainContent, recyclerView, rlTopForum, swiperefreshlayout, tvDescribe, tvEnter,
          tvForumName);
    }
    // id is whichever of the eight IDs returned null first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
