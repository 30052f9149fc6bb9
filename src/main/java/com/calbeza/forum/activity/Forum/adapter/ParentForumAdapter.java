/*
 * Lists parent forums as a column of selectable rows and reports taps to the owning Handler. Each
 * row is styled from its entity's isSelected flag, so the highlight moves only when the selected
 * flags change and the rows are refreshed. A tap sends a message with what 0 and the tapped
 * adapter position in arg1; the Handler's owner decides what follows. The list starts empty and
 * changes only through the add, clear and remove methods, each of which notifies the RecyclerView.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.ResultAllForumEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class ParentForumAdapter extends RecyclerView.Adapter<ParentForumAdapter.ParentForumViewHolder> {
    private List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Receives the tap messages; the adapter never changes the selection itself.
     */
    private Handler mHandler;

    public ParentForumAdapter(Context context, Handler mHandler) {
        this.mContext = context;
        this.mHandler = mHandler;
        inflater = LayoutInflater.from(mContext);
        parentForumList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ParentForumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_parent_forum, viewGroup, false);
        return new ParentForumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ParentForumViewHolder holder, final int position) {
        final ResultAllForumEntity.DataEntity.ForumsEntity forumInfo = parentForumList.get(position);
        // Selected rows get 17 sp text in the skin's main colour, a white background and the
        // visible indicator. Other rows get 15 sp grey text on a light grey background with the
        // indicator gone. Both branches set every property, so recycled rows carry no stale
        // styling.
        if (forumInfo.isSelected()) {
            holder.tv_parent_title.setTextSize(17);
            holder.tv_parent_title.setTextColor(ConfigHelper.getColorMainInt(mContext));
            holder.rl_parent_container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.view_color.setVisibility(View.VISIBLE);
        } else {
            holder.tv_parent_title.setTextSize(15);
            holder.tv_parent_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.rl_parent_container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
            holder.view_color.setVisibility(View.GONE);
        }
        holder.tv_parent_title.setText(forumInfo.getName());
        holder.rl_parent_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Message message = new Message();
                message.what = 0;
                // The position is read at click time, so it reflects removeItem or addItem.
                message.arg1 = currentPosition;
                mHandler.sendMessage(message);
            }
        });

    }

    @Override
    public int getItemCount() {
        return parentForumList.size();
    }



    /**
     * Appends rather than replaces; call clearData first to swap out the whole list.
     */
    public void addAllData(List<ResultAllForumEntity.DataEntity.ForumsEntity> data) {
        parentForumList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        parentForumList.clear();
        notifyDataSetChanged();
    }

    /**
     * index must be within the list or List.remove throws; only that row is notified.
     */
    public void removeItem(int index) {
        parentForumList.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(ResultAllForumEntity.DataEntity.ForumsEntity item, int index) {
        parentForumList.add(index, item);
        notifyItemInserted(index);
    }

    public void addItem(ResultAllForumEntity.DataEntity.ForumsEntity item) {
        parentForumList.add(item);
        // indexOf returns the first equal entry, so if an equal item was already in the list, the
        // insert is reported at that earlier index.
        notifyItemInserted(parentForumList.indexOf(item));
    }

    /**
     * view_color is the selection indicator, shown only on the selected row.
     */
    public class ParentForumViewHolder extends RecyclerView.ViewHolder {
        TextView tv_parent_title;
        RelativeLayout rl_parent_container;
        View view_color, mView;

        public ParentForumViewHolder(final View itemView) {
            super(itemView);
            this.mView = itemView;
            tv_parent_title = (TextView) itemView.findViewById(R.id.tv_parent_title);
            rl_parent_container = (RelativeLayout) itemView.findViewById(R.id.rl_parent_container);
            view_color = itemView.findViewById(R.id.view_color);
        }
    }

}
