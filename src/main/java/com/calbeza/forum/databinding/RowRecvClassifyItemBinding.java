/*
 * Binds the row_recv_classify_item layout and exposes six required children as final fields: two
 * ImageViews, a nested LinearLayout and three TextViews. Control always passes from inflate to
 * bind. bind looks the views up by id in a fixed order, stops at the first one that is absent, and
 * reports it by resource name in a NullPointerException. A complete set of lookups produces a
 * binding whose root is cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * Holds no state beyond the views, and every view is fixed at construction.
 */
public final class RowRecvClassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  /**
   * A LinearLayout found by id under the root, kept separate from rootView.
   */
  @NonNull
  public final LinearLayout rowRecvClassify;

  @NonNull
  public final ImageView sdvClassify;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReceiveName;

  private RowRecvClassifyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout rowRecvClassify, @NonNull ImageView sdvClassify,
      @NonNull TextView timestamp, @NonNull TextView tvContent, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rowRecvClassify = rowRecvClassify;
    this.sdvClassify = sdvClassify;
    this.timestamp = timestamp;
    this.tvContent = tvContent;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecvClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecvClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The manual addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_recv_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecvClassifyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Six lookups share one id variable. If sdv_classify and tv_content are both missing, the
    // message names sdv_classify because it comes first. If an id occurs more than once,
    // findViewById returns whichever match its traversal reaches first.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_recv_classify;
      LinearLayout rowRecvClassify = rootView.findViewById(id);
      if (rowRecvClassify == null) {
        break missingId;
      }

      id = R.id.sdv_classify;
      ImageView sdvClassify = rootView.findViewById(id);
      if (sdvClassify == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout. Otherwise
      // ClassCastException is thrown instead of the missing-view exception.
      return new RowRecvClassifyItemBinding((LinearLayout) rootView, ivUserhead, rowRecvClassify,
          sdvClassify, timestamp, tvContent, tvReceiveName);
    }
    // The label and this String share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
