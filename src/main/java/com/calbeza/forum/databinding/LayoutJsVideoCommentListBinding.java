/*
 * Binds the comment list layout to seven typed view fields plus the root. inflate creates the tree
 * from R.layout.layout_js_video_comment_list and passes it to bind, which resolves six child views
 * by ID. bind treats the root LinearLayout itself as rootJsCommentList, so that field and
 * getRoot() refer to the same object. Any missing child ID produces a NullPointerException naming
 * it, and a root that is not a LinearLayout produces a ClassCastException.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LoadingView;

public final class LayoutJsVideoCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final ImageView ivBackJsCommentList;

  @NonNull
  public final ImageView ivCloseJsCommentList;

  @NonNull
  public final LoadingView loadingViewJsCommentList;

  /**
   * Holds the same object as rootView. Changes made through this field, such as visibility or
   * padding, also apply to the view returned by getRoot().
   */
  @NonNull
  public final LinearLayout rootJsCommentList;

  @NonNull
  public final TextView tvNumJsCommentList;

  @NonNull
  public final FrameLayout webLayout;

  private LayoutJsVideoCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFullVideo, @NonNull ImageView ivBackJsCommentList,
      @NonNull ImageView ivCloseJsCommentList, @NonNull LoadingView loadingViewJsCommentList,
      @NonNull LinearLayout rootJsCommentList, @NonNull TextView tvNumJsCommentList,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.frameFullVideo = frameFullVideo;
    this.ivBackJsCommentList = ivBackJsCommentList;
    this.ivCloseJsCommentList = ivCloseJsCommentList;
    this.loadingViewJsCommentList = loadingViewJsCommentList;
    this.rootJsCommentList = rootJsCommentList;
    this.tvNumJsCommentList = tvNumJsCommentList;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params produce no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than parent, which bind relies on
    // because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.layout_js_video_comment_list, parent, false);
    // A true flag with a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. Views later in the order, including the two after the root
    // cast, are not checked once one fails.
    missingId: {
      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = rootView.findViewById(id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.iv_back_js_comment_list;
      ImageView ivBackJsCommentList = rootView.findViewById(id);
      if (ivBackJsCommentList == null) {
        break missingId;
      }

      id = R.id.iv_close_js_comment_list;
      ImageView ivCloseJsCommentList = rootView.findViewById(id);
      if (ivCloseJsCommentList == null) {
        break missingId;
      }

      // The resource name is used exactly as declared in the layout, including its mixed case.
      id = R.id.loadingView_js_comment_list;
      LoadingView loadingViewJsCommentList = rootView.findViewById(id);
      if (loadingViewJsCommentList == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so there is no null check. The cast runs before
      // the last two lookups, so a wrong root type throws a ClassCastException even if
      // tv_num_js_comment_list or web_layout is also missing.
      LinearLayout rootJsCommentList = (LinearLayout) rootView;

      id = R.id.tv_num_js_comment_list;
      TextView tvNumJsCommentList = rootView.findViewById(id);
      if (tvNumJsCommentList == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // All six child lookups have succeeded when this line runs. rootView is passed both as the
      // root and, already cast, as rootJsCommentList.
      return new LayoutJsVideoCommentListBinding((LinearLayout) rootView, frameFullVideo,
          ivBackJsCommentList, ivCloseJsCommentList, loadingViewJsCommentList, rootJsCommentList,
          tvNumJsCommentList, webLayout);
    }
    // id is the last ID assigned before the break. For example, a missing web_layout gives a
    // message ending in id/web_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
