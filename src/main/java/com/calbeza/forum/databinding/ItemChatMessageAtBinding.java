/*
 * Binds the chat list item for at-mentions: a RelativeLayout root holding a LayerIconsAvatar, an
 * image view and four text views. bind looks up the avatar first, then takes the root itself as
 * the container, then finds the remaining views by id. It throws on the first view it cannot find.
 * The inflate overloads build the layout and then delegate to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;

public final class ItemChatMessageAtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageAtName;

  @NonNull
  public final TextView messageAtReplay;

  @NonNull
  public final ImageView messageLikeImg;

  @NonNull
  public final TextView messageLikeTime;

  @NonNull
  public final TextView messageLikeTxt;

  /**
   * container and rootView receive the same object from bind.
   */
  private ItemChatMessageAtBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull RelativeLayout container,
      @NonNull TextView messageAtName, @NonNull TextView messageAtReplay,
      @NonNull ImageView messageLikeImg, @NonNull TextView messageLikeTime,
      @NonNull TextView messageLikeTxt) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.container = container;
    this.messageAtName = messageAtName;
    this.messageAtReplay = messageAtReplay;
    this.messageLikeImg = messageLikeImg;
    this.messageLikeTime = messageLikeTime;
    this.messageLikeTxt = messageLikeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageAtBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the false argument defers attaching to the check
    // below.
    View root = inflater.inflate(R.layout.item_chat_message_at, parent, false);
    if (attachToParent) {
      // addView runs only on request and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageAtBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Looked up before the root cast, so a missing ca_avatar throws NullPointerException even if
      // the root is not a RelativeLayout.
      id = R.id.ca_avatar;
      // The generic findViewById casts to the declared type, so a view with this id that is not a
      // LayerIconsAvatar throws ClassCastException here.
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      // If the avatar was found, a root of another type throws ClassCastException here, before the
      // text views are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.message_at_name;
      TextView messageAtName = rootView.findViewById(id);
      if (messageAtName == null) {
        break missingId;
      }

      id = R.id.message_at_replay;
      TextView messageAtReplay = rootView.findViewById(id);
      if (messageAtReplay == null) {
        break missingId;
      }

      id = R.id.message_like_img;
      ImageView messageLikeImg = rootView.findViewById(id);
      if (messageLikeImg == null) {
        break missingId;
      }

      id = R.id.message_like_time;
      TextView messageLikeTime = rootView.findViewById(id);
      if (messageLikeTime == null) {
        break missingId;
      }

      id = R.id.message_like_txt;
      TextView messageLikeTxt = rootView.findViewById(id);
      if (messageLikeTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new ItemChatMessageAtBinding((RelativeLayout) rootView, caAvatar, container,
          messageAtName, messageAtReplay, messageLikeImg, messageLikeTime, messageLikeTxt);
    }
    // Reports the first id whose lookup returned null, out of the six tried in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
