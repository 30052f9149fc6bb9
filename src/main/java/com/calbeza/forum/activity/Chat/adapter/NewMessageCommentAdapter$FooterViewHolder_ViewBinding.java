/*
 * Connects a NewMessageCommentAdapter footer holder to its layout through ButterKnife. The
 * constructor finds each required view by ID in the inflated item view and stores it in the
 * matching holder field, and unbind later sets those fields back to null. unbind may run only once
 * per binding: it drops its own target reference first, so a second call throws
 * IllegalStateException.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class NewMessageCommentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NewMessageCommentAdapter.FooterViewHolder target;

  public NewMessageCommentAdapter$FooterViewHolder_ViewBinding(
      NewMessageCommentAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in ButterKnife's error when the ID is missing from the layout
    // or the view is of another type.
    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMessageCommentAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;
  }
}
