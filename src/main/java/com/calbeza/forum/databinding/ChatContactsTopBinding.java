/*
 * Wraps the chat contacts top layout, a LinearLayout root holding an avatar ImageView and a name
 * TextView. inflate inflates the layout and passes the root to bind. bind finds both children and
 * throws a NullPointerException naming the first missing ID.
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

public final class ChatContactsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView, so only ImageView members are reachable through this field, even
   * if the view in the layout is a subclass.
   */
  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvName;

  private ChatContactsTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.sdvAvatar = sdvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContactsTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If sdv_avatar is absent, the block breaks before tv_name is checked, so the message names
      // sdv_avatar even when both views are missing.
      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatContactsTopBinding((LinearLayout) rootView, sdvAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
