/*
 * RecyclerView adapter over a caller-supplied list of collection entries, with one extra position
 * after the last entry reserved as a footer. The list is held by reference. The add, remove and
 * clear methods change the list and then tell the RecyclerView which rows changed, so the rows and
 * the data stay in step.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.collection.CollectionEntity;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CollectionEntity.DataEntity> mInfos;
    private Context mContext;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private LayoutInflater mInflater;
    private Handler mHandler;
    private int state = 1;


    /**
     * infos is kept, not copied, so changes the caller makes to it directly reach the screen only
     * after a notify call.
     */
    public CollectionAdapter(Context context, List<CollectionEntity.DataEntity> infos,
                             Handler handler) {
        mContext = context;
        mInfos = infos;
        mHandler = handler;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * With 5 entries the count is 6, so positions 0 to 4 are items and 5 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;

        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_footer, parent, false);
        return new FooterViewHolder(view);
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer_nomore;
        TextView tv_footer_again;
        ProgressBar pro_footer;


        public FooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_nomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = (TextView) itemView.findViewById(R.id.tv_footer_again);
            pro_footer = (ProgressBar) itemView.findViewById(R.id.pro_footer);
        }
    }

    @Override
    public int getItemCount() {
        //+1给底部view留一个位置
        return mInfos.size() + 1;
    }

    /**
     * No header precedes the entries, so positon is both the list index and the adapter position;
     * it must lie between 0 and the list size, or List.add throws IndexOutOfBoundsException.
     */
    public void addItem(CollectionEntity.DataEntity info, int positon) {
        mInfos.add(positon, info);
        notifyItemInserted(positon);
    }

    /**
     * The batch is inserted at positon, the same in the list and the adapter, and every inserted
     * row is announced.
     */
    public void addItem(List<CollectionEntity.DataEntity> info, int positon) {
        mInfos.addAll(positon, info);
        notifyItemRangeInserted(positon, info.size());

    }

    /**
     * Calls List.remove(int), so the entry is deleted by index, and the rows below shift up one
     * position.
     */
    public void removeItem(int position) {
        mInfos.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Appends after the last entry, just before the footer, and refreshes every row rather than
     * announcing a range.
     */
    public void addData(List<CollectionEntity.DataEntity> datas) {
        mInfos.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Leaves only the footer, so getItemCount drops to 1.
     */
    public void clear() {
        mInfos.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.state = state;
        notifyItemChanged(getItemCount());
    }
}
