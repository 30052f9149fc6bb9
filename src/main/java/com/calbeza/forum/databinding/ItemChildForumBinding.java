/*
 * Binds a row of the item_child_forum layout: a LinearLayout root with a title text, a follow
 * ImageButton, an image and a second text view. inflate produces the tree and bind resolves four
 * ids in a fixed order. It returns an instance only when all four are found; otherwise it throws
 * with the first missing id's name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemChildForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childForumTitle;

  /**
   * Typed as ImageButton, so the layout must place an ImageButton or a subclass under
   * img_btn_follow for the lookup's implicit cast to pass.
   */
  @NonNull
  public final ImageButton imgBtnFollow;

  @NonNull
  public final ImageView imgForum;

  @NonNull
  public final TextView tvForumNum;

  private ItemChildForumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childForumTitle, @NonNull ImageButton imgBtnFollow,
      @NonNull ImageView imgForum, @NonNull TextView tvForumNum) {
    this.rootView = rootView;
    this.childForumTitle = childForumTitle;
    this.imgBtnFollow = imgBtnFollow;
    this.imgForum = imgForum;
    this.tvForumNum = tvForumNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row root, which bind needs; the parent
    // still guides the layout params.
    View root = inflater.inflate(R.layout.item_child_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is child_forum_title, img_btn_follow, img_forum, tv_forum_num, and the first
    // null ends the search.
    missingId: {
      id = R.id.child_forum_title;
      TextView childForumTitle = rootView.findViewById(id);
      if (childForumTitle == null) {
        break missingId;
      }

      id = R.id.img_btn_follow;
      ImageButton imgBtnFollow = rootView.findViewById(id);
      if (imgBtnFollow == null) {
        break missingId;
      }

      id = R.id.img_forum;
      ImageView imgForum = rootView.findViewById(id);
      if (imgForum == null) {
        break missingId;
      }

      id = R.id.tv_forum_num;
      TextView tvForumNum = rootView.findViewById(id);
      if (tvForumNum == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemChildForumBinding((LinearLayout) rootView, childForumTitle, imgBtnFollow,
          imgForum, tvForumNum);
    }
    // For example, when only img_forum is absent, the message names img_forum and tv_forum_num is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
