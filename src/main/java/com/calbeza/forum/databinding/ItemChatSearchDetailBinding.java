/*
 * Holds the six views of one item_chat_search_detail row under a LinearLayout root: two images, a
 * plain divider View, an inner LinearLayout and two text views. inflate creates the tree and hands
 * the root to bind. bind fetches the ids in a set order, stops at the first one that is missing,
 * and turns it into an exception. When every id is found, the private constructor stores them
 * together with the root.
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

public final class ItemChatSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFansAvatar;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Typed only as View, so any widget carrying the line id passes the lookup without a type check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvLetter;

  private ItemChatSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFansAvatar, @NonNull ImageView ivChoose, @NonNull View line,
      @NonNull LinearLayout llView, @NonNull TextView tvFansName, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.imgFansAvatar = imgFansAvatar;
    this.ivChoose = ivChoose;
    this.line = line;
    this.llView = llView;
    this.tvFansName = tvFansName;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated detached so that bind receives it and not the parent. The parent,
    // when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_chat_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSearchDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run img_fans_avatar, iv_choose, line, ll_view, tv_fans_name, tv_letter. A layout
    // missing both line and tv_letter reports line, because later ids are never reached.
    missingId: {
      id = R.id.img_fans_avatar;
      ImageView imgFansAvatar = rootView.findViewById(id);
      if (imgFansAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = rootView.findViewById(id);
      if (tvFansName == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires a LinearLayout at the
      // top of the layout.
      return new ItemChatSearchDetailBinding((LinearLayout) rootView, imgFansAvatar, ivChoose, line,
          llView, tvFansName, tvLetter);
    }
    // id still holds the id of the failed lookup, since every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
