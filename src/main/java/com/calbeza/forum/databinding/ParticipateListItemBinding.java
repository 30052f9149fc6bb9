/*
 * Wraps the participant list row layout. inflate builds the view tree from
 * R.layout.participate_list_item and hands its root to bind. bind looks up each required child by
 * id and stores it in a final field, so callers reach the views without further lookups. bind can
 * also be called on its own with a row view that already exists, and then it repeats only the
 * lookups, not the inflation. Every lookup must succeed before the constructor runs, so a built
 * instance never holds a null view; the first absent id stops binding with a NullPointerException
 * naming that id.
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

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public final class ParticipateListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the row root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final UserLevelLayout levelView;

  @NonNull
  public final TextView nameParticipate;

  @NonNull
  public final TextView numberParticipate;

  /**
   * Refers to the same object as rootView: bind assigns the cast root here rather than finding a
   * child, so this field needs no id check.
   */
  @NonNull
  public final LinearLayout participateListItemContainer;

  /**
   * Each of the four picture slots is looked up by its own id, and all four are required for bind
   * to succeed.
   */
  @NonNull
  public final AspectRatioImageView participateListPic01;

  @NonNull
  public final AspectRatioImageView participateListPic02;

  @NonNull
  public final AspectRatioImageView participateListPic03;

  @NonNull
  public final AspectRatioImageView participateListPic04;

  @NonNull
  public final LinearLayout participatePicContainer;

  @NonNull
  public final ImageView rankParticipate;

  @NonNull
  public final RelativeLayout rlHead;

  private ParticipateListItemBinding(@NonNull LinearLayout rootView, @NonNull LayerIconsAvatar caAvatar,
      @NonNull View divider, @NonNull ImageView followParticipate, @NonNull UserLevelLayout levelView,
      @NonNull TextView nameParticipate, @NonNull TextView numberParticipate,
      @NonNull LinearLayout participateListItemContainer,
      @NonNull AspectRatioImageView participateListPic01,
      @NonNull AspectRatioImageView participateListPic02,
      @NonNull AspectRatioImageView participateListPic03,
      @NonNull AspectRatioImageView participateListPic04,
      @NonNull LinearLayout participatePicContainer, @NonNull ImageView rankParticipate,
      @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.divider = divider;
    this.followParticipate = followParticipate;
    this.levelView = levelView;
    this.nameParticipate = nameParticipate;
    this.numberParticipate = numberParticipate;
    this.participateListItemContainer = participateListItemContainer;
    this.participateListPic01 = participateListPic01;
    this.participateListPic02 = participateListPic02;
    this.participateListPic03 = participateListPic03;
    this.participateListPic04 = participateListPic04;
    this.participatePicContainer = participatePicContainer;
    this.rankParticipate = rankParticipate;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the layout params declared on the row root; use
   * the three-argument form when the row will sit in a container.
   */
  @NonNull
  public static ParticipateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attachToParent is true, because the inflater would
    // otherwise return the parent rather than the row. A non-null parent still supplies layout
    // params for the row, and the row is added by hand below.
    View root = inflater.inflate(R.layout.participate_list_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipateListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups sets which id is reported: if both divider and level_view are missing,
    // the message names divider because the block stops at the first gap.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_participate;
      ImageView followParticipate = rootView.findViewById(id);
      if (followParticipate == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelLayout levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_participate;
      TextView nameParticipate = rootView.findViewById(id);
      if (nameParticipate == null) {
        break missingId;
      }

      id = R.id.number_participate;
      TextView numberParticipate = rootView.findViewById(id);
      if (numberParticipate == null) {
        break missingId;
      }

      // The root itself is the container, so this step cannot fail on a missing id; if the root is
      // not a LinearLayout, the cast throws ClassCastException instead.
      LinearLayout participateListItemContainer = (LinearLayout) rootView;

      id = R.id.participate_list_pic_01;
      AspectRatioImageView participateListPic01 = rootView.findViewById(id);
      if (participateListPic01 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_02;
      AspectRatioImageView participateListPic02 = rootView.findViewById(id);
      if (participateListPic02 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_03;
      AspectRatioImageView participateListPic03 = rootView.findViewById(id);
      if (participateListPic03 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_04;
      AspectRatioImageView participateListPic04 = rootView.findViewById(id);
      if (participateListPic04 == null) {
        break missingId;
      }

      id = R.id.participate_pic_container;
      LinearLayout participatePicContainer = rootView.findViewById(id);
      if (participatePicContainer == null) {
        break missingId;
      }

      id = R.id.rank_participate;
      ImageView rankParticipate = rootView.findViewById(id);
      if (rankParticipate == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      return new ParticipateListItemBinding((LinearLayout) rootView, caAvatar, divider,
          followParticipate, levelView, nameParticipate, numberParticipate,
          participateListItemContainer, participateListPic01, participateListPic02,
          participateListPic03, participateListPic04, participatePicContainer, rankParticipate,
          rlHead);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/name,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
