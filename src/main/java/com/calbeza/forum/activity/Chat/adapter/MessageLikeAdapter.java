/*
 * Shows a list of chat "like" messages in a RecyclerView, with one extra footer row after the
 * data. Rows are built from ChatMessageEntity.ChatMessageData entries held in a list the caller
 * passes in and shares with this adapter. The footer shows a spinner, a load-more label, a no-more
 * label or a retry label, chosen by footState, which callers change through setFootViewState. Taps
 * on the footer send the load-more or retry state code to the caller's Handler, which is expected
 * to load data and hand it back through addData.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ChatMessageEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class MessageLikeAdapter extends RecyclerView.Adapter {

    /**
     * These view-type values only need to differ from each other, because getItemViewType returns
     * them and onCreateViewHolder switches on them.
     */
    private static final int ITEM_TYPE_FOOTVIEW = 1203;//底部footview
    private static final int ITEM_TYPE_NORMAL = 1204;//普通item
    private static String TAG;
    /**
     * This is the caller's list, not a copy, so addData and clean change the caller's data as
     * well.
     */
    List<ChatMessageEntity.ChatMessageData> datas;
    Context mContext;
    Handler mHandler;

    public MessageLikeAdapter(Context context, List<ChatMessageEntity.ChatMessageData> commentDatas, Handler handler) {
        mContext = context;
        datas = commentDatas;
        mHandler = handler;
        // TAG is static, so every new adapter writes the same class name into it again.
        TAG = this.getClass().getName();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. For example, with 3 data entries getItemCount is
        // 4, positions 0 to 2 are normal rows and position 3 is the footer.
        if (position < getItemCount() - 1)
            return ITEM_TYPE_NORMAL;
        return ITEM_TYPE_FOOTVIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_like, parent, false);
                return new MyViewHolder(view);
            case ITEM_TYPE_FOOTVIEW:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        // An unknown view type is only logged, and null is returned.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder)
            bindNormalItem((MyViewHolder) holder, position);
        else if (holder instanceof FooterViewHolder) {
            bindFootViewItem((FooterViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty list still shows a count of 1 with just the
        // footer.
        return datas.size() + 1;
    }

    /**
     * An empty batch sets the footer to no-data. Otherwise, into an empty list the batch triggers
     * a full refresh. Into 10 existing rows, 5 new rows are inserted at positions 10 to 14, and
     * the footer moves from 10 to 15.
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> list) {
        if (list.size() > 0) {
            int len = datas.size();
            if (len == 0) {
                datas.addAll(list);
                notifyDataSetChanged();
            } else {
                datas.addAll(len, list);
                notifyItemRangeInserted(len, list.size());
            }
        } else {
            setFootViewState(FOOTVIEW_STATE_NO_DATA);
        }
    }

    /**
     * Leaves only the footer. footState is not reset.
     */
    public void clean() {
        datas.clear();
        notifyDataSetChanged();
    }

    public List<ChatMessageEntity.ChatMessageData> getDatas() {
        return datas;
    }

    /*--------------------------------footview的设计（start）------------------------------------------*/
    public static final int FOOTVEIW_STATE_GET_MORE = 1104;//底部底部：获取更多
    public static final int FOOTVIEW_STATE_NO_DATA = 1105;//底部底部：没有数据
    public static final int FOOTVIEW_STATE_SHOW_PRO = 1103;//底部底部：显示进度条
    private static final int FOOTVIEW_STATE_RE_GET_DATA = 1106;//底部底部：重新获取
    /**
     * Before any setFootViewState call this is 0, which matches no case in bindFootViewItem, so
     * the footer keeps the visibility its layout gives it.
     */
    private int footState;//当前底部的状态

    public void setFootViewState(int commendFootViewState) {
        footState = commendFootViewState;
        // getItemCount() - 1 is the footer's position, so only that row is rebound with the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    private void bindNormalItem(MyViewHolder holder, final int position) {
        // The row is filled from datas at the position given when the row is bound. The click
        // listeners below look up datas with that same position when they fire.
        holder.customAvatar.loadSelf(datas.get(position).getUser_icon(), datas.get(position).getUser_badges());
        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Logged-in users open the poster's home page, and others are sent to login
                    // instead. Any exception raised while doing this is only printed.
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        // The id is turned into a string by concatenation because the "uid" extra
                        // is passed as text.
                        intent.putExtra("uid", datas.get(position).getUser_id() + "");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // An empty name or time is only logged, and the holder keeps whatever text it already has.
        if (!datas.get(position).getUser_name().equals(""))
            holder.name.setText(datas.get(position).getUser_name());
        else {
            LogUtils.e(TAG, "没有获取到昵称");
        }
        if (!datas.get(position).getCreated_at().equals(""))
            holder.time.setText(datas.get(position).getCreated_at());
        else {
            LogUtils.e(TAG, "没有获取到创建时间");
        }
        // An image takes priority over text. Only when the image string is empty is the text
        // shown, and with neither, both views are hidden.
        if (!datas.get(position).getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            QfImage.INSTANCE.loadImage(holder.img, "" + datas.get(position).getImg(), ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).fadeDuration(500).build());
        } else if (!datas.get(position).getImg_text().equals("")) {
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(MatcherStringUtils.getWeiboContent(mContext, holder.txt, datas.get(position).getImg_text()));
        } else {
            LogUtils.e(TAG, "没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's direct value is passed to Utils.jumpIntent, which decides where the
                // tap leads.
                Utils.jumpIntent(mContext, datas.get(position).getDirect(), false);
            }
        });
    }

    private void bindFootViewItem(FooterViewHolder holder) {
        // Each state shows exactly one of the four footer widgets and hides the other three.
        switch (footState) {
            case FOOTVIEW_STATE_SHOW_PRO:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVEIW_STATE_GET_MORE:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state constant doubles as the Handler message code, so the handler
                        // receives 1104 for a load-more request.
                        mHandler.sendEmptyMessage(FOOTVEIW_STATE_GET_MORE);
                    }
                });
                break;
            case FOOTVIEW_STATE_NO_DATA:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_RE_GET_DATA:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry tap sends the spinner code 1103 rather than setting the footer
                        // state itself. The handler is left to react to that message.
                        mHandler.sendEmptyMessage(FOOTVIEW_STATE_SHOW_PRO);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The footer's fields are filled by ButterKnife.bind through resource ids, and
     * setFootViewState decides which of them is visible.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        //底部footview相关
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This sets the load-more label at creation, so the label comes from code instead of
            // the layout.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

    /**
     * Holds the widgets of one like-message row. The from view is bound here, but bindNormalItem
     * never sets it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_like_name)
        TextView name;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_from)
        TextView from;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
