/*
 * Turns an item_above_picture_card view, rooted in a LinearLayout, into a holder with six typed
 * children: description, title and hot-count text views, a hot icon, an RImageView picture and a
 * Space. bind checks each ID in a fixed order, and the first missing one stops it and is named in
 * the thrown NullPointerException, so a returned binding never holds a null field. Both inflate
 * overloads create the view, optionally attach it by hand, and finish through bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemAbovePictureCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descItemAbovePictureCard;

  @NonNull
  public final ImageView hotIvItemAbovePictureCard;

  @NonNull
  public final TextView hotTvItemAbovePictureCard;

  @NonNull
  public final RImageView ivItemAbovePictureCard;

  /**
   * Space is bound like any other child, so callers can change its size or visibility to adjust
   * spacing.
   */
  @NonNull
  public final Space lSpaceItemAbovePictureCard;

  @NonNull
  public final TextView titleItemAbovePictureCard;

  private ItemAbovePictureCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descItemAbovePictureCard, @NonNull ImageView hotIvItemAbovePictureCard,
      @NonNull TextView hotTvItemAbovePictureCard, @NonNull RImageView ivItemAbovePictureCard,
      @NonNull Space lSpaceItemAbovePictureCard, @NonNull TextView titleItemAbovePictureCard) {
    this.rootView = rootView;
    this.descItemAbovePictureCard = descItemAbovePictureCard;
    this.hotIvItemAbovePictureCard = hotIvItemAbovePictureCard;
    this.hotTvItemAbovePictureCard = hotTvItemAbovePictureCard;
    this.ivItemAbovePictureCard = ivItemAbovePictureCard;
    this.lSpaceItemAbovePictureCard = lSpaceItemAbovePictureCard;
    this.titleItemAbovePictureCard = titleItemAbovePictureCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbovePictureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbovePictureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself; the parent, if any, supplies
    // only layout params.
    View root = inflater.inflate(R.layout.item_above_picture_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbovePictureCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing ID behind: if the description and
    // hot icon are found but the hot text is not, id holds hotTv_item_above_picture_card and the
    // later three views are never looked up.
    missingId: {
      id = R.id.desc_item_above_picture_card;
      TextView descItemAbovePictureCard = rootView.findViewById(id);
      if (descItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.hotIv_item_above_picture_card;
      ImageView hotIvItemAbovePictureCard = rootView.findViewById(id);
      if (hotIvItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.hotTv_item_above_picture_card;
      TextView hotTvItemAbovePictureCard = rootView.findViewById(id);
      if (hotTvItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.iv_item_above_picture_card;
      // The RImageView type is checked on assignment, so a plain ImageView under this ID would
      // throw ClassCastException rather than break out.
      RImageView ivItemAbovePictureCard = rootView.findViewById(id);
      if (ivItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.lSpace_item_above_picture_card;
      Space lSpaceItemAbovePictureCard = rootView.findViewById(id);
      if (lSpaceItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.title_item_above_picture_card;
      TextView titleItemAbovePictureCard = rootView.findViewById(id);
      if (titleItemAbovePictureCard == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the root cast needs the layout root to be a
      // LinearLayout.
      return new ItemAbovePictureCardBinding((LinearLayout) rootView, descItemAbovePictureCard,
          hotIvItemAbovePictureCard, hotTvItemAbovePictureCard, ivItemAbovePictureCard,
          lSpaceItemAbovePictureCard, titleItemAbovePictureCard);
    }
    // Only reached after a break, so id is always the failing lookup's ID and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
