/*
 * Binds layout_video_comment_list to typed view fields. inflate builds the view tree, bind finds
 * seven children by id, and the constructor receives them only when all are present. The root must
 * be a RelativeLayout, and it also fills rlContentCommentList without a lookup. A missing child
 * ends in a NullPointerException that names its resource.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LoadingView;

public final class LayoutVideoCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseCommentList;

  @NonNull
  public final LinearLayout layoutSayCommentList;

  @NonNull
  public final RelativeLayout layoutTitleCommentList;

  @NonNull
  public final LoadingView loadingViewCommentList;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContentCommentList;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TextView tvNumCommentList;

  @NonNull
  public final TextView tvSayCommentList;

  private LayoutVideoCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseCommentList, @NonNull LinearLayout layoutSayCommentList,
      @NonNull RelativeLayout layoutTitleCommentList, @NonNull LoadingView loadingViewCommentList,
      @NonNull RelativeLayout rlContentCommentList, @NonNull RecyclerView rvCommentList,
      @NonNull TextView tvNumCommentList, @NonNull TextView tvSayCommentList) {
    this.rootView = rootView;
    this.ivCloseCommentList = ivCloseCommentList;
    this.layoutSayCommentList = layoutSayCommentList;
    this.layoutTitleCommentList = layoutTitleCommentList;
    this.loadingViewCommentList = loadingViewCommentList;
    this.rlContentCommentList = rlContentCommentList;
    this.rvCommentList = rvCommentList;
    this.tvNumCommentList = tvNumCommentList;
    this.tvSayCommentList = tvSayCommentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root is the layout's own root view, and a non-null parent only
    // supplies its layout params. attachToParent true requires a non-null parent, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.layout_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first missing view in the listed order, so only one absent id is reported even
   * when several are missing.
   */
  @NonNull
  public static LayoutVideoCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Every break leaves this block with id set to the lookup that just returned null, for example
    // R.id.rv_comment_list if that RecyclerView is absent; success returns from inside the block.
    missingId: {
      id = R.id.iv_close_comment_list;
      ImageView ivCloseCommentList = rootView.findViewById(R.id.iv_close_comment_list);
      if (ivCloseCommentList == null) {
        break missingId;
      }

      id = R.id.layout_say_comment_list;
      LinearLayout layoutSayCommentList = rootView.findViewById(R.id.layout_say_comment_list);
      if (layoutSayCommentList == null) {
        break missingId;
      }

      id = R.id.layout_title_comment_list;
      RelativeLayout layoutTitleCommentList = rootView.findViewById(R.id.layout_title_comment_list);
      if (layoutTitleCommentList == null) {
        break missingId;
      }

      id = R.id.loadingView_comment_list;
      LoadingView loadingViewCommentList = rootView.findViewById(R.id.loadingView_comment_list);
      if (loadingViewCommentList == null) {
        break missingId;
      }

      // Casts without checking an id, so a root of any other type throws ClassCastException here,
      // before the remaining three lookups run.
      RelativeLayout rlContentCommentList = (RelativeLayout) rootView;

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = rootView.findViewById(R.id.rv_comment_list);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.tv_num_comment_list;
      TextView tvNumCommentList = rootView.findViewById(R.id.tv_num_comment_list);
      if (tvNumCommentList == null) {
        break missingId;
      }

      id = R.id.tv_say_comment_list;
      TextView tvSayCommentList = rootView.findViewById(R.id.tv_say_comment_list);
      if (tvSayCommentList == null) {
        break missingId;
      }

      // Only reached when all seven lookups found their views, so no field of the new binding is
      // null.
      return new LayoutVideoCommentListBinding((RelativeLayout) rootView, ivCloseCommentList,
          layoutSayCommentList, layoutTitleCommentList, loadingViewCommentList, rlContentCommentList,
          rvCommentList, tvNumCommentList, tvSayCommentList);
    }
    // Resolves id to its full resource name for the message; the method throws rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
