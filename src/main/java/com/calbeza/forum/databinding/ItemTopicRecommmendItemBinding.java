/*
 * Binds the item_topic_recommmend_item layout: a ConstraintLayout root with a cover view, an image
 * and two text labels for a topic's name and description. inflate builds the tree and hands the
 * root to bind. bind looks up four children by id and reuses the root itself as rlRoot. It returns
 * an instance only when all four lookups succeed, and otherwise throws with the first absent id's
 * resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemTopicRecommmendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cover;

  /**
   * rlRoot refers to the same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RImageView simpleDraweeView;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicRecommmendItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull ConstraintLayout rlRoot, @NonNull RImageView simpleDraweeView,
      @NonNull TextView tvTopicDesc, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.cover = cover;
    this.rlRoot = rlRoot;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicRecommmendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicRecommmendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params, but returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_topic_recommmend_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRecommmendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself is used. id still holds cover, and this
      // step can only fail with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.simpleDraweeView;
      // The view found under simpleDraweeView is cast to RImageView; a view of another class
      // throws ClassCastException before the null check.
      RImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = rootView.findViewById(id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The same root object fills both the rootView and rlRoot slots.
      return new ItemTopicRecommmendItemBinding((ConstraintLayout) rootView, cover, rlRoot,
          simpleDraweeView, tvTopicDesc, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
