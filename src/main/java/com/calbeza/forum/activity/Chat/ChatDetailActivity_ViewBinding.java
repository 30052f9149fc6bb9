/*
 * Fills the view fields of ChatDetailActivity with views found by id under a root view, and sets
 * them back to null on unbind. Every lookup is required, so a layout that lacks one of the ids, or
 * holds a view of another type there, fails at bind time with the field name in the message.
 * ButterKnife.bind in the activity's init reaches this class after setContentView, so the views
 * already exist.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Uses the window's decor view as the root, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailActivity_ViewBinding(ChatDetailActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_chatdetail_title = Utils.findRequiredViewAsType(source, R.id.tv_chatdetail_title, "field 'tv_chatdetail_title'", TextView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.rel_home = Utils.findRequiredViewAsType(source, R.id.rel_home, "field 'rel_home'", RelativeLayout.class);
    target.rel_jubao = Utils.findRequiredViewAsType(source, R.id.rel_jubao, "field 'rel_jubao'", RelativeLayout.class);
    target.rel_black = Utils.findRequiredViewAsType(source, R.id.rel_black, "field 'rel_black'", RelativeLayout.class);
    target.rel_clear = Utils.findRequiredViewAsType(source, R.id.rel_clear, "field 'rel_clear'", RelativeLayout.class);
    target.imv_open = Utils.findRequiredViewAsType(source, R.id.imv_open, "field 'imv_open'", ImageView.class);
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
    // ll_chatdetail is declared as a plain View, so it is looked up without a type check.
    target.ll_chatdetail = Utils.findRequiredView(source, R.id.ll_chatdetail, "field 'll_chatdetail'");
  }

  @Override
  public void unbind() {
    ChatDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.tv_chatdetail_title = null;
    target.ivHeadimg = null;
    target.rel_home = null;
    target.rel_jubao = null;
    target.rel_black = null;
    target.rel_clear = null;
    target.imv_open = null;
    target.imv_close = null;
    target.ll_chatdetail = null;
  }
}
