/*
 * Exposes the views of the activity_chat_room_detail layout as final, non-null fields: two
 * app-defined ToggleButtons, a Button, a RecyclerView, a SwipeRefreshLayout, a Toolbar, and many
 * image, text and layout views. Callers inflate through either inflate overload or hand an
 * existing root to bind. Both paths end in bind, the only caller of the private constructor. bind
 * resolves twenty-eight child ids in a fixed order and builds the instance only when all are
 * found; otherwise it throws for the first missing one.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public final class ActivityChatRoomDetailBinding implements ViewBinding {
  /**
   * The inflated root; chatroomdetailLayout holds the same object, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ToggleButton is the app's own class imported from the wedgit package, so the view under
   * btn_can_search must be an instance of it or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ToggleButton btnCanSearch;

  /**
   * Declared as TextView, so any TextView subclass, Button included, satisfies the lookup for
   * btn_edit.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final Button btnExitGroup;

  @NonNull
  public final ToggleButton btnMsgBlocked;

  @NonNull
  public final LinearLayout chatroomdetailLayout;

  @NonNull
  public final FrameLayout flMemberMore;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivNoticeArrow;

  @NonNull
  public final ImageView ivNoticeEmptyArrow;

  @NonNull
  public final LinearLayout llAnnouncementEmpty;

  @NonNull
  public final LinearLayout llCanSearch;

  @NonNull
  public final RelativeLayout llDescription;

  @NonNull
  public final LinearLayout llGroupQr;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSearchContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGroupNotice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvClearConversion;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionEmpty;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvIntroName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeEmpty;

  @NonNull
  public final TextView tvNoticeName;

  /**
   * Parameter order must match the single new call in bind exactly. Many neighbours share a type,
   * with ten TextView parameters, so a swap would still compile but bind the wrong view.
   */
  private ActivityChatRoomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton btnCanSearch, @NonNull TextView btnEdit, @NonNull Button btnExitGroup,
      @NonNull ToggleButton btnMsgBlocked, @NonNull LinearLayout chatroomdetailLayout,
      @NonNull FrameLayout flMemberMore, @NonNull ImageView imvFinish,
      @NonNull ImageView ivGroupAvatar, @NonNull ImageView ivNoticeArrow,
      @NonNull ImageView ivNoticeEmptyArrow, @NonNull LinearLayout llAnnouncementEmpty,
      @NonNull LinearLayout llCanSearch, @NonNull RelativeLayout llDescription,
      @NonNull LinearLayout llGroupQr, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llSearchContacts, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlGroupNotice, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvClearConversion, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionEmpty, @NonNull TextView tvGroupName,
      @NonNull TextView tvIntroName, @NonNull TextView tvName, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeEmpty, @NonNull TextView tvNoticeName) {
    this.rootView = rootView;
    this.btnCanSearch = btnCanSearch;
    this.btnEdit = btnEdit;
    this.btnExitGroup = btnExitGroup;
    this.btnMsgBlocked = btnMsgBlocked;
    this.chatroomdetailLayout = chatroomdetailLayout;
    this.flMemberMore = flMemberMore;
    this.imvFinish = imvFinish;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivNoticeArrow = ivNoticeArrow;
    this.ivNoticeEmptyArrow = ivNoticeEmptyArrow;
    this.llAnnouncementEmpty = llAnnouncementEmpty;
    this.llCanSearch = llCanSearch;
    this.llDescription = llDescription;
    this.llGroupQr = llGroupQr;
    this.llReport = llReport;
    this.llSearchContacts = llSearchContacts;
    this.recyclerView = recyclerView;
    this.rlGroupNotice = rlGroupNotice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvClearConversion = tvClearConversion;
    this.tvDescription = tvDescription;
    this.tvDescriptionEmpty = tvDescriptionEmpty;
    this.tvGroupName = tvGroupName;
    this.tvIntroName = tvIntroName;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvNoticeEmpty = tvNoticeEmpty;
    this.tvNoticeName = tvNoticeName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get correct layout params; attaching is done separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. A break therefore leaves id naming the
    // first view, in this order, that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.btn_can_search;
      ToggleButton btnCanSearch = rootView.findViewById(id);
      if (btnCanSearch == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_exit_group;
      Button btnExitGroup = rootView.findViewById(id);
      if (btnExitGroup == null) {
        break missingId;
      }

      id = R.id.btn_msg_blocked;
      ToggleButton btnMsgBlocked = rootView.findViewById(id);
      if (btnMsgBlocked == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout fails here with
      // ClassCastException only after the first four ids were found; a missing btn_ id is reported
      // before the cast is reached.
      LinearLayout chatroomdetailLayout = (LinearLayout) rootView;

      id = R.id.fl_member_more;
      FrameLayout flMemberMore = rootView.findViewById(id);
      if (flMemberMore == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_notice_arrow;
      ImageView ivNoticeArrow = rootView.findViewById(id);
      if (ivNoticeArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice_empty_arrow;
      ImageView ivNoticeEmptyArrow = rootView.findViewById(id);
      if (ivNoticeEmptyArrow == null) {
        break missingId;
      }

      id = R.id.ll_announcement_empty;
      LinearLayout llAnnouncementEmpty = rootView.findViewById(id);
      if (llAnnouncementEmpty == null) {
        break missingId;
      }

      id = R.id.ll_can_search;
      LinearLayout llCanSearch = rootView.findViewById(id);
      if (llCanSearch == null) {
        break missingId;
      }

      id = R.id.ll_description;
      // The view under ll_description must be a RelativeLayout or subclass, or the typed
      // assignment throws ClassCastException rather than breaking out.
      RelativeLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_group_qr;
      LinearLayout llGroupQr = rootView.findViewById(id);
      if (llGroupQr == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_search_contacts;
      LinearLayout llSearchContacts = rootView.findViewById(id);
      if (llSearchContacts == null) {
        break missingId;
      }

      // findViewById returns a single match, so if this id occurs more than once under the root,
      // only one of those views is bound.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_group_notice;
      RelativeLayout rlGroupNotice = rootView.findViewById(id);
      if (rlGroupNotice == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_conversion;
      TextView tvClearConversion = rootView.findViewById(id);
      if (tvClearConversion == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_empty;
      TextView tvDescriptionEmpty = rootView.findViewById(id);
      if (tvDescriptionEmpty == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_intro_name;
      TextView tvIntroName = rootView.findViewById(id);
      if (tvIntroName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_empty;
      TextView tvNoticeEmpty = rootView.findViewById(id);
      if (tvNoticeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_notice_name;
      TextView tvNoticeName = rootView.findViewById(id);
      if (tvNoticeName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as chatroomdetailLayout, so both
      // fields refer to the same LinearLayout.
      return new ActivityChatRoomDetailBinding((LinearLayout) rootView, btnCanSearch, btnEdit,
          btnExitGroup, btnMsgBlocked, chatroomdetailLayout, flMemberMore, imvFinish, ivGroupAvatar,
          ivNoticeArrow, ivNoticeEmptyArrow, llAnnouncementEmpty, llCanSearch, llDescription,
          llGroupQr, llReport, llSearchContacts, recyclerView, rlGroupNotice, swipeRefreshLayout,
          toolBar, tvClearConversion, tvDescription, tvDescriptionEmpty, tvGroupName, tvIntroName,
          tvName, tvNotice, tvNoticeEmpty, tvNoticeName);
    }
    // For example, when only tv_notice_name is absent, all twenty-seven earlier lookups pass, id
    // ends as R.id.tv_notice_name, and the message names com.calbeza.forum:id/tv_notice_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
