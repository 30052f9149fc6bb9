/*
 * Binds the fragment's rv_content field to the required view with id rv_content in the source
 * view; unbind clears that field and nulls the target, so a second unbind throws
 * IllegalStateException.
 */
package com.calbeza.forum.fragment.forum;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class ForumPlateReplyFragment_ViewBinding implements Unbinder {
  private ForumPlateReplyFragment target;

  public ForumPlateReplyFragment_ViewBinding(ForumPlateReplyFragment target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    ForumPlateReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
