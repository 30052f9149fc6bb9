/*
 * Shows the user's chat groups in a RecyclerView, with one footer row always placed after the last
 * group. Callers fill the list through setData or addData and control the footer through
 * setFootViewState, which redraws only the footer row. The footer's retry tap reports back by
 * sending a message to the Handler passed to the constructor. Each group row shows a name, an
 * avatar and a review badge, and a tap opens either the chat screen or the pending-group screen,
 * depending on the group's status.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.GroupsPendActivity;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = MyGroupAdapter.class.getSimpleName();
    private Context mContext;
    private Handler mHandler;
    private LayoutInflater inflater;

    //用于判断footview所处的状态
    private int footState = FOOTVEIW_STATE_GET_MORE;
    //底部刷新状态和标识
    private static final int FOOTVEIW_STATE_GET_MORE = 1103;
    private static final int FOOTVIEW_STATE_SHOW_LOADMORE = 1104;
    private static final int FOOTVIEW_STATE_NO_MORE = 1105;
    private static final int FOOTVIEW_STATE_RE_LOAD = 1106;

    /**
     * View types returned by getItemViewType; the only requirement is that the two values differ.
     */
    private static final int ITEM_TYPE_NORMAL = 1204;
    private static final int ITEM_TYPE_FOOTVIEW = 1203;

    /**
     * The adapter owns this list: the constructor creates it empty and nothing replaces it.
     * getDatas therefore hands out this same object, and edits made through that reference send no
     * change notifications.
     */
    private List<MyGroupEntity.MyGroupList.MyGroupData> datas;

    public MyGroupAdapter(Context context, Handler mHandler) {
        mContext = context;
        this.mHandler = mHandler;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position. With 3 groups getItemCount is 4, so position 3 is
        // the footer and positions 0 to 2 are groups.
        if ((position + 1) == getItemCount()) {
            return ITEM_TYPE_FOOTVIEW;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns only the two types handled below, so every position gets its
        // holder from one of the first two cases.
        switch (viewType) {

            //类型为正常的item
            case ITEM_TYPE_NORMAL:
                return new MyViewHolder(inflater.inflate(R.layout.item_my_group, parent, false));

            //类型为尾部的item
            case ITEM_TYPE_FOOTVIEW:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));

            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Here position is below datas.size(), because only the final position maps to the
            // footer type.
            final MyGroupEntity.MyGroupList.MyGroupData group = datas.get(position);
            myHolder.name.setText(group.getName());
            QfImageHelper.INSTANCE.loadAvatar(myHolder.ivAvater, Uri.parse(group.getCover()));
            // Rows are recycled, so every branch sets the badge's visibility explicitly; otherwise
            // a rejected or in-review badge from an earlier group would stay on an approved one.
            // Status 2 gets the red rejected style, status 3 the amber in-review style, and any
            // other value hides the badge.
            if (group.getStatus() == 2) {
                myHolder.tv_status.setVisibility(View.VISIBLE);
                myHolder.tv_status.setText("已被拒");
                myHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_d33c3c));
                myHolder.tv_status.setBackgroundResource(R.drawable.corner_d33c3c_hollow);
                myHolder.tv_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else if (group.getStatus() == 3) {
                myHolder.tv_status.setVisibility(View.VISIBLE);
                myHolder.tv_status.setText("审核中");
                myHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ffb627));
                myHolder.tv_status.setBackgroundResource(R.drawable.corner_ffb627_hollow);
                myHolder.tv_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                myHolder.tv_status.setVisibility(View.GONE);
            }
            // The listener captures the group bound at this moment. Rebinding the holder to
            // another position replaces the listener, so a tap always acts on the group currently
            // shown.
            myHolder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A status other than 1, 2 or 3 has no case here, so tapping that row does
                    // nothing.
                    switch (group.getStatus()) {
                        case 1://审核通过
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("nickname", group.getName());
                            // The ID sent as the uid extra depends on ChatConfig.IM_MODE: the
                            // group's eid when it equals MODE_EASEMOB, otherwise its im_group_id.
                            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                                intent.putExtra("uid", group.getEid());
                            } else {
                                intent.putExtra("uid", group.getIm_group_id());
                            }
                            intent.putExtra("headimagename", group.getCover());
                            mContext.startActivity(intent);
                            break;
                        case 2://已被拒
                        case 3://审核中
                            // The tempGroupAvatar preference is overwritten before the
                            // pending-group screen is opened with the group's gid.
                            SpUtils.getInstance().putString("tempGroupAvatar", "");
                            Intent jumpPendIntent = new Intent(mContext, GroupsPendActivity.class);
                            jumpPendIntent.putExtra("groupId", group.getGid());
                            mContext.startActivity(jumpPendIntent);
                            break;
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still produces a single footer row.
        return datas.size() + 1;
    }

    /**
     * 处理缺省页
     *
     * @param holder
     */
    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        // Each case sets all four footer children, so the footer looks right whichever state it
        // showed before. A footState value with no matching case leaves the children as they were
        // last set.
        switch (footState) {
            // This is the initial value of footState: only the spinner is visible.
            case FOOTVEIW_STATE_GET_MORE://显示加载更多
                footerHolder.proFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_SHOW_LOADMORE://显示查看更多提示
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_RE_LOAD://显示重新加载按钮
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry tap asks the Handler's owner to fetch again by sending the GET_MORE
                // code, 1103, as an empty message. The listener stays attached after the state
                // changes, but the button is then hidden.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHandler.sendEmptyMessage(FOOTVEIW_STATE_GET_MORE);
                    }
                });
                break;
            case FOOTVIEW_STATE_NO_MORE://显示为没有更多了数据了
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 底部的FooterView view 持有者
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar proFooter;//上拉加载更多显示
        TextView tvFooterNomore;//没有更多了
        TextView tvFooterAgain;//重新加载按钮
        TextView tvFooterLoadmore;//查看更多提示
        LinearLayout llFooter;//footview

        public FooterViewHolder(View view) {
            super(view);
            proFooter = (ProgressBar) view.findViewById(R.id.pro_footer);
            tvFooterNomore = (TextView) view.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) view.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            llFooter = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * 改变footView的状态
     *
     * @param footState
     */
    public void setFootViewState(int footState) {
        // The footer sits at index datas.size(), which equals getItemCount() - 1. With 5 groups,
        // only position 5 is redrawn and the group rows are untouched.
        this.footState = footState;
        notifyItemChanged(getItemCount() - 1);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvater;// 群聊头像
        TextView name;// 群聊名称
        TextView tv_status;// 审核状态
        View root_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.root_view = itemView;
            name = (TextView) itemView.findViewById(R.id.name);
            ivAvater = itemView.findViewById(R.id.iv_avater);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list's elements are
     * copied into datas, so later changes to the caller's list are not seen, and then every row is
     * redrawn.
     */
    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing groups and ahead of the footer, which always stays last; null is
     * ignored. notifyDataSetChanged redraws every row, the footer included.
     */
    public void addData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (list != null) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<MyGroupEntity.MyGroupList.MyGroupData> getDatas() {
        return datas;
    }
}
