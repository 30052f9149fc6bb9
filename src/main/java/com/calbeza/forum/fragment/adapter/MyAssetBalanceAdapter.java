/*
 * RecyclerView adapter for a paged list of balance records, followed by a single footer row that
 * shows the load state. Callers fill it with clearAndAddData on refresh and with addData when more
 * pages arrive, and they set the footer through setFootViewState. A tap on the footer's retry text
 * posts a message to the Handler given at construction. A tap on a record with a positive id opens
 * its detail screen.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.calbeza.forum.entity.my.MyAssetBalanceEntity;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyAssetBalanceAdapter.class.getSimpleName();
    //底部提示状态
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;
    /**
     * Starts empty; each content row reads the record at its own adapter position here.
     */
    List<MyAssetBalanceEntity.MyAssetBalanceData> infos;
    private LayoutInflater layoutInflater;
    Context mContext;
    /**
     * Receives the retry message from the footer, so it must be non-null by the time the retry
     * text can be tapped.
     */
    Handler mHandler;


    public MyAssetBalanceAdapter(Context context, Handler eHandler) {
        mContext = context;
        infos = new ArrayList<>();
        mHandler = eHandler;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer, so an empty list still shows the footer on its own.
        return infos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. Example: 3 records give a count of 4; positions 0
        // to 2 are content (1204) and position 3 is the footer (1203).
        if (position < getItemCount() - 1) {
            return 1204;   //内容布局
        } else {
            return 1203;      //底部上拉提示布局
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type decides which holder is built; an unknown type is logged and null is
        // returned.
        switch (viewType) {
            case 1203:
                holder = new FooterViewHolder(layoutInflater.inflate(R.layout.item_footer, parent, false));
                break;
            case 1204:
                holder = new MyViewHolder(layoutInflater.inflate(R.layout.item_bounty_item, parent, false));
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are told apart by class. For content rows, the adapter position is the same as
        // the index in infos.
        if (holder instanceof MyViewHolder) {

            final MyAssetBalanceEntity.MyAssetBalanceData info = infos.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tv_title.setText(info.getTitle());
            viewHolder.tv_amount.setText(info.getAmount());
            viewHolder.tv_date.setText(info.getDate());
            viewHolder.tv_balance.setText(info.getBalance());

            // A minus sign anywhere in the amount text selects color_222222; any other amount uses
            // color_FFB648.
            if (info.getAmount().contains("-")){
                viewHolder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            }else{
                viewHolder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_FFB648));
            }

            // A positive id means a detail record exists, so both the arrow and the click handler
            // below depend on it.
            if (info.getId()>0){   //有详情，有箭头
                viewHolder.iv_arrow.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_arrow.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.getTips())) {
                viewHolder.tv_tips.setVisibility(View.VISIBLE);
                viewHolder.tv_tips.setText(info.getTips());
            } else {
                viewHolder.tv_tips.setVisibility(View.GONE);
            }
            viewHolder.tv_balance.setText(info.getBalance());

            // The listener is replaced on every bind; taps on rows with an id of 0 or less do
            // nothing.
            viewHolder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getId()>0){ //有详情，点击跳去详情页
                        Intent intent = new Intent(mContext, MyAssetBalanceDetailActivity.class);
                        // The detail screen gets the record id under the key asset_detail_id.
                        intent.putExtra("asset_detail_id", info.getId());
                        mContext.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        }
    }

    /**
     * Each known state shows exactly one of the four footer views and hides the other three. An
     * unknown state leaves the views as they were.
     */
    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // Only the retry state sets a click listener. The listener stays on the view after
                // the state changes, but the text is hidden then.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(StaticUtil.FootView_GET_DATA_AGAIN);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Stores the state and rebinds only the footer row, which is the last position.
     */
    public void setFootViewState(int anInt) {
        footState = anInt;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 加载更多调用
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> list) {
        // Appends and rebinds everything; the new records appear just before the footer.
        infos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 刷新操作调用
     */
    public void clearAndAddData(List<MyAssetBalanceEntity.MyAssetBalanceData> list) {
        // Clears first, so a refresh replaces the list instead of extending it.
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once; the amount text is the view with id tv_price.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_tips;
        TextView tv_date;
        TextView tv_balance;
        TextView tv_amount;
        ImageView iv_arrow;
        View root_view;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            tv_amount = itemView.findViewById(R.id.tv_price);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_balance = itemView.findViewById(R.id.tv_balance);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            root_view = itemView;
        }
    }

    /**
     * 加载更多
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar proFooter;
        TextView tvFooterNomore;
        TextView tvFooterAgain;
        TextView tvFooterLoadmore;
        LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            proFooter = itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

}
