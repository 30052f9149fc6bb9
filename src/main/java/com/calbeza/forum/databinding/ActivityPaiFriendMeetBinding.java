/*
 * Holds typed references to the views in the activity_pai_friend_meet layout, whose root is a
 * LinearLayout. Callers get an instance from an inflate overload, which inflates the layout and
 * passes its root to bind, or by calling bind on a root they already have. bind looks up each
 * required view in turn and either builds the binding from all of them or throws an exception
 * naming the first ID it could not find, so a returned binding never holds a null view. Every
 * field is final and is set once by the private constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.DragCardsView;

public final class ActivityPaiFriendMeetBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same object in again as
   * paiFriendMeetLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final Button btnOpenVipCard;

  @NonNull
  public final DragCardsView dragCardsView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivMagnifyingGlass;

  @NonNull
  public final ImageView ivMix;

  @NonNull
  public final ImageView ivPaiFriend;

  /**
   * A ViewStub stays in the view tree only until it is inflated, so bind needs the stub to still
   * be in place; once inflated, the stub is removed from its parent and replaced by the inflated
   * layout.
   */
  @NonNull
  public final ViewStub ivPaiFriendMeet;

  @NonNull
  public final LinearLayout paiFriendMeetLayout;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlEditContent;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTimeContent;

  /**
   * The included tips layout is wrapped in its own binding rather than exposed as a plain view, so
   * its children are reached through this field.
   */
  @NonNull
  public final LayoutTipsBinding rlTips;

  @NonNull
  public final ImageView sdwEditData;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPaiFriendMeetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull ImageView btnDislike, @NonNull Button btnEdit, @NonNull ImageView btnLike,
      @NonNull Button btnOpenVipCard, @NonNull DragCardsView dragCardsView,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivMagnifyingGlass, @NonNull ImageView ivMix,
      @NonNull ImageView ivPaiFriend, @NonNull ViewStub ivPaiFriendMeet,
      @NonNull LinearLayout paiFriendMeetLayout, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlEditContent, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlNodata, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTimeContent, @NonNull LayoutTipsBinding rlTips,
      @NonNull ImageView sdwEditData, @NonNull Toolbar toolBar, @NonNull TextView tvText,
      @NonNull TextView tvText3, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnDislike = btnDislike;
    this.btnEdit = btnEdit;
    this.btnLike = btnLike;
    this.btnOpenVipCard = btnOpenVipCard;
    this.dragCardsView = dragCardsView;
    this.ivAlarm = ivAlarm;
    this.ivMagnifyingGlass = ivMagnifyingGlass;
    this.ivMix = ivMix;
    this.ivPaiFriend = ivPaiFriend;
    this.ivPaiFriendMeet = ivPaiFriendMeet;
    this.paiFriendMeetLayout = paiFriendMeetLayout;
    this.rlEdit = rlEdit;
    this.rlEditContent = rlEditContent;
    this.rlFinish = rlFinish;
    this.rlNodata = rlNodata;
    this.rlTime = rlTime;
    this.rlTimeContent = rlTimeContent;
    this.rlTips = rlTips;
    this.sdwEditData = sdwEditData;
    this.toolBar = toolBar;
    this.tvText = tvText;
    this.tvText3 = tvText3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout_
   * attributes take effect only once it is placed in a container.
   */
  @NonNull
  public static ActivityPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which is what bind
    // needs, while parent can still supply layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_pai_friend_meet, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the first missing one ends the search. For example,
   * if btn_again and btn_dislike are found but btn_edit is not, id still holds R.id.btn_edit when
   * the block breaks, and the exception names it in the form package:id/btn_edit.
   */
  @NonNull
  public static ActivityPaiFriendMeetBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; success always
    // leaves through the return at the end of the block.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      ImageView btnDislike = rootView.findViewById(id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_open_vip_card;
      Button btnOpenVipCard = rootView.findViewById(id);
      if (btnOpenVipCard == null) {
        break missingId;
      }

      id = R.id.dragCardsView;
      DragCardsView dragCardsView = rootView.findViewById(id);
      if (dragCardsView == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_magnifying_glass;
      ImageView ivMagnifyingGlass = rootView.findViewById(id);
      if (ivMagnifyingGlass == null) {
        break missingId;
      }

      id = R.id.iv_mix;
      ImageView ivMix = rootView.findViewById(id);
      if (ivMix == null) {
        break missingId;
      }

      id = R.id.iv_pai_friend;
      ImageView ivPaiFriend = rootView.findViewById(id);
      if (ivPaiFriend == null) {
        break missingId;
      }

      id = R.id.iv_pai_friend_meet;
      ViewStub ivPaiFriendMeet = rootView.findViewById(id);
      if (ivPaiFriendMeet == null) {
        break missingId;
      }

      // The root itself is paiFriendMeetLayout, so it is cast rather than looked up; a root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout paiFriendMeetLayout = (LinearLayout) rootView;

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_edit_content;
      RelativeLayout rlEditContent = rootView.findViewById(id);
      if (rlEditContent == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = rootView.findViewById(id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_time_content;
      RelativeLayout rlTimeContent = rootView.findViewById(id);
      if (rlTimeContent == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      // This is fetched as a plain View because it is the root of an included layout;
      // LayoutTipsBinding.bind then resolves that layout's own views.
      View rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }
      LayoutTipsBinding binding_rlTips = LayoutTipsBinding.bind(rlTips);

      id = R.id.sdw_edit_data;
      ImageView sdwEditData = rootView.findViewById(id);
      if (sdwEditData == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // paiFriendMeetLayout.
      return new ActivityPaiFriendMeetBinding((LinearLayout) rootView, btnAgain, btnDislike,
          btnEdit, btnLike, btnOpenVipCard, dragCardsView, ivAlarm, ivMagnifyingGlass, ivMix,
          ivPaiFriend, ivPaiFriendMeet, paiFriendMeetLayout, rlEdit, rlEditContent, rlFinish,
          rlNodata, rlTime, rlTimeContent, binding_rlTips, sdwEditData, toolBar, tvText, tvText3,
          tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail at once with a message naming the ID, so no binding is ever
    // returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
