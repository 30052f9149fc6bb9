/*
 * Shows group notices in a RecyclerView, with one extra footer row after the last notice that
 * holds a loading spinner. Each notice whose type is 0 becomes a plain text row; any other type
 * becomes a row with an action label and a click handler. addAllData and addData fill the backing
 * list, setFooterState shows or hides the spinner, and taps on clickable rows are passed to the
 * listener set by setOnItemClickListener.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.GroupInformData;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row positions 0 to size-1 map straight to mList indexes; the position equal to mList.size() is
 * always the footer.
 */
public class GroupInformAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<GroupInformData> mList;
    private static final int ITEM_TYPE_CONTENT_MSG = 1;             //普通消息
    private static final int ITEM_TYPE_CONTENT_MSG_CLICK = 2;       //可点击的消息
    private static final int ITEM_TYPE_FOOTER = 0;      //最底下的刷新
    /**
     * Whether the footer spinner is shown; it starts visible and is changed only through
     * setFooterState.
     */
    private boolean isVisible = true;

    public GroupInformAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One row more than the data for the footer, so an empty list still shows a single footer
        // row.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 notices the count is 4 and position 3 returns
        // the footer type before mList is read, which keeps mList.get from going out of range.
        if (position + 1 == getItemCount()) return ITEM_TYPE_FOOTER;
        // Only type 0 is plain; every other value, including unknown ones, is treated as
        // clickable.
        if (mList.get(position).getType() == 0) {
            return ITEM_TYPE_CONTENT_MSG;
        } else {
            return ITEM_TYPE_CONTENT_MSG_CLICK;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_CONTENT_MSG) {
            View view = inflater.inflate(R.layout.item_group_inform_no_click, parent, false);
            return new ItemInformNoClickHolder(view);
        } else if (viewType == ITEM_TYPE_CONTENT_MSG_CLICK) {
            View view = inflater.inflate(R.layout.item_group_inform_click, parent, false);
            return new ItemInformClickHolder(view);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_group_inform_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemInformClickHolder) {
            //绑定 可点击的消息
            final GroupInformData entity = mList.get(position);
            ItemInformClickHolder clickHolder = ((ItemInformClickHolder) holder);
            // With no reason only the title is shown; otherwise the reason follows a full-width
            // colon in grey through an HTML font tag, and title and reason are inserted into that
            // HTML unchanged.
            if (TextUtils.isEmpty(entity.getReason())) {
                clickHolder.tv_content.setText(entity.getTitle());
            } else {
                String content = entity.getTitle() + "：" + "<font color='#666666'>" + entity.getReason() + "</font>";
                clickHolder.tv_content.setText(Html.fromHtml(content));
            }
            clickHolder.tv_time.setText(entity.getTime());

            clickHolder.tv_action.setText(entity.getBottom());
            // Color.parseColor throws on a string it cannot read; the exception is caught and
            // printed, so the label keeps whatever text color the view already had.
            if (!TextUtils.isEmpty(entity.getBottom_color())) {
                try {
                    clickHolder.tv_action.setTextColor(Color.parseColor(entity.getBottom_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no color from the data the label falls back to the app's dark default
                // color.
                clickHolder.tv_action.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            }
            // A new listener is set on every bind so the click reports the entity of the row now
            // shown, not one from an earlier use of a recycled view.
            clickHolder.ll_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that FastClickUtils counts as a quick repeat are dropped, so one double
                    // tap sends a single callback.
                    if (FastClickUtils.isFastDoubleClick()) return;
                    mOnItemClickListener.onItemClick(entity);
                }
            });
        } else if (holder instanceof ItemInformNoClickHolder) {
            //不可点击的消息
            GroupInformData data = mList.get(position);
            ItemInformNoClickHolder noClickHolder = (ItemInformNoClickHolder) holder;
            if (TextUtils.isEmpty(data.getReason())) {
                noClickHolder.tv_msg.setText(data.getTitle());
            } else {
                String content = data.getTitle() + "：" + "<font color='#666666'>" + data.getReason() + "</font>";
                noClickHolder.tv_msg.setText(Html.fromHtml(content));
            }
            noClickHolder.tv_time.setText(data.getTime());
        } else if (holder instanceof FooterViewHolder) {
            //底部等待view
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            if (isVisible) {
                footerHolder.pro_footer.setVisibility(View.VISIBLE);
            } else {
                footerHolder.pro_footer.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Replaces all notices, as on a refresh; the footer stays as the last row.
     */
    public void addAllData(List<GroupInformData> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of notices after the current ones, as when loading more.
     */
    public void addData(List<GroupInformData> mList) {
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; if a caller changes it, the adapter must be
     * notified before the rows match again.
     */
    public List<GroupInformData> getList(){
        return this.mList;
    }

    //设置底部等待
    public void setFooterState(boolean isVisible) {
        this.isVisible = isVisible;
        // The footer is always the last row, so only that row is redrawn with the new spinner
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar pro_footer;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            pro_footer = (ProgressBar) itemView.findViewById(R.id.pro_footer);
        }

    }

    static class ItemInformNoClickHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_msg)
        TextView tv_msg;

        /**
         * ButterKnife.bind fills tv_time and tv_msg through the matching ViewBinding class and
         * fails if either id is missing from the layout.
         */
        public ItemInformNoClickHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemInformClickHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_click)
        RelativeLayout ll_click;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_action)
        TextView tv_action;

        public ItemInformClickHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //item点击事件
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(GroupInformData data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
