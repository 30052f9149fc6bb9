/*
 * Lists red packets with a footer row that is always last, and the adapter keeps the footer's load
 * state. Callers replace the list with setData, append pages with addData and change the footer
 * with setFootViewState. updateState edits one packet found by its user_envelope_id. Positions
 * below mList.size() are packets and the final position is the footer, so an empty list still
 * shows a footer at position 0.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.entity.my.RedPacketListEntity;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListAdapter extends RecyclerView.Adapter {
    /**
     * Packet rows in display order: for every position i below its size, the RecyclerView shows
     * mList.get(i).
     */
    List<RedPacketListEntity.RedPacketEntity> mList = new ArrayList<>();
    private Context mContext;
    private static int VIEW_TYPE_ITEM = 1;
    private static int VIEW_TYPE_FOOT = 2;
    /**
     * Starts in the load-more state and is handed, together with mHandler, to the footer holder on
     * each bind.
     */
    private int mFootViewState = BaseViewHolder.FOOT_LOAD_MORE;
    private Handler mHandler;

    public RedPacketListAdapter(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_packet, parent, false);
            return new RedPacketListViewHolder(view, mContext);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
            return new BaseViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With three packets the count is 4, so position 3 is the footer and positions 0 to 2 are
        // packets.
        if (position == getItemCount() - 1)
            return VIEW_TYPE_FOOT;
        else
            return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ((RedPacketListViewHolder) holder).setData(mContext, mList.get(position));
        } else {
            ((BaseViewHolder) holder).setFootViewState(mFootViewState, mHandler);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row.
        return mList.size() + 1;
    }

    public void setFootViewState(int footViewState) {
        mFootViewState = footViewState;
        // Only the footer position is redrawn after the state changes.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getFootViewState() {
        return mFootViewState;
    }

    public void setData(List<RedPacketListEntity.RedPacketEntity> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketListEntity.RedPacketEntity> list) {
        // New items go in at the old size, where the footer was, so the footer moves down by
        // list.size(). An empty list inserts nothing, and a null list throws in addAll.
        int lastIndex = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(lastIndex, list.size());
    }

    public void updateState(int user_envelope_id, int status) {
        RedPacketListEntity.RedPacketEntity item;
        // Stops at the first entity with a matching id; if none matches, nothing changes and no
        // row is redrawn.
        for (int i = 0; i < mList.size(); i++) {
            item = mList.get(i);
            if (item.getUser_envelope_id() == user_envelope_id) {
                item.setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateState(RedPacketListEntity.RedPacketEntity p) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUser_envelope_id() == p.getUser_envelope_id()) {
                // Replaces the whole entity instead of just its status, so every field of p shows
                // after the redraw.
                mList.set(i, p);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
