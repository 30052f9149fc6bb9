/*
 * Finds the three child views of the item_chat_recently layout once and keeps them in final
 * fields, so callers can reach them without calling findViewById again. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required id in a fixed order
 * and either returns a filled instance or throws. The root must be a RelativeLayout, because both
 * the constructor and getRoot use that type.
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

public final class ItemChatRecentlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFansAvatar;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvFansName;

  private ItemChatRecentlyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFansAvatar, @NonNull ImageView ivChoose, @NonNull TextView tvFansName) {
    this.rootView = rootView;
    this.imgFansAvatar = imgFansAvatar;
    this.ivChoose = ivChoose;
    this.tvFansName = tvFansName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below because inflate
    // with attachToRoot true returns the parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_chat_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecentlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_fans_avatar;
      // findViewById is generic, so if the layout holds a view of another type under this id, the
      // assignment fails with a ClassCastException instead of returning null.
      ImageView imgFansAvatar = rootView.findViewById(id);
      if (imgFansAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = rootView.findViewById(id);
      if (tvFansName == null) {
        break missingId;
      }

      return new ItemChatRecentlyBinding((RelativeLayout) rootView, imgFansAvatar, ivChoose,
          tvFansName);
    }
    // Turns the numeric id left by the failed check into its resource name. For example, a layout
    // that has img_fans_avatar but lacks iv_choose reports the iv_choose name, and tv_fans_name is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
