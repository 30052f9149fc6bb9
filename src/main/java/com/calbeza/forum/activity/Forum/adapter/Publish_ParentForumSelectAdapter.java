/*
 * Shows parent forums as a selectable column in a RecyclerView, highlighting each entity whose
 * isSelected flag is set and reporting taps through a Handler instead of a listener interface.
 * Callers fill and change the rows with addAllData, clearData, addItem and removeItem, and each of
 * these notifies the RecyclerView so the rows redraw. A tap posts a Message with what 0 and arg1
 * set to the row position. The adapter never changes isSelected itself, so the highlight moves
 * only when the entities' flags change and the rows are bound again.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.ResultAllForumEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class Publish_ParentForumSelectAdapter extends RecyclerView.Adapter<Publish_ParentForumSelectAdapter.ParentForumViewHolder> {
    /**
     * Owned by the adapter and starts empty, so getItemCount is 0 until data is added.
     */
    private List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumList;
    private LayoutInflater inflater;
    /**
     * Receives every tap message; onClick sends to it without a null check, so it must be
     * non-null.
     */
    private Handler mHandler;
    private Context mContext;

    public Publish_ParentForumSelectAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        inflater = LayoutInflater.from(context);
        parentForumList = new ArrayList<>();
    }

    @Override
    public ParentForumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_parent_forum, parent, false);
        return new ParentForumViewHolder(view);
    }

    /**
     * Sets every styling property in both branches because holders are recycled; if a branch
     * skipped a property, a reused row could keep the selected row's 18-size text, accent color,
     * white background and visible marker.
     */
    @Override
    public void onBindViewHolder(ParentForumViewHolder holder, final int position) {
        final ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity = parentForumList.get(position);
        holder.tv_parent_title.setText(forumsEntity.getName());
        if (forumsEntity.isSelected()) {
            holder.tv_parent_title.setTextSize(18);
            holder.tv_parent_title.setTextColor(ConfigHelper.getColorMainInt(mContext));
            holder.rl_parent_container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.view_color.setVisibility(View.VISIBLE);
        } else  {
            holder.tv_parent_title.setTextSize(16);
            holder.tv_parent_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.rl_parent_container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
            holder.view_color.setVisibility(View.GONE);
        }
        holder.rl_parent_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what 0 marks a row tap and arg1 is the list index bound at that moment, so the
                // handler can look up the entity.
                Message message = new Message();
                message.what = 0;
                message.arg1 = position;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return parentForumList.size();
    }

    /**
     * Appends rather than replaces; call clearData first to show a fresh set.
     */
    public void addAllData(List<ResultAllForumEntity.DataEntity.ForumsEntity> mList) {
        parentForumList.addAll(mList);
        notifyDataSetChanged();
    }

    public void clearData() {
        parentForumList.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1, otherwise List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        parentForumList.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity, int postion) {
        parentForumList.add(postion, forumsEntity);
        notifyItemInserted(postion);
    }

    /**
     * Notifies at the index indexOf finds, which is the first equal element, so it is the new last
     * index only if no equal entity is already in the list.
     */
    public void addItem(ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity) {
        parentForumList.add(forumsEntity);
        notifyItemInserted(parentForumList.indexOf(forumsEntity));
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets values.
     */
    public class ParentForumViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView tv_parent_title;
        View v_divider;
        RelativeLayout rl_parent_container;
        View view_color;

        public ParentForumViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            tv_parent_title = (TextView) mView.findViewById(R.id.tv_parent_title);
            rl_parent_container = (RelativeLayout) mView.findViewById(R.id.rl_parent_container);
            view_color = mView.findViewById(R.id.view_color);
            v_divider = mView.findViewById(R.id.v_divider);
        }
    }
}
