/*
 * Binds the views of the item_forum_heard layout to typed fields, so callers don't need their own
 * id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * seven child views by id in a fixed order and stops at the first one that is missing. On success
 * it wraps the root and the children in a new instance with final fields. On failure it throws a
 * NullPointerException that names the missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemForumHeardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvBiaoQian;

  @NonNull
  public final RelativeLayout topTip;

  @NonNull
  public final TextView tvWarnMessage;

  @NonNull
  public final TextView zhifuTipMessage;

  /**
   * The constructor is private, so instances come only from bind, after every child lookup has
   * returned non-null.
   */
  private ItemForumHeardBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull View line, @NonNull LinearLayout llTop, @NonNull RecyclerView rvBiaoQian,
      @NonNull RelativeLayout topTip, @NonNull TextView tvWarnMessage,
      @NonNull TextView zhifuTipMessage) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.line = line;
    this.llTop = llTop;
    this.rvBiaoQian = rvBiaoQian;
    this.topTip = topTip;
    this.tvWarnMessage = tvWarnMessage;
    this.zhifuTipMessage = zhifuTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching, so bind always runs on a detached root and attaching is a separate step.
    View root = inflater.inflate(R.layout.item_forum_heard, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumHeardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labeled block: any break skips the return and falls through to the exception, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_biao_qian;
      RecyclerView rvBiaoQian = rootView.findViewById(id);
      if (rvBiaoQian == null) {
        break missingId;
      }

      id = R.id.top_tip;
      RelativeLayout topTip = rootView.findViewById(id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.tv_warn_message;
      TextView tvWarnMessage = rootView.findViewById(id);
      if (tvWarnMessage == null) {
        break missingId;
      }

      id = R.id.zhifu_tip_message;
      TextView zhifuTipMessage = rootView.findViewById(id);
      if (zhifuTipMessage == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ItemForumHeardBinding((LinearLayout) rootView, etTitle, line, llTop, rvBiaoQian,
          topTip, tvWarnMessage, zhifuTipMessage);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
