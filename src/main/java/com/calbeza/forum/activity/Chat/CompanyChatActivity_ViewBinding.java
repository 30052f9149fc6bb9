/*
 * Binds CompanyChatActivity's annotated views by id and routes clicks on rl_finish to its onClick
 * through a DebouncingOnClickListener, which ignores rapid repeated clicks. unbind reverses this
 * and throws if it is called a second time.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class CompanyChatActivity_ViewBinding implements Unbinder {
  private CompanyChatActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131298630;

  public CompanyChatActivity_ViewBinding(CompanyChatActivity target) {
    // The one-argument form uses the activity's window decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyChatActivity_ViewBinding(final CompanyChatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_chat_activity, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.TvChatGroupName = Utils.findRequiredViewAsType(source, R.id.tv_chat_group_name, "field 'TvChatGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view2131298630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyChatActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.TvChatGroupName = null;

    view2131298630.setOnClickListener(null);
    view2131298630 = null;
  }
}
