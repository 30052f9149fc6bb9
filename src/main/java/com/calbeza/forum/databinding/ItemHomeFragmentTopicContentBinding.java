/*
 * Inflates or binds the item_home_fragment_topic_content layout, a LinearLayout root whose child
 * views become final fields. inflate turns the layout into a view and passes the root to bind.
 * bind checks ten ids one after another and reuses the root itself for llRoot. Because the
 * constructor is private and only bind calls it, every field of a built instance refers to a view
 * that was found.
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

public final class ItemHomeFragmentTopicContentBinding implements ViewBinding {
  /**
   * The same object as llRoot; both point at the inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvZan;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final FrameLayout llBottom;

  /**
   * Not looked up by id: bind assigns the root view here, so it is never a child of the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final ImageView rivContent;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvZanNum;

  private ItemHomeFragmentTopicContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvZan, @NonNull ImageView ivFriend, @NonNull FrameLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llZan, @NonNull ImageView rivContent,
      @NonNull ImageView sdvHead, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvVideo, @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.imvZan = imvZan;
    this.ivFriend = ivFriend;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.llZan = llZan;
    this.rivContent = rivContent;
    this.sdvHead = sdvHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvVideo = tvVideo;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFragmentTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout parameters are not resolved against a parent here, so the caller supplies
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout root, not the parent, reaches bind; attaching
    // is done just below.
    View root = inflater.inflate(R.layout.item_home_fragment_topic_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentTopicContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the view that failed.
    missingId: {
      id = R.id.imv_zan;
      // findViewById also checks the root itself, then its descendants, so a child carrying the
      // root's id would still match.
      ImageView imvZan = rootView.findViewById(id);
      if (imvZan == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      ImageView ivFriend = rootView.findViewById(id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // Needs no null check. If the root is not a LinearLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_zan;
      LinearLayout llZan = rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.riv_content;
      ImageView rivContent = rootView.findViewById(id);
      if (rivContent == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      TextView tvZanNum = rootView.findViewById(id);
      if (tvZanNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, which is what makes the
      // non-null field annotations hold.
      return new ItemHomeFragmentTopicContentBinding((LinearLayout) rootView, imvZan, ivFriend,
          llBottom, llRoot, llZan, rivContent, sdvHead, tvContent, tvName, tvVideo, tvZanNum);
    }
    // For example, with iv_friend missing, imv_zan passes, then the break leaves id at iv_friend,
    // and the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
