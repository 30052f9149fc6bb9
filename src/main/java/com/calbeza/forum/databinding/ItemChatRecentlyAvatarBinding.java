/*
 * Binds the recent-chat avatar item: a FrameLayout root holding an ImageView and an RImageView,
 * found by id in that order. bind throws on the first view it cannot find, and both inflate
 * overloads end in bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemChatRecentlyAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RImageView smvCover;

  /**
   * Reached only from bind, with both children already found.
   */
  private ItemChatRecentlyAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RImageView smvCover) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.smvCover = smvCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecentlyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecentlyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without the inflater attaching it; attaching follows
    // only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_recently_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecentlyAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.smv_cover;
      // A view with this id that is not an RImageView fails the implicit cast with
      // ClassCastException.
      RImageView smvCover = rootView.findViewById(id);
      if (smvCover == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only once both lookups have succeeded.
      return new ItemChatRecentlyAvatarBinding((FrameLayout) rootView, ivAvatar, smvCover);
    }
    // id is iv_avatar if that lookup failed, otherwise smv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
