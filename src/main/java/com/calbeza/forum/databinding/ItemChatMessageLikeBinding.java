/*
 * Binds the like notification item: a RelativeLayout root holding a LayerIconsAvatar, an image
 * view, four text views and a nested RelativeLayout. bind finds the avatar, reuses the root as the
 * container, then finds the six remaining views by id. It throws on the first one missing. The
 * inflate overloads inflate the layout and then delegate to bind.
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

public final class ItemChatMessageLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Alias of rootView: the container is the root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageLikeFrom;

  @NonNull
  public final ImageView messageLikeImg;

  @NonNull
  public final TextView messageLikeName;

  @NonNull
  public final TextView messageLikeTime;

  @NonNull
  public final TextView messageLikeTxt;

  /**
   * Unlike container, this RelativeLayout is a separate child and must be present under its own
   * id.
   */
  @NonNull
  public final RelativeLayout rlHead;

  /**
   * bind passes the root as both rootView and container.
   */
  private ItemChatMessageLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull RelativeLayout container,
      @NonNull TextView messageLikeFrom, @NonNull ImageView messageLikeImg,
      @NonNull TextView messageLikeName, @NonNull TextView messageLikeTime,
      @NonNull TextView messageLikeTxt, @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.container = container;
    this.messageLikeFrom = messageLikeFrom;
    this.messageLikeImg = messageLikeImg;
    this.messageLikeName = messageLikeName;
    this.messageLikeTime = messageLikeTime;
    this.messageLikeTxt = messageLikeTxt;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching waits for the flag check.
    View root = inflater.inflate(R.layout.item_chat_message_like, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageLikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Comes before the root cast, so a missing ca_avatar is reported as a missing view whatever
      // the root type is.
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout; this check runs after the
      // avatar lookup and before the rest.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.message_like_from;
      TextView messageLikeFrom = rootView.findViewById(id);
      if (messageLikeFrom == null) {
        break missingId;
      }

      id = R.id.message_like_img;
      ImageView messageLikeImg = rootView.findViewById(id);
      if (messageLikeImg == null) {
        break missingId;
      }

      id = R.id.message_like_name;
      TextView messageLikeName = rootView.findViewById(id);
      if (messageLikeName == null) {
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

      id = R.id.rl_head;
      // The assignment casts whatever findViewById returns, so a non-RelativeLayout view with this
      // id throws ClassCastException.
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point.
      return new ItemChatMessageLikeBinding((RelativeLayout) rootView, caAvatar, container,
          messageLikeFrom, messageLikeImg, messageLikeName, messageLikeTime, messageLikeTxt,
          rlHead);
    }
    // id is the first of the seven lookup ids that returned null, in the order tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
