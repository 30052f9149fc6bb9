/*
 * Binds the row_keyword_reply layout. inflate builds a LinearLayout tree, and bind looks up the
 * user head image, a MaxWidthRecyclerView keyword list and two TextViews by id, then stores them
 * with the root. The root appears twice, as getRoot and as llReceivedMessage, because that field
 * is the root view itself rather than a child.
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
import com.calbeza.forum.wedgit.MaxWidthRecyclerView;

public final class RowKeywordReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llReceivedMessage;

  @NonNull
  public final MaxWidthRecyclerView rlvKeywordList;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  private RowKeywordReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llReceivedMessage, @NonNull MaxWidthRecyclerView rlvKeywordList,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.llReceivedMessage = llReceivedMessage;
    this.rlvKeywordList = rlvKeywordList;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attach, and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the addView below attaches, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_keyword_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeywordReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_userhead, rlv_keyword_list, timestamp, tv_receive_name. id is reassigned
      // before each one, so a break reports the first missing view; for example, with
      // rlv_keyword_list absent the message names it and the later two are never looked up.
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      // llReceivedMessage needs no lookup or null check because it is the root. This cast runs
      // after iv_userhead is found, so a non-LinearLayout root throws ClassCastException before
      // the remaining children are checked.
      LinearLayout llReceivedMessage = (LinearLayout) rootView;

      id = R.id.rlv_keyword_list;
      MaxWidthRecyclerView rlvKeywordList = rootView.findViewById(id);
      if (rlvKeywordList == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      return new RowKeywordReplyBinding((LinearLayout) rootView, ivUserhead, llReceivedMessage,
          rlvKeywordList, timestamp, tvReceiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
