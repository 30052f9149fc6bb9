/*
 * Holds direct references to the views of one contacts detail list item: a LinearLayout root, two
 * image views, a plain view, a RelativeLayout and three text views. Callers either call inflate,
 * which builds the layout and hands the new tree to bind, or pass an already built tree straight
 * to bind. bind looks up each view by id in a fixed order and stops at the first one it cannot
 * find. The resulting object only stores references, so reading its fields performs no further
 * lookups.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemChatContactsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView iconFollow;

  @NonNull
  public final ImageView imgFansAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvLetter;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemChatContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView iconFollow, @NonNull ImageView imgFansAvatar, @NonNull View line,
      @NonNull RelativeLayout rlView, @NonNull TextView tvBakName, @NonNull TextView tvFansName,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.iconFollow = iconFollow;
    this.imgFansAvatar = imgFansAvatar;
    this.line = line;
    this.rlView = rlView;
    this.tvBakName = tvBakName;
    this.tvFansName = tvFansName;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.icon_follow;
      // findViewById checks the root itself and then its descendants, returning the first view
      // with a matching id.
      RImageView iconFollow = rootView.findViewById(id);
      if (iconFollow == null) {
        break missingId;
      }

      id = R.id.img_fans_avatar;
      ImageView imgFansAvatar = rootView.findViewById(id);
      if (imgFansAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, but it runs only
      // after all seven lookups succeed.
      return new ItemChatContactsDetailBinding((LinearLayout) rootView, iconFollow, imgFansAvatar,
          line, rlView, tvBakName, tvFansName, tvLetter);
    }
    // Reached only through a break, so id still holds the first id that was not found. For
    // example, if tv_bak_name is absent, the lookups for the earlier four views succeed, id is
    // R.id.tv_bak_name, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
