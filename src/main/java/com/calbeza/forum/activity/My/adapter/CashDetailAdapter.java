/*
 * Shows a list of cash detail records, an amount and a time per row, followed by one footer row
 * that reports paging state. The list owner replaces or appends records with addAllData and
 * addData, and moves the footer between states with setFooterState; both lead to a rebind. The
 * footer is always the last position, so the item count is the record count plus one, and a list
 * with no records still shows the footer at position 0.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.gift.GiftCashDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CashDetailAdapter extends RecyclerView.Adapter {

    private List<GiftCashDetailEntity.DataEntity.CashDetailData> mList;
    private Context mContext;
    private static final int HOME_SHOW_TYPE_NORMAL = 0;
    private static final int HOME_SHOW_TYPE_FOOTER = 1;
    private LayoutInflater mInflater;
    /**
     * Footer state read in onBindViewHolder; it starts at 1, so a new adapter shows the loading
     * footer.
     */
    private int state = 1;

    public CashDetailAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HOME_SHOW_TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return new CashDetailAdapter.ViewHolder(mInflater.inflate(R.layout.item_cash_detail, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 records getItemCount is 4, so position 3
        // returns the footer type and positions 0 to 2 are rows.
        if (position + 1 == getItemCount()) {
            return HOME_SHOW_TYPE_FOOTER;
        }
        return HOME_SHOW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // footer states: 1 loading, 2 no more, 3 load error, 4 load more
            switch (state) {
                case 1:
                    footerViewHolder.pro_footer.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 3:
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_more.setVisibility(View.GONE);
                    break;
                case 4:
                    footerViewHolder.tv_footer_more.setVisibility(View.VISIBLE);
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_again.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
                // Any other state value leaves the footer views as they were last set, which for a
                // reused footer holder may be an earlier state.
                default:
                    break;
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position maps straight to mList because the footer takes the one slot past its end,
            // so positions here run from 0 to mList.size() - 1.
            GiftCashDetailEntity.DataEntity.CashDetailData data = mList.get(position);
            viewHolder.tv_num.setText(data.getNum());
            viewHolder.tv_time.setText(data.getTime());
        }
    }

    public void setFooterState(int state) {
        this.state = state;
        // Only the footer row, always at getItemCount() - 1, is rebound to show the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    public void addAllData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        // A null list is ignored and keeps the current records, while an empty list clears them.
        if (null != list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        if (null != list) {
            // Appends after the existing records, so the footer moves down by the new list's size;
            // the whole list is rebound rather than only the inserted range.
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }


    /**
     * Row holder for records; its two fields are filled by
     * CashDetailAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer views are looked up directly by id; tv_footer_more comes from the tv_footer_loadmore
     * id.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer_nomore;
        TextView tv_footer_again;
        TextView tv_footer_more;
        ProgressBar pro_footer;
        LinearLayout ll_footer;

        public FooterViewHolder(View view) {
            super(view);
            tv_footer_nomore = view.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = view.findViewById(R.id.tv_footer_again);
            tv_footer_more = view.findViewById(R.id.tv_footer_loadmore);
            pro_footer = view.findViewById(R.id.pro_footer);
            ll_footer = view.findViewById(R.id.ll_footer);
        }
    }
}
