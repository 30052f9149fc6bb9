/*
 * Binds SetPrivateInfoActivity's views to its fields. The constructor finds each view by id in the
 * given root, checks its type and stores it in the matching field of the target. unbind sets every
 * one of those fields back to null and allows only one call per binding. Unlike a binding that
 * also wires taps, no listener is set here, so there is nothing to remove on unbind.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calbeza.forum.R;

public class SetPrivateInfoActivity_ViewBinding implements Unbinder {
  private SetPrivateInfoActivity target;

  public SetPrivateInfoActivity_ViewBinding(SetPrivateInfoActivity target) {
    // Without a given root, the activity window's decor view is searched, so the activity's layout
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetPrivateInfoActivity_ViewBinding(final SetPrivateInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view is not of the given
    // class, with the quoted field name in the message. So the layout must hold every id below,
    // each with a view of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.tvBlackList = Utils.findRequiredViewAsType(source, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
    target.tvAllUser = Utils.findRequiredViewAsType(source, R.id.tv_all_user, "field 'tvAllUser'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvFollowFans = Utils.findRequiredViewAsType(source, R.id.tv_follow_fans, "field 'tvFollowFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.imvCheckOpen = Utils.findRequiredViewAsType(source, R.id.imv_check_open, "field 'imvCheckOpen'", ImageView.class);
    target.rlFriendOpen = Utils.findRequiredViewAsType(source, R.id.rl_friend_open, "field 'rlFriendOpen'", RelativeLayout.class);
    target.imvCheckFriend = Utils.findRequiredViewAsType(source, R.id.imv_check_friend, "field 'imvCheckFriend'", ImageView.class);
    target.rlFriendOnly = Utils.findRequiredViewAsType(source, R.id.rl_friend_only, "field 'rlFriendOnly'", RelativeLayout.class);
    target.imvCheckPrivate = Utils.findRequiredViewAsType(source, R.id.imv_check_private, "field 'imvCheckPrivate'", ImageView.class);
    target.rlFriendPrivate = Utils.findRequiredViewAsType(source, R.id.rl_friend_private, "field 'rlFriendPrivate'", RelativeLayout.class);
    target.tvChatAll = Utils.findRequiredViewAsType(source, R.id.tv_chat_all, "field 'tvChatAll'", TextView.class);
    target.tvChatFollowFans = Utils.findRequiredViewAsType(source, R.id.tv_chat_follow_fans, "field 'tvChatFollowFans'", TextView.class);
    target.tvChatFollow = Utils.findRequiredViewAsType(source, R.id.tv_chat_follow, "field 'tvChatFollow'", TextView.class);
    target.tvChatNone = Utils.findRequiredViewAsType(source, R.id.tv_chat_none, "field 'tvChatNone'", TextView.class);
    target.tvTenDay = Utils.findRequiredViewAsType(source, R.id.tv_ten_day, "field 'tvTenDay'", TextView.class);
    target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
    target.tvHalfYear = Utils.findRequiredViewAsType(source, R.id.tv_half_year, "field 'tvHalfYear'", TextView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    target.ll_home_page = Utils.findRequiredViewAsType(source, R.id.ll_home_page, "field 'll_home_page'", LinearLayout.class);
    target.ll_time_range = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'll_time_range'", LinearLayout.class);
    // The field name and the id differ here: btn_logout is filled from tv_account_logout, and
    // because it is bound as a TextView, the view with that id must be a TextView or a subclass.
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.tv_account_logout, "field 'btn_logout'", TextView.class);
    target.llVideoDownload = Utils.findRequiredViewAsType(source, R.id.ll_video_download, "field 'llVideoDownload'", LinearLayout.class);
    target.tvAllowDown = Utils.findRequiredViewAsType(source, R.id.tv_allow_down, "field 'tvAllowDown'", TextView.class);
    target.tvForbidDown = Utils.findRequiredViewAsType(source, R.id.tv_forbid_down, "field 'tvForbidDown'", TextView.class);
    target.ll_private = Utils.findRequiredViewAsType(source, R.id.ll_private, "field 'll_private'", LinearLayout.class);
    // This is the last lookup; a field added to the activity needs a line here and a matching null
    // in unbind, or it stays empty or keeps its view after unbind.
    target.tv_open_vip_for_private_msg = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_for_private_msg, "field 'tv_open_vip_for_private_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPrivateInfoActivity target = this.target;
    // target is cleared first, so a second call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the window while the activity object
    // lives on; after this the activity must not read any of these fields.
    target.toolbar = null;
    target.btnBack = null;
    target.tvBlackList = null;
    target.tvAllUser = null;
    target.tvLogin = null;
    target.tvFollowFans = null;
    target.tvFollow = null;
    target.tvSelf = null;
    target.tvTimeAll = null;
    target.imvCheckOpen = null;
    target.rlFriendOpen = null;
    target.imvCheckFriend = null;
    target.rlFriendOnly = null;
    target.imvCheckPrivate = null;
    target.rlFriendPrivate = null;
    target.tvChatAll = null;
    target.tvChatFollowFans = null;
    target.tvChatFollow = null;
    target.tvChatNone = null;
    target.tvTenDay = null;
    target.tvOneMonth = null;
    target.tvHalfYear = null;
    target.llFriend = null;
    target.ll_home_page = null;
    target.ll_time_range = null;
    target.btn_logout = null;
    target.llVideoDownload = null;
    target.tvAllowDown = null;
    target.tvForbidDown = null;
    target.ll_private = null;
    target.tv_open_vip_for_private_msg = null;
  }
}
