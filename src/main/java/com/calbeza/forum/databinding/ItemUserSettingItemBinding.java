/*
 * Holds typed references to the views of the item_user_setting_item layout: a title, an icon, a
 * right-hand image, a divider line and a subscript widget. Both inflate overloads end in bind, and
 * bind can also be called on a root that already exists. bind looks up every child by ID and
 * builds the holder only if all of them are found; otherwise it throws and names the first missing
 * ID. The root must be a RelativeLayout, and it is returned both by getRoot and as rlRoot.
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
import com.calbeza.forum.wedgit.CustomSubscript;

public final class ItemUserSettingItemBinding implements ViewBinding {
  /**
   * This is the same object as rlRoot; it is kept in its own field so that getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSubscript csSubscript;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView smvIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemUserSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSubscript csSubscript, @NonNull ImageView ivRight, @NonNull View line,
      @NonNull RelativeLayout rlRoot, @NonNull ImageView smvIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csSubscript = csSubscript;
    this.ivRight = ivRight;
    this.line = line;
    this.rlRoot = rlRoot;
    this.smvIcon = smvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is added below instead, so parent can still supply
    // layout params during inflation; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_user_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, and
    // the code after the block reports that ID.
    missingId: {
      id = R.id.cs_subscript;
      CustomSubscript csSubscript = rootView.findViewById(R.id.cs_subscript);
      if (csSubscript == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      // The root itself serves as rlRoot, so it needs no lookup or null check; a root of any other
      // type fails this cast.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.smv_icon;
      ImageView smvIcon = rootView.findViewById(R.id.smv_icon);
      if (smvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUserSettingItemBinding((RelativeLayout) rootView, csSubscript, ivRight, line,
          rlRoot, smvIcon, tvTitle);
    }
    // This is reached only through a break, and it turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
