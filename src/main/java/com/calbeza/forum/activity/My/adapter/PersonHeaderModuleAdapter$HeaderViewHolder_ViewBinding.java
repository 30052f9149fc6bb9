/*
 * Wires the header row's views into a PersonHeaderModuleAdapter.HeaderViewHolder and later
 * releases them. The constructor runs when ButterKnife.bind is called on that holder. It looks up
 * each view by id inside the inflated item and stores it in the matching holder field. unbind
 * reverses this by dropping the target and nulling every field, and it may be called only once per
 * binding.
 */
package com.calbeza.forum.activity.My.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

public class PersonHeaderModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PersonHeaderModuleAdapter.HeaderViewHolder target;

  public PersonHeaderModuleAdapter$HeaderViewHolder_ViewBinding(
      PersonHeaderModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required: if the id is absent from the layout, or the view is not of
    // the given class, ButterKnife throws an exception that names the quoted field, so the layout
    // ids and these calls must stay in step.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    target.tvBakName = Utils.findRequiredViewAsType(source, R.id.tv_bak_name, "field 'tvBakName'", TextView.class);
    target.userlevelLayout = Utils.findRequiredViewAsType(source, R.id.userlevel_layout, "field 'userlevelLayout'", UserLevelLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.flUserHead = Utils.findRequiredViewAsType(source, R.id.fl_user_head, "field 'flUserHead'", FrameLayout.class);
    target.tvLikesNum = Utils.findRequiredViewAsType(source, R.id.tv_likes_num, "field 'tvLikesNum'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.llRenqi = Utils.findRequiredViewAsType(source, R.id.ll_renqi, "field 'llRenqi'", LinearLayout.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before this.target is cleared, so the fields can still be
    // nulled after the binding is marked as cleared.
    PersonHeaderModuleAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the views so they are no longer reachable through the
    // holder.
    target.ivHeader = null;
    target.tvUsername = null;
    target.rlBaseInfo = null;
    target.tvBakName = null;
    target.userlevelLayout = null;
    target.tvSign = null;
    target.customAvatar = null;
    target.flUserHead = null;
    target.tvLikesNum = null;
    target.textView2 = null;
    target.llRenqi = null;
    target.tvFollowNum = null;
    target.llFollow = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.llNumber = null;
    target.header = null;
    target.ivAudit = null;
  }
}
