/*
 * Lists reward balance records in a RecyclerView, followed by one footer row that reflects
 * footState. The owner loads records with clearAndAddData or addData and moves the footer with
 * setFootViewState. A retry tap on the footer sends StaticUtil.FootView_GET_DATA_AGAIN to the
 * owner's Handler. Each record row shows its user, date, description and amount. A tap on a row
 * routes by source type to a post page, a Pai detail page or a web view.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.entity.my.MyRewardBalanceEntity;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MyRewardBalanceAdapter";
    /**
     * View-type ids for the footer and record rows; getItemViewType returns only these two.
     */
    private static final int ITEM_TYPE_FOOTVIEW = 1203;
    private static final int ITEM_TYPE_NORMAL = 1204;
    /**
     * Footer display mode, starting as the progress spinner until setFootViewState is called.
     */
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;
    List<MyRewardBalanceEntity.MyRewardBalanceData> infos;
    Context mContext;
    Handler mHandler;

    private final int type;

    private final LayoutInflater layoutInflater;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        mContext = context;
        infos = new ArrayList<>();
        mHandler = handler;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Record rows plus one footer, so an empty list still shows the footer alone.
        return infos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a record row. With 2 records the count is 3, so
        // positions 0 and 1 are records and position 2 is the footer.
        if (position < getItemCount() - 1) {
            return ITEM_TYPE_NORMAL;
        } else {
            return ITEM_TYPE_FOOTVIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Remains null for an unrecognized view type, which getItemViewType does not produce.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_FOOTVIEW:
                view = layoutInflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            case ITEM_TYPE_NORMAL:

                view = layoutInflater.inflate(R.layout.item_reward_balance, parent, false);
                holder = new MyViewHolder(view);
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyRewardBalanceEntity.MyRewardBalanceData info = infos.get(position);
            MyViewHolder myholder = (MyViewHolder) holder;
            // info.getUser() is dereferenced for the avatar, name and VIP flag, so each record
            // needs a user object.
            QfImageHelper.INSTANCE.loadAvatar(myholder.ivHeader, info.getUser().getAvatar());
            myholder.tv_name.setText(info.getUser().getUsername());
            myholder.tv_time.setText(info.getDate());
            myholder.tv_content.setText(info.getDesc());
            myholder.tv_money.setText(info.getAmount());
            // The VIP badge appears only when is_vip is exactly 1. Visibility is set both ways
            // because holders are recycled.
            if (info.getUser().getIs_vip() == 1) {
                myholder.imv_vip.setVisibility(View.VISIBLE);
            } else {
                myholder.imv_vip.setVisibility(View.GONE);
            }
            // The click handler captures this row's info, so a tap routes by the record bound at
            // that time.
            myholder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The source type picks the destination. Type 1 opens SystemPostActivity with
                    // the source id as "tid", and 2 opens PaiDetailActivity with it as "id". Type
                    // 3 opens sourcelink in a web view, and any other value only shows a toast
                    // containing the type.
                    switch (info.getSourcetype()) {
                        case 1: {//跳转文章
                            Intent intent = new Intent(mContext, SystemPostActivity.class);
                            intent.putExtra("tid", String.valueOf(info.getSourceid()));
                            mContext.startActivity(intent);
                            break;
                        }
                        case 2: {
                            Intent intent = new Intent(mContext, PaiDetailActivity.class);
                            intent.putExtra("id", String.valueOf(info.getSourceid()));
                            mContext.startActivity(intent);
                            break;
                        }
                        case 3: {//跳转外部链接
                            IntentUtils.goToWebViewActivity(mContext, info.getSourcelink(), null);
                            break;
                        }
                        default:
                            Toast.makeText(mContext, "跳转类型错误" + info.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        }
    }

    /**
     * Shows exactly one of the four footer views for the current footState; an unrecognized state
     * leaves them unchanged.
     */
    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        FooterViewHolder footHolder = (FooterViewHolder) holder;
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                footHolder.proFooter.setVisibility(View.VISIBLE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // A retry tap posts StaticUtil.FootView_GET_DATA_AGAIN to the owner's Handler,
                // which decides how to reload.
                footHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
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
     * Stores the new mode and rebinds only the last position, which is always the footer.
     */
    public void setFootViewState(int state) {
        footState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Holds the footer state views and their container from item_footer.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar proFooter;
        TextView tvFooterNomore;
        TextView tvFooterAgain;
        TextView tvFooterLoadmore;
        LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Appends records after the current ones and refreshes the whole list; list must be non-null
     * because addAll is called on it directly.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {

        infos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces every record with the given list and refreshes; list must be non-null.
     */
    public void clearAndAddData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {

        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    // 对应的holder
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader, imv_vip;
        TextView tv_name, tv_time, tv_content, tv_money;
        View root_view;

        /**
         * Looks up the record views from item_reward_balance, and keeps the item root as root_view
         * so it can take row clicks.
         */
        MyViewHolder(View v) {
            super(v);
            root_view = v;
            ivHeader = (ImageView) v.findViewById(R.id.iv_header);
            imv_vip = (ImageView) v.findViewById(R.id.imv_vip);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
            tv_money = (TextView) v.findViewById(R.id.tv_money);
        }
    }
}
