/*
 * Fills the five footer-view fields of BlackListAdapter.FooterViewHolder from views found under
 * the source view: the progress bar, the "no more", "again" and "load more" texts, and the footer
 * layout. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type. unbind nulls all five fields and throws IllegalStateException if it is called a
 * second time.
 */
package com.calbeza.forum.activity.My.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class BlackListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private BlackListAdapter.FooterViewHolder target;

    public BlackListAdapter$FooterViewHolder_ViewBinding(BlackListAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvFooterLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadMore'", TextView.class);
    }

    @Override
    public void unbind() {
        BlackListAdapter.FooterViewHolder target = this.target;
        // A null target means the fields were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.llFooter = null;
        target.tvFooterLoadMore = null;
    }
}
