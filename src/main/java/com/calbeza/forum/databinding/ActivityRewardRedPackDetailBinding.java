/*
 * Binds the red-pack detail screen's layout to an object with typed references to its required
 * views: a banner pager with its indicator, image and text views, and custom layout classes from
 * the app and from libraries. Instances are built through inflate or bind, and inflate always ends
 * in bind. bind searches the tree for each id in order and throws on the first one that is absent,
 * so no field of a returned instance is null. The root RelativeLayout is held privately and
 * exposed only through getRoot. All fields are final and are never reassigned after construction.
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
import com.calbeza.forum.activity.redpacket.MoveGroupView;
import com.calbeza.forum.wedgit.AlignedImageView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

/**
 * Its fields point only into the tree that was passed to bind, so each new inflation of the layout
 * needs its own binding.
 */
public final class ActivityRewardRedPackDetailBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view given to bind, cast to RelativeLayout at the return, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final NormalIndicator indicatorItemHeadline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBrandName;

  @NonNull
  public final ImageView ivLogger;

  /**
   * Declared as the app's AlignedImageView, so the view with id iv_pic_bg must be that class or a
   * subclass; a plain ImageView there makes bind throw a ClassCastException.
   */
  @NonNull
  public final AlignedImageView ivPicBg;

  @NonNull
  public final ImageView ivPicBlue;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as RelativeLayout, and bind assigns the view with id ll_body to that type, so the XML
   * element must be a RelativeLayout or a subclass whatever its prefix suggests.
   */
  @NonNull
  public final RelativeLayout llBody;

  @NonNull
  public final LinearLayout llBottomBody;

  @NonNull
  public final MoveGroupView moveGroupView;

  @NonNull
  public final RelativeLayout rlBrandName;

  @NonNull
  public final RRelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopBody;

  @NonNull
  public final TextView tvAwardDesc;

  @NonNull
  public final TextView tvAwardNameMiddle;

  @NonNull
  public final TextView tvBrandDesc;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvExpire;

  /**
   * Typed as LinearLayout, not TextView, so it has no setText; the element with id
   * tv_go_to_account must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout tvGoToAccount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOtherJiangli;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvReplyJiangli;

  @NonNull
  public final TextView tvStoryDesc;

  @NonNull
  public final TextView tvStoryTitle;

  /**
   * Private, so bind is its only caller and every argument has already passed its null check.
   */
  private ActivityRewardRedPackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager banner, @NonNull NormalIndicator indicatorItemHeadline,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivBrandName,
      @NonNull ImageView ivLogger, @NonNull AlignedImageView ivPicBg,
      @NonNull ImageView ivPicBlue, @NonNull ImageView ivShare, @NonNull RelativeLayout llBody,
      @NonNull LinearLayout llBottomBody, @NonNull MoveGroupView moveGroupView,
      @NonNull RelativeLayout rlBrandName, @NonNull RRelativeLayout rlHistory,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopBody,
      @NonNull TextView tvAwardDesc, @NonNull TextView tvAwardNameMiddle,
      @NonNull TextView tvBrandDesc, @NonNull TextView tvBrandName, @NonNull TextView tvExpire,
      @NonNull LinearLayout tvGoToAccount, @NonNull TextView tvMoney,
      @NonNull TextView tvOtherJiangli, @NonNull TextView tvPacketName,
      @NonNull TextView tvReplyJiangli, @NonNull TextView tvStoryDesc,
      @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicatorItemHeadline = indicatorItemHeadline;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivBrandName = ivBrandName;
    this.ivLogger = ivLogger;
    this.ivPicBg = ivPicBg;
    this.ivPicBlue = ivPicBlue;
    this.ivShare = ivShare;
    this.llBody = llBody;
    this.llBottomBody = llBottomBody;
    this.moveGroupView = moveGroupView;
    this.rlBrandName = rlBrandName;
    this.rlHistory = rlHistory;
    this.rlTop = rlTop;
    this.rlTopBody = rlTopBody;
    this.tvAwardDesc = tvAwardDesc;
    this.tvAwardNameMiddle = tvAwardNameMiddle;
    this.tvBrandDesc = tvBrandDesc;
    this.tvBrandName = tvBrandName;
    this.tvExpire = tvExpire;
    this.tvGoToAccount = tvGoToAccount;
    this.tvMoney = tvMoney;
    this.tvOtherJiangli = tvOtherJiangli;
    this.tvPacketName = tvPacketName;
    this.tvReplyJiangli = tvReplyJiangli;
    this.tvStoryDesc = tvStoryDesc;
    this.tvStoryTitle = tvStoryTitle;
  }

  /**
   * Returns the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller adds getRoot to a container itself,
   * and the root's layout attributes are not applied against any parent.
   */
  @NonNull
  public static ActivityRewardRedPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced; when
   * attachToParent is false, parent only feeds the inflater and may be null.
   */
  @NonNull
  public static ActivityRewardRedPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root itself, which bind needs
    // to cast; if attaching was requested, addView does it next.
    View root = inflater.inflate(R.layout.activity_reward_red_pack_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the listed order and reports only the first missing one. A view present
   * under its id but of a different class fails with a ClassCastException rather than this
   * method's exception.
   */
  @NonNull
  public static ActivityRewardRedPackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed check breaks out of this block with id set to the failing lookup's id, skipping
    // the return and falling through to the throw.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator_item_headline;
      NormalIndicator indicatorItemHeadline = rootView.findViewById(id);
      if (indicatorItemHeadline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_brand_name;
      ImageView ivBrandName = rootView.findViewById(id);
      if (ivBrandName == null) {
        break missingId;
      }

      id = R.id.iv_logger;
      ImageView ivLogger = rootView.findViewById(id);
      if (ivLogger == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg;
      AlignedImageView ivPicBg = rootView.findViewById(id);
      if (ivPicBg == null) {
        break missingId;
      }

      id = R.id.iv_pic_blue;
      ImageView ivPicBlue = rootView.findViewById(id);
      if (ivPicBlue == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_body;
      RelativeLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_bottom_body;
      LinearLayout llBottomBody = rootView.findViewById(id);
      if (llBottomBody == null) {
        break missingId;
      }

      // The lookup is generic, so the element's class is checked only when the result is assigned
      // to this MoveGroupView variable; the id move_group_view must belong to that class or a
      // subclass.
      id = R.id.move_group_view;
      MoveGroupView moveGroupView = rootView.findViewById(id);
      if (moveGroupView == null) {
        break missingId;
      }

      id = R.id.rl_brand_name;
      RelativeLayout rlBrandName = rootView.findViewById(id);
      if (rlBrandName == null) {
        break missingId;
      }

      // The element with id rl_history must be an RRelativeLayout or a subclass; a plain
      // RelativeLayout there throws a ClassCastException at this assignment.
      id = R.id.rl_history;
      RRelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_body;
      RelativeLayout rlTopBody = rootView.findViewById(id);
      if (rlTopBody == null) {
        break missingId;
      }

      id = R.id.tv_award_desc;
      TextView tvAwardDesc = rootView.findViewById(id);
      if (tvAwardDesc == null) {
        break missingId;
      }

      id = R.id.tv_award_name_middle;
      TextView tvAwardNameMiddle = rootView.findViewById(id);
      if (tvAwardNameMiddle == null) {
        break missingId;
      }

      id = R.id.tv_brand_desc;
      TextView tvBrandDesc = rootView.findViewById(id);
      if (tvBrandDesc == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_go_to_account;
      LinearLayout tvGoToAccount = rootView.findViewById(id);
      if (tvGoToAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_other_jiangli;
      TextView tvOtherJiangli = rootView.findViewById(id);
      if (tvOtherJiangli == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = rootView.findViewById(id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_reply_jiangli;
      TextView tvReplyJiangli = rootView.findViewById(id);
      if (tvReplyJiangli == null) {
        break missingId;
      }

      id = R.id.tv_story_desc;
      TextView tvStoryDesc = rootView.findViewById(id);
      if (tvStoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = rootView.findViewById(id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityRewardRedPackDetailBinding((RelativeLayout) rootView, banner,
          indicatorItemHeadline, ivBack, ivBottom, ivBrandName, ivLogger, ivPicBg, ivPicBlue,
          ivShare, llBody, llBottomBody, moveGroupView, rlBrandName, rlHistory, rlTop, rlTopBody,
          tvAwardDesc, tvAwardNameMiddle, tvBrandDesc, tvBrandName, tvExpire, tvGoToAccount,
          tvMoney, tvOtherJiangli, tvPacketName, tvReplyJiangli, tvStoryDesc, tvStoryTitle);
    }
    // Reached only through a break; the resource name, for example one ending in id/tv_story_title
    // when that view is absent, lets the message identify the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
