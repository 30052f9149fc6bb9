/*
 * Holds the four footer views and switches among them with changeFooter. Each known state shows
 * exactly one of them, and any other state hides the whole footer.
 */
package com.calbeza.forum.activity.infoflowmodule.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.calbeza.forum.R;
import com.calbeza.forum.util.StaticUtil;

/**
 * The list footer (layout item_footer): progress, load more, no more data, or a retry button,
 * after the StaticUtil.FOOTVIEW_STATE codes.
 */
public class FooterHolder extends BaseView {

    /**
     * Told when the user taps the retry button of a failed load.
     */
    public interface OnFooterClickListener {
        void OnTryAgain();
    }

    /**
     * These four views are looked up once in the constructor from the footer layout.
     */
    public ProgressBar proFooter;
    public TextView tvLoadMore;
    public TextView tvNoMore;
    public TextView tvFail;

    public FooterHolder(View itemView) {
        super(itemView);
        proFooter = itemView.findViewById(R.id.pro_footer);
        tvLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
        tvNoMore = itemView.findViewById(R.id.tv_footer_nomore);
        tvFail = itemView.findViewById(R.id.tv_footer_again);
    }

    public void changeFooter(int state) {
        // Everything is reset first, so exactly one view, or none, shows whatever the previous
        // state was.
        itemView.setVisibility(View.VISIBLE);
        proFooter.setVisibility(View.GONE);
        tvLoadMore.setVisibility(View.GONE);
        tvNoMore.setVisibility(View.GONE);
        tvFail.setVisibility(View.GONE);
        switch (state) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                proFooter.setVisibility(View.VISIBLE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                tvLoadMore.setVisibility(View.VISIBLE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                tvNoMore.setVisibility(View.VISIBLE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                tvFail.setVisibility(View.VISIBLE);
                break;
            default:
                // An unknown code hides the whole footer row.
                itemView.setVisibility(View.GONE);
                break;
        }
    }
}
