/*
 * Shows a flat list of MultiLevelEntity items as text rows in a RecyclerView and reports which row
 * was tapped. onCreateViewHolder inflates item_select_type. onBindViewHolder fills each row from
 * the entity at its position and attaches a click handler. That handler passes the view and
 * position to the listener given to setOnItemClickListener, so the listener is expected to be set
 * before any row is tapped.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.MultiLevelEntity;

import java.util.List;

/*
 * 一级级联菜单选择布局适配器
 */

public class SingleSelectAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied. The item count and row contents read it directly, so changes
     * to the list show only after the adapter is notified.
     */
    private List<MultiLevelEntity> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SingleSelectAdapter(Context context, List<MultiLevelEntity> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleSelectAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SingleSelectAdapter.ViewHolder viewHolder = (SingleSelectAdapter.ViewHolder) holder;
        // Clears all four compound drawables, so a recycled row never keeps an icon from an
        // earlier bind or from the layout.
        viewHolder.tv_content.setCompoundDrawables(null, null, null, null);
        final MultiLevelEntity multiLevelEntity = mList.get(position);
        viewHolder.tv_content.setText(multiLevelEntity.getContent());
        // The whole ll_select_content row is the click target, not just the text. The position
        // passed on is the one captured at bind time.
        viewHolder.ll_select_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        LinearLayout ll_select_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_select_content = itemView.findViewById(R.id.ll_select_content);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
