/*
 * Binds the item_video_comment layout, which holds one comment row: an avatar, name, level badge,
 * time, a floor label, the comment text in both a plain and an expandable view, gift and reward
 * icons, a zan icon with its count, a reply label and a nested RecyclerView for replies. Callers
 * get a binding either from the inflate overloads, which inflate the layout and pass the root on,
 * or by calling bind on a root they already have. bind looks up each of the sixteen child views by
 * ID in a fixed order and builds the holder only if every one is present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first ID it could not find.
 * The root has to be a LinearLayout, and it is stored twice: once for getRoot and once as
 * rootItemVideoComment.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.video.CommentExpandTextView;
import com.calbeza.forum.wedgit.video.NewUserLevelLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemVideoCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same view as rootItemVideoComment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayerIconsAvatar avatarItemVideoComment;

  @NonNull
  public final CommentExpandTextView extvContentItemVideoComment;

  @NonNull
  public final ImageView ivGiftItemVideoComment;

  @NonNull
  public final ImageView ivRewardItemVideoComment;

  @NonNull
  public final ImageView ivZanItemVideoComment;

  @NonNull
  public final LinearLayout layoutZanItemVideoComment;

  @NonNull
  public final NewUserLevelLayout levelItemVideoComment;

  @NonNull
  public final LinearLayout llInfoItemVideoComment;

  @NonNull
  public final RelativeLayout rlInfoItemVideoComment;

  /**
   * This is not looked up by ID; bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootItemVideoComment;

  /**
   * Only the view is bound here; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView rvReplyItemVideoComment;

  @NonNull
  public final TextView tvContentItemVideoComment;

  /**
   * Typed as RTextView from the qfui rlayout package, so the view at this ID must be of that type
   * or a subclass of it.
   */
  @NonNull
  public final RTextView tvFloorItemVideoComment;

  @NonNull
  public final TextView tvNameItemVideoComment;

  @NonNull
  public final TextView tvReplyItemVideoComment;

  @NonNull
  public final TextView tvTimeItemVideoComment;

  @NonNull
  public final TextView tvZannumItemVideoComment;

  /**
   * Takes the root twice, as rootView and as rootItemVideoComment, and stores each argument
   * unchanged; it is private, so bind is the only way to build an instance.
   */
  private ItemVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LayerIconsAvatar avatarItemVideoComment,
      @NonNull CommentExpandTextView extvContentItemVideoComment,
      @NonNull ImageView ivGiftItemVideoComment, @NonNull ImageView ivRewardItemVideoComment,
      @NonNull ImageView ivZanItemVideoComment, @NonNull LinearLayout layoutZanItemVideoComment,
      @NonNull NewUserLevelLayout levelItemVideoComment,
      @NonNull LinearLayout llInfoItemVideoComment,
      @NonNull RelativeLayout rlInfoItemVideoComment,
      @NonNull LinearLayout rootItemVideoComment,
      @NonNull RecyclerView rvReplyItemVideoComment,
      @NonNull TextView tvContentItemVideoComment,
      @NonNull RTextView tvFloorItemVideoComment,
      @NonNull TextView tvNameItemVideoComment, @NonNull TextView tvReplyItemVideoComment,
      @NonNull TextView tvTimeItemVideoComment, @NonNull TextView tvZannumItemVideoComment) {
    this.rootView = rootView;
    this.avatarItemVideoComment = avatarItemVideoComment;
    this.extvContentItemVideoComment = extvContentItemVideoComment;
    this.ivGiftItemVideoComment = ivGiftItemVideoComment;
    this.ivRewardItemVideoComment = ivRewardItemVideoComment;
    this.ivZanItemVideoComment = ivZanItemVideoComment;
    this.layoutZanItemVideoComment = layoutZanItemVideoComment;
    this.levelItemVideoComment = levelItemVideoComment;
    this.llInfoItemVideoComment = llInfoItemVideoComment;
    this.rlInfoItemVideoComment = rlInfoItemVideoComment;
    this.rootItemVideoComment = rootItemVideoComment;
    this.rvReplyItemVideoComment = rvReplyItemVideoComment;
    this.tvContentItemVideoComment = tvContentItemVideoComment;
    this.tvFloorItemVideoComment = tvFloorItemVideoComment;
    this.tvNameItemVideoComment = tvNameItemVideoComment;
    this.tvReplyItemVideoComment = tvReplyItemVideoComment;
    this.tvTimeItemVideoComment = tvTimeItemVideoComment;
    this.tvZannumItemVideoComment = tvZannumItemVideoComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added manually below, and
    // that requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then looks up the view, so a break out of the block leaves id on
    // the ID that failed. Because the lookups follow this fixed order, with avatar first and
    // zannum last, a layout that lacks both the name view and the time view reports only the name
    // view.
    missingId: {
      id = R.id.avatar_item_video_comment;
      // findViewById searches the whole subtree under rootView, so the view only has to exist
      // somewhere below the root, not as a direct child.
      LayerIconsAvatar avatarItemVideoComment = rootView.findViewById(R.id.avatar_item_video_comment);
      if (avatarItemVideoComment == null) {
        break missingId;
      }

      id = R.id.extv_content_item_video_comment;
      CommentExpandTextView extvContentItemVideoComment = rootView.findViewById(R.id.extv_content_item_video_comment);
      if (extvContentItemVideoComment == null) {
        break missingId;
      }

      id = R.id.iv_gift_item_video_comment;
      ImageView ivGiftItemVideoComment = rootView.findViewById(R.id.iv_gift_item_video_comment);
      if (ivGiftItemVideoComment == null) {
        break missingId;
      }

      id = R.id.iv_reward_item_video_comment;
      ImageView ivRewardItemVideoComment = rootView.findViewById(R.id.iv_reward_item_video_comment);
      if (ivRewardItemVideoComment == null) {
        break missingId;
      }

      id = R.id.iv_zan_item_video_comment;
      ImageView ivZanItemVideoComment = rootView.findViewById(R.id.iv_zan_item_video_comment);
      if (ivZanItemVideoComment == null) {
        break missingId;
      }

      id = R.id.layout_zan_item_video_comment;
      LinearLayout layoutZanItemVideoComment = rootView.findViewById(R.id.layout_zan_item_video_comment);
      if (layoutZanItemVideoComment == null) {
        break missingId;
      }

      id = R.id.level_item_video_comment;
      NewUserLevelLayout levelItemVideoComment = rootView.findViewById(R.id.level_item_video_comment);
      if (levelItemVideoComment == null) {
        break missingId;
      }

      id = R.id.ll_info_item_video_comment;
      LinearLayout llInfoItemVideoComment = rootView.findViewById(R.id.ll_info_item_video_comment);
      if (llInfoItemVideoComment == null) {
        break missingId;
      }

      id = R.id.rl_info_item_video_comment;
      RelativeLayout rlInfoItemVideoComment = rootView.findViewById(R.id.rl_info_item_video_comment);
      if (rlInfoItemVideoComment == null) {
        break missingId;
      }

      // Comes from the root, so id is not updated and there is no null check; a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout rootItemVideoComment = (LinearLayout) rootView;

      // The lookups continue after the root cast, and each later failure still reports its own ID.
      id = R.id.rv_reply_item_video_comment;
      RecyclerView rvReplyItemVideoComment = rootView.findViewById(R.id.rv_reply_item_video_comment);
      if (rvReplyItemVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_content_item_video_comment;
      TextView tvContentItemVideoComment = rootView.findViewById(R.id.tv_content_item_video_comment);
      if (tvContentItemVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_floor_item_video_comment;
      RTextView tvFloorItemVideoComment = rootView.findViewById(R.id.tv_floor_item_video_comment);
      if (tvFloorItemVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_name_item_video_comment;
      TextView tvNameItemVideoComment = rootView.findViewById(R.id.tv_name_item_video_comment);
      if (tvNameItemVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_reply_item_video_comment;
      TextView tvReplyItemVideoComment = rootView.findViewById(R.id.tv_reply_item_video_comment);
      if (tvReplyItemVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_time_item_video_comment;
      TextView tvTimeItemVideoComment = rootView.findViewById(R.id.tv_time_item_video_comment);
      if (tvTimeItemVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_zannum_item_video_comment;
      TextView tvZannumItemVideoComment = rootView.findViewById(R.id.tv_zannum_item_video_comment);
      if (tvZannumItemVideoComment == null) {
        break missingId;
      }

      // The order of these arguments must match the constructor's parameters; several of them
      // share a type, so a swap would still compile but would put the wrong views in the fields.
      return new ItemVideoCommentBinding((LinearLayout) rootView, avatarItemVideoComment,
          extvContentItemVideoComment, ivGiftItemVideoComment, ivRewardItemVideoComment,
          ivZanItemVideoComment, layoutZanItemVideoComment, levelItemVideoComment,
          llInfoItemVideoComment, rlInfoItemVideoComment, rootItemVideoComment,
          rvReplyItemVideoComment, tvContentItemVideoComment, tvFloorItemVideoComment,
          tvNameItemVideoComment, tvReplyItemVideoComment, tvTimeItemVideoComment,
          tvZannumItemVideoComment);
    }
    // This is reached only through a break, with id holding the ID that failed; getResourceName
    // turns it into a readable name such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
