/*
 * Fills the five @BindView fields of MessageCommentNoticeActivity by looking up each id under a
 * root view and casting the result to the field's type, and clears them again in unbind.
 * findRequiredViewAsType fails with the quoted field name when an id is missing or its view has a
 * different type, so layout ids and field types must match.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MessageCommentNoticeActivity_ViewBinding implements Unbinder {
  private MessageCommentNoticeActivity target;

  @UiThread
  public MessageCommentNoticeActivity_ViewBinding(MessageCommentNoticeActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCommentNoticeActivity_ViewBinding(MessageCommentNoticeActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
    target.rl_clean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCommentNoticeActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.rl_clean = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
  }
}
