/*
 * Binds the activity_company layout: a RelativeLayout root with title-bar controls, follow and
 * user-info operation rows, a header list, a scrollable container, tabs and a ViewPager. inflate
 * builds the tree and passes it to bind. bind takes the root by cast, then runs 29 lookups in
 * alphabetical order of ID, from divider_bottom to viewpager. The private constructor runs only
 * after every lookup has succeeded, so a returned binding has every field set. Any absent ID ends
 * the search at once and throws with that ID's resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.myscrolllayout.ScrollableLayout;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityCompanyBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed to the constructor twice, once as itself and once as clRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind assigns it the root cast to RelativeLayout, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout clRoot;

  /**
   * Typed as plain View, so the layout may use any view class for divider_bottom without failing
   * the assignment in bind.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final FrameLayout flShopContainer;

  @NonNull
  public final ImageView iconArrowLeft;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView ivBlackMsg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGuanzhu;

  @NonNull
  public final ImageView ivSayhi;

  @NonNull
  public final LinearLayout llBlacklist;

  @NonNull
  public final LinearLayout llFollowOperation;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSayhi;

  @NonNull
  public final LinearLayout llUnfollowOperation;

  @NonNull
  public final LinearLayout llUserinfoEdit;

  @NonNull
  public final LinearLayout llUserinfoOperation;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CustomRecyclerView rvHeader;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvBlackMsg;

  @NonNull
  public final TextView tvChat;

  /**
   * Its declared type is LinearLayout, not TextView, so bind's assignment throws
   * ClassCastException if the view with ID tv_chat_operation is of a class that is not a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout tvChatOperation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitleBakname;

  @NonNull
  public final TextView tvTitleUsername;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every lookup has returned non-null; argument order must match the
   * field order, since several parameters share a type and a swap would still compile.
   */
  private ActivityCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clRoot, @NonNull View dividerBottom,
      @NonNull FrameLayout flShopContainer, @NonNull ImageView iconArrowLeft,
      @NonNull ImageView iconMore, @NonNull ImageView ivBlackMsg, @NonNull ImageView ivEdit,
      @NonNull ImageView ivGuanzhu, @NonNull ImageView ivSayhi,
      @NonNull LinearLayout llBlacklist, @NonNull LinearLayout llFollowOperation,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llSayhi,
      @NonNull LinearLayout llUnfollowOperation, @NonNull LinearLayout llUserinfoEdit,
      @NonNull LinearLayout llUserinfoOperation, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTitle,
      @NonNull CustomRecyclerView rvHeader, @NonNull ScrollableLayout scrollableLayout,
      @NonNull PagerSlidingTabStrip tabs, @NonNull TextView tvBlackMsg, @NonNull TextView tvChat,
      @NonNull LinearLayout tvChatOperation, @NonNull TextView tvDistance,
      @NonNull TextView tvEdit, @NonNull TextView tvTitleBakname,
      @NonNull TextView tvTitleUsername, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dividerBottom = dividerBottom;
    this.flShopContainer = flShopContainer;
    this.iconArrowLeft = iconArrowLeft;
    this.iconMore = iconMore;
    this.ivBlackMsg = ivBlackMsg;
    this.ivEdit = ivEdit;
    this.ivGuanzhu = ivGuanzhu;
    this.ivSayhi = ivSayhi;
    this.llBlacklist = llBlacklist;
    this.llFollowOperation = llFollowOperation;
    this.llLike = llLike;
    this.llSayhi = llSayhi;
    this.llUnfollowOperation = llUnfollowOperation;
    this.llUserinfoEdit = llUserinfoEdit;
    this.llUserinfoOperation = llUserinfoOperation;
    this.rlFinish = rlFinish;
    this.rlShare = rlShare;
    this.rlTitle = rlTitle;
    this.rvHeader = rvHeader;
    this.scrollableLayout = scrollableLayout;
    this.tabs = tabs;
    this.tvBlackMsg = tvBlackMsg;
    this.tvChat = tvChat;
    this.tvChatOperation = tvChatOperation;
    this.tvDistance = tvDistance;
    this.tvEdit = tvEdit;
    this.tvTitleBakname = tvTitleBakname;
    this.tvTitleUsername = tvTitleUsername;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent supplies layout params, then adds the root
   * itself when attachToParent is true; attaching requires a non-null parent.
   */
  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup so the code after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when all IDs exist.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      // findViewById searches the root and its descendants and returns the first match, so with
      // duplicate IDs the field gets whichever view the search reaches first.
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.fl_shop_container;
      FrameLayout flShopContainer = rootView.findViewById(id);
      if (flShopContainer == null) {
        break missingId;
      }

      id = R.id.icon_arrow_left;
      ImageView iconArrowLeft = rootView.findViewById(id);
      if (iconArrowLeft == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = rootView.findViewById(id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.iv_black_msg;
      ImageView ivBlackMsg = rootView.findViewById(id);
      if (ivBlackMsg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_guanzhu;
      ImageView ivGuanzhu = rootView.findViewById(id);
      if (ivGuanzhu == null) {
        break missingId;
      }

      id = R.id.iv_sayhi;
      ImageView ivSayhi = rootView.findViewById(id);
      if (ivSayhi == null) {
        break missingId;
      }

      // Checks continue in alphabetical ID order; if both ll_blacklist and tv_edit are absent, the
      // exception names ll_blacklist because it is searched first.
      id = R.id.ll_blacklist;
      LinearLayout llBlacklist = rootView.findViewById(id);
      if (llBlacklist == null) {
        break missingId;
      }

      id = R.id.ll_follow_operation;
      LinearLayout llFollowOperation = rootView.findViewById(id);
      if (llFollowOperation == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_sayhi;
      LinearLayout llSayhi = rootView.findViewById(id);
      if (llSayhi == null) {
        break missingId;
      }

      id = R.id.ll_unfollow_operation;
      LinearLayout llUnfollowOperation = rootView.findViewById(id);
      if (llUnfollowOperation == null) {
        break missingId;
      }

      id = R.id.ll_userinfo_edit;
      LinearLayout llUserinfoEdit = rootView.findViewById(id);
      if (llUserinfoEdit == null) {
        break missingId;
      }

      id = R.id.ll_userinfo_operation;
      LinearLayout llUserinfoOperation = rootView.findViewById(id);
      if (llUserinfoOperation == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_header;
      CustomRecyclerView rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      // The ID's resource name is scrollableLayout, in mixed case, unlike the underscore names
      // around it, and bind searches for exactly that ID.
      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_black_msg;
      TextView tvBlackMsg = rootView.findViewById(id);
      if (tvBlackMsg == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      // Stored as LinearLayout to match the field type; the assignment is where a mismatched view
      // class surfaces.
      id = R.id.tv_chat_operation;
      LinearLayout tvChatOperation = rootView.findViewById(id);
      if (tvChatOperation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title_bakname;
      TextView tvTitleBakname = rootView.findViewById(id);
      if (tvTitleBakname == null) {
        break missingId;
      }

      id = R.id.tv_title_username;
      TextView tvTitleUsername = rootView.findViewById(id);
      if (tvTitleUsername == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, every one of the 29 searched views has been found.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView parameter; it cannot fail, because
      // the same cast already succeeded for clRoot.
      return new ActivityCompanyBinding((RelativeLayout) rootView, clRoot, dividerBottom,
          flShopContainer, iconArrowLeft, iconMore, ivBlackMsg, ivEdit, ivGuanzhu, ivSayhi,
          llBlacklist, llFollowOperation, llLike, llSayhi, llUnfollowOperation, llUserinfoEdit,
          llUserinfoOperation, rlFinish, rlShare, rlTitle, rvHeader, scrollableLayout, tabs,
          tvBlackMsg, tvChat, tvChatOperation, tvDistance, tvEdit, tvTitleBakname,
          tvTitleUsername, viewpager);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
