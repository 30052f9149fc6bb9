/*
 * Fills the ten view fields of a NewMessageCommentAdapter comment-row holder from the inflated
 * item layout, and clears them again on unbind, following the ButterKnife Unbinder contract. Every
 * lookup is required, so the row layout must contain each listed ID with a view of the stated
 * class, including the LayerIconsAvatar, RImageView and RTextView types. The binding holds the
 * holder only until unbind, which detaches it before nulling its fields so that a repeated call
 * fails at once.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public class NewMessageCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewMessageCommentAdapter.ItemViewHolder target;

  public NewMessageCommentAdapter$ItemViewHolder_ViewBinding(
      NewMessageCommentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup stands alone and fails on its own ID, so their order does not matter.
    target.root = Utils.findRequiredViewAsType(source, R.id.container_msg_comment, "field 'root'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_msg_comment, "field 'avatar'", LayerIconsAvatar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_msg_comment, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_msg_comment, "field 'img'", RImageView.class);
    target.isvideo = Utils.findRequiredViewAsType(source, R.id.isvideo_msg_comment, "field 'isvideo'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username_msg_comment, "field 'username'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des_msg_comment, "field 'des'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_msg_comment, "field 'content'", TextView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_msg_comment, "field 'replyTv'", RTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_msg_comment, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMessageCommentAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.avatar = null;
    target.title = null;
    target.img = null;
    target.isvideo = null;
    target.username = null;
    target.des = null;
    target.content = null;
    target.replyTv = null;
    target.date = null;
  }
}
