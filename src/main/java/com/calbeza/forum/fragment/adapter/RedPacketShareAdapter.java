/*
 * Shows red-packet records in a RecyclerView with one summary header at position 0, one row per
 * ListBean after it, and a paging footer at the last position. setData replaces the header bean,
 * the type and all rows. addData appends rows, and setFootViewState changes what the footer shows.
 * The int type picks received (1) or sent (2) wording in the header, and decides whether rows show
 * their state text. Clicks are reported to the Handler passed to the constructor: message 1 comes
 * from the header's switch dialog, and StaticUtil.FootView_GET_DATA_AGAIN comes from the footer's
 * retry text.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.packet.RedPacketShareEntity;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.BottomDialog;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:红包分享
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RedPacketShareAdapter";
    /**
     * These three view types only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder matches them.
     */
    private static final int ITEM_TYPE_FOOTVIEW = 1203;//底部布局
    private static final int ITEM_TYPE_NORMAL = 1204;
    private static final int ITEM_TYPE_HEADER = 1205;

    /**
     * The footer starts in the progress state, so it shows loading until the owner first calls
     * setFootViewState.
     */
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;

    /**
     * Set by setData, which also copies this bean's list into datas; while it is null the header
     * binds nothing and gets no click listeners.
     */
    private RedPacketShareEntity.DataBean mHeader;//头部布局数据
    private Context mContext;
    /**
     * Receives the messages posted by the header dialog and the footer retry; the owner decides
     * what they mean.
     */
    private Handler mHandler;
    /**
     * Created on the first tap and reused afterwards; its listeners read type when clicked, so
     * they follow later setData calls.
     */
    private BottomDialog dialog;
    private List<RedPacketShareEntity.DataBean.ListBean> datas;
    private LayoutInflater inflater;
    /**
     * Compared with 1 and 2 below; it is assigned on every setData call, even when the data is
     * null.
     */
    private int type;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
        this.inflater = LayoutInflater.from(mContext);
        this.datas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types are logged and give null; getItemViewType only produces the three
        // handled values.
        switch (viewType) {
            case ITEM_TYPE_FOOTVIEW:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case ITEM_TYPE_NORMAL:
                return new MyViewHolder(inflater.inflate(R.layout.item_red_packet_share, parent, false));
            case ITEM_TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_packet_share_header, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Until setData has stored a header bean, the header keeps its layout defaults.
            if (mHeader != null) {
                headerViewHolder.tvMoney.setText(mHeader.getSum());
                // With type 1 and getNum "3" the top line reads 共收到3个红包; the colour is set right
                // after appending the count.
                if (type == 1) {
                    headerViewHolder.tvSendTop.setText("共收到");
                    headerViewHolder.tvSendTop.setText(
                            new SpanUtils()
                                    .append("共收到")
                                    .append(mHeader.getNum())
                                    .setForegroundColor(mContext.getResources().getColor(R.color.color_ec4348))
                                    .append("个红包")
                                    .create()
                    );
                    headerViewHolder.tvSendRight.setText("我收到的");
                } else {
                    headerViewHolder.tvSendTop.setText(
                            new SpanUtils()
                                    .append("共发出")
                                    .append(mHeader.getNum())
                                    .setForegroundColor(mContext.getResources().getColor(R.color.color_ec4348))
                                    .append("个红包")
                                    .create()
                    );
                    headerViewHolder.tvSendRight.setText("我发出的");
                }
                // Loads base settings through an observer, then opens SystemWebviewActivity with
                // the rank URL the settings singleton holds at that moment; the success flag is
                // not checked.
                headerViewHolder.tv_look_paihang.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                            @Override
                            public void onBaseSettingReceived(boolean success) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", BaseSettingUtils.getInstance().getRed_package_rank_url());
                                Intent intent = new Intent(mContext, SystemWebviewActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                });
                headerViewHolder.llSendMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built and wired only once, and each later tap just shows
                        // it again.
                        if (dialog == null) {
                            dialog = new BottomDialog(mContext);
                            dialog.setText("我收到的", "我发出的");
                            dialog.setListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Choosing 我收到的 posts message 1 only when the list is
                                            // not already type 1; otherwise it just closes the
                                            // dialog.
                                            if (type != 1)
                                                mHandler.sendEmptyMessage(1);
                                            dialog.dismiss();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same rule for 我发出的: message 1 is posted only when
                                            // the current type is not 2.
                                            if (type != 2)
                                                mHandler.sendEmptyMessage(1);
                                            dialog.dismiss();
                                        }
                                    }
                            );
                        }
                        dialog.show();
                    }
                });
            }
        } else if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Minus one for the header. For example, position 1 reads datas[0]; the footer
            // position never reaches this branch.
            final RedPacketShareEntity.DataBean.ListBean entity = datas.get(position - 1);
            if (entity != null) {
                myViewHolder.tvUserName.setText(entity.getTitle());
                myViewHolder.tvTime.setText(entity.getTime());
                myViewHolder.tvUserMoney.setText(entity.getRead_amt());
                // State text appears only for type 2 with a non-empty state; otherwise it is
                // hidden so a recycled row does not keep an earlier value.
                if (type == 2 && !TextUtils.isEmpty(entity.getState())) {
                    //发出的红包显示人品值
                    myViewHolder.tvLuck.setVisibility(View.VISIBLE);
                    myViewHolder.tvLuck.setText(entity.getState());
                } else {
                    myViewHolder.tvLuck.setVisibility(View.GONE);
                }
                // Both branches set visibility, because holders are reused for rows of either
                // kind.
                if (entity.getType() == 1) {
                    myViewHolder.ivPin.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.ivPin.setVisibility(View.GONE);
                }
                myViewHolder.clRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's direct value goes to Utils.jumpIntent, which decides where the
                        // tap leads.
                        Utils.jumpIntent(mContext, entity.getDirect(), false);
                    }
                });
            }
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows the count is 5: position 0 is the header, 1–3 are rows and 4 is the footer.
        // With no rows, position 1 is already the footer.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position + 1 == getItemCount()) {
            return ITEM_TYPE_FOOTVIEW;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    /**
     * Null data is ignored apart from the type update. Otherwise the header and rows are replaced
     * and everything, header included, is redrawn.
     */
    public void setData(int type, RedPacketShareEntity.DataBean data) {
        this.type = type;
        if (data != null) {
            mHeader = data;
            datas.clear();
            // A null or empty list leaves datas empty, so only the header and footer remain.
            if (data.getList() != null && data.getList().size() > 0) {
                datas.addAll(data.getList());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page after the current rows; the header bean is unchanged and a null list
     * is ignored.
     */
    public void addData(List<RedPacketShareEntity.DataBean.ListBean> list) {
        if (list != null) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The two extra items are the header and footer, which are always present.
        return datas.size() + 2;
    }

    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Every case sets all four footer views, so a recycled footer never keeps the visibility
        // of a previous state; an unknown state hides them all.
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO://加载中
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE://加载更多
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA://没有更多
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA://出错重试
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry text is the only footer view given a click listener, and only while in
                // the error state.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(StaticUtil.FootView_GET_DATA_AGAIN);
                    }
                });
                break;
            default:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
        }
    }

    public void setFootViewState(int state) {
        footState = state;
        // The last position is always the footer, so only that item is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendTop, tvMoney, tvSendRight, tv_look_paihang;
        LinearLayout llSendMe;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvSendTop = itemView.findViewById(R.id.tv_send_top);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvSendRight = itemView.findViewById(R.id.tv_send_right);
            llSendMe = itemView.findViewById(R.id.ll_send_me);
            tv_look_paihang = itemView.findViewById(R.id.tv_look_paihang);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPin;
        TextView tvUserName, tvTime, tvUserMoney, tvLuck;
        ConstraintLayout clRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            clRoot = itemView.findViewById(R.id.cl_root);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvUserMoney = itemView.findViewById(R.id.tv_user_money);
            tvLuck = itemView.findViewById(R.id.tv_luck);
            ivPin = itemView.findViewById(R.id.iv_pin);
        }
    }

    /**
     * llFooter is looked up but never touched during binding; visibility is switched on the four
     * child views instead.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar proFooter;
        LinearLayout llFooter;
        TextView tvFooterNomore, tvFooterAgain, tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

}
