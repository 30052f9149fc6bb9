/*
 * Wraps the item_pic_navigation layout, holding typed references to a ConstraintLayout root, an
 * AspectRatioImageView, a title text and a subscript group made of a RelativeLayout with its own
 * image and text. The inflate overloads create the tree and call bind, which resolves each child
 * by id in order and throws on the first one absent. The root is returned by getRoot and is also
 * stored as rlRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;

public final class ItemPicNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView ivContent;

  @NonNull
  public final ImageView ivSubscript;

  /**
   * The root view under another name: bind sets it by casting, with no lookup.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSubscript;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  private ItemPicNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView ivContent, @NonNull ImageView ivSubscript,
      @NonNull ConstraintLayout rlRoot, @NonNull RelativeLayout rlSubscript,
      @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivSubscript = ivSubscript;
    this.rlRoot = rlRoot;
    this.rlSubscript = rlSubscript;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind casts; attaching
    // happens after via addView when asked.
    View root = inflater.inflate(R.layout.item_pic_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each search and left unchanged on a break; for example, if tv_subscript is
    // missing, the checks for iv_content, iv_subscript and rl_subscript have passed and id is
    // R.id.tv_subscript.
    missingId: {
      id = R.id.iv_content;
      // The declared type AspectRatioImageView is the cast target of the generic findViewById, so
      // a plain ImageView under iv_content throws ClassCastException.
      AspectRatioImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_subscript;
      ImageView ivSubscript = rootView.findViewById(id);
      if (ivSubscript == null) {
        break missingId;
      }

      // Placed between lookups without a check, because the root cannot be missing; the cast
      // requires the top view to be a ConstraintLayout.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rl_subscript;
      RelativeLayout rlSubscript = rootView.findViewById(id);
      if (rlSubscript == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPicNavigationBinding((ConstraintLayout) rootView, ivContent, ivSubscript,
          rlRoot, rlSubscript, tvSubscript, tvTitle);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
