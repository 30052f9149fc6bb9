/*
 * Binds the item_pai_choosetopic_hot layout, whose RelativeLayout root is exposed both through
 * getRoot and as relItemTopicChooseHot, next to two text views and one image view. inflate builds
 * the tree and calls bind, which looks up the three children by id. The first child that cannot be
 * found is reported by name in a NullPointerException.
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

public final class ItemPaiChoosetopicHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseTopicHotTvDescription;

  @NonNull
  public final TextView chooseTopicHotTvName;

  @NonNull
  public final ImageView ivChooseTopicHot;

  /**
   * This field holds the root itself, not a child, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relItemTopicChooseHot;

  private ItemPaiChoosetopicHotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseTopicHotTvDescription, @NonNull TextView chooseTopicHotTvName,
      @NonNull ImageView ivChooseTopicHot, @NonNull RelativeLayout relItemTopicChooseHot) {
    this.rootView = rootView;
    this.chooseTopicHotTvDescription = chooseTopicHotTvDescription;
    this.chooseTopicHotTvName = chooseTopicHotTvName;
    this.ivChooseTopicHot = ivChooseTopicHot;
    this.relItemTopicChooseHot = relItemTopicChooseHot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a parent for the root, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The parent is used only for LayoutParams, and addView
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pai_choosetopic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The description view is checked before the name view and the image, so if all three are
      // missing, the error names choose_topic_hot_tv_description.
      id = R.id.choose_topic_hot_tv_description;
      TextView chooseTopicHotTvDescription = rootView.findViewById(id);
      if (chooseTopicHotTvDescription == null) {
        break missingId;
      }

      id = R.id.choose_topic_hot_tv_name;
      TextView chooseTopicHotTvName = rootView.findViewById(id);
      if (chooseTopicHotTvName == null) {
        break missingId;
      }

      id = R.id.iv_choose_topic_hot;
      ImageView ivChooseTopicHot = rootView.findViewById(id);
      if (ivChooseTopicHot == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no id lookup, so it cannot cause the missing-view
      // error. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout relItemTopicChooseHot = (RelativeLayout) rootView;

      return new ItemPaiChoosetopicHotBinding((RelativeLayout) rootView,
          chooseTopicHotTvDescription, chooseTopicHotTvName, ivChooseTopicHot, relItemTopicChooseHot);
    }
    // Only the three looked-up children can reach this point. The message gives the failing id as
    // package, followed by ":id/" and the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
