/*
 * Holds direct references to the views of the activity_set_private_info layout, so callers can
 * reach them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind on a root that is already
 * inflated. bind looks up each required id under the root in a fixed order and stops at the first
 * one that is absent, throwing NullPointerException that names that id; otherwise it passes every
 * found view to the private constructor. The root must be a LinearLayout, and it is stored both as
 * rootView and as activitySetPrivateInfo. All fields are final, so a binding stays tied to one
 * inflated hierarchy for its whole lifetime.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot;
 * every view field is public and final and is assigned once by the private constructor.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is the same object as
   * activitySetPrivateInfo, because bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySetPrivateInfo;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imvCheckFriend;

  @NonNull
  public final ImageView imvCheckOpen;

  @NonNull
  public final ImageView imvCheckPrivate;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llHomePage;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final LinearLayout llVideoDownload;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RelativeLayout rlFriendOnly;

  @NonNull
  public final RelativeLayout rlFriendOpen;

  @NonNull
  public final RelativeLayout rlFriendPrivate;

  @NonNull
  public final RelativeLayout rlPrivateMsgTips;

  /**
   * Typed as the androidx appcompat Toolbar, so the view with the toolbar id must be that class or
   * a subclass; a platform android.widget.Toolbar there would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountLogout;

  @NonNull
  public final TextView tvAllUser;

  @NonNull
  public final TextView tvAllowDown;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvChatAll;

  @NonNull
  public final TextView tvChatFollow;

  @NonNull
  public final TextView tvChatFollowFans;

  @NonNull
  public final TextView tvChatNone;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowFans;

  @NonNull
  public final TextView tvForbidDown;

  @NonNull
  public final TextView tvFriendOnly;

  @NonNull
  public final TextView tvFriendOpen;

  @NonNull
  public final TextView tvFriendPrivate;

  @NonNull
  public final TextView tvHalfYear;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvOpenVipForPrivateMsg;

  @NonNull
  public final TextView tvPrivateMsgTips;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTenDay;

  @NonNull
  public final TextView tvTimeAll;

  private ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySetPrivateInfo, @NonNull RelativeLayout btnBack,
      @NonNull ImageView imvCheckFriend, @NonNull ImageView imvCheckOpen,
      @NonNull ImageView imvCheckPrivate, @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llHomePage, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llTimeRange, @NonNull LinearLayout llVideoDownload,
      @NonNull TextView paiParticipateTitle, @NonNull RelativeLayout rlFriendOnly,
      @NonNull RelativeLayout rlFriendOpen, @NonNull RelativeLayout rlFriendPrivate,
      @NonNull RelativeLayout rlPrivateMsgTips, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccountLogout, @NonNull TextView tvAllUser, @NonNull TextView tvAllowDown,
      @NonNull TextView tvBlackList, @NonNull TextView tvChatAll, @NonNull TextView tvChatFollow,
      @NonNull TextView tvChatFollowFans, @NonNull TextView tvChatNone, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowFans, @NonNull TextView tvForbidDown,
      @NonNull TextView tvFriendOnly, @NonNull TextView tvFriendOpen,
      @NonNull TextView tvFriendPrivate, @NonNull TextView tvHalfYear, @NonNull TextView tvLogin,
      @NonNull TextView tvOneMonth, @NonNull TextView tvOpenVipForPrivateMsg,
      @NonNull TextView tvPrivateMsgTips, @NonNull TextView tvSelf, @NonNull TextView tvTenDay,
      @NonNull TextView tvTimeAll) {
    this.rootView = rootView;
    this.activitySetPrivateInfo = activitySetPrivateInfo;
    this.btnBack = btnBack;
    this.imvCheckFriend = imvCheckFriend;
    this.imvCheckOpen = imvCheckOpen;
    this.imvCheckPrivate = imvCheckPrivate;
    this.llFriend = llFriend;
    this.llHomePage = llHomePage;
    this.llPrivate = llPrivate;
    this.llTimeRange = llTimeRange;
    this.llVideoDownload = llVideoDownload;
    this.paiParticipateTitle = paiParticipateTitle;
    this.rlFriendOnly = rlFriendOnly;
    this.rlFriendOpen = rlFriendOpen;
    this.rlFriendPrivate = rlFriendPrivate;
    this.rlPrivateMsgTips = rlPrivateMsgTips;
    this.toolbar = toolbar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAllUser = tvAllUser;
    this.tvAllowDown = tvAllowDown;
    this.tvBlackList = tvBlackList;
    this.tvChatAll = tvChatAll;
    this.tvChatFollow = tvChatFollow;
    this.tvChatFollowFans = tvChatFollowFans;
    this.tvChatNone = tvChatNone;
    this.tvFollow = tvFollow;
    this.tvFollowFans = tvFollowFans;
    this.tvForbidDown = tvForbidDown;
    this.tvFriendOnly = tvFriendOnly;
    this.tvFriendOpen = tvFriendOpen;
    this.tvFriendPrivate = tvFriendPrivate;
    this.tvHalfYear = tvHalfYear;
    this.tvLogin = tvLogin;
    this.tvOneMonth = tvOneMonth;
    this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
    this.tvPrivateMsgTips = tvPrivateMsgTips;
    this.tvSelf = tvSelf;
    this.tvTenDay = tvTenDay;
    this.tvTimeAll = tvTimeAll;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from the XML are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still passed so the root gets LayoutParams generated from it, and attaching is done by hand
    // below so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated hierarchy whose root is a LinearLayout; findViewById searches the root
   * and all its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // id is declared outside the labeled block so it keeps the failing value after a break. Every
    // break is preceded by an assignment to id, which lets the compiler accept the read of id
    // after the block.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-id message.
      LinearLayout activitySetPrivateInfo = (LinearLayout) rootView;

      id = R.id.btn_back;
      // findViewById is generic, so the cast to the declared type happens at this assignment; a
      // view with the right id but an incompatible class throws ClassCastException instead of
      // being reported as missing.
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absent id, so only one missing view
      // is reported per call. For example, if btn_back is found but imv_check_friend is not, id
      // still holds R.id.imv_check_friend at the break, that name appears in the exception, and
      // none of the later ids are checked.
      id = R.id.imv_check_friend;
      ImageView imvCheckFriend = rootView.findViewById(id);
      if (imvCheckFriend == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView imvCheckOpen = rootView.findViewById(id);
      if (imvCheckOpen == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView imvCheckPrivate = rootView.findViewById(id);
      if (imvCheckPrivate == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      LinearLayout llHomePage = rootView.findViewById(id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      LinearLayout llTimeRange = rootView.findViewById(id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      LinearLayout llVideoDownload = rootView.findViewById(id);
      if (llVideoDownload == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RelativeLayout rlFriendOnly = rootView.findViewById(id);
      if (rlFriendOnly == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RelativeLayout rlFriendOpen = rootView.findViewById(id);
      if (rlFriendOpen == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RelativeLayout rlFriendPrivate = rootView.findViewById(id);
      if (rlFriendPrivate == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout rlPrivateMsgTips = rootView.findViewById(id);
      if (rlPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_logout;
      TextView tvAccountLogout = rootView.findViewById(id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      TextView tvAllUser = rootView.findViewById(id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      TextView tvAllowDown = rootView.findViewById(id);
      if (tvAllowDown == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = rootView.findViewById(id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      TextView tvChatAll = rootView.findViewById(id);
      if (tvChatAll == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      TextView tvChatFollow = rootView.findViewById(id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      TextView tvChatFollowFans = rootView.findViewById(id);
      if (tvChatFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      TextView tvChatNone = rootView.findViewById(id);
      if (tvChatNone == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      TextView tvFollowFans = rootView.findViewById(id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      TextView tvForbidDown = rootView.findViewById(id);
      if (tvForbidDown == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView tvFriendOnly = rootView.findViewById(id);
      if (tvFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView tvFriendOpen = rootView.findViewById(id);
      if (tvFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView tvFriendPrivate = rootView.findViewById(id);
      if (tvFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      TextView tvHalfYear = rootView.findViewById(id);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      TextView tvOneMonth = rootView.findViewById(id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_for_private_msg;
      TextView tvOpenVipForPrivateMsg = rootView.findViewById(id);
      if (tvOpenVipForPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView tvPrivateMsgTips = rootView.findViewById(id);
      if (tvPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = rootView.findViewById(id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      TextView tvTenDay = rootView.findViewById(id);
      if (tvTenDay == null) {
        break missingId;
      }

      // This is the last of 37 lookups; reaching the return below means every one of them found a
      // view.
      id = R.id.tv_time_all;
      TextView tvTimeAll = rootView.findViewById(id);
      if (tvTimeAll == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside activitySetPrivateInfo, so these two
      // constructor arguments are the same object.
      return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, activitySetPrivateInfo,
          btnBack, imvCheckFriend, imvCheckOpen, imvCheckPrivate, llFriend, llHomePage, llPrivate,
          llTimeRange, llVideoDownload, paiParticipateTitle, rlFriendOnly, rlFriendOpen,
          rlFriendPrivate, rlPrivateMsgTips, toolbar, tvAccountLogout, tvAllUser, tvAllowDown,
          tvBlackList, tvChatAll, tvChatFollow, tvChatFollowFans, tvChatNone, tvFollow, tvFollowFans,
          tvForbidDown, tvFriendOnly, tvFriendOpen, tvFriendPrivate, tvHalfYear, tvLogin, tvOneMonth,
          tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf, tvTenDay, tvTimeAll);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate overloads, so a partly filled
    // binding is never returned; when attachToParent was true, the root has already been added to
    // the parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
