/*
 * Wraps the item_plate_noimage layout as typed fields: a LinearLayout holding title, author, post
 * time and comment count texts, three image views and a bottom container. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up all eight children in a fixed order
 * and stops at the first one that is absent. The NullPointerException it throws names only that
 * first missing id, so a layout missing several views reports one per run.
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

public final class ItemPlateNoimageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final ImageView ivTitleRedPacket;

  /**
   * A LinearLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPlateNoimageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSpread,
      @NonNull ImageView ivTitleEnroll, @NonNull ImageView ivTitleRedPacket,
      @NonNull LinearLayout llBottom, @NonNull TextView tvAuthor, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvPostTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconSpread = iconSpread;
    this.ivTitleEnroll = ivTitleEnroll;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.tvAuthor = tvAuthor;
    this.tvCommentsNum = tvCommentsNum;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root rather than
    // parent. Attaching afterward with addView gives the same parent while keeping that return
    // value.
    View root = inflater.inflate(R.layout.item_plate_noimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateNoimageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null the labeled block is left with
    // id still naming that view. For example, if tv_author is absent, the four earlier lookups
    // succeed and the message reports tv_author.
    int id;
    missingId: {
      id = R.id.icon_spread;
      ImageView iconSpread = rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = rootView.findViewById(id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = rootView.findViewById(id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = rootView.findViewById(id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all eight lookups succeed is the root cast to LinearLayout and the holder
      // built.
      return new ItemPlateNoimageBinding((LinearLayout) rootView, iconSpread, ivTitleEnroll,
          ivTitleRedPacket, llBottom, tvAuthor, tvCommentsNum, tvPostTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
