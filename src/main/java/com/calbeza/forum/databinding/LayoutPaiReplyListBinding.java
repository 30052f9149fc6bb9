/*
 * Binds the reply list layout: a LinearLayout root holding seven required children, among them a
 * RecyclerView, a LoadingView and the reply-count text. Either inflate overload inflates
 * R.layout.layout_pai_reply_list and passes the root to bind, and bind can also be called on an
 * existing view. bind resolves each child by ID in turn and throws a NullPointerException naming
 * the first absent ID, so any returned instance has every field non-null.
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
import com.calbeza.forum.wedgit.LoadingView;

public final class LayoutPaiReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * Private so that instances exist only after bind has verified every child.
   */
  private LayoutPaiReplyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReply, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.llReply = llReply;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlClose = rlClose;
    this.rlContent = rlContent;
    this.rlTop = rlTop;
    this.tvReplyNum = tvReplyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaiReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind gets the layout's root and not parent;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutPaiReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pai_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaiReplyListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break leaves it on the failed ID. For example, if
    // rl_close is absent the block exits with id equal to R.id.rl_close, after ll_reply,
    // loadingView and recyclerView were already found.
    missingId: {
      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException even after every lookup succeeded.
      return new LayoutPaiReplyListBinding((LinearLayout) rootView, llReply, loadingView,
          recyclerView, rlClose, rlContent, rlTop, tvReplyNum);
    }
    // Reached only by a break; the resource name makes the message readable instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
